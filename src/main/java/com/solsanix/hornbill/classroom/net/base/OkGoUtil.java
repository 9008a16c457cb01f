/*
 * Static entry point that creates a PatchRequest for the given URL.
 */
package com.solsanix.hornbill.classroom.net.base;

/**
 * OkGo 之外的请求方式
 */
public class OkGoUtil {

    public static PatchRequest patch(String url) {
        return new PatchRequest(url);
    }
}
