/*
 * Base class for upload and download listeners. Every hook is an empty no-op, so subclasses
 * override only the events they care about.
 */
package com.solsanix.hornbill.classroom.net.oss;

/**
 * OSS请求回调
 */
public abstract class OssRequestCallback {

    protected void upSuccess() {
    }

    protected void upFail(String msg) {
    }

    protected void downloadSuccess() {
    }

    protected void downloadFail(String msg) {
    }

    protected void progress(int progress) {
    }

    protected void message(String msg) {
    }
}
