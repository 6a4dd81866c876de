// Stand-in for a hidden-name helper of the dmcbig MediaPicker library (no registry serves it): the
// two wide-window checks the template grids use to choose their column counts.
package com.dmcbig.mediapicker.utils;

import android.app.Activity;
import android.content.res.Configuration;

public final class u5a61u9509u7aa6 {

    private u5a61u9509u7aa6() {
    }

    /** Whether the activity's current window is a wide one (see the size check below). */
    public static boolean 玃軁快珙啧鑜牆畢(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        return 耴鱕(config.screenWidthDp, config.screenHeightDp);
    }

    /** A window of this size in dp is wide: its shorter side is at least 600dp, or its width at least 840dp. */
    public static boolean 耴鱕(int widthDp, int heightDp) {
        return Math.min(widthDp, heightDp) >= 600 || widthDp >= 840;
    }
}
