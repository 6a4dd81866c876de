/*
 * Phone-number login screen. Both buttons first require a non-empty, validly formatted phone. The
 * code button asks RegisterCodeSender for a code, remembers the code its callback returns, and
 * starts a once-a-second countdown on the main-thread handler. The login button goes on only when
 * the typed code matches that remembered code. A match hands phone and code to AuthManager, which
 * on success posts a refresh event and closes the screen.
 */
package com.bl.aippt.aiui.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.BindMobileBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.RegisterCodeSender;
import com.bl.aippt.config.AuthManager;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.StringUtil;
import com.bl.baseutils.TimeUtils.PhoneUtils;
import com.hwangjr.rxbus.RxBus;

/**
 * Logs in with a phone number and the SMS code sent to it (requests 2002, 2003), on the phone
 * binding screen's layout: the code is asked for, counted down 60 s, and must match.
 */
public class MobileLoginActivity extends BaseVBActivity<BindMobileBinding> implements View.OnClickListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until a send succeeds, so a login attempt before any code was requested fails the match
     * and shows the wrong-code toast.
     */
    private String expectedCode;
    private int countdown;

    /**
     * Decrements first, then shows the seconds left. At 0 it restores the plain label and makes
     * the button clickable again, so one countdown lasts about 60 ticks from its start.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks can still arrive after the view binding is gone; they then stop without
            // rescheduling themselves.
            if (getBinding() == null) return;
            if (--countdown > 0) {
                getBinding().codeButton.setText(getString(R.string.获取验证码) + "(" + countdown + "s)");
                handler.postDelayed(this, 1000);
            } else {
                getBinding().codeButton.setText(R.string.获取验证码);
                getBinding().codeButton.setClickable(true);
            }
        }
    };

    @Override
    protected void initView() {
        getBinding().titleBar.titleView.setText("手机号登录");
        getBinding().skipLayout.setVisibility(View.GONE);
        getBinding().bindButton.setText("登录");
        getBinding().codeButton.setOnClickListener(this);
        getBinding().bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = getBinding().phoneInput.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            showToast(R.string.请输入手机号);
        } else if (!PhoneUtils.isValidPhone(phone)) {
            showToast(R.string.手机号格式不正确);
        } else if (v == getBinding().codeButton) {
            new RegisterCodeSender(this).send(new ApiCallback() {
                @Override
                public void onSuccess(String code) {
                    expectedCode = code;
                    showToast(R.string.验证码已发送);
                    if (getBinding() == null) return;
                    getBinding().codeButton.setClickable(false);
                    // 61 rather than 60 because the runnable decrements before it displays, so the
                    // first label reads 60s and the last reads 1s.
                    countdown = 61;
                    countdownRunnable.run();
                }

                @Override
                public void onFailed(String msg) {
                    showToast(msg);
                }
            }, phone);
        } else if (StringUtil.isEmpty(getBinding().codeInput.getText().toString())) {
            showToast(R.string.请输入验证码);
        } else if (!getBinding().codeInput.getText().toString().trim().equals(expectedCode)) {
            showToast(R.string.验证码不正确);
        } else {
            AuthManager.getInstance(this).phoneLogin(phone, getBinding().codeInput.getText().toString().trim(), new AuthManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    // Subscribers of the "refresh" tag receive a login_complete event before this
                    // screen closes.
                    RxBus.get().post("refresh", new RefreshEvent("login_complete"));
                    finish();
                }

                @Override
                public void onFailed(String error) {
                    showToast(getString(R.string.登录失败_) + error);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the runnable is not run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
