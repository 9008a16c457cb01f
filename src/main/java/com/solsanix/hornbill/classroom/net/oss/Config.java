/*
 * Fixed settings for object-storage uploads: the address for temporary credentials, the storage
 * endpoint, the default bucket, object keys and a callback address. OSSManager passes the
 * credential address and the endpoint through GAPP.route, and uses the bucket and callback address
 * as they stand.
 */
package com.solsanix.hornbill.classroom.net.oss;

/**
 * All members are compile-time constants, so a change takes effect only after a rebuild.
 */
public class Config {

    // STS服务器端获取临时访问凭证的服务地址
    public final static String STSSERVER = "https://api.learning.example/SysSetInfo/GetSTSAccessToken?permit=all";

    // bucket的访问域名，根据所在的区域不同而不同
    public final static String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
    // bucket的名称
    public final static String bucket = "example-share";

    //本地图片路径
    public final static String uploadFilePath = "";
    //图片上传后在阿里云上的文件名称
    public final static String uploadObject = "EduBox/FeedBack/test.jpg";
    //上传成功后回调的服务地址
    public final static String callbackAddress = "";
    //需要从阿里云服务器下载的图片名称
    public final static String downloadObject = "EduBox/FeedBack/test.jpg";
}
