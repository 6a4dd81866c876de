/*
 * Runs the settings screen: language choice, app reset, cache clearing, account unregistration,
 * logout, and withdrawal of privacy consent. Reset and cache clearing confirm through dialogs and
 * then delete directories through FileUtil. The logout button, the reset and the consent
 * withdrawal all end in the shared logout method, which clears the session and finishes the
 * screen. onResume shows the unregister and logout rows only while UserSession reports a login, so
 * they update after returning from other screens.
 */
package com.bl.aippt.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.AppConstants;
import com.bl.aippt.BaseApplication;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivitySetBinding;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.aippt.dialog.ExitDialogHelper;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bl.aippt.core.log.LogUtil;

public class SetActivity extends BaseVBActivity<ActivitySetBinding> implements View.OnClickListener {
    LinearLayout titleBar;
    TextView titleText;
    GradientView logoutButton;
    /**
     * Held so onDestroy can dismiss the withdrawal dialog if it is still open when the activity
     * goes away.
     */
    private ExitDialogHelper withdrawDialog;
    LinearLayout unregisterLayout;
    TextView languageText;
    LinearLayout languageLayout;

    @Override
    protected void initView() {
        titleBar=getBinding().titleBar.statusBarLayout;
        titleText=getBinding().titleBar.titleView;
        logoutButton=getBinding().logoutButton;
        unregisterLayout=getBinding().unregisterLayout;
        languageText=getBinding().languageText;
        languageLayout=getBinding().languageLayout;
        logoutButton.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        unregisterLayout.setOnClickListener(this);
        getBinding().withdrawPrivacyLayout.setOnClickListener(this);
        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().resetLayout.setOnClickListener(this);
        getBinding().clearLayout.setOnClickListener(this);

        titleText.setText(R.string.设置);
        Utils.setStatusBar(this,titleBar);
        // The stored language defaults to "zh-CN", which is labelled as following the system. "zh"
        // shows Chinese, and any other stored value shows English.
        String language= (String) SPUtils.get("language","zh-CN");
        if(language.equals("zh-CN"))languageText.setText(getString(R.string.跟随系统));
        else if(language.equals("zh"))languageText.setText(getString(R.string.中文));
        else languageText.setText(getString(R.string.英语));
        // The language row is reachable only when the channel is "google"; for every other channel
        // it is hidden.
        if("google".equals(AppConstants.sChannel)){
            languageLayout.setVisibility(View.VISIBLE);
        }else {
            languageLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.m_language_ll) {
            startActivity(new Intent(this, SetLanguageActivity.class));
        } else if (viewId == R.id.m_back_iv) {
            finish();
        } else if (viewId == R.id.m_reset_ll) {
            Utils.showTip(this, getString(R.string.您是否要对应用进行重置), getString(R.string.取消), getString(R.string.重置)
                    , new DialogItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {
                            // Only position 1 resets; any other position leaves everything
                            // untouched.
                            if (pos == 1) {
                                // logout runs first, clearing the session, posting the refresh and
                                // calling finish. finish does not stop this method, so the
                                // deletions of the root, cache, database and shared-preference
                                // directories still run before the app restarts.
                                logout();
                                FileUtil.delAllFile(CommonConfig.getRootPath());
                                FileUtil.delAllFile(CACHE_PATH);
                                FileUtil.delAllFile(DATABASES_PATH);
                                FileUtil.delAllFile(SHARED_PREFS_PATH);
                                BaseApplication.getInstance().restartApp();
                            }
                        }
                    });
        } else if (viewId == R.id.m_clear_ll) {

            // Clears only the conf, music and image directories; session, preferences and
            // databases are kept, unlike a reset.
            AlertHelper.showConfirm(this, getString(R.string.温馨提示), getString(R.string.是否要清除缓存), getString(R.string.清除), getString(R.string.取消), new ExitDialogHelper.ExitDialogCallback() {
                @Override
                public void onConfirm() {
                    FileUtil.delAllFile(CommonConfig.getConfPath());
                    FileUtil.delAllFile(CommonConfig.getMusicPath());
                    FileUtil.delAllFile(CommonConfig.getImagePath());
                    ToastUtils.show(SetActivity.this, getString(R.string.清除缓存成功));

                }

                @Override
                public void onCancel() {

                }
            });


        } else if (viewId == R.id.m_unregister_ll) {
            UnregisterActivity.launch(this);

        } else if (viewId == R.id.m_out_login_tv) {
            logout();
        } else if (viewId == R.id.withdraw_privacy_ll) {
            // 撤回隐私政策授权
            withdrawDialog = AlertHelper.showConfirm(this, "撤回隐私政策授权"
                    , "如您撤回隐私政策授权，将无法体验APP的全部功能"
                    , "确认撤回"
                    , "我再想想"
                    , new ExitDialogHelper.ExitDialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Removing "version" drops the stored consent marker. LoginActivity is
                            // then opened with "key" set to true and a fade transition.
                            SPUtils.remove("version");
                            // 打开登录页面
                            final Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                            intent.putExtra("key", true);
                            startActivity(intent);
                            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);

                            // Logout runs 500 ms later, after LoginActivity has been started,
                            // because logout finishes this screen.
                            postDelayed(SetActivity.this::logoutNow, 500);
                        }

                        @Override
                        public void onCancel() {
                            // Ignore
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // 对话框关闭
        if (withdrawDialog != null) {
            withdrawDialog.dismiss();
            withdrawDialog = null;
        }
    }

    // 退出登录
    private void logoutNow() {
        logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in initView, so the rows follow logins and
        // logouts made on other screens.
        if(UserSession.getInstance().isLogin()){
            unregisterLayout.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
        }else {
            unregisterLayout.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }

    }

    public void logout() {

        // The server is notified with code "1158", and its response is only logged. The local
        // clean-up below does not depend on the response.
        ChatRequests.queryDefault(this, "1158", "", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.DebugLog.log(data);
            }
        });
        // Removes the WeChat authorization, clears the session, posts "userinfo" so listeners show
        // a logged-out state, and sets the native user id to an empty string before closing.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserSession.getInstance().clear();
        RxBus.get().post("refresh", new RefreshEvent("userinfo"));
        CryptographicUtils util = new CryptographicUtils();
        util.setUserId("", this);
        finish();
    }

    // 应用私有数据目录
    public static final String DATABASES_PATH = "/data/data/com.bl.aippt/databases";
    /**
     * Absolute paths inside the private data directory of package com.bl.aippt; within this class
     * only the reset branch deletes them.
     */
    public static final String CACHE_PATH = "/data/data/com.bl.aippt/cache";
    public static final String SHARED_PREFS_PATH = "/data/data/com.bl.aippt/shared_prefs";


}
