// Stand-in for the dmcbig MediaPicker library's ScreenUtils (no registry serves it): whether the
// device has a large screen, and whether the activity's window is large.
package com.dmcbig.mediapicker.utils;

import android.app.Activity;
import android.content.res.Configuration;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** A tablet-class screen: the device's smallest width is at least 600dp. */
    public static boolean isLargeScreen(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600
                || (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The activity's current window is at least 840dp wide. */
    public static boolean isLargeWindow(Activity activity) {
        return activity.getResources().getConfiguration().screenWidthDp >= 840;
    }
}
