/*
 * Runs application startup. It stores the singleton, initializes both HTTP clients, opens the
 * local classroom-db database and its DAO session, and initializes sharing and the audio
 * converter. When the system property classroom.server is set, both clients get an interceptor
 * that sends every request to that server's scheme, host and port, keeping the path and query.
 * getInstance, getDaoSession and getDb return null until onCreate has run.
 */
package com.solsanix.hornbill.classroom;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.OkGo;
import com.lzy.okhttputils.OkHttpUtils;
import com.solsanix.hornbill.classroom.greendao.DaoMaster;
import com.solsanix.hornbill.classroom.greendao.DaoSession;
import com.umeng.socialize.UMShareAPI;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 应用入口：网络、下载、本地数据库、分享的初始化
 */
public class GAPP extends Application {

    public static final String Empty = "";
    public static final int NormalInt = -1;
    /**
     * 系统属性：设置后所有请求发往该服务器（保留路径），如 http://127.0.0.1:8080
     */
    public static final String SERVER_SETTING = "classroom.server";

    /**
     * Set in onCreate; null before the application object is created.
     */
    private static GAPP instance;
    private SQLiteDatabase db;
    private DaoSession daoSession;

    public static GAPP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.init(this);
        OkHttpUtils.init(this);
        // The property is checked once at startup, so setting it later adds no interceptors, even
        // though route reads it on every call.
        if (System.getProperty(SERVER_SETTING) != null) {
            OkGo.getInstance().addInterceptor(new ServerInterceptor());
            OkHttpUtils.getInstance().addInterceptor(new ServerInterceptor());
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "classroom-db", null);
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
        UMShareAPI.get(this);
        // Both callbacks are empty, so neither success nor failure of the converter load is acted
        // on.
        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    /**
     * 按设置 classroom.server 改写地址的主机，保留路径；未设置时原样返回
     */
    public static String route(String url) {
        // Returns the URL unchanged when it is null, when the property is unset, or when either
        // string fails HttpUrl.parse. Otherwise it swaps only the scheme, host and port. For
        // example, a request path /api/x?y=1 keeps /api/x?y=1 on the configured host and port
        // 8080.
        String server = System.getProperty(SERVER_SETTING);
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        if (target == null || base == null) return url;
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Rebuilds the request with the routed URL, keeping its method, headers and body.
            return chain.proceed(request.newBuilder().url(route(request.url().toString())).build());
        }
    }
}
