package com.bl.aippt.chat;

import android.content.Context;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;

import org.json.JSONObject;

/**
 * Asks the server to send an SMS code to a phone (request 2002). The answer carries the code,
 * which the caller compares with what the user types; the binding or login request then sends what
 * the user typed, for the server to check.
 */
public class RegisterCodeSender {

    public RegisterCodeSender(Context context) {
        ApiUrls.init(context);
    }

    public void send(ApiCallback callback, String phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("telephone", phone);
            json.put("type", "bind");
        } catch (Exception ignored) {
        }
        NetRequest.query("2002", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                String code;
                try {
                    code = new JSONObject(data).getString("code");
                } catch (Exception e) {
                    callback.onFailed("验证码获取失败");
                    return;
                }
                callback.onSuccess(code);
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }
}
