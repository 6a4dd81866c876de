package com.bl.aippt.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.aippt.chat.ApiUrls;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user: the account the server answered at login, kept in the app's preferences
 * so that it outlives the process. Logged in means a user id and a token from the server.
 */
public class UserSession {

    /** The preference key of the stored session, and the cache key of the user's ban info. */
    public static final String USER_INFO_KEY = "user_info";
    private static final String PREFS = "user_session";

    public static String userId = "";
    public static String sessionId = "";
    /** Per-user suffix of cached keys: the user id. */
    public static String keySuffix = "";

    private static volatile UserSession instance;

    public String deviceId = "";
    public String nickname = "";
    public String phone = "";
    public String email = "";
    public String avatar = "";
    public String signature = "";
    public String authType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionId = "";
    public String accessToken = "";
    public String refreshToken = "";
    public String openId = "";
    public String qqToken = "";
    public String weiboToken = "";
    public String cookie = "";
    public int accountType;
    public int status;
    public List<String> tags = new ArrayList<>();
    int coins;
    int freeTimes;
    int trialCount;
    String equityPicUrl = "";

    private UserSession() {
    }

    /** Loaded from the preferences on first use. */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = load();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return ApiUrls.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static UserSession load() {
        SharedPreferences prefs = prefs();
        UserSession session = null;
        try {
            session = new Gson().fromJson(prefs.getString(USER_INFO_KEY, ""), UserSession.class);
        } catch (Exception ignored) {
        }
        if (session == null) {
            session = new UserSession();
        }
        if (session.tags == null) {
            session.tags = new ArrayList<>();
        }
        userId = prefs.getString("userId", "");
        sessionId = prefs.getString("sessionId", "");
        keySuffix = userId;
        return session;
    }

    public boolean isLogin() {
        return !isEmpty(userId) && !isEmpty(accessToken);
    }

    public int getCoins() {
        return coins;
    }

    public String getEquityPicUrl() {
        return equityPicUrl;
    }

    /** Takes the user record of a server answer (login, user info) and stores it. */
    public void update(JSONObject user) {
        if (user.has("userId")) {
            userId = user.optString("userId");
            keySuffix = userId;
        }
        if (user.has("sessionId")) {
            sessionId = user.optString("sessionId");
        }
        accessToken = user.optString("token", accessToken);
        nickname = user.optString("nickname", nickname);
        avatar = user.optString("avatar", avatar);
        phone = user.optString("telephone", phone);
        email = user.optString("email", email);
        deviceId = user.optString("deviceId", deviceId);
        status = user.optInt("status", status);
        coins = user.optInt("coins", coins);
        freeTimes = user.optInt("freeTimes", freeTimes);
        trialCount = user.optInt("trialCount", trialCount);
        equityPicUrl = user.optString("equityPicUrl", equityPicUrl);
        save();
    }

    public void save() {
        prefs().edit()
                .putString(USER_INFO_KEY, new Gson().toJson(this))
                .putString("userId", userId)
                .putString("sessionId", sessionId)
                .apply();
    }

    /** Logs out: forgets every field, here and in the preferences. */
    public void clear() {
        synchronized (UserSession.class) {
            userId = "";
            sessionId = "";
            keySuffix = "";
            instance = new UserSession();
            prefs().edit().clear().apply();
        }
        CacheManager.getInstance().remove(USER_INFO_KEY);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
