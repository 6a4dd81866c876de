package com.bl.aippt.chat;

import android.content.Context;

import com.bl.aippt.R;
import com.bl.aippt.utils.Utils;

/**
 * The server addresses. The base URL is the string resource server_url, read through the
 * application context.
 */
public class ApiUrls {

    private static Context appContext;

    /** Keeps the application context that the base URL and the request basics are read from. */
    public static void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
    }

    /** The application context: the one given to init, else the running application's. */
    public static Context getContext() {
        if (appContext == null) {
            init(Utils.getContext());
        }
        if (appContext == null) {
            throw new IllegalStateException("no application context");
        }
        return appContext;
    }

    /** The server's base URL, ending in "/". */
    public static String getBaseUrl() {
        String url = getContext().getString(R.string.server_url);
        return url.endsWith("/") ? url : url + "/";
    }

    /** The address of one request code: base URL + "api/" + code. */
    public static String getUrl(int code) {
        return getBaseUrl() + "api/" + code;
    }
}
