/*
 * Builds a two-button dialog from dialog_confirm at construction that neither the back key nor an
 * outside tap can close, so it ends only through its buttons or dismiss(). Each button closes the
 * dialog before calling the callback; a null callback is allowed.
 */
package com.bl.aippt.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.bl.aippt.R;

/**
 * A two-button confirmation (title, message, confirm and cancel texts) told back through its callback.
 */
public class ExitDialogHelper {

    public interface ExitDialogCallback {
        void onConfirm();

        void onCancel();
    }

    private final BaseDialog.Builder<?> builder;

    public ExitDialogHelper(Activity activity, String title, String message, String confirm, String cancel, ExitDialogCallback callback) {
        builder = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_confirm).setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle).setCancelable(false).setCanceledOnTouchOutside(false);
        ((TextView) builder.findViewById(R.id.title_tv)).setText(title);
        ((TextView) builder.findViewById(R.id.m_content_tv)).setText(message);
        ((TextView) builder.findViewById(R.id.m_sure_tv)).setText(confirm);
        ((TextView) builder.findViewById(R.id.m_cancle_tv)).setText(cancel);
        // Dismissing first means the callback can open another dialog or finish the Activity with
        // this one already gone.
        builder.addClickListener(R.id.m_sure_tv, (dialog, v) -> {
            dialog.dismiss();
            if (callback != null) callback.onConfirm();
        }).addClickListener(R.id.m_cancle_tv, (dialog, v) -> {
            dialog.dismiss();
            if (callback != null) callback.onCancel();
        });
    }

    public void show() {
        builder.show();
    }

    public void dismiss() {
        builder.dismiss();
    }
}
