/*
 * Shows a log screen whose rows either share one of two log files through WeChat or delete both.
 * initView, run from the base onCreate, registers this activity as click listener for the back
 * button, both log rows and the title, and onClick picks the action by view id. shareFile checks
 * that the file exists, then uses a direct share intent on Android N and later or the WeChat
 * OpenSDK below that.
 */
package com.bl.aippt.aiui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.binding.LogBinding;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.LogUtils;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 查看日志
 */
public class LogActivity extends BaseVBActivity<LogBinding> implements View.OnClickListener {

    LinearLayout titleBarLayout;
    TextView titleView;

    /**
     * Both branches send the same file; the title argument is used only by the OpenSDK branch.
     */
    private void shareFile(String filePath, String title) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.show(this, "文件不存在");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            intent.setType("text/plain");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.tencent.mm");// WeChat package
            // An explicit component routes the intent only to that WeChat activity; if it is not
            // installed, startActivity throws ActivityNotFoundException.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));// WeChat share component
            startActivity(intent);
        } else {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, AppConstants.getWxAppId(), true);
            wxApi.registerApp(AppConstants.getWxAppId());

            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(filePath);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.description = "日志";
            mediaMessage.mediaObject = fileObject;
            mediaMessage.mediaTagName = "日志";
            mediaMessage.title = title;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp suffix gives each request its own transaction tag.
            req.transaction = "file" + System.currentTimeMillis();
            // WXSceneSession sends the file to a chat rather than to moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            req.message = mediaMessage;
            wxApi.sendReq(req);
        }
    }


    @Override
    protected void initView() {
        titleBarLayout = getBinding().titleBar.statusBarLayout;
        titleView = getBinding().titleBar.titleView;

        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().mAlLogLl.setOnClickListener(this);
        getBinding().mLogLl.setOnClickListener(this);
        getBinding().title.setOnClickListener(this);

        titleView.setText("日志");

        applyImmersionWithView(titleBarLayout);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_al_log_ll) {
            shareFile(LogUtils.alFilePath, "debug.txt");
        } else if (id == R.id.m_log_ll) {
            shareFile(LogUtils.sFilePath, "log.txt");
        } else if (id == R.id.m_clear_ll) {
            // Each file is deleted only if present, and the toast shows even when neither existed.
            if (FileUtil.isExist(LogUtils.alFilePath)) {
                FileUtil.delFile(LogUtils.alFilePath);
            }
            if (FileUtil.isExist(LogUtils.sFilePath)) {
                FileUtil.delFile(LogUtils.sFilePath);
            }
            ToastUtils.show(this, "日志已清除!");
        }
    }
}
