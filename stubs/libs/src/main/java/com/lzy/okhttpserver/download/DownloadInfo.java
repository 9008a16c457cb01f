// Stand-in for the app's modified lzy okhttpserver download.DownloadInfo: one task, keyed by URL.
package com.lzy.okhttpserver.download;

import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.okhttputils.request.GetRequest;

public class DownloadInfo {
    private final String url;
    int fileType;
    String showName;
    String mark;
    String targetPath;
    GetRequest request;
    volatile int state = DownloadManager.NONE;
    volatile long downloadLength;
    volatile long totalLength;
    volatile DownloadListener listener;
    /** the run that may report for this task; a paused, restarted or removed run is no longer it */
    volatile Object run;

    DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getFileType() {
        return fileType;
    }

    public String getShowName() {
        return showName;
    }

    public String getMark() {
        return mark;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public GetRequest getRequest() {
        return request;
    }

    public int getState() {
        return state;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        listener = null;
    }
}
