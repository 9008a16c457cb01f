// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): one shared OkHttpClient, request starters, cancel by tag.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /** calls made and not yet reported */
    private final List<Call> calls = new ArrayList<>();

    /**
     * Does nothing in this stub, while OkGo's init keeps the application context for later
     * requests.
     */
    public static void init(Application app) {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkGo addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    public void cancelTag(Object tag) {
        for (Call call : snapshot()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        for (Call call : snapshot()) {
            call.cancel();
        }
    }

    private List<Call> snapshot() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void done(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /**
     * onBefore on the calling thread, the request sent unless onBefore cancelled it, convertSuccess
     * on OkHttp's worker, then onSuccess/onError and onAfter on the main thread. Cancelled calls report nothing.
     */
    public <T> void execute(com.lzy.okgo.request.BaseRequest<?> baseRequest, Request request, final AbsCallback<T> callback) {
        final Call call = getOkHttpClient().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        callback.onBefore(baseRequest);
        if (call.isCanceled()) {
            done(call);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(call, null, e, callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T t = callback.convertSuccess(response);
                    final Response res = response;
                    deliver(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, res);
                            callback.onAfter(t, null);
                        }
                    });
                } catch (Exception e) {
                    fail(call, response, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void fail(final Call call, final Response response, final Exception e, final AbsCallback<T> callback) {
        deliver(call, new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }

    private void deliver(final Call call, final Runnable report) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                done(call);
                if (!call.isCanceled()) {
                    report.run();
                }
            }
        });
    }
}
