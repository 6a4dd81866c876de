// Stand-in for the ConvenientBanner library's ScreenUtil (no registry serves it): the screen width
// in pixels.
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
