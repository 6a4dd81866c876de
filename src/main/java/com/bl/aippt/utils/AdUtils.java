package com.bl.aippt.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The ad attribution track id of this install.
 */
public class AdUtils {

    /**
     * The manifest meta-data "TRACK_ID" when the build carries one; else an id made once for this
     * install of the given app package and kept in SPUtils.
     */
    public static String getTrackId(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("TRACK_ID") != null) {
                return String.valueOf(info.metaData.get("TRACK_ID"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Falls through to the install's own id.
        }
        String key = "track_id_" + packageName;
        String trackId = (String) SPUtils.get(key, "");
        if (StringUtil.isEmpty(trackId)) {
            trackId = UUID.randomUUID().toString();
            SPUtils.put(key, trackId);
        }
        return trackId;
    }
}
