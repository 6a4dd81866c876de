package com.bl.aippt.aiui.activity;

import android.content.Intent;

import com.bl.aippt.BaseApplication;
import com.bl.aippt.R;
import com.bl.aippt.dialog.PrivacyDialogs;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.Utils;

/**
 * The launcher. The privacy consent of PrivacyDialogs is asked once per app version (kept under
 * "version", which withdrawing the consent in SetActivity removes); declining leaves the app.
 * Once agreed, the SDKs start and the home screen opens, whose start fetches the remote settings.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        String agreed = (String) SPUtils.get("version", "");
        if (!agreed.isEmpty() && agreed.equals(Utils.getVersionName())) {
            start();
            return;
        }
        new PrivacyDialogs.PrivacyDialog(this).setListener(new PrivacyDialogs.Listener() {
            @Override
            public void onAgree(com.bl.aippt.dialog.BaseDialog dialog) {
                SPUtils.put("version", Utils.getVersionName());
                dialog.dismiss();
                start();
            }

            @Override
            public void onDecline(com.bl.aippt.dialog.BaseDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).setCancelable(false).show();
    }

    private void start() {
        BaseApplication.getInstance().initSdks();
        BaseApplication.getInstance().setPendingSync(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
