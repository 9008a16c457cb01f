/*
 * Forwards debug messages to android.util.Log.d under the given tag.
 */
package com.solsanix.hornbill.classroom.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void D(String tag, String msg) {
        Log.d(tag, msg);
    }
}
