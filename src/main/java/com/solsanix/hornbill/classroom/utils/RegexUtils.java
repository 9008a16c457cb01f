/*
 * Validates mobile phone numbers with a precompiled pattern.
 */
package com.solsanix.hornbill.classroom.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：1[3-9] 开头的 11 位数字
     */
    public static boolean isMobileExact(CharSequence input) {
        // null returns false. matches must cover the whole input, so a trailing space or a +86
        // prefix fails.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
