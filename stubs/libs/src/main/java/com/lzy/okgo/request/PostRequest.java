// Stand-in for OkGo 2.x request.PostRequest: POST with the JSON or form body.
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseBodyRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
        method = "POST";
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).post(requestBody).url(url).build();
    }
}
