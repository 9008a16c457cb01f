/*
 * Each report is wrapped in a Runnable and posted to a main-looper Handler. As a result,
 * OssRequestCallback always runs on the main thread, in the order the reports were made, whatever
 * thread OssService reports from.
 */
package com.solsanix.hornbill.classroom.net.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 把 OSS 上传结果切回主线程，交给 OssRequestCallback
 */
public class UIDisplayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OssRequestCallback callback;

    public UIDisplayer(Context context, OssRequestCallback callback) {
        this.callback = callback;
    }

    public void uploadComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The null check happens when the Runnable runs, so a displayer built without a
                // callback drops every report.
                if (callback != null) callback.upSuccess();
            }
        });
    }

    public void uploadFail(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.upFail(msg);
            }
        });
    }

    public void updateProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.progress(progress);
            }
        });
    }
}
