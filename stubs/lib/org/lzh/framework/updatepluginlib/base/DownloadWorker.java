/*
 * Stand-in for UpdatePlugin's DownloadWorker (not served by the registry): a task that downloads
 * an update package to a file. A subclass does the download and reports its progress; the
 * callback hears of it on the main thread.
 */
package org.lzh.framework.updatepluginlib.base;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

public abstract class DownloadWorker implements Runnable {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private File cacheFile;
    private DownloadCallback callback;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public void setDownloadCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    protected abstract void download(String url, File target) throws Exception;

    @Override
    public void run() {
        try {
            download(url, cacheFile);
        } catch (Exception e) {
            mainHandler.post(() -> callback.onDownloadError(e));
        }
    }

    protected void sendDownloadProgress(long current, long total) {
        mainHandler.post(() -> callback.onDownloadProgress(current, total));
    }

    protected void sendDownloadComplete(File file) {
        mainHandler.post(() -> callback.onDownloadComplete(file));
    }

    public interface DownloadCallback {
        void onDownloadProgress(long current, long total);

        void onDownloadComplete(File file);

        void onDownloadError(Throwable t);
    }
}
