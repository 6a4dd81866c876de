package com.bl.aippt.base;

import android.os.Handler;
import android.os.Looper;

/**
 * A screen or dialog with a loading state.
 * The dialog is told when it is dismissed, and can run work later on the main thread.
 */
public interface LoadingView {

    /** Called after the loading dialog was dismissed; screens that track it override this. */
    default void onDialogDismissed() {
    }

    default void runDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
