/*
 * Sends the session's phone and the typed code through NetRequest.query, and on success saves the
 * session before telling the caller.
 */
package com.bl.aippt.chat;

import android.content.Context;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.config.UserSession;

import org.json.JSONObject;

/**
 * Binds the session's phone to the account (request 2004) with the SMS code the user typed, which
 * the server checks.
 */
public class SmsCodeSender {

    /**
     * Offers callers only success or failure; transport errors arrive as onFailed through
     * ApiCallback's default onError.
     */
    public interface SmsCodeCallback {
        void onFailed(String error);

        void onSuccess(String data);
    }

    public SmsCodeSender(Context context) {
        ApiUrls.init(context);
    }

    public void send(String code, SmsCodeCallback callback) {
        // The phone must be set in the session before send; a null phone drops the telephone key
        // from the payload.
        String phone = UserSession.getInstance().phone;
        JSONObject json = new JSONObject();
        try {
            json.put("telephone", phone);
            json.put("code", code);
        } catch (Exception ignored) {
        }
        NetRequest.query("2004", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // save runs before the caller's callback, so the caller acts on a session that has
                // already been saved.
                UserSession.getInstance().save();
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }
}
