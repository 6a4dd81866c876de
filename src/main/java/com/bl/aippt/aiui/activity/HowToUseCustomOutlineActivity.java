/*
 * Shows a screen titled 如何使用 with a back button; initView, run from the base onCreate, wires the
 * back click, styles the title bar and sets the title.
 */
package com.bl.aippt.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.bl.aippt.R;
import com.bl.aippt.binding.HowToUseBinding;

/**
 * 如何使用
 */
public class HowToUseCustomOutlineActivity extends BaseVBActivity<HowToUseBinding>  implements View.OnClickListener {

    LinearLayout titleBarLayout;

    @Override
    protected void initView() {
        titleBarLayout = getBinding().titleBar.statusBarLayout;

        getBinding().titleBar.backButton.setOnClickListener(this);

        // Both flags true give dark status bar font with a transparent bar and dark navigation
        // icons.
        applyImmersionBar(titleBarLayout, true, true);

        setTitleText("如何使用");
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.m_back_iv){
            finish();
        }
    }
}
