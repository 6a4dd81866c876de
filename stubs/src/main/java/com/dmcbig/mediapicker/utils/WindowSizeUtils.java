// Stand-in for a helper of the dmcbig MediaPicker library whose name is not known (no registry
// serves it), named by its use: the two wide-window checks the template grids use to choose
// their column counts.
package com.dmcbig.mediapicker.utils;

import android.app.Activity;
import android.content.res.Configuration;

public final class WindowSizeUtils {

    private WindowSizeUtils() {
    }

    /** Whether the activity's current window is a wide one (see the size check below). */
    public static boolean isWideWindow(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        return isWideWindow(config.screenWidthDp, config.screenHeightDp);
    }

    /** A window of this size in dp is wide: its shorter side is at least 600dp, or its width at least 840dp. */
    public static boolean isWideWindow(int widthDp, int heightDp) {
        return Math.min(widthDp, heightDp) >= 600 || widthDp >= 840;
    }
}
