// Stand-in for the hjq Toast library's toast helper (hidden name; no registry serves it): init with
// the application, a debug switch, and showing a text or a string resource as a real Android toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class u7bd9u7aa7u6803u84dfu8d44 {

    private static Application application;
    private static boolean debugMode;

    private u7bd9u7aa7u6803u84dfu8d44() {
    }

    /** Init: keeps the application whose context shows every later toast. */
    public static void 虀護肥箴悽(Application app) {
        application = app;
    }

    /** Debug switch: when on, each shown text is also written to the log. */
    public static void 岽牕给枍酤(boolean debug) {
        debugMode = debug;
    }

    /** Shows a text; callable from any thread (the toast is posted to the main thread). */
    public static void 嬟鐦揬旻膐鍘穣村饣山忍(CharSequence text) {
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
    public static void 蜘隃罡執叐伍礎犙鐼刞辡螋(int stringId) {
        if (application == null) {
            throw new IllegalStateException("toast helper is not initialised");
        }
        嬟鐦揬旻膐鍘穣村饣山忍(application.getText(stringId));
    }
}
