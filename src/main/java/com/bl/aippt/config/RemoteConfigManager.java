package com.bl.aippt.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.chat.NetRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Settings the server sends (request 2006, a "config" object of key/value pairs), kept in the
 * preferences; each getter has a local default for a value the server has not sent.
 */
public class RemoteConfigManager {

    private static final String PREFS = "remote_config";
    private static final RemoteConfigManager instance = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return ApiUrls.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Fetches the settings and stores them; the callback, if any, gets the answer. */
    public void fetchRemoteConfig(ApiCallback callback) {
        NetRequest.query("2006", "{}", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject config = new JSONObject(data).getJSONObject("config");
                    SharedPreferences.Editor editor = prefs().edit();
                    Iterator<String> keys = config.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        editor.putString(key, String.valueOf(config.get(key)));
                    }
                    editor.apply();
                } catch (Exception e) {
                    onFailed("数据解析失败");
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
    }

    private String getString(String key, String def) {
        String value = prefs().getString(key, null);
        return value == null || value.isEmpty() ? def : value;
    }

    private long getLong(String key, long def) {
        try {
            return Long.parseLong(getString(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Milliseconds in the background after which the splash ad shows again. */
    public long getSplashAdRefreshTime() {
        return getLong("splashAdRefreshTime", 5 * 60 * 1000L);
    }

    public String getAdUrl() {
        return getString("adUrl", ApiUrls.getBaseUrl() + "ad");
    }

    /** The address of the desktop version. */
    public String getPcLink() {
        return getString("pcLink", ApiUrls.getBaseUrl());
    }

    /** Template downloads a non-member may make. */
    public int getTemplateDownCount() {
        return (int) getLong("templateDownCount", 5);
    }

    /** The deck page; the caller appends the mode ("0" view, "2" generate). */
    public String getPptPreviewUrl() {
        return getString("pptPreviewUrl", ApiUrls.getBaseUrl() + "ppt?mode=");
    }

    /** Prefix of a deck's relative address. */
    public String getPptBaseUrl() {
        return getString("pptBaseUrl", ApiUrls.getBaseUrl());
    }

    public String getContactNumber() {
        return getString("contactNumber", "400-000-0000");
    }

    /** Channels that get the online service button. */
    public List<String> getCustomerServiceList() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getString("customerServiceList", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** Largest document, in bytes, that document-to-PPT takes. */
    public long getDocumentSummaryFileSize() {
        return getLong("documentSummaryFileSize", 20L * 1024 * 1024);
    }

    /** Customer service through the outside service page rather than the in-app contact page. */
    public boolean isCustomerServiceOn() {
        return Boolean.parseBoolean(getString("customerServiceOn", "false"));
    }
}
