/*
 * Shows a customer-service QR code and lets the user save it to the gallery or share it to WeChat.
 * The QR data is cached in SPUtils under "CreateQyQrCode" plus UserSession.keySuffix and reused
 * until its expire_time passes. Otherwise requestQrCode fetches it from ChatRequests, caches it
 * and loads it into qrImage with Glide. The save and share buttons both go through
 * checkStoragePermissionAndSave, which runs shareQrCode on the background executor. shareQrCode
 * draws qrCodeView into a bitmap on the UI thread, then writes it to the gallery or hands it to
 * the WeChat share action. qrCodeBean is the shared state: loadQrCode and requestQrCode set it,
 * and checkStoragePermissionAndSave reads it to decide whether the code is still valid.
 */
package com.bl.aippt.aiui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bl.aippt.AppConstants;
import com.bl.aippt.BaseApplication;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.mine.ContactCustomerServiceBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.config.BackgroundExecutor;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.network.bean.BaseNetBean;
import com.bl.aippt.network.bean.WxQrCodeBean;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import com.bl.aippt.core.log.LogUtil;

public class ContactCustomerServiceActivity extends BaseVBActivity<ContactCustomerServiceBinding> {

    /**
     * QR data from the cache or the network; it stays null until one of them succeeds, and save or
     * share then triggers a fresh request instead.
     */
    private WxQrCodeBean qrCodeBean;

    /**
     * Glide loads whatever getQr_code returns into qrImage asynchronously, so the image can appear
     * after this method has returned.
     */
    private void showQrCode(WxQrCodeBean bean) {
        LogUtil.log(GsonUtils.beanToJson(bean));
        Glide.with(ContactCustomerServiceActivity.this)
                .load(bean.getQr_code())
                .into(getBinding().qrImage);
    }

    /**
     * Uses the measured size, so the view must have been measured; Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of 0. With ARGB_8888 the bitmap takes 4 bytes
     * per pixel, for example 600 x 800 pixels gives 1,920,000 bytes.
     */
    @NonNull
    private Bitmap captureView(final View view) {
        LogUtil.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        LogUtil.log("width2=" + width + ",height2=" + height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Called on the executor thread, so the view is drawn and the share dialog shown on the UI
     * thread. shareTo true shares to WeChat; false writes the bitmap to the gallery.
     */
    private void shareQrCode(View view, boolean shareTo) {
        try {
            // Wrapping the capture in a FutureTask lets this background thread hand the drawing to
            // the UI thread and still receive the bitmap as a result.
            FutureTask<Bitmap> capture = new FutureTask<>(() -> captureView(view));
            runOnUi(capture);
            // Blocks the executor thread until the UI thread has run the capture; an exception
            // thrown in captureView comes back here wrapped in ExecutionException.
            Bitmap bitmap = capture.get();
            if (null != bitmap) {
                if (shareTo) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(ContactCustomerServiceActivity.this, bitmap);
                            new ShareAction(ContactCustomerServiceActivity.this)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            // Each of the result, error and cancel callbacks
                                            // dismisses the loading dialog; onStart leaves it up.
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            dismissLoading();
                                        }
                                    })
                                    .share();
                        }
                    });

                } else {
                    // The gallery write happens on the executor thread, after the capture has
                    // finished on the UI thread.
                    FileUtil.saveImageToGallery(ContactCustomerServiceActivity.this, bitmap);
                    showToast("成功保存到相册");
                }
            }
            // Runs for both branches and when the bitmap is null; it is queued after the share
            // runnable, so it executes after share() has been called.
            runOnUi(()->{
                dismissLoading();
            });

        } catch (Exception e) {
            // Reached by a failed capture, an interrupted get() or a failed gallery write; it ends
            // with a failure toast and no bitmap is used.
            dismissLoading();
            showToast("保存失败");
        }
    }

    private void loadQrCode() {
        // The returned instance is discarded; the call is made just before the static keySuffix is
        // read.
        UserSession.getInstance();
        String json = (String) SPUtils.get("CreateQyQrCode" + UserSession.keySuffix, "");
        if (StringUtil.isEmpty(json)) {
            requestQrCode();
        } else {
            qrCodeBean = GsonUtils.jsonToBean(json, WxQrCodeBean.class);
            // The expiry is compared in milliseconds and is inclusive: an expire_time equal to the
            // current time already counts as expired and forces a new request.
            if (qrCodeBean == null || qrCodeBean.getExpire_time() <= System.currentTimeMillis()) {
                requestQrCode();
            } else {
                showQrCode(qrCodeBean);
            }
        }
    }

    private void onSaveClick(View v) {
        checkStoragePermissionAndSave(getBinding().qrCodeView,false);
    }

    /**
     * Checks run in order: permission, then QR validity, then the background capture. A missing
     * permission opens the permission flow and returns, so the user has to tap again after
     * granting it.
     */
    private void checkStoragePermissionAndSave(View qrCodeView,boolean share) {
       if(!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")){
           ArrayList<String> permissionText=new ArrayList<>();
           permissionText.add("存储权限用于保存图片!");
           ArrayList<String> permission=new ArrayList<>();
           permission.add("android.permission.MANAGE_EXTERNAL_STORAGE");
           Utils.goPermission(this, permissionText,permission);
           return;
       }

        // An expired or missing code starts a new request and shows an expired-code toast; nothing
        // is saved this time.
        if(null==qrCodeBean||qrCodeBean.getExpire_time()<=System.currentTimeMillis()){
            requestQrCode();
            showToast("二维码已失效");
            return;
        }
        showLoading("请稍后...");
        // File writing runs off the UI thread (the view is drawn on it). The loading dialog stays
        // up until shareQrCode dismisses it.
        BackgroundExecutor.getExecutor().execute(()->{
            shareQrCode(qrCodeView,share);
        });
    }

    /**
     * On failure the user goes to the service screen and this activity finishes. On success the
     * code is stored in both qrCodeBean and the cache.
     */
    private void requestQrCode() {
        showLoading("请稍后...");
        Map<String,String> params=new HashMap<>();
        UserSession.getInstance();
        // Tags the request with the per-user keySuffix, the same suffix used in the cache key.
        params.put("remarkState",   "AiPPT_安卓_" + UserSession.keySuffix);
        ChatRequests.queryDefault(BaseApplication.getInstance(), "1164", GsonUtils.beanToJson(params), new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String errorMsg) {
                dismissLoading();
                Utils.goService(0, ContactCustomerServiceActivity.this);
                finish();
            }

            @Override
            public void onSuccess(String jsonString) {
                dismissLoading();
                Gson gson = GsonUtils.buildGson();
                BaseNetBean<WxQrCodeBean> bean = gson.fromJson(jsonString,new TypeToken<BaseNetBean<WxQrCodeBean>>(){}.getType());
                if (bean != null && bean.getData() != null) {
                    qrCodeBean = bean.getData();
                    // qrCodeBean holds the same object, so it gets the expiry too. This must run
                    // before SPUtils.put so the cached JSON carries the expire_time that
                    // loadQrCode compares against.
                    bean.getData().initExpireTime();
                    UserSession.getInstance();
                    SPUtils.put("CreateQyQrCode" + UserSession.keySuffix, GsonUtils.beanToJson(bean.getData()));
                    showQrCode(bean.getData());
                } else {
                    // A response without data leaves no QR code, so the online service button is
                    // shown as a fallback even if initView hid it.
                    getBinding().onlineServiceBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onShareClick(View v) {
        // Share and save take the same path and differ only in the boolean passed on to
        // shareQrCode.
        checkStoragePermissionAndSave(getBinding().qrCodeView,true);
    }

    private void onServiceClick(View v) {
        Utils.goService(0, this);
    }

    private void bindClickListeners() {
        getBinding().shareBtn.setOnClickListener(this::onShareClick);
        getBinding().saveBtn.setOnClickListener(this::onSaveClick);
        getBinding().onlineServiceBtn.setOnClickListener(this::onOnlineServiceClick);
        getBinding().serviceBar.rightText.setOnClickListener(this::onServiceClick);
    }

    @Override
    protected void initView() {
        applyImmersionWithView(getBinding().serviceBar.statusBarLayout);
        setTitleText("联系我们");
        loadQrCode();
        bindClickListeners();
        List<String> customerList = RemoteConfigManager.getInstance().getCustomerServiceList();
        // The online service button is shown only when the current channel is in the remotely
        // configured list; a null list hides it.
        if (customerList != null && customerList.contains(AppConstants.sChannel)) {
            getBinding().onlineServiceBtn.setVisibility(View.VISIBLE);
        } else {
            getBinding().onlineServiceBtn.setVisibility(View.GONE);
        }

        // The title-bar text is a second entry point to online service and is shown whatever the
        // channel list says.
        getBinding().serviceBar.rightText.setVisibility(View.VISIBLE);
        getBinding().serviceBar.rightText.setText("在线客服");
        getBinding().serviceBar.rightText.setTextColor(Color.parseColor("#999999"));
    }

    private void onOnlineServiceClick(View v) {
        Utils.goService(0, this);
    }
}
