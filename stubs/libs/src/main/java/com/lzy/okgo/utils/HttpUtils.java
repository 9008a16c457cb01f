// Stand-in for OkGo 2.x utils.HttpUtils: a Request.Builder carrying the request's headers.
package com.lzy.okgo.utils;

import okhttp3.Headers;
import okhttp3.Request;

public class HttpUtils {

    public static Request.Builder appendHeaders(Headers.Builder headers) {
        return new Request.Builder().headers(headers.build());
    }
}
