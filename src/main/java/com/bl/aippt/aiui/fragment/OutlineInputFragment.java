/*
 * Lets the user type, paste or fill in an example outline, then checks it and starts
 * PPTOutlineStreamActivity with it. onClick picks its action from the clicked view's id. The
 * generate branch runs its checks in a fixed order and stops at the first that fails: the trimmed
 * text must be non-empty, the user must be a VIP (otherwise the VIP center opens), the text must
 * start with '#', and the user must be logged in. Only when all pass is the activity started.
 * initView registers the fragment with RxBus, and onDestroy unregisters it.
 */
package com.bl.aippt.aiui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.binding.FragmentOutlineInputBinding;
import com.bl.aippt.config.ClipboardManager;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.hwangjr.rxbus.RxBus;

public class OutlineInputFragment extends BaseVBFragment<FragmentOutlineInputBinding> implements View.OnClickListener {

    /**
     * Set from the binding in initView, so every onClick branch depends on initView having run
     * first.
     */
    EditText inputEditText;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy, so each registration is released when the
        // fragment is destroyed.
        RxBus.get().register(this);
        inputEditText = getBinding().inputEditText;

        getBinding().btnPaste.setOnClickListener(this);
        getBinding().btnClear.setOnClickListener(this);
        getBinding().btnGeneratePpt.setOnClickListener(this);
        getBinding().btnExample.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the generate branch fills in and starts this intent; every other branch leaves it
        // unused.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.btn_paste) {
            // init loads the clipboard into ClipboardManager, which getText then reads. An empty
            // clipboard leaves the current input as it is.
            ClipboardManager.getInstance().init(requireActivity());
            if (!StringUtil.isEmpty(ClipboardManager.getInstance().getText())) {
                inputEditText.setText(ClipboardManager.getInstance().getText());
            }
        } else if (id == R.id.btn_clear) {
            inputEditText.getText().clear();
        } else if (id == R.id.btn_generate_ppt) {
            // This check must come before the '#' test, because charAt(0) on an empty trimmed
            // string would throw StringIndexOutOfBoundsException.
            if (inputEditText.getText().toString().trim().isEmpty()) {
                showToast("请输入文本!");
                return;
            }
            // The membership check runs before the format check, so a non-member sees the VIP
            // prompt even for badly formatted text.
            if (!VipManager.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                return;
            }
            // The test applies to the trimmed text, so leading whitespace is allowed. For example,
            // "  # Title" passes, while "Title\n# Part" fails because its first character is 'T'.
            if (inputEditText.getText().toString().trim().charAt(0) != '#') {
                showToast("大纲格式不正确！");
                return;
            }
            // Login is checked last, so a logged-out user reaches the login flow only with valid
            // text and VIP status.
            if (!UserSession.getInstance().isLogin()) {
                Utils.goLogin(requireActivity());
                return;
            }

            intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
            // Passes the same trimmed string that the checks above tested, not the raw field
            // contents.
            intent.putExtra("Custom_Outline", inputEditText.getText().toString().trim());
            intent.putExtra("REPORTER", getString(R.string.app_name));
            startActivity(intent);

        } else if (id == R.id.btn_example) {
            // Replaces whatever is in the field. The sample begins with '#', so it passes the
            // format check unchanged.
            inputEditText.setText("# 大学生心理健康与压力管理\n" +
                    "## 心理健康的重要性\n" +
                    "### 心理健康与成长发展\n" +
                    "- 对学业成就的影响\n" +
                    "- 对人际关系的影响\n" +
                    "- 对个人成长的影响\n\n" +
                    "### 心理健康的定义与标准\n" +
                    "- 心理健康的定义\n" +
                    "- 心理健康的标准\n" +
                    "- 心理健康与心理疾病的区别\n\n" +
                    "### 大学生心理健康现状\n" +
                    "- 当前大学生心理健康现状概述\n" +
                    "- 大学生心理健康问题典型案例\n" +
                    "- 心理健康问题对大学生的影响\n\n" +
                    "## 压力的来源与影响\n" +
                    "### 大学生压力的来源\n" +
                    "- 学业压力\n" +
                    "- 人际关系压力\n" +
                    "- 就业压力\n" +
                    "- 自我期望压力\n\n" +
                    "### 压力对大学生的影响\n" +
                    "- 生理健康的影响\n" +
                    "- 心理健康的影响\n\n" +
                    "### 压力应对与自我调节\n" +
                    "- 认知调整与压力应对\n" +
                    "- 情绪调节与压力缓解\n" +
                    "- 寻求支持与压力分担\n\n" +
                    "## 心理健康促进与压力管理策略\n" +
                    "### 心理健康促进措施\n" +
                    "- 开展心理健康教导活动\n" +
                    "- 建立健全心理咨询服务体系\n" +
                    "- 营造积极的校园心理氛围\n\n" +
                    "### 压力管理技巧与方法\n" +
                    "- 放松训练与压力缓解\n" +
                    "- 社交技巧与压力应对\n" +
                    "- 寻求专业帮助与支持\n\n" +
                    "### 培养良好的生活习惯与心态\n" +
                    "- 健康饮食与规律作息\n" +
                    "- 积极心态与乐观情绪\n" +
                    "- 自我认知与情绪管理\n" +
                    "- 培养兴趣爱好与社交能力\n\n" +
                    "## 案例分析与实践经验\n" +
                    "### 成功应对压力的案例\n" +
                    "- 案例背景与问题描述\n" +
                    "- 应对策略与方法\n" +
                    "- 成果与收获\n\n" +
                    "### 心理健康促进活动案例\n" +
                    "- 活动背景与目标\n" +
                    "- 活动效果与反馈\n" +
                    "- 经验总结与改进建议\n\n" +
                    "### 互动与讨论\n" +
                    "- 分享个人压力管理经验\n" +
                    "- 讨论如何在大学中建立健康的心理状态\n" +
                    "- 提出对未来心理健康与压力管理的展望");
        }
    }

}
