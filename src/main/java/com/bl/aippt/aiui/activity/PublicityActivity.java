/*
 * Shows a screen with a fixed notice title, taking its status bar and title views from the view
 * binding and styling the status bar through Utils.
 */
package com.bl.aippt.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.binding.ActivityPublicityBinding;
import com.bl.aippt.utils.Utils;

public class PublicityActivity extends BaseVBActivity<ActivityPublicityBinding> implements View.OnClickListener {
    LinearLayout statusBarView;
    TextView titleTextView;
    @Override
    protected void initView() {
        statusBarView=getBinding().publicityTitle.statusBarLayout;
        titleTextView=getBinding().publicityTitle.titleView;
        Utils.setStatusBar(PublicityActivity.this,statusBarView);
        titleTextView.setText("算法备案公示");
    }



    @Override
    public void onClick(View view) {
        // Only the back icon id is handled, and it finishes the screen; clicks from any other view
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
        }
    }

}
