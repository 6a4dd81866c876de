// Stand-in for BDConvert, the entry point of ByteDance's ad conversion SDK (not served by a
// registry). No conversion service is reachable: init keeps the config, asks it for the device ids
// once and writes them to the log.
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {

    private static BDConvertConfig config;

    private BDConvert() {
    }

    /** Init with the application context and the config. */
    public static void init(Context context, BDConvertConfig cfg) {
        config = cfg;
        Log.i("ConvertSdk", "init: oaid=" + cfg.oaid() + " androidId=" + cfg.androidId() + "; no conversion reporting on this device");
    }
}
