/*
 * Displays a PC link read from RemoteConfigManager when the view is built, along with a fixed
 * title and device label. The user can copy that link to the clipboard or leave with the back
 * icon.
 */
package com.bl.aippt.aiui.activity;

import android.view.View;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.config.ClipboardManager;
import com.bl.aippt.config.RemoteConfigManager;

public class PCActivity extends BaseActivity {

    TextView linkTextView;
    TextView copyLinkTextView;
    TextView pcNameTextView;

    private void onBackClick(View view) {
        finish();
    }

    private void onCopyLinkClick(View view) {
        // Copies the text the link view currently shows, so the clipboard gets exactly what
        // initView set from the remote config.
        ClipboardManager.getInstance().copyToClipboard(this, linkTextView.getText().toString());
    }

    @Override
    protected void initView() {
        applyDefaultImmersion(findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(view -> onBackClick(view));
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");

        pcNameTextView = findViewById(R.id.pc_name_tv);
        linkTextView = findViewById(R.id.link_tv);
        linkTextView.setText(RemoteConfigManager.getInstance().getPcLink());
        pcNameTextView.setText("PC电脑端");
        copyLinkTextView = findViewById(R.id.copy_link_tv);
        copyLinkTextView.setOnClickListener(view -> onCopyLinkClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc;
    }
}
