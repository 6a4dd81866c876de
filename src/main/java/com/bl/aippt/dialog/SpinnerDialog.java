/*
 * Builds its view in code: a padded vertical box on a rounded translucent black background holding
 * a spinner and an optional text. The user cannot cancel it, so callers must call dismissDialog;
 * plain show and dismiss skip the listener.
 */
package com.bl.aippt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bl.aippt.utils.Utils;

/**
 * A small spinner with a text; the listener hears when it is shown and dismissed.
 */
public class SpinnerDialog extends Dialog {

    public interface LoadingDialogListener {
        void onLoadingShow();

        void onLoadingDismiss();
    }

    private final LoadingDialogListener listener;

    public SpinnerDialog(Context context, String text, LoadingDialogListener listener) {
        super(context);
        this.listener = listener;
        // 20dp in pixels; the corner radius and the text's top gap use half of it, 10dp.
        int pad = Utils.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC, about 80% opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        // Null or empty text shows the spinner alone.
        if (text != null && !text.isEmpty()) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, pad / 2, 0, 0);
            box.addView(tv);
        }
        setContentView(box);
        setCancelable(false);
        if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        // The isShowing guards keep repeated calls from firing the listener twice.
        if (!isShowing()) {
            show();
            if (listener != null) listener.onLoadingShow();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
            if (listener != null) listener.onLoadingDismiss();
        }
    }
}
