package com.bl.aippt.chat;

import java.util.List;

/**
 * The listeners of the app's requests and dialogs.
 */
public class ApiCallbacks {

    /** The answer of a request. */
    public interface ApiCallback {
        void onSuccess(String data);

        default void onFailed(String msg) {
        }

        /** A failure with its code (no network, retries used up); by default a plain failure. */
        default void onError(String code, String msg) {
            onFailed(msg);
        }

        /** The server refused texts of the request; by default a plain failure naming them. */
        default void onSensitiveWord(String code, List<String> words) {
            onFailed("内容包含敏感词：" + (words == null ? "" : String.join("、", words)));
        }
    }

    /** The choice made in a dialog. */
    public interface DialogItemClickListener {
        void onItemsClick(int position);
    }

    /** Told when the caller's data should be reloaded. */
    public interface RefreshListener {
        void onRefresh();
    }
}
