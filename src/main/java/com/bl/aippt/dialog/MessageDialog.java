/*
 * AlertDialog makes its buttons only when first shown, so the text color, background and listener
 * are stored by setConfirmButton and applied to the positive button in show; setConfirmButton must
 * therefore come before show.
 */
package com.bl.aippt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

/**
 * A message with a title and one confirm button whose click the caller handles.
 */
public class MessageDialog extends AlertDialog {

    private View.OnClickListener confirmListener;
    private int textColor;
    private int background;

    public MessageDialog(Context context) {
        super(context);
    }

    /** textColor and background are resource ids; 0 keeps the default. */
    public void setConfirmButton(String text, int textColor, int background, View.OnClickListener listener) {
        // The null listener only registers the button; the caller's listener later replaces the
        // button's own click handling, so the dialog stays open unless that listener closes it.
        setButton(BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        this.textColor = textColor;
        this.background = background;
        confirmListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Button button = getButton(BUTTON_POSITIVE);
        // Null when setConfirmButton was never called.
        if (button == null) return;
        if (textColor != 0) button.setTextColor(ContextCompat.getColor(getContext(), textColor));
        if (background != 0) button.setBackgroundResource(background);
        if (confirmListener != null) button.setOnClickListener(confirmListener);
    }
}
