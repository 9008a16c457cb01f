// Stand-in for OkGo 2.x request.GetRequest: GET url?params.
package com.lzy.okgo.request;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a GET with no body, the URL carrying its parameters.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
        method = "GET";
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected Request generateRequest(RequestBody requestBody) {
        return HttpUtils.appendHeaders(headers).get().url(urlWithParams()).build();
    }
}
