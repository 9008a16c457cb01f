/*
 * Sends the app's HTTP calls through OkGo: GET with query parameters, POST either as a JSON body
 * from ParamsBean or as form parameters, and PATCH with a JSON body. Each request is tagged with
 * the callback's Context and handed to that ResCallBack, which parses the reply. The GET and JSON
 * POST paths also add a bearer token when LoginManager reports a login.
 */
package com.solsanix.hornbill.classroom.net.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.solsanix.hornbill.classroom.common.LoginManager;

public class HttpHelper {
    private static HttpHelper instance;
    public  static final String HTTP_TAG = "HTTP_TAG";

    /**
     * Created on the first call and shared afterwards.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * GET请求
     *
     * @param url 请求的api接口
     */
    public void get(String url, ResCallBack callBack) {
        get(url, null, callBack);
    }

    /**
     * GET请求
     *
     * @param url    请求的api接口
     * @param params 参数实体
     */
    public void get(String url, HttpParams params, ResCallBack callBack) {
        // A null params becomes an empty set, so get(url, callBack) works without parameters.
        if (params == null) {
            params = new HttpParams();
        }
        GetRequest getRequest = OkGo.get(url);
        // Tagging by callBack.mContext lets pending requests for one screen be cancelled together;
        // callBack must not be null.
        getRequest.params(params).tag(callBack.mContext);
        if (LoginManager.getInstance().isLogin()) {
            getRequest.headers("Authorization", "bearer " + LoginManager.getInstance().getAccessToken());
        }
        getRequest.execute(callBack);
    }

    public void post(String url, ParamsBean params, ResCallBack callBack) {
        PostRequest postRequest = OkGo.post(url)
                .upJson(params.toJsonString()).tag(callBack.mContext);
        if (LoginManager.getInstance().isLogin()) {
            postRequest.headers("Authorization", "bearer " + LoginManager.getInstance().getAccessToken());
        }
        postRequest.execute(callBack);
    }

    /**
     * Form POST sends no Authorization header, even when logged in.
     */
    public void post(String url, HttpParams params, ResCallBack callBack) {
        PostRequest postRequest = OkGo.post(url).params(params).tag(callBack.mContext);
        postRequest.execute(callBack);
    }

    public void patch(String url, ParamsBean params, ResCallBack callBack) {
        PatchRequest patchRequest = OkGoUtil.patch(url).tag(callBack.mContext).upJson(params.toJsonString());
        patchRequest.execute(callBack);
    }
}
