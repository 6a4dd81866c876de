/*
 * Lazily creates one cached thread pool shared by the whole app; the volatile field and second
 * null check inside the lock keep concurrent first calls from making two.
 */
package com.bl.aippt.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor.
 */
public class BackgroundExecutor {

    private static volatile ExecutorService executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (BackgroundExecutor.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }
}
