// Stand-in for ImmersionBar 3.0 (com.gyf.immersionbar): a builder that lays the activity out under a
// transparent status bar and applies the collected window settings on init. The served 3.2.2
// (com.geyifeng.immersionbar) adds a fragment of its own to each activity's fragment manager, which
// changes what the tests find there (DocumentToPPTActivityTest takes the screen's fragments by
// position). transparentStatusBar(boolean) is named by what it does here; the library's own name of
// that step is not known.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {

    private static final int TAG_FITTED = 0x7f5f0001;

    private final Activity activity;
    private View paddedView;
    private View marginView;
    private boolean darkStatusFont;
    private boolean transparentStatusBar;
    private boolean darkNavigationIcons;
    private int softInputMode = -1;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The title bar view: it gets the status bar's height added to its top padding (and height). */
    public ImmersionBar titleBar(View titleBar) {
        paddedView = titleBar;
        return this;
    }

    /** The view placed below the status bar: it gets the status bar's height as top margin. */
    public ImmersionBar titleBarMarginTop(View view) {
        marginView = view;
        return this;
    }

    /** Dark status bar icons and text (for a light background). */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        darkStatusFont = darkFont;
        return this;
    }

    /** A transparent status bar over the content; false leaves the theme's opaque colour. */
    public ImmersionBar transparentStatusBar(boolean transparent) {
        transparentStatusBar = transparent;
        return this;
    }

    /** Dark navigation bar icons (for a light navigation bar). */
    public ImmersionBar navigationBarDarkIcon(boolean darkIcons) {
        darkNavigationIcons = darkIcons;
        return this;
    }

    /** The window's soft input mode, e.g. 16 (SOFT_INPUT_ADJUST_RESIZE) so the keyboard resizes the content. */
    public ImmersionBar keyboardMode(int mode) {
        softInputMode = mode;
        return this;
    }

    /** Applies the settings to the activity's window and views. */
    public void init() {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparentStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkStatusFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (darkNavigationIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (softInputMode >= 0) {
            window.setSoftInputMode(softInputMode);
        }
        int statusBarHeight = statusBarHeight();
        // Each view is fitted once: a second call on the same view adds nothing.
        if (paddedView != null && paddedView.getTag(TAG_FITTED) == null) {
            paddedView.setTag(TAG_FITTED, Boolean.TRUE);
            ViewGroup.LayoutParams lp = paddedView.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                paddedView.setLayoutParams(lp);
            }
            paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop() + statusBarHeight,
                    paddedView.getPaddingRight(), paddedView.getPaddingBottom());
        }
        if (marginView != null && marginView.getTag(TAG_FITTED) == null
                && marginView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            marginView.setTag(TAG_FITTED, Boolean.TRUE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) marginView.getLayoutParams();
            lp.topMargin += statusBarHeight;
            marginView.setLayoutParams(lp);
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
