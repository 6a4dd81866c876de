// Stand-in for the entry point of ByteDance's ad conversion SDK (hidden names; not served by a
// registry). No conversion service is reachable: init keeps the config, asks it for the device ids
// once and writes them to the log.
package com.bytedance.ads.convert.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

public final class 噗趱敼損哳 {

    private static u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 config;

    private 噗趱敼損哳() {
    }

    /** Init with the application context and the config. */
    public static void 棞佹掰檅嬚挋戸澀景鑯琿(Context context, u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 cfg) {
        config = cfg;
        Log.i("ConvertSdk", "init: oaid=" + cfg.oaid() + " androidId=" + cfg.androidId() + "; no conversion reporting on this device");
    }
}
