/*
 * Contact screen that shows the number from RemoteConfigManager under a titled status bar. The
 * back button is the only click it handles, and that closes the screen.
 */
package com.bl.aippt.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ContactActivityBinding;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.utils.Utils;

public class ContactActivity extends BaseVBActivity<ContactActivityBinding> implements View.OnClickListener{

    LinearLayout statusBarLayout;
    TextView titleView;
    TextView contactText;

    @Override
    protected void initView() {
        statusBarLayout = getBinding().contactTitle.statusBarLayout;
        titleView = getBinding().contactTitle.titleView;
        contactText = getBinding().phoneTV;

        getBinding().contactTitle.backButton.setOnClickListener(this);

        Utils.setStatusBar(this, statusBarLayout);
        titleView.setText(R.string.联系我们);
        // Read once in initView; the text is not refreshed while the screen stays open.
        contactText.setText(RemoteConfigManager.getInstance().getContactNumber());
    }

    @Override
    public void onClick(View v) {
        int index = v.getId();
        if (index == R.id.m_back_iv) {
            finish();
        }

    }
}
