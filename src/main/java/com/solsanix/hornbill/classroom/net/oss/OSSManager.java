/*
 * Uploads a local image to Aliyun OSS. Each postAsyncImage call first runs createServices, which
 * builds a new UIDisplayer around the caller's callback and then two OSSClient-backed services.
 * Both clients authenticate with temporary credentials fetched from the routed token address. The
 * OssService is then asked to put the image. The service fields are replaced on every call, so the
 * manager only keeps the state of the latest call.
 */
package com.solsanix.hornbill.classroom.net.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.solsanix.hornbill.classroom.GAPP;

/**
 * 阿里云文件服务器上传管理器
 */

public class OSSManager {

    /**
     * Context used by both OSS clients and by the UIDisplayer.
     */
    private Context mContext;
    private UIDisplayer mUIDisplayer;
    private OssService ossService;
    private ImageService imageService;

    /**
     * Nothing is built here; the services exist only after the first postAsyncImage call.
     */
    public OSSManager(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化OSS服务
     */
    private OssService initOSS(String endpoint, String bucket, UIDisplayer UIDisplayer) {
        //通过STS服务获取临时凭证
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(GAPP.route(Config.STSSERVER));

        // Each client gets 15 s connect and socket timeouts (15 * 1000 ms), at most 5 concurrent
        // requests and up to 2 retries on error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The client gets its keys from the credential provider and does not hold fixed keys
        // itself.
        OSS oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
        return new OssService(oss, bucket, UIDisplayer);
    }

    /**
     * 创建OSSService和ImageService
     *
     * @param bucketName bucket名称，为空时使用默认bucket
     * @param callback   回调
     */
    private void createServices(String bucketName, OssRequestCallback callback) {
        // TextUtils.isEmpty catches both null and "", so either one falls back to the default
        // bucket.
        if (TextUtils.isEmpty(bucketName)) bucketName = Config.bucket;
        // A new displayer is made on each call and wraps the callback for this upload. That
        // callback is null when the three-argument overload is used.
        mUIDisplayer = new UIDisplayer(mContext, callback);
        //创建OSS服务
        ossService = initOSS(GAPP.route(Config.endpoint), bucketName, mUIDisplayer);
        //OSS上传完成后的服务器回调地址
        ossService.setCallbackAddress(Config.callbackAddress);
        // The image service gets its own client, built with the same endpoint, bucket and
        // displayer.
        imageService = new ImageService(initOSS(GAPP.route(Config.endpoint),
                bucketName, mUIDisplayer));
    }

    /**
     * 开始上传服务
     *
     * @param bucketName   什么bucket，即在哪个项目里
     * @param objectName   上传后的文件名称
     * @param localPicPath 要上传图片的路径
     */
    public void postAsyncImage(String bucketName, String objectName, String localPicPath) {
        // Delegates with a null callback.
        postAsyncImage(bucketName, objectName, localPicPath, null);
    }

    /**
     * 开始上传服务
     *
     * @param bucketName   什么bucket，即在哪个项目里
     * @param objectName   上传后的文件名称
     * @param localPicPath 要上传图片的路径
     * @param callback     回调
     */
    public void postAsyncImage(String bucketName, String objectName, String localPicPath, OssRequestCallback callback) {
        // Must run before the upload starts, because ossService stays null until createServices
        // first runs.
        createServices(bucketName, callback);
        ossService.asyncPutImage(objectName, localPicPath);
    }


}
