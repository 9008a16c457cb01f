/*
 * Stores and reads values in one private preferences file, choosing int or string storage from the
 * value's type. Integers stay ints; everything else, booleans included, is saved as its toString
 * text. To read an int back, get must be given an Integer default; otherwise it returns a String.
 */
package com.solsanix.hornbill.classroom.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，类型由值（或默认值）的类型决定
 */
public class SPUtils {

    private static final String FILE_NAME = "classroom_sp";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes asynchronously and reports no failure.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            // A key stored as a String and read with an Integer default throws ClassCastException
            // from SharedPreferences.
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
