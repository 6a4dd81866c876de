package com.bl.aippt;

import com.bl.aippt.utils.Utils;

/**
 * Values the whole app shares while it runs.
 */
public class AppConstants {

    /** The install channel (manifest meta-data, see Utils.getAppChannel). */
    public static String sChannel = Utils.getAppChannel();
    /** The ad track id of this install; empty until fetched. */
    public static String sTrackId = "";
    /** The device OAID, once the SDK has reported it. */
    public static String sOaid = "";
    /** Compared with "xiaomi2" by the mine page before its store login; nothing assigns it. */
    public static String sCachedValueA = "";
    /** Set while the user is marked banned; the next chat answer clears the cached ban once. */
    public static boolean sBanned = false;

    /** The WeChat open platform app id the share and login calls register with. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String getWxAppId() {
        return WX_APP_ID;
    }
}
