package com.bl.aippt.sdk;

import android.app.Application;

import com.mingyang.common.CommonSdk;

/**
 * Starts the vendor SDK with the application at process start (BaseActivity re-inits it the
 * same way when a restored process has lost it).
 */
public final class SdkInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();

    private SdkInitializer() {
    }

    public void init(Application application) {
        CommonSdk.getInstance().init(application);
    }
}
