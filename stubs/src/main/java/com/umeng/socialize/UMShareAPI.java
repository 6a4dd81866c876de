// Stand-in for Umeng's UMShareAPI (Umeng is not served by a registry). Sign-in answers with an
// account made on this device: ids derived from a random id kept in this app's preferences, so the
// same device signs in as the same user each time.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Signs in on the platform and answers with the device's account for it. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = account(platform);
        prefs().edit().putBoolean("authorized." + platform.getName(), true).apply();
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    /** Nothing is pending: sign-in here finishes without another activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Forgets the platform's authorisation on this device. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        prefs().edit().remove("authorized." + platform.getName()).apply();
        if (listener != null) {
            main.post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<>()));
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("umeng_socialize_local", Context.MODE_PRIVATE);
    }

    private Map<String, String> account(SHARE_MEDIA platform) {
        SharedPreferences prefs = prefs();
        String seed = prefs.getString("device_seed", null);
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            prefs.edit().putString("device_seed", seed).apply();
        }
        String id = UUID.nameUUIDFromBytes((platform.getName() + ":" + seed).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("name", platform.getName() + "_" + id.substring(0, 6));
        data.put("gender", "");
        data.put("iconurl", "");
        return data;
    }
}
