/*
 * Presents the pre-login screen: WeChat sign-in through the Umeng share SDK, a route to the other
 * login screen, an agreement checkbox, and links to the terms and privacy pages. WeChat sign-in is
 * gated by the agreed flag, which the checkbox or the agreement dialog sets. The SDK returns
 * profile fields to authListener, which builds a ParamsInfos and passes it to AuthManager with
 * this activity as the LoginCallback. onSuccess and onFailed report back through resultHandler,
 * and RxBus "refresh" events both leave this screen and close it when certain types arrive.
 */
package com.bl.aippt.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivityPreLoginBinding;
import com.bl.aippt.config.AuthManager;
import com.bl.aippt.dialog.AgreementDialog;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class PreLoginActivity extends BaseVBActivity<ActivityPreLoginBinding> implements View.OnClickListener, AuthManager.LoginCallback {


    UMShareAPI shareApi;
    ImageView choiceImage;
    /**
     * Whether the user has accepted the terms. It starts false for each new instance and is
     * flipped by the checkbox or set by accepting the dialog, and it decides which WeChat branch
     * in onClick runs.
     */
    boolean agreed = false;

    /**
     * Any exception thrown while starting the activity is printed rather than passed to the
     * caller.
     */
    public static void start(Activity activity) {
        try {
            final Intent intent = new Intent(activity, PreLoginActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A message with what 1 shows a toast with msg.obj appended to the failure text. Every
     * message, including what 0 from onSuccess, then finishes the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                String msgText = (String) msg.obj;
                Toast.makeText(PreLoginActivity.this, getString(R.string.登录失败_) + msgText, Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    private void submitLogin(ParamsInfos authSave) {
        AuthManager.getInstance(this).login(authSave, this);
    }

    @Override
    protected void initView() {
        // Registering lets onRefresh receive "refresh" events; onDestroy unregisters.
        RxBus.get().register(this);
        getBinding().exitBtn.setOnClickListener(this);
        getBinding().signWeixinBtn.setOnClickListener(this);
        getBinding().signOtherBtn.setOnClickListener(this);
        getBinding().userStatement.setOnClickListener(this);
        getBinding().privacy.setOnClickListener(this);
        choiceImage=getBinding().choiceIv;
        choiceImage.setOnClickListener(this);
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.exitBtn) {
            // Posts "userinfo" before closing so subscribers can reload user data, then swaps in
            // the custom close animation.
            RxBus.get().post("refresh", new RefreshEvent("userinfo"));
            finish();
            overridePendingTransition(R.anim.exportclose, 0);
        } else if (viewId == R.id.sign_weixin_btn) {
            // Not yet agreed: accepting the dialog ticks the checkbox, starts WeChat auth, posts
            // "logining" and closes at once, with no loading shown here. Already agreed: starts
            // auth and shows loading, which onDestroy dismisses.
            if(!agreed){
                AlertHelper.showAgreementDialog(this, new AgreementDialog.AgreementListener() {
                    @Override
                    public void onAgree(AgreementDialog dialog, View bt) {
                        agreed=true;
                        choiceImage.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(PreLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        RxBus.get().post("refresh", new RefreshEvent("logining"));
                        finish();
                    }

                });

            }else {
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                showLoading(getString(R.string.登录中_));
            }

        } else if (viewId == R.id.sign_other_btn) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if (viewId == R.id.m_choice_iv) {
            // The flag and the checkbox icon are changed together so the image always matches
            // agreed.
            if(agreed){
                agreed=false;
                choiceImage.setImageResource(R.mipmap.icon_unchoose);
            }else {
                agreed=true;
                choiceImage.setImageResource(R.mipmap.icon_choice_blue);
            }
        } else if (viewId == R.id.user_statement) {
            HelpActivity.start(this,getString(R.string.用户服务条款),Utils.getUserStatementUrl());
        } else if (viewId == R.id.privacy) {
            HelpActivity.start(this,getString(R.string.app_name)+getString(R.string.隐私政策),Utils.getPricacyUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        dismissLoading();
    }

    /**
     * The reason travels as msg.obj, and what 1 selects the handler's toast branch; finish is also
     * called directly here.
     */
    @Override
    public void onFailed(String reason) {
        android.os.Message msg = new android.os.Message();
        msg.what = 1;
        msg.obj = reason;
        resultHandler.sendMessage(msg);
        finish();
    }

    /**
     * Runs on the main thread for "refresh" events. Only "hide_logining" and "login_complete"
     * close the screen, while "userinfo" and "logining" are ignored. authListener posts
     * "hide_logining" itself on error or cancel.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        String key = event.type;
        if ("hide_logining".equals(key) || "login_complete".equals(key)) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // With what 0 the handler finishes without a toast; the 2000 ms delayed finish is a second
        // route to closing.
        android.os.Message msg = new android.os.Message();
        msg.what = 0;
        resultHandler.sendMessage(msg);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

    /**
     * Only onComplete leads to a login, and only for platforms whose name contains "wx"; other
     * platforms' results are dropped.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {

            if (platform.getName().contains("wx")) {
                ParamsInfos authSave = new ParamsInfos();
                authSave.authtype = "weixin";
                authSave.authname = map.get("name");
                // The password is the unionid followed by a fixed suffix, so it shares its base
                // with authunionid. If the map has no "unionid", string concatenation produces
                // "null" plus the suffix.
                authSave.authpassword = map.get("unionid") + "PASSWORD_SUFFIX_PLACEHOLDER";
                authSave.authunionid = map.get("unionid");
                authSave.name = map.get("name");
                // Only an exact match of that gender value gives "m"; any other value, including a
                // missing gender, gives "f".
                authSave.sex = "男".equals(map.get("gender")) ? "m" : "f";
                // Contact fields are sent as empty strings rather than left unset.
                authSave.qq = "";
                authSave.telephone = "";
                authSave.weixin = "";
                authSave.email = "";
                authSave.photo = map.get("iconurl");
                submitLogin(authSave);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
            // Only an error message containing that text triggers the install-WeChat toast. Every
            // error then posts "hide_logining" and closes the screen.
            if (throwable.getMessage().contains("没有安装应用")) {
                ToastUtils.show(PreLoginActivity.this, getString(R.string.请先安装微信));
            }
            RxBus.get().post("refresh", new RefreshEvent("hide_logining"));
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int i) {
            // Cancelling is handled like an error, minus the toast: other screens get
            // "hide_logining" and this one closes.
            RxBus.get().post("refresh", new RefreshEvent("hide_logining"));
            finish();
        }
    };

    @Override
    protected boolean isPortraitOnly() {
        return false;
    }
}
