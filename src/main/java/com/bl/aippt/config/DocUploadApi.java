/*
 * Uploads one document as a multipart form holding its uuid and the file, with the headers
 * ApiClient supplies added to the request. A content URI is read fully into memory first, while a
 * plain path is sent from the file itself. The OkHttp call runs asynchronously and its results are
 * posted through a main-looper handler, so network and server answers reach the callback on the
 * main thread, while a file that cannot be read is reported at once on the caller's thread.
 */
package com.bl.aippt.config;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.chat.ApiClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a document (request 2014): a multipart POST of the file to {@code <server_url>upload}.
 * The answer's url goes to onSuccess, on the main thread.
 */
public class DocUploadApi {

    private static DocUploadApi instance;
    /**
     * One client serves all uploads, with long read and write timeouts for large files.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DocUploadApi getInstance(Activity activity) {
        ApiUrls.init(activity);
        if (instance == null) {
            instance = new DocUploadApi();
        }
        return instance;
    }

    /**
     * @param path a file path or a content URI
     * @param uuid the id of this upload
     */
    public void upload(Activity activity, String path, String uuid, ApiCallback callback) {
        String name;
        RequestBody file;
        try {
            // A null path skips this branch and makes new File throw, which the catch reports as a
            // read failure.
            if (path != null && path.startsWith("content://")) {
                Uri uri = Uri.parse(path);
                // The part's file name is the last path segment of the URI.
                name = uri.getLastPathSegment();
                // If openInputStream returns null, readAll throws and the catch reports a read
                // failure.
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    file = RequestBody.create(MediaType.parse("application/octet-stream"), readAll(in));
                }
            } else {
                File f = new File(path);
                if (!f.isFile()) {
                    callback.onFailed("文件不存在");
                    return;
                }
                name = f.getName();
                file = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            }
        } catch (Exception e) {
            callback.onFailed("文件读取失败");
            return;
        }
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("file", name, file)
                .build();
        Request.Builder builder = new Request.Builder().url(ApiUrls.getBaseUrl() + "upload").post(body);
        for (Map.Entry<String, String> e : ApiClient.INSTANCE.getHeaders(activity).entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailed("网络异常"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, because it can be read only once and
                // reading it blocks, which the main thread must not do.
                String text = response.body() == null ? "" : response.body().string();
                main.post(() -> {
                    if (!response.isSuccessful()) {
                        callback.onFailed("服务器异常");
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(text);
                        // Success needs status "0"; a missing status or url throws and becomes a
                        // parse failure, so {"status":"0"} without a url reports that failure.
                        if ("0".equals(object.getString("status"))) {
                            callback.onSuccess(object.getString("url"));
                        } else {
                            // Falls back to a generic upload failure text when descinfo is absent.
                            callback.onFailed(object.optString("descinfo", "上传失败"));
                        }
                    } catch (Exception e) {
                        callback.onFailed("数据解析失败");
                    }
                });
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
