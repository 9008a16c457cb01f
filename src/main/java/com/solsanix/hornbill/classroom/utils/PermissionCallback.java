/*
 * Receives from PermissionUtils whether every requested permission was granted.
 */
package com.solsanix.hornbill.classroom.utils;

/**
 * 权限申请结果
 */
public interface PermissionCallback {
    void onRequestCallBack(boolean isSuccess);
}
