/*
 * Fetches a URL with a shared OkHttpClient, streams the body into saveDir/fileName and reports the
 * outcome to the listener. The transfer runs on OkHttp's threads. Every outcome after the call is
 * queued is posted to the main looper.
 */
package com.bl.aippt.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over HTTP into a folder; the listener hears the outcome on the main thread.
 */
public class DownloadUtil {

    /**
     * One client serves all downloads, so connections and threads are shared instead of being made
     * per call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadFailed(String errorInfo);

        void onDownloadSuccess(File file);
    }

    public static void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed URL fails at once on the caller's own thread, not through the
            // main-thread handler.
            listener.onDownloadFailed("无效的下载地址");
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onDownloadFailed(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response body on every path out of this block.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A reply that is not 2xx, for example 404, is reported as "HTTP 404" and
                        // nothing is written.
                        int code = response.code();
                        main.post(() -> listener.onDownloadFailed("HTTP " + code));
                        return;
                    }
                    File dir = new File(saveDir);
                    // Missing folders, parents included, are created first; if mkdirs fails and
                    // the folder still does not exist, the download fails.
                    if (!dir.exists() && !dir.mkdirs()) {
                        main.post(() -> listener.onDownloadFailed("无法创建目录"));
                        return;
                    }
                    File file = new File(dir, fileName);
                    // FileOutputStream replaces any file of the same name, and the body is copied
                    // 8 KB at a time, so a large file is never held whole in memory.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    main.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    main.post(() -> listener.onDownloadFailed(String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
