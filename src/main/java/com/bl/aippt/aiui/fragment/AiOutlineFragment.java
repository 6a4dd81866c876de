/*
 * A screen where the user enters outline text, with buttons to paste from the clipboard, clear the
 * field, load a sample, or generate a presentation. Generating checks three things in order: the
 * trimmed text must not be empty, the user must be logged in, and the user must be a VIP. Only
 * then does it start PPTOutlineStreamActivity. The text goes in the "Custom_Outline" extra and the
 * app name in "REPORTER". initView registers the fragment with RxBus and binds every button to
 * onClick, and onDestroy unregisters it.
 */
package com.bl.aippt.aiui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.binding.AiOutlineBinding;
import com.bl.aippt.config.ClipboardManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.hwangjr.rxbus.RxBus;

public class AiOutlineFragment extends BaseVBFragment<AiOutlineBinding> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Built on every click but only filled in and started by the generate branch.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.btn_paste) {
            // The manager is initialised with the current activity before the clipboard is read,
            // and the text is read twice: once for the check and once to set it.
            ClipboardManager.getInstance().init(requireActivity());
            // An empty clipboard leaves the current input untouched rather than wiping it.
            if (!StringUtil.isEmpty(ClipboardManager.getInstance().getText())) {
                inputEdit.setText(ClipboardManager.getInstance().getText());
            }
        } else if (id == R.id.btn_clear) {
            // Empties the field's Editable in place.
            inputEdit.getText().clear();
        } else if (id == R.id.btn_generate_ppt) {
            // Whitespace-only input counts as empty, so "  \n" shows a toast and stops before any
            // login or VIP check.
            if (inputEdit.getText().toString().trim().isEmpty()) {
                showToast("请输入文本!");
                return;
            }

            // Login is checked before VIP status, so a logged-out user is sent to login and never
            // reaches the VIP prompt.
            if (!UserSession.getInstance().isLogin()){
                Utils.goLogin(requireActivity());
                return;
            }

            // A non-VIP user sees a toast and the VIP center page, and the return keeps generation
            // from starting.
            if (!VipManager.getInstance().isVip()){
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                return;
            }

            intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
            // The text is trimmed again here, so outer whitespace is dropped while blank lines
            // inside the outline are kept.
            intent.putExtra("Custom_Outline", inputEdit.getText().toString().trim());
            intent.putExtra("REPORTER", this.getString(R.string.app_name));
            startActivity(intent);
        } else if (id == R.id.btn_example) {
            // Replaces any current input with a fixed sample: a title line, then sections numbered
            // to three levels (1, 1.1, 1.1.1), with blank lines between groups.
            inputEdit.setText(
                    "大学生心理健康与压力管理\n" +
                            "1 心理健康的重要性\n" +
                            "1.1 心理健康与成长发展\n" +
                            "1.1.1 对学业成就的影响\n" +
                            "1.1.2 对人际关系的影响\n" +
                            "1.1.3 对个人成长的影响\n" +
                            "\n" +
                            "1.2 心理健康的定义与标准\n" +
                            "1.2.1 心理健康的定义\n" +
                            "1.2.2 心理健康的标准\n" +
                            "1.2.3 心理健康与心理疾病的区别\n" +
                            "\n" +
                            "1.3 大学生心理健康现状\n" +
                            "1.3.1 当前大学生心理健康现状概述\n" +
                            "1.3.2大学生心理健康问题典型案例\n" +
                            "1.3.3 心理健康问题对大学生的影响\n" +
                            "\n" +
                            "2 压力的来源与影响\n" +
                            "2.1 大学生压力的来源\n" +
                            "2.1.1 学业压力\n" +
                            "2.1.2 人际关系压力\n" +
                            "2.1.3 就业压力\n" +
                            "2.1.4 自我期望压力\n" +
                            "\n" +
                            "2.2 压力对大学生的影响\n" +
                            "2.2.1 生理健康的影响\n" +
                            "2.2.2 心理健康的影响\n" +
                            "\n" +
                            "2.3 压力应对与自我调节\n" +
                            "2.3.1 认知调整与压力应对\n" +
                            "2.3.2 情绪调节与压力缓解\n" +
                            "2.3.3 寻求支持与压力分担\n" +
                            "\n" +
                            "3 心理健康促进与压力管理策略\n" +
                            "3.1 心理健康促进措施\n" +
                            "3.1.1 开展心理健康教导活动\n" +
                            "3.1.2 建立健全心理咨询服务体系\n" +
                            "3.1.3 营造积极的校园心理氛围\n" +
                            "\n" +
                            "3.2 压力管理技巧与方法\n" +
                            "3.2.1 放松训练与压力缓解\n" +
                            "3.2.2 社交技巧与压力应对\n" +
                            "3.2.3 寻求专业帮助与支持\n" +
                            "\n" +
                            "3.3 培养良好的生活习惯与心态\n" +
                            "3.3.1 健康饮食与规律作息\n" +
                            "3.3.2 积极心态与乐观情绪\n" +
                            "3.3.3 自我认知与情绪管理\n" +
                            "3.3.4 培养兴趣爱好与社交能力\n" +
                            "\n" +
                            "4 案例分析与实践经验\n" +
                            "4.1 成功应对压力的案例\n" +
                            "4.1.1 案例背景与问题描述\n" +
                            "4.1.2 应对策略与方法\n" +
                            "4.1.3 成果与收获\n" +
                            "\n" +
                            "4.2 心理健康促进活动案例\n" +
                            "4.2.1 活动背景与目标\n" +
                            "4.2.2 活动效果与反馈\n" +
                            "4.2.3 经验总结与改进建议\n" +
                            "\n" +
                            "4.3 互动与讨论\n" +
                            "4.3.1 分享个人压力管理经验\n" +
                            "4.3.2 讨论如何在大学中建立健康的心理状态\n" +
                            "4.3.3 提出对未来心理健康与压力管理的展望"
            );
        }
    }

    /**
     * Assigned from the binding in initView, and onClick reads it, so it must be set before any
     * button can fire.
     */
    EditText inputEdit;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so the bus drops this fragment when it is
        // destroyed.
        RxBus.get().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        RxBus.get().register(this);
        inputEdit = getBinding().inputEdit;
        // All four buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        getBinding().btnPaste.setOnClickListener(this);
        getBinding().btnClear.setOnClickListener(this);
        getBinding().btnGeneratePpt.setOnClickListener(this);
        getBinding().btnExample.setOnClickListener(this);
    }
}
