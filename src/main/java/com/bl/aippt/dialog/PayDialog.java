/*
 * Bottom-sheet dialog offering payment choices. Each option row passes a fixed numeric code to
 * DialogItemClickListener.onItemsClick and then closes the dialog. The cancel text closes it
 * without calling back. The listener is called without a null check, so setListener has to come
 * before the user can tap a row.
 */
package com.bl.aippt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;

public class PayDialog extends Dialog implements View.OnClickListener {

    Context context;
    DialogItemClickListener listener;
    LinearLayout alipayView;
    LinearLayout wxView;
    TextView cancelView;
    LinearLayout googleView;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        // Codes sent: 2 for the m_alipay_ll row, 1 for m_wx_ll and 3 for m_google_ll. The receiver
        // tells the payment method apart by these numbers alone.
        switch (v.getId()) {
            case R.id.m_alipay_ll:
                listener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_wx_ll:
                listener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_google_ll:
                listener.onItemsClick(3);
                dismiss();
                break;
            // Cancel only dismisses; the listener hears nothing.
            case R.id.m_cancle_tv:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        // Same bottom-anchored, full-width window setup as the other sheet dialogs.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        alipayView=findViewById(R.id.m_alipay_ll);
        wxView=findViewById(R.id.m_wx_ll);
        cancelView=findViewById(R.id.m_cancle_tv);
        googleView=findViewById(R.id.m_google_ll);

        alipayView.setOnClickListener(this);
        wxView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        googleView.setOnClickListener(this);
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    public void setListener(DialogItemClickListener listener) {
        this.listener = listener;
    }
}
