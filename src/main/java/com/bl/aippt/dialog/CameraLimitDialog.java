/*
 * Shows a dialog whose close icon dismisses it and whose confirm text opens VipCenterActivity from
 * the stored context. onCreate inflates the layout, sizes the window to the screen width minus 80
 * dp with height wrapping its content, and routes both views' clicks to this dialog's onClick.
 */
package com.bl.aippt.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.utils.Utils;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;
import com.bl.baseutils.TimeUtils.ToastUtils;

public class CameraLimitDialog extends Dialog implements View.OnClickListener {

    DialogItemClickListener listener;
    private boolean ready = false;
    private static final int MODE_ALT = 2;

    View closeView;
    TextView sureText;
    private static int instanceCount = 0;
    private static final int MSG_TOAST = 4;
    Context context;
    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            // The dialog is not dismissed here, so it stays on screen underneath the opened
            // activity.
            case R.id.m_sure_tv:
                //进入VIP购买页面
                Intent intent = new Intent(context, VipCenterActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_camera_limit);

        // Example: a 1080 px wide screen at density 3 gives 80 dp = 240 px, so the window is 840
        // px wide.
        getWindow().setLayout(ScreenUtil.getScreenWidth(context)- Utils.dip2px(getContext(), 80), LinearLayout.LayoutParams.WRAP_CONTENT);

        // These lookups must follow setContentView; before it, findViewById finds nothing.
        closeView = findViewById(R.id.m_close_iv);
        sureText = findViewById(R.id.m_sure_tv);
        closeView.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    public void setListener(DialogItemClickListener listener) {
        this.listener = listener;
    }



    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose what equals MSG_TOAST shows msg.obj as toast text; String.valueOf
            // turns a null obj into the text "null".
            switch (msg.what) {
                case MSG_TOAST:
                    ToastUtils.show(context, String.valueOf(msg.obj));
                    break;
            }
        }
    };
}
