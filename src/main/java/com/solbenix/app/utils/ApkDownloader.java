/*
 * Downloads an update package over HTTP into the target file for the update plugin's
 * DownloadWorker, reporting progress and completion through its send methods. One static
 * OkHttpClient is shared by every instance, and execute blocks the calling thread until the whole
 * body is read.
 */
package com.solbenix.app.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApkDownloader extends org.lzh.framework.updatepluginlib.base.DownloadWorker {

    private static OkHttpClient httpClient = new OkHttpClient();

    @Override
    protected void download(String downloadUrl, File targetFile) throws Exception {
        Request request = new Request.Builder().url(downloadUrl).get().build();
        Call call = httpClient.newCall(request);

        // Any old file at the target is deleted first; the stream below also opens it in overwrite
        // mode.
        targetFile.delete();


        // Closing the response closes its body and stream; the file is closed before it is
        // reported complete.
        try (Response response = call.execute()) {
            int statusCode = response.code();
            if (statusCode >= 200 && statusCode < 300) {
                // contentLength is -1 when the server sends no length, and that value is passed on
                // as the total.
                long totalSize = response.body().contentLength();
                InputStream inputStream = response.body().byteStream();
                try (OutputStream fos = new FileOutputStream(targetFile, false)) {
                    byte[] buf = new byte[8192];
                    int len = 0;
                    int curLen = 0;
                    long startTime = System.currentTimeMillis();
                    long endTime;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        fos.flush();
                        curLen += len;
                        endTime = System.currentTimeMillis();
                        // Progress is reported once more than a second has passed since the start
                        if ((endTime - startTime) > 1000) {
                            sendDownloadProgress(curLen, totalSize);
                        }
                    }
                }
                sendDownloadComplete(targetFile);
            } else {
                // A status outside 200 to 299, such as 404, ends the download with a
                // RuntimeException and no completion call.
                throw new RuntimeException("下载失败");
            }
        }
    }
}
