/*
 * Signs the user in with a Google account and hands the profile to AuthManager for the app's own
 * login. A click on the login button starts the Google sign-in intent under signInRequestCode.
 * onActivityResult reads the account from the result, builds a ParamsInfos and submits it with
 * this activity as the callback. AuthManager's answer comes back through onSuccess or onFailed,
 * which post to the handler, and the handler closes the screen, showing the error text first on
 * failure.
 */
package com.bl.aippt.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivityAbroadLoginBinding;
import com.bl.aippt.config.AuthManager;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.bl.baseutils.widget.GradientView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * 海外登录界面
 */
public class AbroadLoginActivity extends BaseVBActivity<ActivityAbroadLoginBinding> implements AuthManager.LoginCallback,View.OnClickListener{


    GradientView loginButton;
    TextView titleView;
    GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult matches on this same field, so changing the value keeps the launch and the
     * result check in step.
     */
    int signInRequestCode = 1000;

    /**
     * Built on the thread that creates the activity, so the login callbacks can finish the screen
     * or toast from whatever thread AuthManager uses. what 0 means success and only finishes; what
     * 1 carries the error text in obj.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Ignores results that arrive once the activity is already closing, so the screen
            // cannot toast or finish a second time.
            if(isFinishing())return false;
            switch (msg.what){
                case 0:
                    finish();
                    break;

                case 1:
                    String errorMsg = (String) msg.obj;
                    ToastUtils.show(AbroadLoginActivity.this, errorMsg);
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued login result so it is not handled after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initView() {
        loginButton = getBinding().mGoogleLoginTv;
        titleView = getBinding().appname;
        loginButton.setOnClickListener(this);
        titleView.setText(getString(R.string.app_name));
        loginButton.setText(getString(R.string.谷歌登录));
        // Default sign-in plus the email scope, which is what lets account.getEmail() return an
        // address in handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onFailed(String error) {
        Message message = new Message();
        message.what = 1;
        message.obj = error;
        handler.sendMessage(message);
    }

    @Override
    public void onSuccess() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.m_google_login_tv){
            startGoogleSignIn();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled; the catch only
            // toasts, and the user stays on this screen to retry. On success the Google id fills
            // both authpassword and authunionid, and fields the account does not supply are sent
            // as empty strings or a fixed value.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            ParamsInfos param = new ParamsInfos();
            param.authtype = "google";
            param.authname = account.getDisplayName();
            param.authpassword = account.getId();
            param.authunionid = account.getId();
            param.name = account.getDisplayName();
            param.sex = "m";
            param.qq = "";
            param.telephone = "";
            param.weixin = "";
            param.email = account.getEmail();
            param.photo = "";
            submitLogin(param);
        }catch (ApiException e){
            e.printStackTrace();
            ToastUtils.show(this, getString(R.string.登录失败_) + e.getMessage());
        }
    }

    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, signInRequestCode);
    }

    private void submitLogin(ParamsInfos param) {
        AuthManager.getInstance(this).login(param, this);
    }
}
