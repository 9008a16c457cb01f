package com.solsanix.hornbill.classroom.net.oss;

/**
 * STS接口返回数据
 */
public class StsModel {
    /**
     * AccessKeySecret : STS临时密钥
     * StatusCode : 调用STS接口状态编码
     * SecurityToken : 安全令牌
     * AccessKeyId : STS临时访问密钥
     * Expiration : 临时密钥过期时间
     * ErrorCode : 错误编码
     * ErrorMessage : 错误消息
     */
    public String AccessKeySecret;
    public int StatusCode;
    public String SecurityToken;
    public String AccessKeyId;
    public String Expiration;
    public String ErrorCode;
    public String ErrorMessage;
}
