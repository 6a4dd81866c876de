/*
 * Dialog asking the user to accept a membership agreement. The close icon dismisses it. The
 * agreement text opens HelpActivity with a fixed title and the URL from Utils, and leaves the
 * dialog open. Sure calls RefreshListener.onRefresh and then dismisses.
 */
package com.bl.aippt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.mine.HelpActivity;
import com.bl.aippt.chat.ApiCallbacks.RefreshListener;
import com.bl.aippt.utils.Utils;

public class VipAgreementDialog extends Dialog implements View.OnClickListener {

    Context context;
    RefreshListener listener;
    int type;


    public VipAgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_cancle_iv:
                dismiss();
                break;
            case R.id.m_xieyi_tv:
                // The cast requires the dialog to be constructed with an Activity context; any
                // other Context throws ClassCastException here.
                HelpActivity.start((Activity) context, "会员协议", Utils.getAgreementurl());
                break;
            case R.id.m_sure_tv:
                // Called without a null check, so setListener must run before the user can tap
                // sure.
                listener.onRefresh();
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        findViewById(R.id.m_cancle_iv).setOnClickListener(this);
        findViewById(R.id.m_xieyi_tv).setOnClickListener(this);
        findViewById(R.id.m_sure_tv).setOnClickListener(this);
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }
}
