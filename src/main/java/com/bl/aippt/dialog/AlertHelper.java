package com.bl.aippt.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.DownloadUtil;

import java.io.File;

/**
 * The app's small stock dialogs: confirmations, errors, the login agreement, and a download with a
 * progress dialog.
 */
public class AlertHelper {

    /** Asks before leaving a screen; the listener runs on 确定. */
    public static void showConfirm(Activity activity, BaseDialog.OnClickListener onConfirm) {
        BaseDialog.Builder<?> builder = confirm(new BaseDialog.Builder<>(activity), activity.getString(R.string.温馨提示), "确定要退出当前页面吗？");
        builder.addClickListener(R.id.m_sure_tv, (dialog, v) -> {
            dialog.dismiss();
            onConfirm.onClick(dialog, v);
        });
        builder.show();
    }

    public static ExitDialogHelper showConfirm(Activity activity, String title, String message, String confirm, String cancel, ExitDialogHelper.ExitDialogCallback callback) {
        ExitDialogHelper helper = new ExitDialogHelper(activity, title, message, confirm, cancel, callback);
        helper.show();
        return helper;
    }

    /** One button: the message is read and closed. */
    public static void showError(Activity activity, String message) {
        BaseDialog.Builder<?> builder = confirm(new BaseDialog.Builder<>(activity), activity.getString(R.string.温馨提示), message);
        builder.findViewById(R.id.m_cancle_tv).setVisibility(View.GONE);
        builder.show();
    }

    /** Asks to agree to the user agreement and privacy policy; the listener runs on 同意. */
    public static void showAgreementDialog(Activity activity, AgreementDialog.AgreementListener listener) {
        AgreementDialog.Builder<?> builder = confirm(new AgreementDialog.Builder<>(activity), activity.getString(R.string.温馨提示),
                "请阅读并同意" + activity.getString(R.string.用户协议) + "和" + activity.getString(R.string.隐私政策));
        ((TextView) builder.findViewById(R.id.m_sure_tv)).setText("同意");
        builder.addClickListener(R.id.m_sure_tv, (dialog, v) -> {
            dialog.dismiss();
            listener.onAgree((AgreementDialog) dialog, v);
        });
        builder.show();
    }

    private static <B extends BaseDialog.Builder<?>> B confirm(B builder, String title, String message) {
        builder.setContentView(R.layout.dialog_confirm).setGravity(Gravity.CENTER).setAnimStyle(R.style.IOSAnimStyle);
        ((TextView) builder.findViewById(R.id.title_tv)).setText(title);
        ((TextView) builder.findViewById(R.id.m_content_tv)).setText(message);
        builder.addClickListener(R.id.m_cancle_tv, (dialog, v) -> dialog.dismiss());
        return builder;
    }

    /**
     * Downloads url into the works folder as fileName behind a loading dialog; the listener hears the
     * result on the main thread.
     */
    public static void downloadFile(Activity activity, String url, String fileName, DownloadUtil.OnDownloadListener listener) {
        SpinnerDialog loading = new SpinnerDialog(activity, "下载中...", null);
        loading.showDialog();
        DownloadUtil.download(url, CommonConfig.getWorksPath(), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadFailed(String errorInfo) {
                loading.dismissDialog();
                listener.onDownloadFailed(errorInfo);
            }

            @Override
            public void onDownloadSuccess(File file) {
                loading.dismissDialog();
                listener.onDownloadSuccess(file);
            }
        });
    }
}
