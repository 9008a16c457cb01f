/*
 * Serves the update library's HttpManager with OkGo. asyncGet and asyncPost send the map as
 * request parameters and hand the whole response body as text to the Callback, or the exception's
 * text on error. download writes the response body to path/fileName, reporting progress on the
 * main thread while it copies, then passes the finished File to onResponse.
 */
package com.solsanix.hornbill.classroom.net.update;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新的网络请求：经 OkGo 取版本文件、下载安装包
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // Both verbs share TextCallback; a null map becomes empty parameters.
        OkGo.get(url).params(toHttpParams(params)).execute(new TextCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        OkGo.post(url).params(toHttpParams(params)).execute(new TextCallback(callBack));
    }

    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        // Progress is computed inside convertSuccess, which does the blocking reads, so each
        // update is posted through this main-looper handler before it reaches FileCallback.
        final Handler handler = new Handler(Looper.getMainLooper());
        OkGo.get(url).execute(new AbsCallback<File>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                callback.onBefore();
            }

            @Override
            public File convertSuccess(Response response) throws Exception {
                File dir = new File(path);
                // Creates missing parent folders; an existing folder is left as is, and
                // FileOutputStream overwrites an existing file of that name.
                dir.mkdirs();
                File file = new File(dir, fileName);
                // OkHttp reports -1 when the length is unknown, and progress then stays 0.
                final long total = response.body().contentLength();
                InputStream in = response.body().byteStream();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // A fraction from 0 to 1: after 4096 of 16384 bytes it is 0.25. It is held in
                    // a final local so the posted Runnable sees this step's value.
                    final float progress = total > 0 ? done / (float) total : 0;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(progress, total);
                        }
                    });
                }
                out.close();
                in.close();
                // OkGo passes the returned file to onSuccess, which hands it to onResponse.
                return file;
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                callback.onResponse(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // String.valueOf gives the exception's toString, or "null" when there is none.
                callback.onError(String.valueOf(e));
            }
        });
    }

    private static HttpParams toHttpParams(Map<String, String> params) {
        HttpParams httpParams = new HttpParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
        }
        return httpParams;
    }

    /**
     * Returns the body as one String; errors take the same text form as in download.
     */
    private static class TextCallback extends AbsCallback<String> {
        private final Callback callBack;

        TextCallback(Callback callBack) {
            this.callBack = callBack;
        }

        @Override
        public String convertSuccess(Response response) throws Exception {
            return response.body().string();
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            callBack.onResponse(s);
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            callBack.onError(String.valueOf(e));
        }
    }
}
