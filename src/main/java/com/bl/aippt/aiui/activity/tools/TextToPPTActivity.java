/*
 * Collects up to 10000 characters of text and launches the outline stream screen with it once the
 * user is logged in and a VIP. A two-segment tab bar picks original-structure mode (index 0) or
 * summary mode; only summary mode shows the full-output switch row, whose state is tracked in
 * isInputAll. A counter follows each edit, and a touch handler lets the text field scroll inside a
 * scrolling parent. The generate button checks for empty text, login and VIP in that order,
 * stopping at the first failure.
 */
package com.bl.aippt.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.binding.TextToPptBinding;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.ClipboardManager;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.suke.widget.SwitchButton;

public class TextToPPTActivity extends BaseVBActivity<TextToPptBinding> implements View.OnClickListener {
    private SegmentTabLayout tabLayout;

    ViewGroup container;
    EditText inputEt;
    SwitchButton switchBtn;

    TextView countTv;

    /**
     * Mirrors the switch state; it is sent as the isInputAll extra whatever tab is selected, so it
     * can stay true after switching back to tab 0.
     */
    boolean isInputAll = false;

    // Keeps the parent from stealing touches while the text field can still scroll
    private boolean handleEditTouch(View view, MotionEvent event) {
        if (Utils.canVerticalScroll(inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        RxBus.get().register(this);
        container = getBinding().titleLayout;
        inputEt = getBinding().pptEditText;
        countTv = getBinding().showInputSize;
        switchBtn = getBinding().inputSwitch;
        getBinding().backView.setOnClickListener(this);
        getBinding().pasteButton.setOnClickListener(this);
        getBinding().clearButton.setOnClickListener(this);
        getBinding().generatePptButton.setOnClickListener(this);
        applyImmersionBar(container, true, false);
        // The filter caps input at 10000 characters, which also bounds pasted clipboard text and
        // matches the counter's denominator.
        InputFilter[] filters = {new InputFilter.LengthFilter(10000)};
        inputEt.setFilters(filters);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length, e.g. 250 characters gives "250/10000".
                countTv.setText(charSequence.length() + "/10000");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isInputAll = isChecked;
            }
        });
        // These two views are looked up by id rather than through the binding.
        tabLayout = findViewById(R.id.upload_sl);
        LinearLayout inputLayout = findViewById(R.id.m_input_ll);
        tabLayout.setTabData(new String[]{"原文结构", "总结生成"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    inputEt.setHint("粘贴或输入你的文本内容，最高支持10000字");
                    // INVISIBLE rather than GONE keeps the row's space, so the layout does not
                    // shift between tabs.
                    inputLayout.setVisibility(View.INVISIBLE);
                } else {
                    inputEt.setHint("1. 长文本生成PPT增加生成方式：原文结构，总结生成。默认选择原文结构，功能逻辑与文档生成PPT一致\n2. 原文结构没有全文输出功能，只有总结生成有");
                    inputLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        inputEt.setOnTouchListener((view, event) -> handleEditTouch(view, event));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.btn_paste) {
            // The clipboard helper is initialised with this activity before each read; an empty
            // clipboard leaves the current text unchanged.
            ClipboardManager.getInstance().init(this);
            if (!StringUtil.isEmpty(ClipboardManager.getInstance().getText())) {
                inputEt.setText(ClipboardManager.getInstance().getText());
            }
        } else if (viewId == R.id.btn_clear) {
            // Clears the editable in place; the text watcher then resets the counter to "0/10000".
            inputEt.getText().clear();
        } else if (viewId == R.id.btn_generate_ppt) {
            // Only an exactly empty string is rejected; whitespace-only text passes.
            if (inputEt.getText().toString().isEmpty()) {
                showToast("请输入文本!");
                return;
            }
            if (!UserSession.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            // Non-VIP users get a toast and are sent to the VIP center instead of generating.
            if (!VipManager.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(this, VipCenterActivity.class));
                return;
            }
            Intent intent = new Intent(this, PPTOutlineStreamActivity.class);
            intent.putExtra("LongText", inputEt.getText().toString());
            intent.putExtra("isInputAll", isInputAll);
            intent.putExtra("REPORTER", getString(R.string.app_name));
            // isOriginal is true when the first tab ("原文结构") is selected.
            intent.putExtra("isOriginal", tabLayout.getCurrentTab() == 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        RxBus.get().unregister(this);
    }
}
