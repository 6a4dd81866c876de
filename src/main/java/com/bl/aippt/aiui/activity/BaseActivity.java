package com.bl.aippt.aiui.activity;

import static com.bl.aippt.utils.Utils.hideKeyboard;
import static com.bl.aippt.utils.Utils.isTouchOutsideView;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.R;
import com.bl.aippt.base.FragmentCallback;
import com.bl.aippt.base.LoadingView;
import com.bl.aippt.base.LoadingScreen;
import com.bl.aippt.dialog.SpinnerDialog;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.mingyang.common.CommonSdk;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentCallback, LoadingView, LoadingScreen {

    //dialog
    protected SpinnerDialog loadingDialog;
    protected String title = "";
    public String language;

    /**
     * Only ACTION_DOWN is checked, so the keyboard is hidden once per gesture, when
     * isTouchOutsideView reports the touch is outside the focused view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击输入法之外空白处取消输入法
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, ev)) {
                hideKeyboard(v);
            }
        }
        // Always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to "zh-CN" when no language is stored. It is applied before the layout is set
        // so the views are built after the language is set.
        language = (String) SPUtils.get("language", "zh-CN");
        Utils.setLanguage(this, language);
        // Must come before init(): initView and setupBackClick look views up by id in this layout.
        setContentView(getLayoutId());
        Utils.setStatusBarFullTransparent(this);
        // The light status bar flag needs API 23, so older devices get neither flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        init();
    }

    /**
     * setupBackClick runs after initView, so it replaces any click listener a subclass set on
     * m_back_iv in initView.
     */
    private void init() {
        initView();
        setupBackClick();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * After the process is recreated, CommonSdk may have lost its state. With no application
     * the app is restarted; with only the config missing it is re-initialised. Any exception here
     * also restarts the app.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            if (CommonSdk.getInstance().getApplication() == null) {
                BaseApplication.getInstance().restartApp();
            } else {
                if (CommonSdk.getInstance().getConfig() == null) {
                    CommonSdk.getInstance().init(BaseApplication.getInstance());
                }
            }
        } catch (Exception e) {
            BaseApplication.getInstance().restartApp();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Hook method: subclasses can override to ensure portrait-only orientation.
     * Default returns true (portrait-only). Return false to allow landscape.
     */
    protected boolean isPortraitOnly() {
        return true;
    }

    /**
     * Status bar immersion without a container view.
     */
    protected void applyDefaultImmersionBar() {
        // Passes a null container with the default flags.
        applyImmersionBar(null, true, false);
    }

    /**
     * The dialog is built once with the first text. Later calls reuse it, so their text is not
     * applied.
     */
    public void showLoading(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new SpinnerDialog(BaseActivity.this, text, new SpinnerDialog.LoadingDialogListener() {
                        @Override
                        public void onLoadingShow() {
                        }

                        @Override
                        public void onLoadingDismiss() {
                        }
                    });
                }
                loadingDialog.showDialog();
            }
        });
    }

    /**
     * title is stored even when the layout has no m_title_tv.
     */
    protected void setTitleText(String text) {
        title = text;
        TextView titleTextView = findViewById(R.id.m_title_tv);
        if (titleTextView != null)
            titleTextView.setText(text);
    }

    /**
     * Layouts without m_back_iv get no back handler from here.
     */
    protected void setupBackClick() {
        View backIcon = findViewById(R.id.m_back_iv);
        if (backIcon != null) {
            backIcon.setOnClickListener(this::onBackClicked);
        }
    }

    /**
     * Does nothing if showLoading was never called; otherwise the dismissal is posted to the UI
     * thread.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissDialog();
                }
            });
        }
    }

    /**
     * Apply status bar immersion for the given title bar view.
     *
     * @param titleBarView       view the immersion bar is applied to
     * @param isLightMode        flag passed to both status bar settings
     * @param navigationDarkMode flag for the navigation bar setting
     */
    protected void applyStatusBarImmersion(View titleBarView, boolean isLightMode, boolean navigationDarkMode) {
        // Same chain as applyImmersionBar except the first call, which receives the title
        // bar view.
        ImmersionBar.with(this)
                .titleBar(titleBarView)
                .statusBarDarkFont(isLightMode)
                .transparentStatusBar(isLightMode)
                .navigationBarDarkIcon(navigationDarkMode)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Status bar immersion for the given view with the default flags.
     *
     * @param titleBarView view the immersion bar is applied to
     */
    protected void applyDefaultImmersion(View titleBarView) {
        applyImmersionBar(titleBarView, true, false);
    }

    /**
     * Apply immersion bar for the given view.
     *
     * @param containerView      view the immersion bar is applied to (may be null)
     * @param isLightMode        flag passed to both status bar settings
     * @param navigationDarkMode flag for the navigation bar setting
     */
    protected void applyImmersionBar(View containerView, boolean isLightMode, boolean navigationDarkMode) {
        ImmersionBar.with(this)
                .titleBarMarginTop(containerView)
                .statusBarDarkFont(isLightMode)
                .transparentStatusBar(isLightMode)
                .navigationBarDarkIcon(navigationDarkMode)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Immersion bar for the given title bar view with all flags off.
     *
     * @param titleBarView view the immersion bar is applied to
     */
    protected void applyOpaqueImmersion(View titleBarView) {
        // Same as applyStatusBarImmersion with both flags false.
        applyStatusBarImmersion(titleBarView, false, false);
    }

}
