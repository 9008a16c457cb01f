/*
 * Shows short or long toasts; showToast is the String form of showShort.
 */
package com.solsanix.hornbill.classroom.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        showShort(context, msg);
    }

    public static void showShort(Context context, CharSequence msg) {
        // Toast needs a thread with a Looper, in practice the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
