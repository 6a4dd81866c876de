// Stand-in for Qiyu's Unicorn entry point (the Qiyu customer-service SDK is not served by a
// registry). There is no customer-service backend here: init keeps the options, and opening the
// service only writes a log line.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public final class Unicorn {

    private static String appKey;
    private static YSFOptions options;

    private Unicorn() {
    }

    public static boolean init(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appKey = key;
        options = ysfOptions;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service \"" + title + "\" requested from "
                + (source == null ? "?" : source.sourceTitle) + " (app key " + appKey + "); no service on this device");
    }
}
