// Stand-in for the app's modified lzy okhttpserver download.DownloadManager: downloads each URL to a
// file through OkHttp on worker threads (3 at a time) and reports to the task's listener on the main thread.
package com.lzy.okhttpserver.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    /**
     * Tasks live only in memory here, while okhttpserver also stores them in its database.
     */
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadManager() {
    }

    public DownloadInfo getDownloadInfo(String url) {
        return tasks.get(url);
    }

    public List<DownloadInfo> getAllTask() {
        return new ArrayList<>(tasks.values());
    }

    public void addTask(int fileType, String fileName, String showName, String url, GetRequest request, DownloadListener listener) {
        addTask(fileType, fileName, showName, url, null, request, listener);
    }

    /** a new URL, or one paused/failed, starts downloading; one already waiting or downloading goes on */
    public void addTask(int fileType, String fileName, String showName, String url, String mark, GetRequest request, DownloadListener listener) {
        DownloadInfo info = tasks.get(url);
        if (info == null) {
            info = new DownloadInfo(url);
            tasks.put(url, info);
        }
        info.fileType = fileType;
        info.showName = showName;
        info.mark = mark;
        info.request = request;
        info.targetPath = new File(targetFolder(), fileName != null ? fileName : Uri.parse(url).getLastPathSegment()).getAbsolutePath();
        if (listener != null) {
            info.listener = listener;
        }
        if (info.state != WAITING && info.state != DOWNLOADING) {
            start(info);
        }
    }

    public void pauseTask(String url) {
        DownloadInfo info = tasks.get(url);
        if (info != null && (info.state == WAITING || info.state == DOWNLOADING)) {
            stop(info);
            info.state = PAUSE;
            report(info, null, null);
        }
    }

    /** starts the task again from the beginning */
    public void restartTask(String url) {
        DownloadInfo info = tasks.get(url);
        if (info != null) {
            stop(info);
            new File(info.targetPath).delete();
            start(info);
        }
    }

    /** drops the task and deletes its file */
    public void removeTask(String url) {
        DownloadInfo info = tasks.remove(url);
        if (info != null) {
            stop(info);
            new File(info.targetPath).delete();
        }
    }

    private File targetFolder() {
        Context context = OkHttpUtils.getContext();
        File base = context.getExternalFilesDir(null);
        File folder = new File(base != null ? base : context.getFilesDir(), "download");
        folder.mkdirs();
        return folder;
    }

    private void start(DownloadInfo info) {
        Run run = new Run(info);
        info.run = run;
        // Every start, including one after a pause, begins at byte zero and rewrites the file,
        // while lzy's okhttpserver resumes with a Range request from the saved length.
        info.downloadLength = 0;
        info.state = WAITING;
        report(info, null, null);
        run.future = executor.submit(run);
    }

    private void stop(DownloadInfo info) {
        Object run = info.run;
        info.run = null;
        if (run != null) {
            ((Run) run).cancel();
        }
    }

    /** onProgress, then onFinish or onError when the task ended so */
    private void report(final DownloadInfo info, final String errorMsg, final Exception e) {
        final int state = info.state;
        main.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.listener;
                if (listener == null) {
                    return;
                }
                listener.onProgress(info);
                if (state == FINISH) {
                    listener.onFinish(info);
                } else if (state == ERROR) {
                    listener.onError(info, errorMsg, e);
                }
            }
        });
    }

    private class Run implements Runnable {
        private final DownloadInfo info;
        private volatile Call call;
        private volatile Future<?> future;

        Run(DownloadInfo info) {
            this.info = info;
        }

        private boolean current() {
            return info.run == this;
        }

        void cancel() {
            if (future != null) {
                future.cancel(false);
            }
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public void run() {
            if (!current()) {
                return;
            }
            info.state = DOWNLOADING;
            report(info, null, null);
            call = info.request.getCall();
            if (!current()) {
                return;
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                info.totalLength = body.contentLength();
                File file = new File(info.targetPath);
                file.getParentFile().mkdirs();
                byte[] buffer = new byte[8192];
                long lastReport = System.nanoTime() / 1000000;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (!current()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        info.downloadLength += n;
                        if (System.nanoTime() / 1000000 - lastReport >= 200) {
                            lastReport = System.nanoTime() / 1000000;
                            report(info, null, null);
                        }
                    }
                }
                if (!current()) {
                    return;
                }
                if (info.totalLength <= 0) {
                    info.totalLength = info.downloadLength;
                }
                info.state = FINISH;
                report(info, null, null);
            } catch (Exception e) {
                if (current()) {
                    info.state = ERROR;
                    report(info, e.getMessage(), e);
                }
            }
        }
    }
}
