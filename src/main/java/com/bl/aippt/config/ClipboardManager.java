/*
 * Wraps the system clipboard: one method writes plain text, and init reads the first clip item
 * into a field that getText returns until init runs again.
 */
package com.bl.aippt.config;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;

/**
 * The system clipboard: copies a text, and reads the text it holds.
 */
public class ClipboardManager {

    private static final ClipboardManager instance = new ClipboardManager();

    private String text = "";

    public static ClipboardManager getInstance() {
        return instance;
    }

    public void copyToClipboard(Context context, String content) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /** Reads the clipboard's text; getText then gives it. */
    public void init(Activity activity) {
        // Cleared first, so an empty or unreadable clipboard leaves getText returning "" rather
        // than an older text.
        text = "";
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText turns a non-text item, such as a URI or an intent, into text; only the
            // first item is read.
            CharSequence item = clip.getItemAt(0).coerceToText(activity);
            text = item == null ? "" : item.toString();
        }
    }

    public String getText() {
        return text;
    }
}
