// Stand-in for the config class of ByteDance's ad conversion SDK (hidden name; not served by a
// registry): four switches and the two callbacks that give the OAID and the Android id on demand.
package com.bytedance.ads.convert.u5a61u9509u7aa6;

import java.util.function.Supplier;

public class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

    private final boolean[] switches = new boolean[4];
    private Supplier<String> oaidProvider;
    private Supplier<String> androidIdProvider;

    public void 孎鉆衚攏藽讶(boolean on) {
        switches[0] = on;
    }

    public void 塱悀郩勵壈暠桕刴沵丞(boolean on) {
        switches[1] = on;
    }

    public void 虀護肥箴悽(boolean on) {
        switches[2] = on;
    }

    public void 焅訖醅嵿篧倜禮(boolean on) {
        switches[3] = on;
    }

    /** Gives the OAID when asked. */
    public void 玃軁快珙啧鑜牆畢(Supplier<String> provider) {
        oaidProvider = provider;
    }

    /** Gives the Android id when asked. */
    public void 耴鱕(Supplier<String> provider) {
        androidIdProvider = provider;
    }

    public String oaid() {
        return oaidProvider == null ? null : oaidProvider.get();
    }

    public String androidId() {
        return androidIdProvider == null ? null : androidIdProvider.get();
    }
}
