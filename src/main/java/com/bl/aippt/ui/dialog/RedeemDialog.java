/*
 * Builds a confirm dialog with a text field and sends the trimmed code as {"code": ...} to the
 * server's request 2010. On success it closes the dialog, shows a toast and posts a "userinfo"
 * RefreshEvent on the RxBus "refresh" tag. On failure the dialog stays open and shows the server's
 * message. The constructor wires everything, so show can be called at any time after it.
 */
package com.bl.aippt.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.aippt.R;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.dialog.BaseDialog;
import com.bl.aippt.event.RefreshEvent;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONObject;

/**
 * Takes a redeem code and sends it to the server (request 2010); on success the user info is
 * refreshed, otherwise the server's reason is shown.
 */
public class RedeemDialog {

    private final Activity activity;
    private final BaseDialog.Builder<?> builder;

    public RedeemDialog(Activity activity) {
        this.activity = activity;
        builder = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_confirm);
        ((TextView) builder.findViewById(R.id.title_tv)).setText("兑换码");
        // The shared confirm layout is reused, so its message line is hidden and its input field
        // shown.
        builder.findViewById(R.id.m_content_tv).setVisibility(View.GONE);
        EditText input = builder.findViewById(R.id.input_cet);
        input.setVisibility(View.VISIBLE);
        input.setHint("请输入兑换码");
        ((TextView) builder.findViewById(R.id.m_sure_tv)).setText("兑换");
        builder.addClickListener(R.id.m_cancle_tv, (dialog, v) -> dialog.dismiss())
                .addClickListener(R.id.m_sure_tv, (dialog, v) -> redeem(input.getText().toString().trim()));
    }

    public void show() {
        builder.show();
    }

    private void redeem(String code) {
        // An empty or all-blank entry stops here with a hint toast and sends no request.
        if (code.isEmpty()) {
            toast("请输入兑换码");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
        } catch (Exception ignored) {
        }
        NetRequest.query("2010", json.toString(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // Both callbacks go through runOnUiThread, so dismissing and toasting happen on
                // the main thread whatever thread NetRequest calls back on.
                activity.runOnUiThread(() -> {
                    builder.dismiss();
                    toast("兑换成功");
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                });
            }

            @Override
            public void onFailed(String msg) {
                activity.runOnUiThread(() -> toast(msg));
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
