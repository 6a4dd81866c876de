/*
 * Builds the evaluation payload and hands it to NetRequest.query, so that method's status check,
 * retries and callbacks apply here too.
 */
package com.bl.aippt.chat;

import android.content.Context;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;

import org.json.JSONObject;

/**
 * Sends an evaluation (request 2012). The content is "rating|text".
 */
public class EvaluationSender {

    public EvaluationSender(Context context) {
        ApiUrls.init(context);
    }

    public void send(String title, String category, String content, String contact, String images, ApiCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // Splits at the first bar only: "4|good|fast" gives rating "4" and text "good|fast",
            // "4" alone gives an empty text, and null content leaves both empty.
            String[] parts = content == null ? new String[0] : content.split("\\|", 2);
            // A null title, category, contact or images drops that key, since JSONObject.put with
            // null removes it.
            json.put("title", title);
            json.put("category", category);
            json.put("rating", parts.length > 0 ? parts[0] : "");
            json.put("text", parts.length > 1 ? parts[1] : "");
            json.put("contact", contact);
            json.put("images", images);
        } catch (Exception ignored) {
        }
        NetRequest.query("2012", json.toString(), callback);
    }
}
