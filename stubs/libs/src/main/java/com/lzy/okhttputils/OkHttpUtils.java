// Stand-in for lzy okhttputils (com.lzy.okhttputils.OkHttpUtils): the client the download manager uses.
package com.lzy.okhttputils;

import android.app.Application;
import android.content.Context;

import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Keeps one shared client, built lazily and dropped after each added interceptor, so the next call
 * includes it; init only stores the application.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private static Application context;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public synchronized OkHttpUtils addInterceptor(Interceptor interceptor) {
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
}
