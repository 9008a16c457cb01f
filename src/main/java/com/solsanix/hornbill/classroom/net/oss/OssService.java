/*
 * Uploads one local file per call to a fixed bucket through the OSS client, without blocking the
 * caller. Progress, success and failure reports all go to the UIDisplayer, which carries them to
 * the main thread. An upload callback address is attached to each request only if it was set
 * beforehand, so setCallbackAddress affects only later asyncPutImage calls.
 */
package com.solsanix.hornbill.classroom.net.oss;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.HashMap;
import java.util.Map;

/**
 * OSS 上传服务：把本地文件异步上传到 bucket 的 objectKey
 */
public class OssService {

    private final OSS oss;
    private final String bucket;
    private final UIDisplayer displayer;
    private String callbackAddress;

    public OssService(OSS oss, String bucket, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.displayer = displayer;
    }

    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    public void asyncPutImage(String objectKey, String localFile) {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localFile);
        // A null or empty address sends no callback parameters; otherwise OSS is asked to post
        // filename=${object} to that address once the object is stored, with OSS filling in
        // ${object} as the object key.
        if (!TextUtils.isEmpty(callbackAddress)) {
            Map<String, String> callbackParam = new HashMap<>();
            callbackParam.put("callbackUrl", callbackAddress);
            callbackParam.put("callbackBody", "filename=${object}");
            put.setCallbackParam(callbackParam);
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The percentage is computed in long before the cast: 512 of 2048 bytes gives
                // 51200 / 2048 = 25, and a zero total reports 0 instead of dividing by zero.
                displayer.updateProgress(totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                displayer.uploadComplete();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Prefers the client-side message, then the service's raw response, then a fixed
                // text when both are null.
                String msg = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getRawMessage() : "upload failed";
                displayer.uploadFail(msg);
            }
        });
    }
}
