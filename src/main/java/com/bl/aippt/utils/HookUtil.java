package com.bl.aippt.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.StrictMode;

import com.bl.aippt.core.log.LogUtil;

/**
 * Start-up adjustments of the app's own process.
 */
public class HookUtil {

    /**
     * Runs before the application's base context is attached: lifts the VM check that refuses
     * file:// URIs leaving the app (the media scan and the old WeChat share pass file paths).
     */
    public static void attachContext() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * Runs once the user has consented: turns on the app's content providers that are shipped
     * disabled, so nothing they start runs before consent.
     */
    public static void initProvider(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.MATCH_DISABLED_COMPONENTS);
            if (info.providers == null) {
                return;
            }
            for (ProviderInfo provider : info.providers) {
                ComponentName name = new ComponentName(context, provider.name);
                if (!provider.enabled && pm.getComponentEnabledSetting(name) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("initProvider: " + e.getMessage());
        }
    }
}
