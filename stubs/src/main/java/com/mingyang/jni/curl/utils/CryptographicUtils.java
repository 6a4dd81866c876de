// Stand-in for the vendor SDK's native request signer (com.mingyang, private, not served): keeps the
// app info, token, user id and device id it is given, for all instances; this app's requests are
// not signed by it.
package com.mingyang.jni.curl.utils;

import android.content.Context;

public class CryptographicUtils {

    private static String appId;
    private static String channel;
    private static String version;
    private static String extra;
    private static String token;
    private static String userId;
    private static String deviceId;

    public void initAppinfo(String appId, String channel, String version, String extra, Context context) {
        CryptographicUtils.appId = appId;
        CryptographicUtils.channel = channel;
        CryptographicUtils.version = version;
        CryptographicUtils.extra = extra;
    }

    public void setToken(String token) {
        CryptographicUtils.token = token;
    }

    public void setUserId(String userId, Context context) {
        CryptographicUtils.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        CryptographicUtils.deviceId = deviceId;
    }
}
