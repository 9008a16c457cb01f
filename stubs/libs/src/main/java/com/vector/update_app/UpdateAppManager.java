// Stand-in for update-app's UpdateAppManager: asks the update URL through the HttpManager, and its
// dialog downloads the new APK through it.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback reply = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                bean = callback.parseJson(result);
                if (bean != null && "Yes".equals(bean.getUpdate())) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                callback.noNewApp();
                callback.onAfter();
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, reply);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, reply);
        }
    }

    /** the new version and its log; the update button downloads the APK */
    public void showDialog() {
        final Activity activity = builder.activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(activity);
                    }
                });
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }

    private void download(final Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String name = Uri.parse(bean.getApkFileUrl()).getLastPathSegment();
        builder.httpManager.download(bean.getApkFileUrl(), dir.getAbsolutePath(), name != null ? name : "update.apk", new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                Toast.makeText(activity, "开始下载新版本", Toast.LENGTH_SHORT).show();
            }

            // The update-app library shows download progress to the user; this stub drops it and
            // shows nothing until the download ends or fails.
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onError(String error) {
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }

            // The update-app library installs the APK once it is downloaded; this stub only shows
            // where the file was saved and never starts an install.
            @Override
            public void onResponse(File file) {
                Toast.makeText(activity, "新版本已下载：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private boolean post;
        private String updateUrl;
        private Map<String, String> params = new HashMap<>();

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** dialog art; the stand-in's plain dialog has none */
        public Builder setTopPic(int topPic) {
            return this;
        }

        /** dialog colour; the stand-in's plain dialog keeps the theme's */
        public Builder setThemeColor(int themeColor) {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
