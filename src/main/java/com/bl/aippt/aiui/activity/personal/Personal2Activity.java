/*
 * Builds one table from the "type" extra. For type 0 it first adds the user id, nickname, phone
 * and email rows from UserSession. Every type then walks its KINDS row two entries at a time. Each
 * pair adds a header row with the label and a collection count from PersonalInfoCache, then one
 * row per cached record with its time and content. Rows are inflated straight into the table in
 * the order they are added.
 */
package com.bl.aippt.aiui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseActivity;
import com.bl.aippt.binding.LayoutTable2Binding;
import com.bl.aippt.binding.LayoutTable3Binding;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.network.bean.PersonalInfo;

import java.util.List;

import static com.bl.aippt.aiui.activity.personal.PersonalInfoCache.*;

/**
 * One group of the personal information list (extra "type": 0 basic information, 1 usage records,
 * 2 device content read, 3 device attributes): per kind of information, how often it was
 * collected, then each record kept in PersonalInfoCache, newest first.
 */
public class Personal2Activity extends BaseActivity {

    private static final int[] TITLES = {R.string.用户基本信息, R.string.使用记录, R.string.设备内容读取, R.string.设备属性信息};
    /** Label, key pairs per type. */
    private static final String[][] KINDS = {
            {thirdLoginLabel, thirdUserInfoKey, phoneLoginLabel, phoneUserInfoKey},
            {loginIpInfoLabel, ipInfoKey, systemLogLabel, systemLogKey},
            {clipboardLabel, clipboardKey, appInstallInfoKey, packageInfoKey},
            {"AndroidID", androidIdKey, "OAID", oaidKey, "SN", snKey, deviceModelTitle, modelKey, operatorKey, operatorKey,
                    osVersionLabel, systemVersionKey, resolutionLabel, screenDisplayKey, "WiFi状态", wifiStatusKey}};

    private LinearLayout table;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal2;
    }

    @Override
    protected void initView() {
        // Out-of-range values are clamped, so 7 becomes 3 and -1 becomes 0, and TITLES and KINDS
        // are always indexed within bounds.
        int type = Math.max(0, Math.min(3, getIntent().getIntExtra("type", 0)));
        setTitleText(getString(TITLES[type]));
        table = findViewById(R.id.m_table_ll);
        if (type == 0) {
            UserSession session = UserSession.getInstance();
            addRow("用户ID", UserSession.userId);
            addRow("昵称", session.nickname);
            addRow("手机号", session.phone);
            addRow("邮箱", session.email);
        }
        // Index i is a label and i + 1 its cache key, so each KINDS row needs an even length; the
        // operator entry uses one value as both label and key.
        for (int i = 0; i < KINDS[type].length; i += 2) {
            List<PersonalInfo> infos = PersonalInfoCache.getInstance().getPersonalInfo(KINDS[type][i + 1]);
            LayoutTable2Binding head = LayoutTable2Binding.inflate(getLayoutInflater(), table, true);
            head.nameTv.setText(KINDS[type][i]);
            // An empty cache list reads 未收集; a list with three records reads 已收集3次.
            head.valueTv.setText(infos.isEmpty() ? "未收集" : "已收集" + infos.size() + "次");
            head.starIv.setVisibility(View.GONE);
            head.space.setVisibility(View.GONE);
            // Walks from the cached list's last entry back to its first.
            for (int j = infos.size() - 1; j >= 0; j--) {
                addRow(infos.get(j).time, infos.get(j).content);
            }
        }
    }

    private void addRow(String name, String value) {
        LayoutTable3Binding row = LayoutTable3Binding.inflate(getLayoutInflater(), table, true);
        row.nameTv.setText(name);
        // Null or empty values show 无, so missing session fields still get a visible row.
        row.valueTv.setText(value == null || value.isEmpty() ? "无" : value);
    }
}
