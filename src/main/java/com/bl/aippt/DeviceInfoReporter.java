package com.bl.aippt;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.bl.aippt.utils.Utils;

import java.util.Locale;

/**
 * What the requests report about this device and app.
 */
public class DeviceInfoReporter {

    private static DeviceInfoReporter instance;

    public String deviceId = "";
    public String osName = "android";
    public String language = "";
    public String appVersion = "";
    public String deviceInfo = "";
    public String userAgent = "";

    public static synchronized DeviceInfoReporter getInstance() {
        if (instance == null) {
            instance = new DeviceInfoReporter();
            instance.collectDeviceInfo();
        }
        return instance;
    }

    /**
     * Reads the values again (the language or the id can change while the app runs).
     */
    public void collectDeviceInfo() {
        Context context = Utils.getContext();
        deviceId = Utils.getDeviceId(context);
        osName = "android";
        language = Locale.getDefault().toLanguageTag();
        appVersion = Utils.getVersionName();
        deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
        String agent = null;
        if (context != null) {
            try {
                agent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                // No WebView on this device: the HTTP agent below stands in.
            }
        }
        if (agent == null) {
            agent = System.getProperty("http.agent", "");
        }
        userAgent = agent;
    }
}
