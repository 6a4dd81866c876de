/*
 * Shares an exported deck: it finds the file by name in the works folder, wraps it in a content
 * URI and starts a send intent with the presentation MIME type. The singleton keeps the context of
 * the latest getInstance call, and both upload and isInstalled use it.
 */
package com.bl.aippt.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bl.aippt.network.bean.RecordData;
import com.bl.aippt.utils.CommonConfig;

import java.io.File;

/**
 * Hands an exported deck on: ExportToWX sends the file from the works folder to WeChat (to the
 * system's share sheet when WeChat is not installed).
 */
public class RecordUploader {

    public enum ExportType {
        ExportToWX
    }

    private static final String WECHAT = "com.tencent.mm";
    private static RecordUploader instance;
    private Context context;

    public static RecordUploader getInstance(Context context) {
        if (instance == null) {
            instance = new RecordUploader();
        }
        // Replaced on every call, so the instance always acts with the most recent caller's
        // context.
        instance.context = context;
        return instance;
    }

    public void upload(ExportType type, RecordData data) {
        File file = new File(CommonConfig.getWorksPath(), data.getTxtFileName());
        if (!file.isFile()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri;
        try {
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider"; if getUriForFile throws, a plain file URI is used.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent;
        // Goes straight to WeChat only for ExportToWX when its package is found; otherwise a
        // chooser lets the user pick the target app.
        if (type == ExportType.ExportToWX && isInstalled(WECHAT)) {
            intent = send.setPackage(WECHAT);
        } else {
            intent = Intent.createChooser(send, "发送到");
        }
        // Starting an activity from a non-activity context needs NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
