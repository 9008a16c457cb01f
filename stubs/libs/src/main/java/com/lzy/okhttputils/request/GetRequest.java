// Stand-in for lzy okhttputils request.GetRequest: the GET a download task sends.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class GetRequest {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public Call getCall() {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).get().build());
    }
}
