/*
 * Shows a presentation in an embedded web fragment, and can instead start a new generation task
 * from the intent extras. initFromIntent reads the extras and then calls loadContent. That loads
 * an existing URL directly, or calls startPptTask to send an encrypted task request through the
 * fragment. Toolbar clicks lead to export, download, collecting, template replacement or a new
 * theme. Export and download that lack storage permission are remembered in pendingAction and
 * replayed in onResume. The activity is registered on the RxBus "refresh" tag from initView until
 * onDestroy.
 */
package com.bl.aippt.aiui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bl.aippt.DeviceInfoReporter;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.fragment.PptWebFragment;
import com.bl.aippt.binding.ActivityPptPreviewBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.GrammarSelector;
import com.bl.aippt.config.RecordUploader;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.aippt.network.bean.RecordData;
import com.bl.aippt.utils.Base64DES;
import com.bl.aippt.utils.DownloadUtil;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.aippt.dialog.BaseDialog;
import com.bl.baseutils.widget.ClearEditText;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.bl.aippt.core.log.LogUtil.DebugLog;

/**
 * Most state is copied from the launching intent in initFromIntent. The bottom bar mode and the
 * collect icon are derived from that state rather than stored separately.
 */
public class PPTPreviewActivity extends BaseVBActivity<ActivityPptPreviewBinding>
        implements View.OnClickListener {

    /**
     * Created by loadContent or startPptTask. It stays null when neither pptUrl nor templateId is
     * given, which is why every use checks it first.
     */
    PptWebFragment webFragment;

    private String pptUrl;
    private String templateId;
    private String templateName;
    private String templateCover;
    String mainIdea;
    private String outlineId;
    /**
     * Collect flag. "0" means collected and any other value, including null, means not collected,
     * as updateCollectIcon and toggleCollect show.
     */
    private String status;
    private String taskId;
    /**
     * Whether this is empty picks the bottom bar mode in refreshLayoutMode. download also passes
     * it to AlertHelper.downloadFile as the file source.
     */
    String downloadLink;
    private String sheet;
    private String language;

    LinearLayout titleBarLayout, loadingLayout, contentLayout, vipLayout, freeLayout;
    TextView rightText, loadingText, collectText;
    private String recordId;
    private String reporter;
    /**
     * Filled from a string array resource in initFromIntent. It is cycled through by the runnable
     * built in showLoading.
     */
    List<String> loadingTips = new ArrayList<>();

    private int pendingAction = -1; // -1: 无, 0: 导出, 1: 下载

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Without that pairing the bus would keep
        // delivering "refresh" events to a finished activity.
        RxBus.get().register(this);
        titleBarLayout = getBinding().titleBar.statusBarLayout;
        rightText = getBinding().titleBar.rightText;
        loadingLayout = getBinding().loadingLayout;
        loadingText = getBinding().loadingText;
        contentLayout = getBinding().contentLayout;
        vipLayout = getBinding().vipLayout;
        freeLayout = getBinding().freeLayout;
        collectText = getBinding().collectTv;

        rightText.setOnClickListener(this);
        getBinding().rightTv.setOnClickListener(this);
        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().exportTv.setOnClickListener(this);
        getBinding().editorTv.setOnClickListener(this);
        getBinding().collectTv.setOnClickListener(this);
        getBinding().backIv.setOnClickListener(this);
        getBinding().downloadTv.setOnClickListener(this);
        findViewById(R.id.switch_tv).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);
        setupLayoutBar(titleBarLayout);
        // Hidden until a "SHOW_MY_WORK" refresh event arrives in onRefresh.
        rightText.setVisibility(View.GONE);
        rightText.setText("我的作品");
        // Runs last, after every view reference above is set, because loadContent and
        // updateCollectIcon touch those views.
        initFromIntent(getIntent());
    }

    @Override
    protected void setupBackClick() {
        // 空实现
    }


    @Override
    public void onBackPressed() {
        // The web page's own history is unwound first, so back only leaves the screen once the
        // fragment cannot go back any further.
        if (webFragment != null && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
        } else {
            // A download state of 0 asks for confirmation through onExitConfirmClick. Any other
            // state, or a missing fragment, finishes at once.
            if (webFragment != null && webFragment.getDownloadState() == 0) {
                AlertHelper.showConfirm(PPTPreviewActivity.this,
                        this::onExitConfirmClick);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int viewId = v.getId();
        if (viewId == R.id.editor_tv) {
            if (webFragment != null) webFragment.requestExecutiveEdit();
        } else if (viewId == R.id.m_back_iv) {
            onBackPressed();
        } else if (viewId == R.id.m_right_tv) {
            intent.setClass(this, MyWorkActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.switch_tv) {
            // Replacing the template is refused while the fragment reports download state 3.
            if (webFragment != null && webFragment.getDownloadState() == 3) {
                showToast("请耐心等待");
            } else {
                openReplaceTemplate();
            }
        } else if (viewId == R.id.export_tv) {
            // Without the permission, the request is recorded as pendingAction 0 so onResume can
            // retry the export after the user returns from the permission screen.
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                pendingAction = 0;
                ArrayList<String> message = new ArrayList<>();
                message.add("存储权限用于保存ppt文件到本地sd卡");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(this, message, permissions);
            } else {
                exportPpt();
            }
        } else if (viewId == R.id.collect_tv) {
            toggleCollect();
        } else if (viewId == R.id.download_tv) {
            // Login is checked before permission, so a logged-out user never reaches the
            // permission screen and pendingAction stays unchanged.
            if (!UserSession.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // pendingAction 1 makes onResume call download instead of exportPpt.
                pendingAction = 1;
                ArrayList<String> message = new ArrayList<>();
                message.add("存储权限用于保存ppt文件到本地sd卡");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(this, message, permissions);
            } else {
                download();
            }
        } else if (viewId == R.id.submit_tv) {
            if (!UserSession.getInstance().isLogin()) {
                Utils.goLogin(this);
                return;
            }
            showThemeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web fragment's onDestroy is called directly here, in addition to the fragment
        // manager's own lifecycle handling.
        RxBus.get().unregister(this);
        if (webFragment != null) {
            webFragment.onDestroy();
        }
        // Stops the loading tip rotation that showLoading may have posted.
        stopTipRotation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a granted permission turns the remembered click into the real
        // action. exportPpt and download both reset pendingAction to -1, which stops any repeat on
        // later resumes.
        if (pendingAction != -1 && PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (pendingAction == 1) {
                download();
            } else {
                exportPpt();
            }
        }
    }

    @Subscribe(tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        // Only "SHOW_MY_WORK" has an effect here. Every other event on the "refresh" tag,
        // including the collection event posted by toggleCollect, is ignored.
        if (event.type.equals("SHOW_MY_WORK")) {
            rightText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading(String message) {
        // An empty message switches to the full-screen loading layout with rotating tips. A
        // non-empty one, such as "请稍后..." from toggleCollect, falls through to the base class's
        // loading display.
        if (StringUtil.isEmpty(message)) {
            contentLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            // Any earlier rotation is stopped first, so two loops never post into the same
            // TextView.
            stopTipRotation();
            Runnable textLoop = new Runnable() {
                int index = 0;

                @Override
                public void run() {
                    // The first tip appears only after one 45-second delay. With three tips they
                    // show at 45 s, 90 s and 135 s. The loop then stops because index reaches the
                    // list size and nothing more is posted.
                    if (loadingText == null || index >= loadingTips.size()) return;
                    loadingText.setText(loadingTips.get(index));
                    index++;
                    postDelayed(this, 45000L);
                }
            };
            postDelayed(textLoop, 45000L);
        } else {
            super.showLoading(message);
        }
    }

    @Override
    public void dismissLoading() {
        // Reverses showLoading. It stops the tip loop and brings back the content layout,
        // whichever loading style was used.
        super.dismissLoading();
        stopTipRotation();
        contentLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 88 is the request code used by openReplaceTemplate. Any result carrying data closes this
        // screen, whatever the resultCode.
        if (requestCode == 88) {
            if (data != null) {
                finish();
            }
        }
    }

    public void refreshLayoutMode() {
        // With no pptUrl the bottom bars are left as they are. With a URL, an empty downloadLink
        // gives mode 1 and a present link gives mode 2.
        if (StringUtil.isNotEmpty(pptUrl)) {
            if (StringUtil.isEmpty(downloadLink)) {
                updateLayoutMode(1);
            } else {
                updateLayoutMode(2);
            }
        }
    }

    private void exportPpt() {
        // pendingAction is cleared on both paths, so a non-VIP user is not sent to the VIP screen
        // again on each resume.
        if (!VipManager.getInstance().isVip()) {
            pendingAction = -1;
            showToast("当前功能需要开通会员使用");
            startActivity(new Intent(this, VipCenterActivity.class));
            return;
        }
        pendingAction = -1;
        // The actual export is delegated to the web page through the fragment, using the action
        // name "export_wx_ppt".
        if (webFragment != null) webFragment.handleExportAction("export_wx_ppt");
    }


    private void updateLayoutMode(int mode) {
        switch (mode) {
            case 1: // 无下载链接
                freeLayout.setVisibility(View.GONE);
                vipLayout.setVisibility(View.VISIBLE);
                break;
            case 2: // 已有下载链接
                freeLayout.setVisibility(View.VISIBLE);
                vipLayout.setVisibility(View.GONE);
                break;
            // Mode 3 hides both bars and is set by startPptTask while a new presentation is
            // generated. Values other than 1 to 3 leave visibility unchanged.
            case 3:
                freeLayout.setVisibility(View.GONE);
                vipLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void updateCollectIcon() {
        if ("0".equals(status)) {
            Utils.setTopDrawable(this, collectText, R.mipmap.ic_collect_checked, -1, -1);
        } else {
            Utils.setTopDrawable(this, collectText, R.mipmap.ic_uncollect, -1, -1);
        }
    }

    private void toggleCollect() {
        showLoading("请稍后...");
        // Flips between the two flags. "0" becomes "1", and anything else, including null, becomes
        // "0". status is only committed in onSuccess, so a failed call leaves the icon unchanged.
        String nextStatus = "0".equals(status) ? "1" : "0";

        HashMap<String, String> map = new HashMap<>();
        map.put("templateId", templateId);
        map.put("status", nextStatus);
        ChatRequests.sendChat(this, "1049",
                GsonUtils.beanToJson(map), 0, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoading();
                        status = nextStatus;
                        updateCollectIcon();
                        if ("0".equals(status)) {
                            showToast("收藏成功");
                        } else if ("1".equals(status)) {
                            showToast("取消收藏");
                        }
                        RefreshEvent event = new RefreshEvent("refresh_the_collection");
                        event.setId(templateId);
                        event.setStatus(status);
                        // Broadcasts the new collect state with the template id on the "refresh"
                        // tag, so other subscribers can update their copies.
                        RxBus.get().post("refresh", event);
                    }

                    @Override
                    public void onFailed(String error) {
                        showToast(error);
                        dismissLoading();
                    }
                });

    }

    private void download() {
        // currentNum is captured once here and reused in onDownloadSuccess. With limit 3 a stored
        // count of 3 is refused, while a count of 2 proceeds and is written back as 3 only after
        // the file is saved.
        Integer currentNum = (Integer) SPUtils.get("template_downloads_limit", 0);
        int limit = RemoteConfigManager.getInstance().getTemplateDownCount();
        // Cleared before the limit check, so a refused download is not replayed at each onResume.
        pendingAction = -1;
        if (limit <= currentNum) {
            showToast("今日下载次数已达上限");
            return;
        }
        FileUtil.exportPPT(this, new ApiCallbacks.DialogItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Uses the title as the file name and adds the extension only when it is missing.
                // "Plan" becomes "Plan.pptx", while "Plan.pptx" stays as it is.
                String mainIdea = PPTPreviewActivity.this.mainIdea;
                if (!mainIdea.endsWith(".pptx")) {
                    mainIdea = mainIdea + ".pptx";
                }
                AlertHelper.downloadFile(PPTPreviewActivity.this, downloadLink, mainIdea,
                        new DownloadUtil.OnDownloadListener() {
                            @Override
                            public void onDownloadFailed(String errorInfo) {
                                showToast("导出失败：" + errorInfo);
                            }

                            @Override
                            public void onDownloadSuccess(File file) {
                                // When freeLayout is null, the callback returns before counting
                                // the download or registering the file.
                                if (freeLayout == null) {
                                    return;
                                }
                                // The daily counter is advanced only on success, so failed
                                // downloads do not use up the allowance.
                                SPUtils.put("template_downloads_limit", currentNum + 1);
                                String path = file.getAbsolutePath();
                                // Adds the saved file to the external files collection of the
                                // media store. A failure is only printed, and the media scan
                                // broadcast below is still sent.
                                try {
                                    ContentResolver resolver = getContentResolver();
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DATA, path);
                                    values.put(MediaStore.MediaColumns.TITLE, file.getName());
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

                                    resolver.insert(MediaStore.Files.getContentUri("external"), values);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri uri = Uri.fromFile(file);
                                scan.setData(uri);
                                sendBroadcast(scan);
                                // The dialog choice at position 2 uploads a record of the export
                                // instead of showing the save path.
                                if (position == 2) {
                                    RecordData data = new RecordData();
                                    data.setTxtFileName(FileUtil.getFileNameAndEx(path));
                                    RecordUploader.getInstance(PPTPreviewActivity.this)
                                            .upload(RecordUploader.ExportType.ExportToWX, data);
                                } else {
                                    showMessage("保存成功，路径：" + path);
                                }
                            }
                        });
            }
        });
    }

    private void startPptTask() {
        // VIP users skip the trial check. Others with fewer than one trial left are sent to the
        // VIP centre, and this screen closes, before any request is built.
        if (!VipManager.getInstance().isVip()) {
            int trialCount = GrammarSelector.getInstance().getTrialCount();
            if (trialCount < 1) {
                showToast("试用次数已用尽！请开通会员后继续");
                startActivity(new Intent(this, VipCenterActivity.class));
                finish();
                return;
            }
        }

        // Both bottom bars stay hidden while the task runs, until refreshLayoutMode is called.
        updateLayoutMode(3);

        // The request has an envelope with cmd, a base block of device, app and user fields, and a
        // param block describing the outline, the template and the custom cover.
        ParamsInfos infos = new ParamsInfos();
        infos.cmd = "pptTaskStream";
        ParamsInfos base = new ParamsInfos();
        infos.base = base;
        base.sha1 = "YOUR_APP_SHA1";
        base.userid = UserSession.getInstance().userId;

        // Logged-in users send the session's device id. Otherwise a locally derived device id is
        // used.
        base.deviceid = UserSession.getInstance().isLogin()
                ? UserSession.getInstance().deviceId
                : Utils.getDeviceId(this);
        base.sid = "";
        base.osid = "android";
        base.lg = "zh_hans";
        base.df = Utils.getAppChannel();
        infos.base.version = Utils.getVersionName();
        infos.base.ua = DeviceInfoReporter.getInstance().userAgent;
        infos.base.ap = "wifi";
        infos.base.apiVersion = "2";
        infos.base.appId = "YOUR_APP_ID";

        ParamsInfos param = new ParamsInfos();
        infos.param = param;
        param.outlineId = outlineId;
        param.templateId = templateId;
        param.coverLink = templateCover;
        param.isCustomCover = true;
        // Falls back to "10001" when no model code has been stored.
        param.modelCode = (String) SPUtils.get("MODELCODE", "10001");

        param.reporter = reporter;
        param.sheet = sheet;
        param.language = language;

        Gson gson = new Gson();
        String json = gson.toJson(infos);
        // The fragment receives only this encrypted payload, never the plain JSON.
        String encryptedJson = Base64DES.encrypt(json, "1053");
        DebugLog.log(json);
        DebugLog.log(encryptedJson);
        // Without an absolute URL, the remote preview URL with "2" appended is used as the page
        // that runs the task.
        if (pptUrl == null || !pptUrl.contains("http")) {
            pptUrl = RemoteConfigManager.getInstance().getPptPreviewUrl() + "2";
        }
        // Unlike loadContent, the payload is passed here and templateId and taskId are null. The
        // payload is what lets this fragment start a generation task instead of just showing a
        // finished one.
        webFragment = PptWebFragment.newInstance(pptUrl, mainIdea, encryptedJson, null, null, outlineId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, webFragment).commit();

    }

    private void showThemeDialog() {
        // The builder reference is needed inside the click listener so onThemeSubmit can find the
        // input field in the dialog's content view.
        final BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(this);
        builder.setContentView(R.layout.dialog_menu_theme_input)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addClickListener(R.id.submit_tv, (dialog, v) ->
                        onThemeSubmit(builder, dialog, v));
        builder.show();
    }

    private void initFromIntent(Intent intent) {
        pptUrl = intent.getStringExtra("PPTUrl");
        templateId = intent.getStringExtra("TemplateId");
        templateName = intent.getStringExtra("TemplateName");
        templateCover = intent.getStringExtra("TemplateCover");
        mainIdea = intent.getStringExtra("MainIdea");
        outlineId = intent.getStringExtra("OutlineId");
        recordId = intent.getStringExtra("RecordId");
        status = intent.getStringExtra("Status");

        taskId = intent.getStringExtra("mTaskId");
        downloadLink = intent.getStringExtra("downloadLink");
        reporter = intent.getStringExtra("REPORTER");
        sheet = intent.getStringExtra("Sheet");
        language = intent.getStringExtra("Language");

        DebugLog.log("mPPTUrl = " + pptUrl);
        DebugLog.log("mPPTName = " + mainIdea);
        DebugLog.log("mTemplateId = " + templateId);
        DebugLog.log("mTemplateCover = " + templateCover);
        DebugLog.log("mOutlineId = " + outlineId);
        DebugLog.log("mRecordId = " + recordId);
        DebugLog.log("mTaskId = " + taskId);
        DebugLog.log("mStatus = " + status);
        // Cleared before refilling, so calling this method again does not duplicate the tips.
        loadingTips.clear();
        loadingTips.addAll(Arrays.asList(getResources().getStringArray(R.array.generate_ppt_loading)));
        // loadContent must run after the fields above are set, because it chooses between showing
        // pptUrl and generating from templateId.
        loadContent();
        updateCollectIcon();
    }

    private void openReplaceTemplate() {
        Intent intent = new Intent(this, ReplaceTemplateActivity.class);
        // The outline and generation settings are forwarded so the replacement screen can start
        // over with a different template. Its result returns through onActivityResult with request
        // code 88.
        intent.putExtra("OutlineId", outlineId);
        intent.putExtra("MainIdea", mainIdea);
        intent.putExtra("REPORTER", reporter);
        intent.putExtra("Language", language);
        intent.putExtra("Sheet", sheet);
        startActivityForResult(intent, 88);
    }

    private void onExitConfirmClick(BaseDialog dialog, View v) {
        finish();
    }

    private void onThemeSubmit(BaseDialog.Builder<?> builder, BaseDialog dialog, View view) {
        ClearEditText input = builder.findViewById(R.id.input_cet);
        String theme = input.getText().toString();
        // An empty theme keeps the dialog open with a prompt. Otherwise the dialog closes,
        // generation restarts from the outline screen with the current template, and this screen
        // finishes.
        if (StringUtil.isEmpty(theme)) {
            showToast(R.string.请输入主题);
            return;
        }
        if (dialog != null) dialog.dismiss();
        Intent intent = new Intent(PPTPreviewActivity.this, PPTOutlineStreamActivity.class);
        intent.putExtra("MainIdea", theme);
        intent.putExtra("TemplateId", templateId);
        intent.putExtra("TemplateCover", templateCover);
        intent.putExtra("TemplateName", templateName);
        // The reporter sent on is the app name, not the reporter this screen received.
        intent.putExtra("REPORTER", getString(R.string.app_name));
        startActivity(intent);
        finish();
    }


    private void loadContent() {
        setTitleText(mainIdea);
        // An existing presentation is shown directly. A relative path such as "a/b" becomes the
        // remote base URL followed by "a/b".
        if (StringUtil.isNotEmpty(pptUrl)) {
            dismissLoading();
            if (!pptUrl.contains("http")) {
                pptUrl = RemoteConfigManager.getInstance().getPptBaseUrl() + pptUrl;
            }
            webFragment = PptWebFragment.newInstance(pptUrl, mainIdea, null,
                    templateId, taskId, outlineId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, webFragment).commit();
        } else {
            dismissLoading();
            // With neither a URL nor a template id, nothing is loaded and webFragment stays null.
            if (!StringUtil.isEmpty(templateId)) {
                startPptTask();
            }
        }
    }
}
