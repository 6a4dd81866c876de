/*
 * Runs the login screen, which offers carrier one-key login, WeChat, QQ, Xiaomi and a hand-off to
 * the mobile login screen, and gates all but the last behind the agreement checkbox or dialog.
 * One-key login goes from the SDK token, through a server query that turns the token into a phone
 * number, to AuthManager.phoneLogin. WeChat, QQ and Xiaomi logins each build a ParamsInfos and
 * pass it to AuthManager.login. Every AuthManager result is posted to the main-thread handler,
 * which hides the progress dialog and closes the screen. RxBus "refresh" events tell other screens
 * about login progress, and a "login_complete" event closes this one.
 */
package com.bl.aippt.aiui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.LoginBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.AuthManager;
import com.bl.aippt.config.ThreadUtils;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.Utils;
import com.bl.aippt.dialog.AgreementDialog;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

import com.bl.aippt.core.log.LogUtil;

import org.json.JSONObject;

/**
 * Serves as the AuthManager callback for every login path and as the Xiaomi login listener, so
 * results from both arrive through the methods at the bottom of the class.
 */
public class LoginActivity extends BaseVBActivity<LoginBinding> implements AuthManager.LoginCallback, OnLoginProcessListener, View.OnClickListener {

    /**
     * Created on first use by showProgress and reused after that, so one dialog shows whichever
     * step message was set last.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in initOneKeyAuth and created again in startOneKeyLogin with the application
     * context, both times with tokenListener.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * Agreement state: toggled by the checkbox and set to true when the agreement dialog is
     * accepted; every login button except mobile checks it first.
     */
    boolean agreed = false;
    ImageView checkIcon;
    UMShareAPI shareApi;
    MiAccountInfo miAccount;

    /**
     * Shared end step for the WeChat, QQ and Xiaomi flows; the result comes back through onSuccess
     * or onFailed.
     */
    private void loginWithParams(ParamsInfos info) {
        AuthManager.getInstance(LoginActivity.this).login(info, LoginActivity.this);
    }

    /**
     * Written by the fetchPhoneByToken callback and read by submitPhoneLogin, which runs only
     * after message 2000 has been posted.
     */
    String phoneNumber;

    private void submitPhoneLogin() {
        showProgress(getString(R.string.登录中_));
        AuthManager.getInstance(LoginActivity.this).phoneLogin(phoneNumber, LoginActivity.this);
    }

    /**
     * Sends {"accessToken": token} as JSON with query code "1092" and reads "telephone" from the
     * reply. On success it posts message 2000 instead of calling submitPhoneLogin itself, so the
     * login starts from the handler.
     */
    private void fetchPhoneByToken(String accessToken) {
        HashMap<Object, String> param = new HashMap<>();
        param.put("accessToken", accessToken);
        ChatRequests.queryDefault(this, "1092", new Gson().toJson(param), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    phoneNumber = json.getString("telephone");
                    // Posting 2000 makes submitPhoneLogin run on the handler's thread, where
                    // showProgress and the later handler cases run.
                    handler.sendEmptyMessage(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(LoginActivity.this, getString(R.string.一键登录失败_));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtils.show(LoginActivity.this, getString(R.string.一键登录失败_));
            }
        });
    }

    /**
     * Built during field setup with no Looper given, so it uses the looper of the thread that
     * creates the activity. Codes: 2000 means the phone number is known, 0 means AuthManager
     * succeeded, 1 means it failed with the message in obj.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops messages that arrive after the screen has started to close, so a late result
            // cannot show a dialog or call finish again.
            if (isFinishing()) {
                return false;
            }
            String s = null;
            switch (msg.what) {

                case 2000:
                    submitPhoneLogin();

                    break;
                case 0:
                    hideProgress();
                    finish();
                    break;
                // Both result codes close the screen; a failure only adds a toast with the error
                // text first.
                case 1:
                    s = (String) msg.obj;
                    hideProgress();
                    ToastUtils.show(LoginActivity.this, s);
                    finish();
                    break;

            }
            return false;
        }
    });

    //region 一键登录

    private void startOneKeyLogin() {
        // Uses tokenListener, so initOneKeyAuth must have run first; initView calls it before any
        // click can reach here.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        authHelper.keepAuthPageLandscapeFullSreen(true);
        int timeout = 5000;
        // Timeout is in milliseconds: 5000 allows five seconds for the token request.
        requestLoginToken(timeout);

    }


    /**
     * Shows the progress dialog right after starting the request; the dialog is dismissed later by
     * either token callback.
     */
    public void requestLoginToken(int timeout) {
        authHelper.getLoginToken(LoginActivity.this, timeout);
        showProgress(getString(R.string.正在唤起授权页));
    }

    public void showProgress(String desc) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(desc);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts the phone-number lookup, which runs asynchronously, then hides the progress dialog
     * and asks the SDK to close its authorization page.
     */
    public void handleToken(String token) {
        fetchPhoneByToken(token);
        hideProgress();
        // The close request is handed to a worker and then posted back to the UI thread, so
        // quitLoginPage runs on the UI thread after handleToken has returned.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
    }


    private void initOneKeyAuth() {
        // 用回调方式处理获取运营商信息的结果
        tokenListener = new TokenResultListener() {

            @Override
            public void onTokenFailed(final String ret) {
                LogUtil.DebugLog.d("一键登录失败：" + ret);
                authHelper.hideLoginLoading();

                hideProgress();
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("700000".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();

                    } else if ("700001".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();
                    } else {
                        ToastUtils.show(LoginActivity.this, getString(R.string.一键登录失败_));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Detaching the listener ends this login attempt; startOneKeyLogin attaches it
                // again through getInstance.
                authHelper.setAuthListener(null);

            }

            @Override
            public void onTokenSuccess(final String ret) {


                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtil.DebugLog.d("唤起授权页成功：" + ret);

                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtil.DebugLog.d("获取token成功：" + tokenRet.getToken());
                        handleToken(tokenRet.getToken());
                        authHelper.setAuthListener(null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        // 创建实例：
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        // 打开debug日志，线上版本应去掉
        authHelper.getReporter().setLoggerEnable(true);

        String info = "AUTH_SDK_SECRET_PLACEHOLDER";

        authHelper.setAuthSDKInfo(info);


        // Builder calls apply in order, so the second setNumberColor call comes after the first
        // one. Nav bar and status bar get the same opaque color.
        AuthUIConfig.Builder authUIConfigBuilder = new AuthUIConfig.Builder()
                .setLogBtnText(getString(R.string.一键登录))
                .setLogBtnTextColor(Color.WHITE)
                .setLogoHidden(false)
                .setNavColor(0xff026ED2)
                .setStatusBarColor(0xff026ED2)
                .setNavText(getString(R.string.免密登录))
                .setNavTextColor(Color.WHITE)
                .setNumberColor(Color.WHITE)
                .setNumberSize(28)
                .setNumberColor(Color.BLACK);


        authHelper.setAuthUIConfig(authUIConfigBuilder.create());
    }

    //endregion

    @Override
    protected void initView() {
        // Keeps the checkbox view so the agreement dialog callbacks can change its icon.
        checkIcon = getBinding().mChoiceIv;

        getBinding().mOneLoginLl.setOnClickListener(this);
        getBinding().mChoiceIv.setOnClickListener(this);
        getBinding().userStatement.setOnClickListener(this);
        getBinding().privacy.setOnClickListener(this);
        getBinding().mobile.setOnClickListener(this);
        getBinding().wx.setOnClickListener(this);
        getBinding().qq.setOnClickListener(this);
        getBinding().xiaomi.setOnClickListener(this);

        // Paired with the unregister call in onDestroy; registration lets onRefresh receive
        // "refresh" events.
        RxBus.get().register(this);
        // Runs before any click can call startOneKeyLogin, so tokenListener is set by the time it
        // is passed to the SDK.
        initOneKeyAuth();
        shareApi = UMShareAPI.get(LoginActivity.this);

        Utils.UMInit(this);

        // The Xiaomi button is shown only when the channel is exactly "xiaomi2"; every other
        // channel hides it.
        if("xiaomi2".equals(AppConstants.sChannel)){
          getBinding().xiaomi.setVisibility(View.VISIBLE);
        }else{
            getBinding().xiaomi.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent intent = new Intent();
        if (id == R.id.m_one_login_ll) {
            if (!agreed) {
                AlertHelper.showAgreementDialog(this, new AgreementDialog.AgreementListener() {

                    @Override
                    public void onAgree(AgreementDialog dialog, View view) {
                        agreed = true;
                        checkIcon.setImageResource(R.mipmap.icon_choice_blue);
                        startOneKeyLogin();
                    }
                });
            } else {
                startOneKeyLogin();
            }
        }
        //勾选同意协议
        else if (id == R.id.m_choice_iv) {
            // The checkbox only flips the flag and its icon; it starts no login.
            if (agreed) {
                agreed = false;
                checkIcon.setImageResource(R.mipmap.icon_unchoose);
            } else {
                agreed = true;
                checkIcon.setImageResource(R.mipmap.icon_choice_blue);
            }
        }
        //用户服务条款
        else if (id == R.id.user_statement) {
            HelpActivity.start(this, getString(R.string.用户服务条款), Utils.getUserStatementUrl());

        }
        //隐私政策
        else if (id == R.id.privacy) {
            HelpActivity.start(this, getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());

        }
        //手机登录
        else if (id == R.id.mobile) {
            intent.setClass(this, MobileLoginActivity.class);
            startActivity(intent);
            finish();
        }
        //微信登录
        else if (id == R.id.wx) {
            if (!agreed) {
                AlertHelper.showAgreementDialog(this, new AgreementDialog.AgreementListener() {

                    @Override
                    public void onAgree(AgreementDialog dialog, View view) {
                        agreed = true;
                        checkIcon.setImageResource(R.mipmap.icon_choice_blue);
                        // Posts "logining" on the "refresh" tag right after starting the WeChat
                        // request; authListener posts "hide_logining" on cancel or error.
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        RxBus.get().post("refresh", new RefreshEvent("logining"));
                    }
                });
            } else {
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                RxBus.get().post("refresh", new RefreshEvent("logining"));
            }
        }
        //QQ登录
        else if (id == R.id.qq) {
            if (!agreed) {
                AlertHelper.showAgreementDialog(this, new AgreementDialog.AgreementListener() {

                    @Override
                    public void onAgree(AgreementDialog dialog, View view) {
                        agreed = true;
                        checkIcon.setImageResource(R.mipmap.icon_choice_blue);
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                        RxBus.get().post("refresh", new RefreshEvent("logining"));
                    }
                });
            } else {
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                RxBus.get().post("refresh", new RefreshEvent("logining"));
            }


        }//小米登录
        else if (id == R.id.xiaomi) {
            if (!agreed) {
                AlertHelper.showAgreementDialog(this, new AgreementDialog.AgreementListener() {

                    @Override
                    public void onAgree(AgreementDialog dialog, View view) {
                        agreed = true;
                        checkIcon.setImageResource(R.mipmap.icon_choice_blue);
                        // Passes this activity as the Xiaomi listener, so the result comes back in
                        // finishLoginProcess.
                        MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this,
                                0, "mi_sdk", null);
                    }
                });
            } else {
                MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this,
                        0, "mi_sdk", null);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Receives every "refresh" event, including the "logining" and "hide_logining" ones this
     * screen posts itself, but only "login_complete" closes the screen.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        if (event.type.equals("login_complete")) {
            finish();
        }

    }

    /**
     * AuthManager success is sent to the handler as code 0, which hides the dialog and finishes.
     */
    @Override
    public void onSuccess() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(String error) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = error;
        handler.sendMessage(msg);
    }

    //QQ登录，微信登录
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            RxBus.get().post("refresh", new RefreshEvent("hide_logining"));
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (share_media.getName().contains("wx")) {
                ParamsInfos info = new ParamsInfos();
                info.authtype = "weixin";
                info.authname = map.get("name");
                // The WeChat password is the unionid with a fixed suffix appended, and the unionid
                // is also sent on its own.
                info.authpassword = map.get("unionid") + "PASSWORD_SUFFIX_PLACEHOLDER";
                info.authunionid = map.get("unionid");
                info.name = map.get("name");
                // Only the exact value 男 maps to "m"; anything else, including a missing gender,
                // maps to "f".
                info.sex = "男".equals(map.get("gender")) ? "m" : "f";
                info.qq = "";
                info.telephone = "";
                info.weixin = "";
                info.email = "";
                info.photo = map.get("iconurl");
                // Saved only on a completed WeChat login, not in the QQ branch.
                SPUtils.put("isWeixinInstalled", true);
                loginWithParams(info);
            } else if (share_media.getName().equals("qq")) {
                ParamsInfos info = new ParamsInfos();
                info.authtype = "qq";
                info.authname = map.get("name");
                // QQ uses the uid as the password and the unionid as the union id, unlike WeChat,
                // which builds the password from the unionid.
                info.authpassword = map.get("uid");
                info.authunionid = map.get("unionid");
                info.name = map.get("name");
                info.sex = "男".equals(map.get("gender")) ? "m" : "f";
                info.qq = "";
                info.telephone = "";
                info.weixin = "";
                info.email = "";
                info.photo = map.get("iconurl");

                loginWithParams(info);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            RxBus.get().post("refresh", new RefreshEvent("hide_logining"));
            // The install-hint toast appears only when the error text contains the not-installed
            // message; any other error only posts "hide_logining".
            if (throwable.getMessage().contains("没有安装应用")) {
                if (share_media.getName().contains("wx")) {
                    ToastUtils.show(LoginActivity.this, getString(R.string.请先安装微信));
                } else if (share_media.getName().equals("qq")) {
                    ToastUtils.show(LoginActivity.this, getString(R.string.请先安装QQ));
                }
            }
        }
    };

    @Override
    public void finishLoginProcess(int i, @Nullable MiAccountInfo miAccountInfo) {
        // -3007 is the success code and carries the account; -4002 and -1001 get their own toasts,
        // and any other code is shown as a toast with the raw number.
        switch (i) {
            case -4002:
                Toast.makeText(this, getString(R.string.参数错误), Toast.LENGTH_SHORT).show();
                break;
            case -3007://登录成功
                miAccount = miAccountInfo;
                ParamsInfos info = new ParamsInfos();
                info.authtype = "xiaomi";
                info.authname = miAccount.getNickName();
                // The Xiaomi session id is sent as the password and the uid as the union id; sex
                // is always "m".
                info.authpassword = miAccount.getSessionId();
                info.authunionid = miAccount.getUid();
                info.name = miAccount.getNickName();
                info.sex = "m";
                info.qq = "";
                info.telephone = "";
                info.weixin = "";
                info.email = "";
                info.photo = miAccount.getHeadImg();

                loginWithParams(info);
                // The uid is saved right after the login request starts, before its result is
                // known.
                SPUtils.put("xiaomi_uid", miAccount.getUid());
                break;
            case -1001:
                Toast.makeText(this, getString(R.string.点太快了_), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, getString(R.string.返回码) + i, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
