/*
 * Loads the account's orders once on creation with request "2009" and shows each as a two-line
 * row. The first line is the name with a yuan-prefixed amount; the second is the createTime text
 * with a paid or unpaid label taken from status. Rows are maps fed to a SimpleAdapter on the
 * platform's two-line item. An empty result or a failed request shows the empty text instead.
 */
package com.bl.aippt.aiui.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseActivity;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.NetRequest;
import com.bl.baseutils.TimeUtils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's orders (request 2009), newest first: plan and amount, then time and whether paid.
 */
public class BillsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.消费记录));
        NetRequest.query("2009", "{}", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                List<Map<String, String>> rows = new ArrayList<>();
                try {
                    // Any JSON error, including a missing bills key, stops parsing but keeps the
                    // rows built so far, and those rows are still shown.
                    JSONArray bills = new JSONObject(data).getJSONArray("bills");
                    for (int i = 0; i < bills.length(); i++) {
                        JSONObject bill = bills.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        row.put("title", bill.optString("name") + "  ￥" + bill.optString("amount"));
                        // Any status other than "paid" reads as unpaid, including a missing one.
                        row.put("text", bill.optString("createTime") + "  " + ("paid".equals(bill.optString("status")) ? "已支付" : "未支付"));
                        rows.add(row);
                    }
                } catch (Exception ignored) {
                }
                show(rows);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(BillsActivity.this, msg);
                // A failed request still shows an empty list, so the empty text appears.
                show(new ArrayList<>());
            }
        });
    }

    /**
     * Builds a new adapter on each call; the title and text keys of each map go to text1 and
     * text2.
     */
    private void show(List<Map<String, String>> rows) {
        ListView listView = findViewById(R.id.m_bills_lv);
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "text"}, new int[]{android.R.id.text1, android.R.id.text2}));
        findViewById(R.id.empty_tv).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
