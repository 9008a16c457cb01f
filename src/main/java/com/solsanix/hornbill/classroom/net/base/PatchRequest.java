/*
 * Adds the HTTP PATCH verb to OkGo's body-request builder. The constructor sets the method name,
 * and generateRequest builds an OkHttp request carrying the set headers, the body and the URL.
 */
package com.solsanix.hornbill.classroom.net.base;

import com.lzy.okgo.request.BaseBodyRequest;
import com.lzy.okgo.utils.HttpUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PATCH 请求（OkGo 2.x 没有）
 */
public class PatchRequest extends BaseBodyRequest<PatchRequest> {

    public PatchRequest(String url) {
        super(url);
        method = "PATCH";
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).patch(requestBody).url(url).build();
    }
}
