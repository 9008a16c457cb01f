/*
 * Reports and clears the disk cache that Glide keeps under the app cache directory. getCacheSize
 * walks that folder recursively and formats the byte total in k, M or G. clearCacheDiskSelf passes
 * the clear to Glide and moves it off the main thread when it is called there. Both methods are
 * reached through the one eagerly built instance.
 */
package com.solsanix.hornbill.classroom.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.solsanix.hornbill.classroom.GAPP;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存：大小与清除
 */
public class GlideCatchUtil {

    private static final GlideCatchUtil instance = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return instance;
    }

    /**
     * 缓存大小，如 "12.30k"、"1.25M"
     */
    public String getCacheSize() {
        // For example, 1,310,720 bytes gives 1280.0 kb, which fails the first test and prints as
        // 1.25M. A missing folder prints 0.00k.
        double kb = folderSize(cacheDir()) / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.2fk", kb);
        if (kb < 1024 * 1024) return String.format(Locale.US, "%.2fM", kb / 1024);
        return String.format(Locale.US, "%.2fG", kb / 1024 / 1024);
    }

    /**
     * 清除磁盘缓存（Glide 要求在子线程执行）
     */
    public boolean clearCacheDiskSelf() {
        try {
            // On the main thread the clear runs on a new thread, so true only means the clear was
            // started, not that it finished.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(GAPP.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(GAPP.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private File cacheDir() {
        return new File(GAPP.getInstance().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    private long folderSize(File file) {
        // A missing folder or file adds 0. listFiles returns null on an I/O error, and that case
        // is skipped below.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }
}
