/*
 * Shows a three-entry language list and, on a tap, saves the chosen language code under the
 * "language" key with SPUtils. It then posts a "reset" RefreshEvent on RxBus's "refresh" tag,
 * opens SplashActivity and closes itself. initView must run first, since it builds the options
 * array and attaches the click listener.
 */
package com.bl.aippt.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.SplashActivity;
import com.bl.aippt.binding.SetLanguageBinding;
import com.bl.aippt.ui.adapter.LanguageAdapter;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.Utils;
import com.hwangjr.rxbus.RxBus;

public class SetLanguageActivity extends BaseVBActivity<SetLanguageBinding> implements View.OnClickListener {
    LinearLayout statusBar;
    TextView titleView;
    String[] languageOptions;
    ListView listView;
    LanguageAdapter adapter;
    @Override
    protected void initView() {
        statusBar = getBinding().header.statusBarLayout;
        titleView = getBinding().header.titleView;
        listView =getBinding().listView;

        Utils.setStatusBar(this,statusBar);
        titleView.setText(getString(R.string.语言设置));

        // Order matters because the click switch maps list positions, not labels: entry 0 stores
        // "zh-CN", entry 1 stores "zh" and entry 2 stores "en". Reordering this array without
        // changing the switch would save the wrong code.
        languageOptions = new String[]{getString(R.string.跟随系统), getString(R.string.中文), getString(R.string.英语)};
        adapter = new LanguageAdapter(this);

        adapter.setData(languageOptions);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // A position outside 0..2 matches no case and leaves the stored value unchanged, yet
            // it still reaches the broadcast and restart below.
            switch (position) {
                case 0:
                    // Follow the system language: zh-CN, which the settings show as 跟随系统
                    SPUtils.put("language", "zh-CN");
                    break;
                case 1:
                    SPUtils.put("language", "zh");
                    break;
                case 2:
                    SPUtils.put("language", "en");
                    break;
            }
            RxBus.get().post("refresh", new RefreshEvent("reset"));
            // Restarts from SplashActivity and finishes this screen, so the user leaves language
            // settings as soon as a choice is saved.
            Intent t = new Intent();
            t.setClass(SetLanguageActivity.this, SplashActivity.class);
            startActivity(t);
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        }
    }
}
