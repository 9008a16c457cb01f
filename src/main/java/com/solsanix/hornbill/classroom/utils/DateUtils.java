/*
 * Reformats server timestamps into a pattern chosen by the caller.
 */
package com.solsanix.hornbill.classroom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式转换
 */
public class DateUtils {

    /**
     * 把服务器时间 "yyyy-MM-dd HH:mm:ss" 转成 pattern 格式；无法解析时原样返回
     */
    public static String dataFormat(String date, String pattern) {
        try {
            // Both formatters are created per call, so no formatter is shared between threads. For
            // example, pattern "HH:mm" keeps only the hour and minute of the parsed value.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
