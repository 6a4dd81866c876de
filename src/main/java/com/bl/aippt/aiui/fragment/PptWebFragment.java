/*
 * Hosts a WebView that shows a generated or previewed slide deck and connects it to native
 * download, login and export logic. initView registers with RxBus and calls initWebView, which
 * reads the arguments, configures the WebView, installs two JavaScript interfaces and loads the
 * page. The page then drives the flow through JsBridge: loadJosn either sends the user key or an
 * encrypted request, endFlow reports the outcome, and startDownload hands back a file URL.
 * downloadState is the shared progress marker that the page callbacks, handleExportAction and the
 * host activity read and write, and handleExportAction refuses to start an export while it is 3.
 */
package com.bl.aippt.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bl.aippt.DeviceInfoReporter;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.binding.FragmentPptWebBinding;
import com.bl.aippt.bridge.BlobDownloader;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;
import com.bl.aippt.config.RecordUploader;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.network.bean.ParamsInfos;
import com.bl.aippt.network.bean.RecordData;
import com.bl.aippt.dialog.AgreementDialog;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.aippt.utils.Base64DES;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.DownloadUtil;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.ProgressWheel;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.UmengUtil;
import com.bl.aippt.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.util.ArrayList;

import com.bl.aippt.core.log.LogUtil.DebugLog;

public class PptWebFragment extends BaseVBFragment<FragmentPptWebBinding> {
    /**
     * Page to load; when the argument is empty, initWebView replaces it with the preview URL from
     * RemoteConfigManager.
     */
    String pptUrl;
    /**
     * Deck title used as the download file name; initWebView cuts it to its first 18 characters,
     * so a 25-character topic yields an 18-character name plus ".pptx".
     */
    String mainIdea;
    /**
     * Value of the "key" argument; when non-empty the page is treated as a generation flow and
     * receives it through sendUserInfoToWeb, when empty requestPreviewJson builds its own
     * encrypted preview request instead.
     */
    String params;
    String templateId;
    String taskId;
    String outlineId;
    RelativeLayout loadingLayout;
    WebView webView;
    ProgressWheel progressWheel;//旋转加载图
    TextView waitingText;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Built on the first BlobDownloader start and set back to null on finish, so progressBar and
     * progressText belong to the dialog currently shown.
     */
    private AgreementDialog.Builder<AgreementDialog.Builder<?>> loadingDialog;
    /**
     * 值 说明
     * -1 网页初始化，未开始
     * 0 开始发送消息，正在等待加载完成
     * 1 加载完成，执行了endFlow(200)
     * 2 生成失败，最近一次执行了endFlow( xxx 非成功状态吗)
     * 3 正在下载
     * 4 下载或保存到相册成功完成
     */
    private int downloadState = -1;
    /**
     * 下载完成执行的操作
     * 0 保存到相册
     * 1 下载
     */
    private int downloadType = -1;

    /**
     * Stores each value under the argument key that initWebView reads back; the key argument ends
     * up in params.
     */
    public static PptWebFragment newInstance(String url, String mainIdea, String key, String templateId, String taskId, String outlineId) {
        Bundle args = new Bundle();
        args.putString("PPTUrl", url);
        args.putString("MainIdea", mainIdea);
        args.putString("key", key);
        args.putString("TemplateId", templateId);
        args.putString("mTaskId", taskId);
        args.putString("OutlineId", outlineId);
        PptWebFragment fragment = new PptWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Binding views are cached in fields because the WebView callbacks and JsBridge use them
        // after initWebView returns.
        loadingLayout = getBinding().loadingLayout;
        webView = getBinding().webView;
        progressWheel = getBinding().progressWheel;
        waitingText = getBinding().waitingText;


        Bundle arguments = getArguments();
        if (arguments != null) {
            pptUrl = arguments.getString("PPTUrl");
            mainIdea = arguments.getString("MainIdea");
            params = arguments.getString("key");
            templateId = arguments.getString("TemplateId");
            taskId = arguments.getString("mTaskId");
            outlineId = arguments.getString("OutlineId");
            if (StringUtil.isNotEmpty(mainIdea)){
                if (mainIdea.length()>18){
                    DebugLog.log("mMainIdea 截取前 ::"+mainIdea);
                    mainIdea = mainIdea.substring(0,18);
                }
            }
        }

        DebugLog.log("urlString = " + pptUrl + ";mMainIdea = " + mainIdea + ";mParams = " + params + ";mId = " + templateId);

        //防止缓存
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        // Also wipes web storage for every origin in the app, not just this page, so earlier
        // sessions leave no stored page state behind.
        WebStorage.getInstance().deleteAllData();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//开启js支持
        settings.setDomStorageEnabled(true);//开启DOM存储机制
        settings.setAllowContentAccess(true);//设置是否允许WebView使用ContentProvider 访问
        settings.setAllowFileAccess(true);//设置是否允许WebView 使用File协议
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//MIXED_CONTENT_ALWAYS_ALLOW
        }
        progressWheel.setBarWidth(Utils.dip2px(requireActivity(), 1.5f));

        // Shows loadingLayout while the page loads and hides it only at exactly 100, so a progress
        // of 99 still shows it; the isDetached check skips updates once the fragment has left its
        // activity.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDetached())
                    return;

                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    DebugLog.log("onReceivedError " + error.getDescription().toString());
                }

            }

            // Returning true keeps the WebView from following any link itself; the URL is only
            // logged, so the page stays on pptUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.log("url: " + url);
                return true;
            }

            // Older callback variant without the WebResourceRequest argument; it only logs.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                DebugLog.log("onReceivedError description = " + description + " ;failingUrl = " + failingUrl);
            }
        });

        // Handles downloads the page triggers; without the MANAGE_EXTERNAL_STORAGE permission it
        // opens the permission flow and drops this request, so the user must trigger it again.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                if (TextUtils.isEmpty(url) || isDetached() || getActivity() == null) {
                    return;
                }
                DebugLog.log("url：" + url);

                if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add(getString(R.string.存储权限用于保存ppt文件到本地sd));
                    ArrayList<String> list = new ArrayList<>();
                    list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(requireActivity(), messages, list);
                    return;
                }


                // Blob URLs exist only inside the page, so the WebView loads the URL that
                // BlobDownloader builds from the blob URL, MIME type and title; the callback set
                // on BlobDownloader below then handles progress and completion.
                if (url.startsWith("blob")) {
                    DebugLog.log("filename：" + mainIdea);

                    webView.loadUrl(BlobDownloader.buildBlobUrl(url, mimetype, mainIdea));
                } else if (url.startsWith("http")) {
                    AlertHelper.downloadFile(requireActivity(), url, mainIdea + ".pptx", new DownloadUtil.OnDownloadListener() {

                        @Override
                        public void onDownloadFailed(String errorMessage) {
                            if (webView == null || isDetached() || getActivity() == null)
                                return;
                            showToast(getString(R.string.导出失败_) + errorMessage);
                        }

                        @Override
                        public void onDownloadSuccess(File file) {
                            showToast(getString(R.string.下载成功_) + file.getAbsolutePath());
                        }
                    });
                }
            }
        });

        // Registered on the WebView under the name Android so page script can call it; its
        // callback drives the progress dialog and the final state change.
        BlobDownloader blobDownloader = new BlobDownloader(requireContext());
        blobDownloader.setDownloadCallback(new BlobDownloader.DownloadCallback() {
            // Does nothing until showLoadingDialog has created the dialog; a progress of 42 shows
            // as "42%".
            private void updateProgress(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                    progressText.setText(String.format("%d%%", progress));
                }
            }

            // Creates the dialog once per download; if a start arrives while one is still open,
            // only the bar is reset to 0 and that dialog is reused.
            private void showLoadingDialog() {
                if (loadingDialog == null) {
                    // 初始化加载对话框
                    loadingDialog = new AgreementDialog.Builder<>(requireContext());
                    loadingDialog.setLayout(R.layout.dialog_download)
                            .setGravity(Gravity.CENTER)
                            .setAnimStyle(R.style.IOSAnimStyle)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false);
                    // 获取布局中的组件
                    progressBar = loadingDialog.findViewById(R.id.progress_bar);
                    progressText = loadingDialog.findViewById(R.id.progress_tv);
                    loadingDialog.show();
                }else {
                    progressBar.setProgress(0);
                }
            }

            private void dismissLoadingDialog() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                DebugLog.log("downloadProgress = " + progress);
                // View work is posted with runOnUiThread so it is done on the main thread
                // whichever thread calls this.
                runOnUiThread(()-> updateProgress(progress));
            }

            @Override
            public void onDownloadStart() {
                DebugLog.log("downloadStart");
                runOnUiThread(()-> showLoadingDialog());
            }

            @Override
            public void onDownloadFinished(String downloadPath) {
                // Bails out once the fragment is destroyed or detached, so nothing touches views
                // that no longer exist.
                if (webView == null || isDetached()
                        || getActivity() == null)
                    return;

                // Marks success before choosing the follow-up: downloadType 0 uploads a record
                // with the file name, any other value shows the saved path.
                downloadState = 4;
                hideLoading();

                runOnUiThread(()-> dismissLoadingDialog());
                DebugLog.log("mDownloadType = " + downloadType);
                if (downloadType == 0) {
                    RecordData data=new RecordData();
                    data.setTxtFileName(FileUtil.getFileNameAndEx(downloadPath));
                    RecordUploader .getInstance(requireActivity()).upload(RecordUploader.ExportType.ExportToWX,data);
                }else {
                    showMessage(getString(R.string.保存成功_路径_) + downloadPath);
                }

            }
        });
        // These two names are the objects page script calls; JsBridge becomes trans_obj.
        webView.addJavascriptInterface(blobDownloader, "Android");
        webView.addJavascriptInterface(new JsBridge(), "trans_obj");

        //获取加载的文件路径
        if (StringUtil.isEmpty(pptUrl)) {
            pptUrl = RemoteConfigManager.getInstance()
                    .getPptPreviewUrl();
        }

        DebugLog.log("mUrl = " + pptUrl);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
        // Margins from the layout are kept only for pages under that address prefix; every other
        // page gets zero margins so it fills the container.
        if (!pptUrl.startsWith("https://view.officeapps")) {
            layoutParams.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(layoutParams);
        }

        // Loading last means both clients, the download listener and both interfaces are in place
        // before the page can call into native code.
        webView.loadUrl(pptUrl);
    }

    /**
     * 已登录时把用户信息传给网页，未登录时跳转登录
     *
     * @param key
     */
    private void sendUserInfoToWeb(String key) {
        if (webView == null || isDetached() || getActivity() == null)
            return;

        if (UserSession.getInstance().isLogin()) {
            // State 0 is set before the call so the host sees a request in flight until endFlow
            // reports back.
            downloadState = 0;
            // Gson.toJson turns the key into a quoted, escaped JavaScript string literal, so a key
            // like ab"c becomes "ab\"c" and cannot break the call; evaluateJavascript is used from
            // API 19, older versions fall back to a javascript: URL.
            String script = "sendUserInfo(" + new Gson().toJson(key) + ")";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.loadUrl("javascript:" + Uri.encode(script));
            }
            // The waiting text stays visible until handleEndFlow hides it.
            waitingText.setVisibility(View.VISIBLE);
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The webView == null checks in the callbacks rely on this reset to stop work that arrives
        // after destruction.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Exposes the state codes documented on the field; setDownloadState lets the caller override
     * them.
     */
    public int getDownloadState() {
        return downloadState;
    }

    /**
     * Asks the page to run executiveEdit only for a logged-in user; otherwise it opens login and
     * the edit is not retried.
     */
    public void requestExecutiveEdit() {
        if (webView == null || isDetached() || getActivity() == null)
            return;

        if (UserSession.getInstance().isLogin()) {
            webView.loadUrl("javascript:executiveEdit()");
        } else {
            Utils.goLogin(requireActivity());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        RxBus.get().register(this);

        // The WebView and its bridges exist only after the base class has called initView.
        initWebView();
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Only "export_wx_ppt" is handled; other actions return after the permission and busy checks
     * without effect.
     */
    public void handleExportAction(String action) {

        if (webView == null || isDetached() || getActivity() == null)
            return;


        // Without the storage permission the export is dropped after opening the permission flow.
        if (!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> messages = new ArrayList<>();
            messages.add("存储权限用于导出文件，保存到SD卡!");
            ArrayList<String> list = new ArrayList<>();
            list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(requireActivity(), messages, list);
            return;
        }

        // State 3 means a download is already running, so a second export is refused with a wait
        // message.
        if (downloadState == 3) {
            showToast(R.string.请耐心等待);
            return;
        }

        switch (action) {
            case "export_wx_ppt":
                // The chosen dialog row sets the follow-up: position 2 gives downloadType 0, any
                // other row gives 1, and then the page's startDownload function is called.
                FileUtil.exportPPT(requireActivity(), new DialogItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        DebugLog.log("position = " + position);
                        // State 3 is set before the page is asked, so repeated export requests are
                        // refused even before any callback arrives.
                        downloadState = 3;

                        if (position == 2) {//保存到相册
                            downloadType = 0;
                        } else {//下载
                            downloadType = 1;
                        }

                        DebugLog.log("startDownloading");
                        webView.loadUrl("javascript:startDownload()");
                    }
                });

                break;
        }

    }

    public class JsBridge {
        /**
         * Called after loadSuccess; lets a PPTPreviewActivity host refresh its layout and does
         * nothing under other hosts.
         */
        private void hidePreviewLoading() {
            if (webView == null || isDetached() || getActivity() == null)
                return;

            FragmentActivity activity = requireActivity();
            if (activity instanceof PPTPreviewActivity) {
                ((PPTPreviewActivity) activity).refreshLayoutMode();
            }
        }

        /**
         * Downloads the URL the page passes to startDownload and saves it under the deck title
         * plus ".pptx".
         */
        private void downloadFile(String data) {

            if (webView == null || isDetached() || getActivity() == null)
                return;

            FileUtil.getFileNameAndEx(data);

            AlertHelper.downloadFile(requireActivity(), data, mainIdea + ".pptx", new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadFailed(String errorMessage) {
                    if (webView == null || isDetached() || getActivity() == null)
                        return;
                    // The deck is still loaded, so a later export may start again.
                    downloadState = 1;
                    showToast(getString(R.string.导出失败_) + errorMessage);
                }

                @Override
                public void onDownloadSuccess(File file) {
                    if (webView == null || isDetached() || getActivity() == null)
                        return;
                    downloadState = 4;

                    String savePath = file.getAbsolutePath();
                    showToast(getString(R.string.导出成功_) + savePath);
                    // Registers the file with MediaStore by absolute path and pptx MIME type;
                    // times are in seconds, so 5,250 ms since the epoch becomes 5. A failed insert
                    // is only printed, so the scan broadcast and follow-up still happen.
                    try {
                        ContentResolver resolver = requireActivity().getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, savePath);
                        values.put(MediaStore.MediaColumns.TITLE, file.getName());
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
                        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                        resolver.insert(MediaStore.Files.getContentUri("external"), values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Asks the media scanner to scan the works folder from CommonConfig.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(CommonConfig.getWorksPath()));
                    intent.setData(uri);

                    requireActivity().sendBroadcast(intent);

                    DebugLog.log("mDownloadType = " + downloadType);
                    // Same follow-up as the blob path: type 0 uploads a record naming the file,
                    // anything else shows the saved path.
                    if (downloadType == 0) {
                        RecordData data=new RecordData();
                        data.setTxtFileName(FileUtil.getFileNameAndEx(savePath));
                        RecordUploader .getInstance(requireActivity()).upload(RecordUploader.ExportType.ExportToWX,data);
                    }else {
                        showMessage(getString(R.string.保存成功_路径_) + savePath);
                    }
                }
            });
        }

        /**
         * Answers the page's loadJosn request: with no key it builds and encrypts a request for
         * the page, with a key it sends the key instead.
         */
        private void requestPreviewJson(String data) {
            if (webView == null || isDetached() || getActivity() == null) {
                return;
            }
            if (StringUtil.isEmpty(params)) {
                // This local shadows the params field; the field only chooses the branch above.
                ParamsInfos params = new ParamsInfos();

                // Only "0" and "2" set a command and send a result; any other value builds the
                // request but sends nothing back.
                if ("0".equals(data)) {
                    params.cmd = "previewTemplate";
                } else if ("2".equals(data)) {
                    params.cmd = "pptRecordJson";
                }

                // Fixed values and device details fill the base block; the device id comes from
                // the session when logged in and from Utils otherwise.
                ParamsInfos baseInfos = new ParamsInfos();
                params.base = baseInfos;
                baseInfos.sha1 = "da9d3872a9daf9ec5ebaa4c2c09e46c66aaa0ddd";
                baseInfos.userid = UserSession.getInstance().userId;

                String deviceId;
                if(UserSession.getInstance().isLogin()){
                    deviceId = UserSession.getInstance().deviceId;
                }else {
                    deviceId = Utils.getDeviceId(requireActivity());
                }
                baseInfos.deviceid = deviceId;
                baseInfos.sid = "";
                baseInfos.osid = "android";
                baseInfos.lg = "zh_hans";
                baseInfos.df = Utils.getAppChannel();
                params.base.version = Utils.getVersionName();
                params.base.ua = DeviceInfoReporter.getInstance().deviceInfo;
                params.base.ap = "wifi";
                params.base.apiVersion = "2";
                params.base.appId = "andpptsje";

                // The param block carries the ids passed in through newInstance.
                ParamsInfos paramsInfos = new ParamsInfos();
                params.param = paramsInfos;
                paramsInfos.templateId = templateId;
                paramsInfos.taskId = taskId;
                paramsInfos.outlineId = outlineId;

                // Each command is encrypted with its own key and passed in single quotes to its
                // page function: previewTemplate goes to getPreviewJSON, pptRecordJson to
                // previewWorkID.
                Gson gson = new Gson();
                String json = gson.toJson(params);
                if ("0".equals(data)) {
                    String s = Base64DES.encrypt(json, "1059");
                    webView.loadUrl("javascript:getPreviewJSON('" + s + "')");
                } else if ("2".equals(data)) {
                    String s = Base64DES.encrypt(json, "1061");
                    webView.loadUrl("javascript:previewWorkID('" + s + "')");
                }

            } else {
                sendUserInfoToWeb(params);
            }
        }

        /**
         * Handles the page's final status: code 200 marks success (state 1), any other code marks
         * failure (state 2) and shows the message.
         */
        private void handleEndFlow(int code, String message) {

            Activity activity = getActivity();
            if (webView == null || isDetached() || activity == null)
                return;

            if (200 == code) {
                downloadState = 1;
                FragmentActivity fragmentActivity = requireActivity();
                if (fragmentActivity instanceof PPTPreviewActivity) {
                    ((PPTPreviewActivity) fragmentActivity).refreshLayoutMode();
                }

                // The UmengUtil success event is only sent in the generation flow, where params is
                // non-empty.
                if (!StringUtil.isEmpty(params)) {
                    UmengUtil.useEvent("", "PPT生成成功");
                }
            } else {
                downloadState = 2;
                showToast(message);
                // A message containing that quota text sends the user to the VIP page and finishes
                // the host, skipping the waiting text and refresh event below.
                if (message.contains("次数已用完")) {
                    startActivity(new Intent(activity, VipCenterActivity.class));
                    activity.finish();
                    return;
                }

                UmengUtil.useEvent("", "PPT生成失败");
            }
            waitingText.setVisibility(View.GONE);

            // In the generation flow, subscribers to the "refresh" tag are told to show the user's
            // works.
            if (StringUtil.isNotEmpty(params)) {
                RefreshEvent refreshEvent = new RefreshEvent("SHOW_MY_WORK");
                RxBus.get().post("refresh", refreshEvent);
            }
        }

        /**
         * 调用原生Api
         **/
        @JavascriptInterface
        public void startDownload(final String data) {
            // Switches to the UI thread before starting the native download.
            runOnUiThread(() -> downloadFile(data));
        }

        @JavascriptInterface
        public void getUserInfos() {
            // Only logs; nothing is returned to the page.
            DebugLog.log("getUserInfos");
        }

        /**
         * 调用原生Api
         **/
        @JavascriptInterface
        public void exportFile(int status, String message) {
            // Only logs the status and message; no state changes here.
            DebugLog.log("exportFile ::code " + status + ";message = " + message);
        }

        /**
         * 调用原生Api
         **/
        @JavascriptInterface
        public void endFlow(int code, String message) {
            DebugLog.log("endFlow ::code " + code + ";message = " + message);
            runOnUiThread(()-> handleEndFlow(code, message));
        }

        /**
         * 调用原生Api
         **/
        @JavascriptInterface
        public void error(int code, String message) {
            DebugLog.log("error ::code " + code + ";message = " + message);
            // Marks failure directly on the bridge thread without touching views; unlike endFlow
            // it shows no message.
            downloadState = 2;
        }

        @JavascriptInterface
        public void loadJosn(String data) {
            DebugLog.log("loadJosn ::type =  " + data + " ::" + Thread.currentThread().getName());
            // The data is the request type, and only "0" and "2" lead to a reply in
            // requestPreviewJson.
            runOnUiThread(()-> requestPreviewJson(data));
        }

        @JavascriptInterface
        public void loadSuccess(int status, String message) {
            DebugLog.log("loadSuccess code = " + status + ";message = " + message);
            // Runs on the UI thread because refreshing the host layout touches views.
            runOnUiThread(()-> hidePreviewLoading());
        }

    }
}
