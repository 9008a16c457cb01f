// Stand-in for OkGo 2.x callback.AbsCallback: the request cycle hooks (see OkGo.execute).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** main thread, before the request is sent */
    public void onBefore(BaseRequest request) {
    }

    /** worker thread */
    public abstract T convertSuccess(Response response) throws Exception;

    /** main thread */
    public abstract void onSuccess(T t, Call call, Response response);

    /** main thread; response is null when none came */
    public void onError(Call call, Response response, Exception e) {
    }

    /** main thread, after onSuccess or onError */
    public void onAfter(T t, Exception e) {
    }
}
