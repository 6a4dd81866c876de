// Stand-in for the hjq Toast library's ToastUtils (no registry serves it): init with
// the application, a debug switch, and showing a text or a string resource as a real Android toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static boolean debugMode;

    private ToastUtils() {
    }

    /** Init: keeps the application whose context shows every later toast. */
    public static void init(Application app) {
        application = app;
    }

    /** Debug switch: when on, each shown text is also written to the log. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Shows a text; callable from any thread (the toast is posted to the main thread). */
    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("toast helper is not initialised");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        if (debugMode) {
            Log.d("Toast", text.toString());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
        }
    }

    /** Shows a string resource. */
    public static void show(int stringId) {
        if (application == null) {
            throw new IllegalStateException("toast helper is not initialised");
        }
        show(application.getText(stringId));
    }
}
