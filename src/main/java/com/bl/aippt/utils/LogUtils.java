/*
 * Formats timestamped log lines and appends them to files in a per-app log folder. A caller builds
 * a line with line() and hands it, with a path such as one of the two public paths, to append().
 * append() reopens the file in append mode on each call.
 */
package com.bl.aippt.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The two log files LogActivity shares and clears: alFilePath has every line, sFilePath the
 * warnings and errors.
 */
public class LogUtils {

    /**
     * Both paths are worked out once, when the class loads: if no context can be reached at that
     * moment, they stay in the temp folder for the life of the process.
     */
    public static String alFilePath = new File(logDir(), "debug.txt").getAbsolutePath();
    public static String sFilePath = new File(logDir(), "log.txt").getAbsolutePath();

    private static final String LEVELS = "??VDIWEA";

    private static File logDir() {
        Context context = Utils.getContext();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir("log");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "log");
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"), "aippt-log");
        }
        return dir;
    }

    public static String line(int level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The level is an index into LEVELS: 5 gives 'W' and 6 gives 'E'; anything outside 0..7,
        // such as -1 or 8, gives '?'.
        char mark = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
        return time + " " + mark + "/" + tag + ": " + msg + "\n";
    }

    /**
     * Static and synchronized, so lines from different threads are written one whole line at a
     * time. A missing folder is made first; if it cannot be made, opening the file fails and the
     * IOException below drops the line.
     */
    public static synchronized void append(String path, String line) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
        } catch (IOException ignored) {
            // A log line that cannot be stored is dropped.
        }
    }
}
