// Stand-in for Umeng's UMConfigure (Umeng is not served by a registry): keeps the app key and
// channel; there is no analytics service to report to, so nothing leaves the device.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        Log.i("UMConfigure", "init " + appKey + " channel " + channel);
    }
}
