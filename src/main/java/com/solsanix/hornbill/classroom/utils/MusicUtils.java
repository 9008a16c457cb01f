/*
 * Formats a duration given in seconds as a clock string for playback display.
 */
package com.solsanix.hornbill.classroom.utils;

import android.content.Context;

import java.util.Locale;

/**
 * 播放时间显示
 */
public class MusicUtils {

    /**
     * 秒数转 "m:ss"，一小时及以上为 "h:mm:ss"
     */
    public static String makeShortTimeString(Context context, long secs) {
        long hours = secs / 3600;
        long mins = secs % 3600 / 60;
        long seconds = secs % 60;
        // Example: 3725 gives hours 1, mins 2 and seconds 5, so "1:02:05". An input of 125 gives
        // "2:05".
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, mins, seconds);
        return String.format(Locale.US, "%d:%02d", mins, seconds);
    }
}
