/*
 * Holds two small caches for the chat requests: the last refused text lives only in memory and is
 * lost with the process, while ban info is stored as JSON in the "cache_manager" preferences under
 * "ban_" plus the key. showDialog reads that cached ban info to choose its message.
 */
package com.bl.aippt.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.manager.bean.BanInfo;
import com.google.gson.Gson;

/**
 * Small caches of the chat requests: the last text the server refused, and the
 * account's ban info, kept in the preferences under the key given.
 */
public class CacheManager {

    private static final String PREFS = "cache_manager";
    private static final CacheManager instance = new CacheManager();

    private String refusedText = "";

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Looks the preferences up on each call through the context that ApiUrls.getContext gives.
     */
    private SharedPreferences prefs() {
        return ApiUrls.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean hasRefusedText() {
        return refusedText != null && !refusedText.isEmpty();
    }

    public String getRefusedText() {
        return refusedText;
    }

    public void setRefusedText(String refusedText) {
        // Null is stored as "", so hasRefusedText treats null and empty alike.
        this.refusedText = refusedText == null ? "" : refusedText;
    }

    public BanInfo getBanInfo(String key) {
        // A missing entry and an empty stored string both yield null, and JSON that Gson cannot
        // parse also returns null instead of throwing.
        String json = prefs().getString("ban_" + key, "");
        if (json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BanInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void putBanInfo(String key, String json) {
        prefs().edit().putString("ban_" + key, json).apply();
    }

    public void remove(String key) {
        prefs().edit().remove("ban_" + key).apply();
    }

    /** Tells a user whose account the server has restricted. */
    public void showDialog(Activity activity, String key) {
        // Skips a missing or closing activity, because a dialog cannot be shown on a window that
        // is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BanInfo info = getBanInfo(key);
        // State "1" picks the first message; any other state, or no cached ban info, picks the
        // second.
        String message = info != null && "1".equals(info.state)
                ? "您的账号因违反使用规范已被限制使用，如有疑问请联系客服"
                : "您的账号暂时无法使用该功能，如有疑问请联系客服";
        new AlertDialog.Builder(activity)
                .setTitle("账号受限")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
