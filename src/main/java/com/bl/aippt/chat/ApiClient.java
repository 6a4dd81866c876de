/*
 * Sends each app request as a POST on one shared OkHttp client and hands the answer text back
 * through ResponseCallback. Callers set headers (usually from getHeaders), type, payload and body
 * on a RequestBuilder, then call send with a chat type. OkHttp runs the call on its own threads,
 * and every callback is posted to the main thread through one Handler. A status other than 200, a
 * missing body or an I/O error ends in fail and never in success.
 */
package com.bl.aippt.chat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.bl.aippt.AppConstants;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.Utils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The transport of the app's requests: POST {@code <server_url>api/<requestType>} with the
 * session headers and a JSON body of requestType, templateId (the caller's payload), body and
 * chatType. The answer text goes to the callback on the main thread.
 */
public class ApiClient {

    /**
     * The constructor is private, so this is the only instance; requests themselves go through the
     * static nested RequestBuilder.
     */
    public static final ApiClient INSTANCE = new ApiClient();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created lazily by getClient and then shared; per-request timeouts derive new clients from it
     * without changing it.
     */
    private static OkHttpClient client;
    /**
     * Bound to the main looper, so every callback runs on the UI thread, whichever OkHttp thread
     * finished the call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    /** The headers of a query: user, session, device and app. */
    public Map<String, String> getHeaders(Context context) {
        // Stores the application context, so later reads through ApiUrls, such as the base URL in
        // send, work without a context being passed.
        ApiUrls.init(context);
        Map<String, String> headers = new HashMap<>();
        UserSession session = UserSession.getInstance();
        // Missing values are sent as empty strings because OkHttp's header() rejects a null value.
        headers.put("uid", UserSession.userId == null ? "" : UserSession.userId);
        headers.put("token", UserSession.sessionId == null ? "" : UserSession.sessionId);
        String deviceId = session.deviceId;
        // The session's stored device id is used first; the device is only asked when the session
        // has none.
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Utils.getDeviceId(context);
        }
        headers.put("deviceId", deviceId == null ? "" : deviceId);
        headers.put("channel", AppConstants.sChannel == null ? "" : AppConstants.sChannel);
        headers.put("version", versionName(context));
        // Language code only, such as "zh" or "en", without the country.
        headers.put("language", Locale.getDefault().getLanguage());
        return headers;
    }

    /** The headers of a chat request: the same session headers. */
    public Map<String, String> getParams(Context context) {
        return getHeaders(context);
    }

    /**
     * Shared with CommonParams; any lookup failure gives an empty string instead of an exception.
     */
    static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** The answer of one request; called on the main thread. */
    public interface ResponseCallback {
        void success(String data);

        /** An HTTP status other than 200, or -1 when the request failed on the way. */
        void fail(int code);

        /** For streamed answers: the share of the answer read so far (0..1, or -1 if unknown). */
        void progress(float progress);
    }

    public static class RequestBuilder {
        private Map<String, String> headers = new HashMap<>();
        private String body = "";
        private String requestType = "";
        private String templateId = "";

        public RequestBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public RequestBuilder setRequestType(String requestType) {
            this.requestType = requestType;
            return this;
        }

        public RequestBuilder setTemplateId(String templateId) {
            this.templateId = templateId;
            return this;
        }

        public void send(int chatType, ResponseCallback callback) {
            send(chatType, 0, callback);
        }

        /**
         * @param timeoutSeconds read timeout of this request in seconds; 0 keeps the client's.
         */
        public void send(int chatType, int timeoutSeconds, ResponseCallback callback) {
            JSONObject json = new JSONObject();
            try {
                json.put("requestType", requestType);
                // Nulls become empty strings so every key is present; JSONObject.put with a null
                // value would drop the key.
                json.put("templateId", templateId == null ? "" : templateId);
                json.put("body", body == null ? "" : body);
                json.put("chatType", chatType);
            } catch (Exception ignored) {
            }
            Request.Builder builder = new Request.Builder()
                    .url(ApiUrls.getBaseUrl() + "api/" + requestType)
                    .post(RequestBody.create(JSON, json.toString()));
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            OkHttpClient http = getClient();
            if (timeoutSeconds > 0) {
                // newBuilder shares the client's pool and dispatcher but changes the read limit
                // only for this call, e.g. 120 replaces the 60-second limit with 120 seconds.
                http = http.newBuilder().readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
            }
            // Only these two chat types are read incrementally with progress callbacks.
            final boolean streamed = chatType == 5 || chatType == 7;
            http.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // -1 marks a transport failure, distinct from any HTTP status.
                    MAIN.post(() -> callback.fail(-1));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // try-with-resources closes the body on every path, including the early return
                    // below.
                    try (ResponseBody responseBody = response.body()) {
                        if (response.code() != 200 || responseBody == null) {
                            // Copied into a local so the posted lambda can capture it; e.g. a 500
                            // answer reaches fail(500).
                            int code = response.code();
                            MAIN.post(() -> callback.fail(code));
                            return;
                        }
                        String text;
                        if (streamed) {
                            text = readStreamed(responseBody, callback);
                        } else {
                            text = responseBody.string();
                        }
                        // success runs only after the whole answer is read, so for streamed types
                        // it follows the last progress call.
                        MAIN.post(() -> callback.success(text));
                    } catch (IOException e) {
                        MAIN.post(() -> callback.fail(-1));
                    }
                }
            });
        }

        private static String readStreamed(ResponseBody responseBody, ResponseCallback callback) throws IOException {
            // contentLength is -1 when the server gives no length, for example with chunked
            // encoding, which makes every progress report -1.
            long total = responseBody.contentLength();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            InputStream in = responseBody.byteStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                // Share read so far: e.g. 8192 of 16384 bytes gives 0.5. Each read posts one
                // progress event.
                float progress = total > 0 ? (float) out.size() / total : -1f;
                MAIN.post(() -> callback.progress(progress));
            }
            // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8
            // character split across two reads is not broken.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
