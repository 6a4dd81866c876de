/*
 * Gathers standalone file helpers, none of which keeps state. They check whether files exist,
 * delete files, empty folders and parse names and extensions from slash-separated paths. They also
 * make random file names, show an export-choice dialog and save a bitmap into the gallery.
 */
package com.bl.aippt.utils;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bl.aippt.chat.ApiCallbacks;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class FileUtil {

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delFile(String path) {
        File file = new File(path);
        // Returns false for a folder or a missing path, as well as when deletion fails.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void delAllFile(String path) {
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subfolder is emptied before its own delete call, since File.delete removes a
                // folder only when it is empty.
                delAllFile(child.getAbsolutePath());
            }
            child.delete();
        }
    }

    /**
     * "a/b/name.pdf" gives "pdf"; "" when there is no dot in the name.
     */
    public static String getExtensionName(String path) {
        String name = getFileNameAndEx(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: "a.tar.gz" gives "gz", and ".cfg" gives "cfg".
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * "a/b/name.pdf" gives "name.pdf".
     */
    public static String getFileNameAndEx(String path) {
        if (path == null) {
            return "";
        }
        // Only '/' counts as a separator; a path without one is returned whole.
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    public static String randomFileName() {
        // A random UUID with its dashes removed, which leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Asks where the deck goes: 1 saves it on the phone, 2 sends it to WeChat.
     */
    public static void exportPPT(Activity activity, ApiCallbacks.DialogItemClickListener listener) {
        String[] items = {"保存到手机", "发送到微信"};
        // List indexes start at 0, so which + 1 gives the listener 1 for the first item and 2 for
        // the second; cancel calls nothing.
        new AlertDialog.Builder(activity)
                .setTitle("导出PPT")
                .setItems(items, (dialog, which) -> listener.onItemsClick(which + 1))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Saves the bitmap as a PNG in the gallery (MediaStore images).
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, randomFileName() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the gallery insert failed; it is reported as an IOException before
        // anything is written.
        if (uri == null) {
            throw new IOException("no gallery");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 does not affect PNG, which is lossless; a null stream or a failed
            // compress both throw.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("image not written");
            }
        }
    }
}
