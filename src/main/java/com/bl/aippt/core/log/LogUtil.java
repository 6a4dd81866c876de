package com.bl.aippt.core.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.bl.aippt.utils.LogUtils;
import com.bl.aippt.utils.Utils;

/**
 * The app's log. Every line goes to LogUtils.alFilePath; warnings and errors also go to
 * LogUtils.sFilePath. Logcat gets the lines only when init was called with debug on.
 */
public class LogUtil {

    private static boolean sDebug = false;
    private static String sTag = "LogUtil";

    public static void init(boolean debug, String tag) {
        sDebug = debug;
        if (tag != null && !tag.isEmpty()) {
            sTag = tag;
        }
    }

    public static void log(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void d(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, msg);
    }

    public static void print(String msg) {
        write(Log.INFO, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, msg);
    }

    public static void logError(String msg) {
        write(Log.ERROR, msg);
    }

    /**
     * Shows msg as a short toast on the main thread, and logs it.
     */
    public static void show(String msg) {
        write(Log.INFO, msg);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Utils.getContext() != null) {
                Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void write(int level, String msg) {
        String text = String.valueOf(msg);
        if (sDebug) {
            Log.println(level, sTag, text);
        }
        String line = LogUtils.line(level, sTag, text);
        LogUtils.append(LogUtils.alFilePath, line);
        if (level >= Log.WARN) {
            LogUtils.append(LogUtils.sFilePath, line);
        }
    }

    /**
     * The name most callers use; the members are LogUtil's.
     */
    public static final class DebugLog extends LogUtil {
        private DebugLog() {
        }
    }
}
