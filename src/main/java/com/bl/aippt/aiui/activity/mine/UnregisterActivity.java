/*
 * Shows a remote account-deletion page in a WebView, and after the user confirms in a dialog,
 * sends the stored auth fields as JSON through ChatRequests.queryDefault with code "1037". Results
 * return through a Handler. Failure re-enables the confirm button and shows an error, while
 * success shows a toast and runs clearLocalUserData. That method issues a follow-up "1158"
 * request, removes the SHARE_MEDIA.WEIXIN grant via UMShareAPI, deletes app files, blanks and
 * saves the UserSession singleton, then finishes the activity.
 */
package com.bl.aippt.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.UnregisterBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.dialog.AlertHelper;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.CommonSetting;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.ProgressWheel;
import com.bl.aippt.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

import com.bl.aippt.core.log.LogUtil.DebugLog;

public class UnregisterActivity extends BaseVBActivity<UnregisterBinding> implements View.OnClickListener{
    private static final int MSG_UNREGISTER_OK = 1;
    private static final int MSG_UNREGISTER_FAILED = 2;
    LinearLayout statusBar;
    TextView titleView;
    WebView webView;
    private ProgressWheel progressWheel;
    private boolean loading = false;
    private RelativeLayout progressLayout;
    /**
     * Built with the constructor that takes no Looper during field setup, so it binds to the
     * thread constructing the activity, which is the main thread. Request callbacks post here, so
     * toast and view work runs on that thread whatever thread ChatRequests calls back on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UNREGISTER_FAILED:
                    findViewById(R.id.confirm).setClickable(true);
                    AlertHelper.showError(UnregisterActivity.this, getString(R.string.认证出错_请退出后重新登录));
                    break;
                case MSG_UNREGISTER_OK:
                    Toast.makeText(UnregisterActivity.this, getString(R.string.注销成功), Toast.LENGTH_LONG).show();
                    clearLocalUserData();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, and the base
            // Handler's version does nothing.
            return false;
        }
    });

    private void requestUnregister() {
        // The four auth fields are read from the UserSession singleton at call time into a flat
        // map, which Gson turns into the request body.
        HashMap map = new HashMap<>();
        map.put("authtype", UserSession.getInstance().authType);
        map.put("authname",UserSession.getInstance().authName);
        map.put("authpassword",UserSession.getInstance().authPassword);
        map.put("authunionid", UserSession.getInstance().authUnionId);
        String json = new Gson().toJson(map);
        ChatRequests.queryDefault(this, "1037", json, new ApiCallback() {
            @Override
            public void onFailed(String error) {
                // The error text is attached as obj, but the failure case in the handler does not
                // read it and shows a fixed message instead.
                Message message = handler.obtainMessage(MSG_UNREGISTER_FAILED);
                message.obj = error;
                message.sendToTarget();
            }

            @Override
            public void onSuccess(String data) {
                handler.sendEmptyMessage(MSG_UNREGISTER_OK);
            }
        });
    }
    /**
     * Static entry point; any exception from startActivity is printed and swallowed, so the caller
     * never sees it.
     */
    public static void launch(Activity activity) {
        try {
            activity.startActivity(new Intent(activity, UnregisterActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        statusBar = getBinding().header.statusBarLayout;
        titleView = getBinding().header.titleView;
        webView = getBinding().webView;
        progressLayout = getBinding().progressLayout;
        progressWheel = getBinding().progressWheel;
        getBinding().header.backButton.setOnClickListener(this);
        getBinding().confirmButton.setOnClickListener(this);

        titleView.setText(R.string.注销账号);
        Utils.setStatusBar(this,statusBar);
        // Clears cache, form data, history and all WebStorage data before the first load, so the
        // page starts without state left from earlier WebView use.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        webView.getSettings().setJavaScriptEnabled(true);
        progressWheel.setBarWidth(Utils.dip2px(this, 1.5f));
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The loading overlay stays visible for every progress value below 100 and is
                // hidden only at 100.
                if (100 == progress) {
                    progressLayout.setVisibility(View.GONE);
                } else {
                    if (progressLayout.getVisibility() != View.VISIBLE) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL stops the WebView's own navigation. http and https
                // links are reloaded in this same view, while other schemes are dropped with no
                // action.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        webView.loadUrl("https://www.vendor.example/newapp/unregister.html");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            // Back first walks the WebView history, so it leaves the screen only when the page has
            // nothing to go back to.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.confirm) {
            // Made unclickable before the dialog opens, so repeated taps are ignored while a
            // choice is pending.
            findViewById(R.id.confirm).setClickable(false);
            Utils.showTip(this, getString(R.string.是否要注销您的账号), getString(R.string.取消), getString(R.string.注销), new DialogItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    // Only index 1 sends the request. Any other index just closes the choice, and
                    // the button is re-enabled either way before the server answers.
                    if (index == 1) {
                        requestUnregister();
                    }
                    findViewById(R.id.confirm).setClickable(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
    // Wipes local files, cached account state and login after the account has been deleted
    public void clearLocalUserData() {
        // The result is only logged, and the clearing below runs at once without waiting for this
        // request.
        ChatRequests.queryDefault(this, "1158", "", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                DebugLog.log(data);
            }
        });
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // Deletes by absolute paths inside the app's private data directory, covering cache,
        // databases and shared preferences as well as the configured root path.
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.bl.aippt/cache");
        FileUtil.delAllFile("/data/data/com.bl.aippt/databases");
        FileUtil.delAllFile("/data/data/com.bl.aippt/shared_prefs");
        // Each listed session field is reset in memory to an empty or default value (accountType
        // 2, status 0, empty tags), and save() then persists that blank state.
        UserSession.getInstance().accessToken = "";
        UserSession.getInstance().refreshToken = "";
        UserSession.getInstance().accountType = 2;
        UserSession.getInstance().openId = "";
        UserSession.getInstance().nickname = "";
        UserSession.getInstance().avatar = "";
        UserSession.getInstance().email = "";
        UserSession.getInstance().status = 0;
        UserSession.getInstance().authName = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().qqToken = "";
        UserSession.getInstance().weiboToken = "";
        UserSession.getInstance().phone = "";
        UserSession.getInstance().signature = "";
        UserSession.getInstance().authPassword = "";
        UserSession.getInstance().authUnionId = "";
        UserSession.getInstance().cookie = "";
        UserSession.getInstance().deviceId = "";
        UserSession.getInstance().tags = new ArrayList<>();
        UserSession.getInstance().signature = "";
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        UserSession.getInstance().save();
        // The "userinfo" refresh is broadcast only after saving, so listeners read the cleared
        // session rather than the old one.
        RxBus.get().post("refresh", new RefreshEvent("userinfo"));
        // Blanks the user id held by CryptographicUtils, then closes the screen.
        new CryptographicUtils().setUserId("",this);
        finish();
    }
}
