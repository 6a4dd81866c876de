// Stand-in for Xiaomi's MiCommplatform (the Xiaomi app-joint SDK is not served by a registry). No
// Xiaomi service is reachable: login answers -3007 with an account made on this device (its uid is
// derived from a random id kept in the app's preferences, so the device keeps its account), and a
// new session id each time.
package com.xiaomi.gamecenter.appjoint;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MiCommplatform {

    public static final int LOGIN_SUCCESS = -3007;

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    private MiAccountInfo loginInfo;

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /** The account of the last successful login in this process, or null. */
    public MiAccountInfo getLoginInfo() {
        return loginInfo;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, int type, String ext, String appUserId) {
        SharedPreferences prefs = activity.getSharedPreferences("xiaomi_appjoint_local", Context.MODE_PRIVATE);
        String seed = prefs.getString("device_seed", null);
        if (seed == null) {
            seed = UUID.randomUUID().toString();
            prefs.edit().putString("device_seed", seed).apply();
        }
        long uid = UUID.nameUUIDFromBytes(("xiaomi:" + seed).getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() & 0x7fffffffffffL;
        MiAccountInfo account = new MiAccountInfo(String.valueOf(uid), UUID.randomUUID().toString(),
                "mi_" + Long.toString(uid, 36), "");
        loginInfo = account;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.finishLoginProcess(LOGIN_SUCCESS, account));
    }
}
