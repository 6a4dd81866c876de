package com.bl.aippt.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;

import java.lang.ref.WeakReference;

/**
 * The membership offer shown to users who are not members: "open" goes to the member centre
 * (or to the listener, with 1), "later" closes it (0). Members never see it; one at a time.
 */
public class DialogHelper {

    private static DialogHelper instance;

    private final WeakReference<Activity> activity;
    private AlertDialog dialog;

    private DialogHelper(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static DialogHelper getInstance(Activity activity) {
        if (instance == null || instance.activity.get() != activity) {
            instance = new DialogHelper(activity);
        }
        return instance;
    }

    public void show(String message, DialogItemClickListener listener) {
        Activity host = activity.get();
        if (host == null) {
            return;
        }
        // Shown once the current work on the main thread is done, if the screen still stands.
        host.getWindow().getDecorView().post(() -> {
            if (host.isFinishing() || host.isDestroyed() || VipManager.getInstance().isVip()
                    || (dialog != null && dialog.isShowing())) {
                return;
            }
            dialog = new AlertDialog.Builder(host)
                    .setTitle("开通会员")
                    .setMessage(message == null || message.isEmpty()
                            ? "开通会员，不限次数生成PPT，尊享全部高级模板与导出特权" : message)
                    .setPositiveButton("立即开通", (d, which) -> {
                        if (listener != null) {
                            listener.onItemsClick(1);
                        } else {
                            host.startActivity(new Intent().setClassName(host,
                                    "com.bl.aippt.aiui.activity.mine.VipCenterActivity"));
                        }
                    })
                    .setNegativeButton("以后再说", (d, which) -> {
                        if (listener != null) {
                            listener.onItemsClick(0);
                        }
                    })
                    .show();
        });
    }
}
