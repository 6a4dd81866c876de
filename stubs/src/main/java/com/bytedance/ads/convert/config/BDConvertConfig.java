// Stand-in for BDConvertConfig of ByteDance's ad conversion SDK (not served by a registry): four
// switches and the two callbacks that give the OAID and the Android id on demand.
package com.bytedance.ads.convert.config;

import java.util.function.Supplier;

public class BDConvertConfig {

    private boolean autoSendLaunchEvent;
    private boolean enableLog;
    private boolean playSessionEnable;
    private boolean enableOAID;
    private Supplier<String> oaidProvider;
    private Supplier<String> androidIdProvider;

    public void setAutoSendLaunchEvent(boolean on) {
        autoSendLaunchEvent = on;
    }

    public void setEnableLog(boolean on) {
        enableLog = on;
    }

    public void setPlaySessionEnable(boolean on) {
        playSessionEnable = on;
    }

    public void setEnableOAID(boolean on) {
        enableOAID = on;
    }

    /** Gives the OAID when asked. */
    public void setCustomOaidCallback(Supplier<String> provider) {
        oaidProvider = provider;
    }

    /** Gives the Android id when asked. */
    public void setCustomAndroidIDCallback(Supplier<String> provider) {
        androidIdProvider = provider;
    }

    public String oaid() {
        return oaidProvider == null ? null : oaidProvider.get();
    }

    public String androidId() {
        return androidIdProvider == null ? null : androidIdProvider.get();
    }
}
