// Stand-in for the vendor SDK's CommonSdk (com.mingyang, private, not served): holds the
// application and the app's BaseConfig (kept in this app's preferences, so init can restore it in a
// new process), gives the device's OAID, and creates the analytics tracker. The app's base
// activities and MineFragment named the same holder RefreshEvent and ConfigManager.
package com.mingyang.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mingyang.common.bean.BaseConfig;
import com.snowplowanalytics.snowplow.Snowplow;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class CommonSdk {

    private static final CommonSdk INSTANCE = new CommonSdk();
    private static final String PREFS = "mingyang_common";

    private Application application;
    private String appId;
    private BaseConfig config;

    private CommonSdk() {
    }

    public static CommonSdk getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    /** Takes the application and, if no config is held, restores the one last set. */
    public void init(Application app) {
        application = app;
        if (config == null) {
            SharedPreferences prefs = prefs();
            String json = prefs.getString("config", null);
            if (json != null) {
                appId = prefs.getString("app_id", null);
                config = new Gson().fromJson(json, BaseConfig.class);
            }
        }
    }

    public BaseConfig getConfig() {
        return config;
    }

    public void setConfig(String appId, BaseConfig config) {
        this.appId = appId;
        this.config = config;
        save();
    }

    /**
     * This device's OAID: there is no OAID provider here, so it is an id made once on this device
     * and kept in the preferences. It is stored into the config and given to the listener on the
     * main thread.
     */
    public void getOaid(Context context, OnGetOaidListener listener) {
        if (application == null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        if (config != null) {
            config.setOaid(oaid);
            save();
        }
        String result = oaid;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(result));
    }

    /** Creates the named analytics tracker (see Snowplow). */
    public void initTracker(String namespace, boolean debug) {
        Snowplow.createTracker(application, namespace);
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void save() {
        if (application != null && config != null) {
            prefs().edit().putString("app_id", appId).putString("config", new Gson().toJson(config)).apply();
        }
    }
}
