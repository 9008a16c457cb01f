/*
 * Static helpers used across the app. isUpdate compares a server version with the installed
 * versionName it reads through the GAPP instance. The others build random names, split paths and
 * URLs, format seconds as mm:ss, convert dp to pixels, and create the images folder under the
 * app's files directory. None of them keeps any state between calls.
 */
package com.solsanix.hornbill.classroom.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.common.Constants;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * 常用工具
 */
public class Utils {

    /**
     * 服务器版本是否比当前 versionName 新（按点分段逐段比数字）
     */
    public static boolean isUpdate(String serverVersion) {
        if (TextUtils.isEmpty(serverVersion)) return false;
        String appVersion;
        try {
            GAPP app = GAPP.getInstance();
            appVersion = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Without an installed version to compare against, no update is reported.
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = appVersion == null ? new String[0] : appVersion.trim().split("\\.");
        // Segments are compared as numbers in order, and a missing segment counts as 0. Server
        // "1.10" against local "1.9" gives 10 > 9, so true. "2.0" against "2" ends with every
        // segment equal, so false.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? toInt(server[i]) : 0;
            int l = i < local.length ? toInt(local[i]) : 0;
            if (s != l) return s > l;
        }
        return false;
    }

    /**
     * A segment that is not a number, such as "3-beta", counts as 0 and does not stop the
     * comparison.
     */
    private static int toInt(String segment) {
        try {
            return Integer.parseInt(segment.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 生成不重复的名称（文件名、防缓存参数）
     */
    public static String generateName() {
        // A random UUID with its dashes removed, which leaves 32 lowercase hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 扩展名（带点），如 ".jpg"；没有时返回 ""
     */
    public static String getExtensionName(String path) {
        if (path == null) return GAPP.Empty;
        int dot = path.lastIndexOf('.');
        // A dot counts only if it comes after the last slash. So "a.b/file" gives "" and not
        // ".b/file", and a path with no dot gives "" because -1 > -1 is false.
        return dot > path.lastIndexOf('/') ? path.substring(dot) : GAPP.Empty;
    }

    /**
     * 地址最后一段（不含查询参数）
     */
    public static String getFileName(String url) {
        if (url == null) return GAPP.Empty;
        int query = url.indexOf('?');
        if (query >= 0) url = url.substring(0, query);
        // When there is no slash, lastIndexOf gives -1 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 秒数转 "mm:ss"
     */
    public static String convertSecond(int second) {
        // Minutes do not wrap at 60, so 3725 seconds gives "62:05".
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 10 dp at density 1.75 is 17.5, plus 0.5 gives 18.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 图片存放目录
     */
    public static File getAppImagesDir(Context context) {
        File dir = new File(context.getFilesDir(), Constants.ROOT_PATH + Constants.IMAGE_DIR);
        // mkdirs also creates any missing parent folders under the files directory.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
