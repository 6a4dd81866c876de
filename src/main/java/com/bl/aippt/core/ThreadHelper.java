package com.bl.aippt.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or later, for whoever implements it.
 */
public interface ThreadHelper {

    default void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    default void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
