/*
 * Reads a whole file from the application's assets as a UTF-8 string, using the GAPP instance to
 * reach the assets.
 */
package com.solsanix.hornbill.classroom.utils;

import com.solsanix.hornbill.classroom.GAPP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 文件
 */
public class AssetUtils {

    public static String getFileContent(String fileName) {
        try (InputStream in = GAPP.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset yields GAPP.Empty instead of throwing.
            return GAPP.Empty;
        }
    }
}
