/*
 * Wraps ApiClient for the account requests. query sends the JSON payload as the templateId of chat
 * type 6, maps the server's status onto ApiCallback, and retries failed attempts. request uses
 * query to fetch the account and, on success, updates UserSession and the stored member state
 * before passing the raw answer on.
 */
package com.bl.aippt.chat;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.CommonSetting;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's account state from the server (request 2005), and the plain query that the account
 * requests share: an answer with status "0" is a success, any other carries its descinfo.
 */
public class NetRequest {

    /**
     * Counts retries after the first attempt, so a request is tried at most six times.
     */
    private static final int MAX_RETRY_COUNT = 5;

    /** Fetches the account; the first entry of "users" refreshes the session's counts. */
    public void request(ApiCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", "get");
        } catch (Exception ignored) {
        }
        query("2005", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONArray users = new JSONObject(data).optJSONArray("users");
                    if (users != null && users.length() > 0) {
                        JSONObject user = users.getJSONObject(0);
                        // The whole first user object goes to the session; the member fields are
                        // copied only when the server sends vipStatus.
                        UserSession.getInstance().update(user);
                        // the member state as the server last told (the refresh-VIP button)
                        if (user.has("vipStatus")) {
                            CommonSetting.instance().setVipStatus(user.optString("vipStatus"));
                            CommonSetting.instance().setVipEndTime(user.optString("vipEndTime", ""));
                            // Tells subscribers of the "refresh" tag to reload user info; posted
                            // only when the member state was written.
                            RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                        }
                    }
                } catch (Exception ignored) {
                }
                // Called even when the parsing above failed, so callers always receive the raw
                // answer on success.
                callback.onSuccess(data);
            }

            // query's onError falls back to onFailed through the interface default, and this
            // forwards only the message, so the outer callback's onError is never reached from
            // request.
            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }

    public static void query(String type, String json, ApiCallback callback) {
        query(type, json, 0, callback);
    }

    private static void query(String type, String json, int retryCount, ApiCallback callback) {
        new ApiClient.RequestBuilder()
                .setHeaders(ApiClient.INSTANCE.getHeaders(ApiUrls.getContext()))
                .setBody("")
                .setRequestType(type)
                .setTemplateId(json)
                .send(6, new ApiClient.ResponseCallback() {
                    @Override
                    public void success(String data) {
                        String descinfo;
                        try {
                            JSONObject object = new JSONObject(data);
                            // getString throws when status is missing, which leads to the fallback
                            // message; a numeric 0 also matches, since getString converts numbers
                            // to text.
                            if ("0".equals(object.getString("status"))) {
                                callback.onSuccess(data);
                                return;
                            }
                            // descinfo is the server's reason; without it the fixed fallback text
                            // is used.
                            descinfo = object.optString("descinfo", "数据获取失败");
                        } catch (Exception e) {
                            descinfo = "数据获取失败";
                        }
                        callback.onFailed(descinfo);
                    }

                    @Override
                    public void fail(int code) {
                        if (retryCount < MAX_RETRY_COUNT) {
                            // Retries at once with no delay on any failure, HTTP status or
                            // transport alike; e.g. a server that keeps answering 503 gets
                            // attempts 0 to 5, and the sixth failure calls onError("503", ...).
                            query(type, json, retryCount + 1, callback);
                        } else {
                            callback.onError(code + "", "数据获取失败");
                        }
                    }

                    @Override
                    public void progress(float progress) {
                    }
                });
    }
}
