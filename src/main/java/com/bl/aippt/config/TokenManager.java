/*
 * Keeps an access token loaded into CryptographicUtils. refreshToken reuses the token cached in
 * SPUtils while more than an hour remains before its stored expiry. Otherwise, or when forced, it
 * asks ChatRequests for a new token using code "1106". On success it stores the new token and its
 * expiry in seconds and applies the token. scheduleTokenRefresh runs the non-forced check at once
 * and then every 30 minutes. Because the refresh margin is twice the interval, a stale token is
 * replaced before it expires.
 */
package com.bl.aippt.config;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.utils.SPUtils;
import com.mingyang.jni.curl.utils.CryptographicUtils;

import java.util.Timer;
import java.util.TimerTask;

import com.bl.aippt.core.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenManager {

    private static volatile TokenManager instance;

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }


    /**
     * Every call creates its own Timer, so calling this twice runs two overlapping schedules.
     */
    public void scheduleTokenRefresh() {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                refreshToken(false); // 调用刷新方法
            }
        }, 0, 30 * 60 * 1000); // 每 30 分钟执行一次
    }

    public void refreshToken(boolean isForce) {
        if (!isForce) {


            // The expiry is stored in seconds. The default of 0 makes the check below fail, so a
            // first run always fetches a token.
            Long tokenExpiresTime = (Long) SPUtils.get("token_expires_time", 0L);
            Long currentTime = System.currentTimeMillis() / 1000;
            // Example: with expiry 10000 and now 6000, 4000 > 3600 and the cached token is reused.
            // With now 7000 the gap is 3600, which is not greater, so a new token is requested.
            if (tokenExpiresTime - currentTime > 3600) {
                String token = (String) SPUtils.get("access_token", "");
                CryptographicUtils utils = new CryptographicUtils();
                utils.setToken(token);
                LogUtil.DebugLog.print(token);
                return;
            }
        }

        // A forced call skips the cache check and always requests here.
        ChatRequests.queryDefault(BaseApplication.getInstance(), "1106", "", new ApiCallbacks.ApiCallback() {

            @Override
            public void onSuccess(String rspData) {
                try {
                    JSONObject response = new JSONObject(rspData);
                    String token = response.getString("access_token");
                    // The server value is divided by 1000 to match the seconds used in the
                    // comparison above, for example 1700000000000 becomes 1700000000.
                    Long expiresTime = response.getLong("expires_time") / 1000L;
                    SPUtils.put("token_expires_time", expiresTime);
                    SPUtils.put("access_token", token);
                    CryptographicUtils utils = new CryptographicUtils();
                    utils.setToken(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errData) {
            }
        });


    }
}
