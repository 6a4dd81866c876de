/*
 * Builds a new one-button AlertDialog on each show call, with a message chosen by type and a
 * button that only closes it.
 */
package com.bl.aippt.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * The tip shown after some chat answers: 1 for writing, 2 for polishing, 3 for rewriting.
 */
public class ChatTipDialog {

    private final Context context;

    public ChatTipDialog(Context context) {
        this.context = context;
    }

    public void show(int type) {
        // Skipped for a finishing activity, where adding a dialog window can throw
        // BadTokenException; other contexts go on.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        String message;
        switch (type) {
            case 1:
                message = "内容由AI生成，仅供参考，请核对后使用";
                break;
            case 2:
                message = "润色结果由AI生成，请确认语意无误后使用";
                break;
            // Any type other than 1 or 2, including 0 or negatives, gets the third message.
            default:
                message = "改写结果由AI生成，请确认后使用";
                break;
        }
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }
}
