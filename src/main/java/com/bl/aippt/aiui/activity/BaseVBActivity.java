package com.bl.aippt.aiui.activity;

import static com.bl.aippt.utils.Utils.hideKeyboard;
import static com.bl.aippt.utils.Utils.isTouchOutsideView;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.R;
import com.bl.aippt.base.FragmentCallback;
import com.bl.aippt.base.LoadingView;
import com.bl.aippt.base.LoadingScreen;
import com.bl.aippt.dialog.SpinnerDialog;
import com.bl.aippt.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.mingyang.common.CommonSdk;

import com.bl.aippt.core.log.LogUtil.DebugLog;

/**
 * Activity基类
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity implements FragmentCallback, LoadingView, LoadingScreen, SpinnerDialog.LoadingDialogListener {

    //data
    protected VB binding;
    //dialog
    protected SpinnerDialog loadingDialog;
    protected String title = "";
    public String locale;

    /**
     * 不受系统的配置设置、更改字体大小影响
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        // uiMode is saved first because setTo overwrites it. Everything else in the override
        // becomes the base context's current configuration, and only uiMode is kept from the
        // override.
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 点击输入法之外空白处取消输入法
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation throws, the message is only logged. binding stays null and no content view
        // is set, yet setup and init() still run.
        try {
            binding = com.dylanc.viewbinding.ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception exception) {
            DebugLog.log(exception.getMessage());
        }
        // The light status bar flag needs API 23, so older devices get neither flag.
        Utils.setStatusBarFullTransparent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs last, after the content view and window setup, because initView reads views through
        // the binding.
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
        // Cleared after super.onDestroy(), so getBinding() returns null from here on. It is also
        // null before onCreate and after a failed inflation.
        binding = null;
    }

    /**
     * After the process is recreated, CommonSdk may have lost its state. With no application
     * the app is restarted; with only the config missing it is re-initialised. Any exception also
     * restarts the app.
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

    protected abstract void initView();

    /**
     * Hook method: subclasses can override to ensure portrait-only orientation.
     * Default returns true (portrait-only). Return false to allow landscape.
     */
    protected boolean isPortraitOnly() {
        return true;
    }

    protected void setupBackClick() {
        View backIcon = findViewById(R.id.m_back_iv);
        if (backIcon != null) {
            backIcon.setOnClickListener(this::onBackClicked);
        }
    }

    public void showLoading(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    // The activity is the dialog's listener, and its
                    // onLoadingShow/onLoadingDismiss are empty. Only the first call's text is
                    // used, since the dialog is reused.
                    loadingDialog = new SpinnerDialog(BaseVBActivity.this, text, BaseVBActivity.this);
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

    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingDismiss() {

    }

    public VB getBinding() {
        return binding;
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
     * Apply immersion bar for the given view.
     *
     * @param view                view the immersion bar is applied to (may be null)
     * @param light               flag passed to both status bar settings
     * @param navigationIconLight flag for the navigation bar setting
     */
    protected void applyImmersionBar(View view, boolean light, boolean navigationIconLight) {
        ImmersionBar.with(this)
                .titleBarMarginTop(view)
                .statusBarDarkFont(light)
                .transparentStatusBar(light)
                .navigationBarDarkIcon(navigationIconLight)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Immersion bar without a view, with the default flags.
     */
    protected void applyDefaultImmersion() {
        // Passes a null view with the default flags.
        applyImmersionBar(null, true, false);
    }

    /**
     * Immersion bar for the given view with the default flags.
     *
     * @param view view the immersion bar is applied to
     */
    protected void applyImmersionWithView(View view) {
        applyImmersionBar(view, true, false);
    }

    /**
     * Apply status bar immersion for the given view.
     *
     * @param view                view the immersion bar is applied to
     * @param statusBarDarkFont   flag passed to both status bar settings
     * @param navigationIconLight flag for the navigation bar setting
     */
    protected void applyStatusBarImmersion(View view, boolean statusBarDarkFont, boolean navigationIconLight) {
        ImmersionBar.with(this)
                .titleBar(view)
                .statusBarDarkFont(statusBarDarkFont)
                .transparentStatusBar(statusBarDarkFont)
                .navigationBarDarkIcon(navigationIconLight)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Status bar immersion for the given view with all flags off.
     *
     * @param view view the immersion bar is applied to
     */
    protected void applyOpaqueImmersion(View view) {
        // Same as applyStatusBarImmersion with both flags false.
        applyStatusBarImmersion(view, false, false);
    }


    /** This screen's own main-thread queue, so stopTipRotation/releaseResources clear only its posts. */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public void showToast(String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** A message the user should be able to read to the end (a saved file's path). */
    public void showMessage(String text) {
        runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_LONG).show());
    }

    public void postDelayed(Runnable task, long delayMillis) {
        uiHandler.postDelayed(task, delayMillis);
    }

    /** Queued behind what is already posted, in the order of the calls. */
    public void runOnMainThread(Runnable task) {
        uiHandler.post(task);
    }

    public void runOnUi(Runnable task) {
        runOnUiThread(task);
    }

    /** Drops every pending postDelayed task (the rotating loading tips). */
    protected void stopTipRotation() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    /** Keeps a top bar clear of the status bar the window draws under. */
    protected void setupLayoutBar(View bar) {
        Utils.setStatusBar(this, bar);
    }

    protected void releaseResources() {
        uiHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }
}
