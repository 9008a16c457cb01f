/*
 * Keeps the OssService it is built with in a final field.
 */
package com.solsanix.hornbill.classroom.net.oss;

/**
 * 图片服务：持有一个 OssService
 */
public class ImageService {

    private final OssService ossService;

    public ImageService(OssService ossService) {
        this.ossService = ossService;
    }
}
