/*
 * Builds a JSON object of app, user and device fields from the context stored in ApiUrls. These
 * are the values ApiClient sends as headers, under other key names.
 */
package com.bl.aippt.chat;

import android.content.Context;
import android.os.Build;

import com.bl.aippt.AppConstants;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.Utils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The basics that the app's requests carry: app, user and device.
 */
public class CommonParams {

    public static JSONObject getBase() {
        // Throws IllegalStateException when no application context can be found; this runs before
        // the try, so the exception is not swallowed.
        Context context = ApiUrls.getContext();
        JSONObject base = new JSONObject();
        try {
            UserSession session = UserSession.getInstance();
            String deviceId = session.deviceId;
            if (deviceId == null || deviceId.isEmpty()) {
                deviceId = Utils.getDeviceId(context);
            }
            base.put("appid", context.getPackageName());
            base.put("version", ApiClient.versionName(context));
            base.put("channel", AppConstants.sChannel == null ? "" : AppConstants.sChannel);
            // Static session fields; empty strings keep the keys present when they are unset.
            base.put("userid", UserSession.userId == null ? "" : UserSession.userId);
            base.put("sid", UserSession.sessionId == null ? "" : UserSession.sessionId);
            base.put("deviceid", deviceId == null ? "" : deviceId);
            base.put("os", "android");
            base.put("osversion", Build.VERSION.RELEASE);
            base.put("model", Build.MODEL);
            base.put("lg", Locale.getDefault().getLanguage());
        } catch (Exception ignored) {
        }
        return base;
    }
}
