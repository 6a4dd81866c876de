package com.bl.aippt.config;

import android.content.Context;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.aippt.utils.CommonSetting;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONObject;

/**
 * Logs in at the server: with an outside account (request 2001) or a phone number (request
 * 2003). The answer's user becomes the session.
 */
public class AuthManager {

    public interface LoginCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private static AuthManager instance;

    private AuthManager() {
    }

    public static AuthManager getInstance(Context context) {
        ApiUrls.init(context);
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    /** Logs in with the account an outside sign-in gave. */
    public void login(ParamsInfos info, LoginCallback callback) {
        JSONObject json;
        try {
            json = new JSONObject(new Gson().toJson(info));
            json.put("nickname", info.name == null ? "" : info.name);
            json.put("avatar", info.photo == null ? "" : info.photo);
        } catch (Exception e) {
            callback.onFailed("登录失败");
            return;
        }
        send("2001", json, info, callback);
    }

    /** Logs in with a phone number the carrier's one-click check vouched for. */
    public void phoneLogin(String telephone, LoginCallback callback) {
        phoneLogin(telephone, "", callback);
    }

    /**
     * Logs in with a phone number: with the SMS code the user typed, which the server checks; with
     * "" as vouched for by the carrier's one-click check.
     */
    public void phoneLogin(String telephone, String code, LoginCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("telephone", telephone);
            json.put("code", code);
        } catch (Exception ignored) {
        }
        send("2003", json, null, callback);
    }

    private void send(String type, JSONObject json, ParamsInfos info, LoginCallback callback) {
        NetRequest.query(type, json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject user = new JSONObject(data).getJSONObject("user");
                    UserSession session = UserSession.getInstance();
                    session.authType = user.optString("authType");
                    session.authName = user.optString("authName");
                    session.authUnionId = user.optString("authUnionId");
                    session.authPassword = info != null ? info.authpassword : "";
                    session.update(user);
                    CommonSetting.instance().setVipStatus(user.optString("vipStatus", "0"));
                    CommonSetting.instance().setVipEndTime(user.optString("vipEndTime", ""));
                } catch (Exception e) {
                    callback.onFailed("登录失败");
                    return;
                }
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                callback.onSuccess();
            }

            @Override
            public void onFailed(String msg) {
                callback.onFailed(msg);
            }
        });
    }
}
