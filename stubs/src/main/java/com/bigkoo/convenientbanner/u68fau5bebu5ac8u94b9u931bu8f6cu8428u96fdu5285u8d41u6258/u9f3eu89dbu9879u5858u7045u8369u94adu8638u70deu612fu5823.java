// Stand-in for a hidden-name screen helper of the ConvenientBanner library (no registry serves it):
// the screen width in pixels.
package com.bigkoo.convenientbanner.u68fau5bebu5ac8u94b9u931bu8f6cu8428u96fdu5285u8d41u6258;

import android.content.Context;

public final class u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 {

    private u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823() {
    }

    public static int 溌錌婳儷藔堫滷鯺钠繰霐冔(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
