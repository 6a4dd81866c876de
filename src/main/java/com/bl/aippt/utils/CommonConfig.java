package com.bl.aippt.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's working folders, under its external files folder (its internal one when there is no
 * external storage).
 */
public class CommonConfig {

    public static String getRootPath() {
        Context context = Utils.getContext();
        File root = null;
        if (context != null) {
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        }
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"), "aippt");
        }
        return new File(root, "AiPPT").getAbsolutePath() + File.separator;
    }

    public static String getConfPath() {
        return getRootPath() + "conf" + File.separator;
    }

    public static String getMusicPath() {
        return getRootPath() + "music" + File.separator;
    }

    public static String getImagePath() {
        return getRootPath() + "image" + File.separator;
    }

    public static String getTmpPath() {
        return getRootPath() + "tmp" + File.separator;
    }

    /** Where exported and downloaded decks go. */
    public static String getWorksPath() {
        return getRootPath() + "works" + File.separator;
    }
}
