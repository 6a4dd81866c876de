/*
 * Binds a phone number to the account by requesting an SMS code, checking the typed code and
 * submitting it. A code-button click validates the number and calls RegisterCodeSender. Its
 * success stores the returned code in expectedCode and posts MSG_CODE_SENT, which toasts and
 * starts a countdown that keeps the button disabled. A bind-button click validates again and
 * compares the typed code with expectedCode locally before bindPhone sends it through
 * SmsCodeSender. Sender failures arrive as MSG_TOAST messages, and onDestroy clears the shared
 * handler queue used by both the messages and countdownRunnable.
 */
package com.bl.aippt.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.BindMobileBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.RegisterCodeSender;
import com.bl.aippt.chat.SmsCodeSender;
import com.bl.aippt.config.DialogHelper;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.PhoneUtils;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;

public class BindMobileActivity extends BaseVBActivity<BindMobileBinding> implements View.OnClickListener  {

    /**
     * Created on the main thread, so sender callbacks can show toasts and touch views by posting
     * here. The isFinishing check drops every message once the screen is closing.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) return;
            switch (msg.what) {
                case MSG_CODE_SENT:
                    ToastUtils.show(BindMobileActivity.this, getString(R.string.验证码已发送));
                    startCountdown();
                    break;
                case MSG_TOAST:
                    String message = (String) msg.obj;
                    ToastUtils.show(BindMobileActivity.this, message);
                    break;
                case MSG_FINISH:
                    finish();
                    break;
                case MSG_TOAST_AND_FINISH:
                    String msgText = (String) msg.obj;
                    ToastUtils.show(BindMobileActivity.this, msgText);
                    finish();
                    break;
            }
        }
    };

    /**
     * what codes for the handler; MSG_TOAST and MSG_TOAST_AND_FINISH expect the text in obj.
     */
    private static final int MSG_CODE_SENT = 0x00000000;
    private static final int MSG_TOAST = 0x00000001;
    private static final int MSG_FINISH = 0x00000003;
    private static final int MSG_TOAST_AND_FINISH = 0x00000004;

    EditText phoneInput;
    EditText codeInput;
    TextView codeButton;
    TextView titleView;
    LinearLayout statusBarLayout;
    GradientView skipLayout;

    /**
     * Read from the launch intent. An empty status shows the skip button, and bindPhone sets
     * status to "onSuccess" after a successful bind.
     */
    String type,status;

    private final int countdownSeconds = 60;
    private int countdown;

    String phoneNumber;
    String verifyCode;
    /**
     * Set only by a successful code request and null until then, so a bind attempt before any
     * request fails the equality check and shows the incorrect-code toast.
     */
    String expectedCode;
    /**
     * Runs once per second after startCountdown. It decrements before drawing, so starting from 60
     * the first tick shows 59s and the label later reaches 0s. The next tick sees -1, restores the
     * plain label and red colour, resets countdown and makes the button clickable again, about 61
     * seconds in all.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown >= 0) {
                // 每秒更新倒计时文本
                codeButton.setText(getString(R.string.获取验证码)+"("+ String.valueOf(countdown) + "s)");
                codeButton.setTextColor(getResources().getColor(R.color.third_color));
                // 延迟1秒后再次执行
                handler.postDelayed(this, 1000);

            } else {
                // 倒计时结束，恢复按钮文本
                codeButton.setText(getString(R.string.获取验证码));
                countdown = countdownSeconds; // 重置倒计时
                codeButton.setClickable(true);
                codeButton.setTextColor(getResources().getColor(R.color.red));
            }

        }
    };

    /**
     * phoneNumber has already passed onClick's checks. The callback only records expectedCode and
     * posts messages, leaving the UI work to the handler.
     */
    private void requestVerifyCode() {
        RegisterCodeSender sender = new RegisterCodeSender(this);
        sender.send(new ApiCallbacks.ApiCallback() {
              @Override
              public void onFailed(String error) {
                  Message message = new Message();
                  message.obj = error;
                  message.what = MSG_TOAST;
                  handler.sendMessage(message);
              }

              @Override
              public void onSuccess(String code) {
                  expectedCode = code;
                  handler.sendEmptyMessage(MSG_CODE_SENT);
              }
          }, phoneNumber);
    }

    /**
     * Shows the full countdown value at once because countdownRunnable decrements before its first
     * redraw. Making the button unclickable here stops a second request until the runnable
     * re-enables it.
     */
    private void startCountdown() {
        codeButton.setClickable(false);
        codeButton.setText(getString(R.string.获取验证码)+"("+String.valueOf(countdown) + "s)");
        codeButton.setTextColor(getResources().getColor(R.color.third_color));
        // 使用Handler来更新UI
        handler.postDelayed(countdownRunnable, 1000); // 延迟1秒后开始倒计时
    }

    /**
     * Writes phoneNumber into UserSession and requests the equity picture URL before sending
     * verifyCode. On success it clears the isBind flag that initView may have set, posts a refresh
     * event tagged login_complete on RxBus and closes the screen.
     */
    private void bindPhone() {
        UserSession.getInstance().phone = phoneNumber;
        UserSession.getInstance().getEquityPicUrl();
        SmsCodeSender sender = new SmsCodeSender(this);
        sender.send(verifyCode, new SmsCodeSender.SmsCodeCallback() {
            @Override
            public void onFailed(String error) {
                Message message = new Message();
                message.what = MSG_TOAST;
                message.obj = error;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(String code) {
                status = "onSuccess";
                SPUtils.put("isBind",false);
                DialogHelper.getInstance(BindMobileActivity.this).show("",null);
                RxBus.get().post("refresh", new RefreshEvent("login_complete"));
                finish();
            }
        });
    }


    @Override
    protected void initView() {
        statusBarLayout = getBinding().titleBar.statusBarLayout;
        titleView = getBinding().titleBar.titleView;
        phoneInput = getBinding().phoneInput;
        codeInput = getBinding().codeInput;
        codeButton = getBinding().codeButton;
        skipLayout = getBinding().skipLayout;

        codeButton.setOnClickListener(this);
        getBinding().skipLayout.setOnClickListener(this);
        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().bindButton.setOnClickListener(this);

        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        Utils.setStatusBar(this, statusBarLayout);
        titleView.setText(R.string.手机绑定);
        countdown = countdownSeconds;

        // With a status extra, isBind is stored as true and skip is hidden, leaving only bind or
        // back. Without one, the skip button is offered.
        if(StringUtil.isEmpty(status)){
            skipLayout.setVisibility(View.VISIBLE);
        }else{
            SPUtils.put("isBind",true);
            skipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DialogHelper.getInstance(this).show("",null);
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        // Skip and back share one path: show the DialogHelper dialog, then close.
        if (index == R.id.m_skip_tv||index == R.id.m_back_iv) {
            DialogHelper.getInstance(this).show("",null);
            finish();
        } else if (index == R.id.m_code_tv) {
            // 获取验证码
            phoneNumber = phoneInput.getText().toString();
            if (StringUtil.isEmpty(phoneNumber)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.请输入手机号));
            } else if (!PhoneUtils.isValidPhone(phoneNumber)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.手机号格式不正确));
            } else {
                // 获取验证码
                requestVerifyCode();
            }
        } else if (index == R.id.m_bind_tv) {
            // 绑定手机号
            phoneNumber = phoneInput.getText().toString();
            verifyCode = codeInput.getText().toString();
            // Checks run in order and stop at the first failure: empty number, bad format, empty
            // code, then a mismatch with expectedCode.
            if (TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.请输入手机号));
            } else if (!PhoneUtils.isValidPhone(phoneNumber)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.手机号格式不正确));
            } else if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.请输入验证码));
            } else if (!verifyCode.equals(expectedCode)) {
                ToastUtils.show(BindMobileActivity.this, getString(R.string.验证码不正确));
            } else {
                bindPhone();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes countdownRunnable, which reposts itself every second and would otherwise
        // keep updating codeButton after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
