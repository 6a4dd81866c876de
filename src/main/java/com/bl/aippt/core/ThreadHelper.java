package com.bl.aippt.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later, for whoever implements it.
 */
public interface ThreadHelper {

    Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    default void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    default void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
