/*
 * Replaces the loading indicator with a LoadingDialog kept in loadingDialog2, leaving the
 * inherited SpinnerDialog unused by these overrides. Both show and dismiss post their dialog work
 * through runOnUiThread, so callers may use any thread.
 */
package com.bl.aippt.aiui.activity;

import com.bl.aippt.base.LoadingScreen;
import com.bl.aippt.dialog.LoadingDialog;

/**
 * Loading base that uses LoadingDialog through its own loadingDialog2 field, separate from the
 * SpinnerDialog field inherited from BaseActivity.
 */
public abstract class BaseAILoadActivity extends BaseActivity implements LoadingScreen {

    protected LoadingDialog loadingDialog2;

    @Override
    public void showLoading(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the first show and reused after that, so repeated calls share one
                // dialog.
                if (loadingDialog2 == null) {
                    loadingDialog2 = new LoadingDialog(BaseAILoadActivity.this);
                }
                loadingDialog2.animateProgress(0);
                loadingDialog2.show();
            }
        });
    }

    @Override
    public void dismissLoading() {
        // If loading was never shown there is no dialog and nothing is posted.
        if (loadingDialog2 != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog2.dismiss();
                }
            });
        }
    }
}
