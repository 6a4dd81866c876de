/*
 * Sends chat, query and template requests through ApiClient and turns each raw reply into one
 * ApiCallback outcome: onSuccess, onFailed, onError or onSensitiveWord. Every entry point checks
 * connectivity first, then builds a RequestBuilder with an empty body, a request type and an id,
 * and sends it. A transport failure re-enters the same method with retryCount + 1 until
 * MAX_RETRY_COUNT is reached. sendChat and sendChatDefault both go through sendChatRequest, which
 * shares static lastRequestText and the refused text held in CacheManager across calls;
 * queryDefault goes through queryWithRetry, while requestWithRetry judges replies by a separate
 * "code" field.
 */
package com.bl.aippt.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bl.aippt.core.log.LogUtil.DebugLog;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.config.CacheManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.manager.bean.BanInfo;
import com.bl.aippt.network.bean.ChatInfo;
import com.bl.aippt.network.bean.IllegalBean;
import com.bl.aippt.network.bean.NetBean;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRequests {

    // Text of the last chat request, used to reject a quick repeat of the same text
    private static String lastRequestText = "";

    /**
     * Each fail handler retries only while retryCount < 5, so a call started at 0 makes up to six
     * sends (retryCount 0 through 5) before it reports an error.
     */
    private static final int MAX_RETRY_COUNT = 5;

    /**
     * The caller's retryCount is passed on, so a nonzero value skips the duplicate-text guard in
     * sendChatRequest, which runs only when retryCount is 0.
     */
    public static void sendChat(Context context, String requestType, String templateId,
                                int retryCount, ApiCallback apiCallback) {
        int chatType = 5;
        sendChatRequest(context, requestType, templateId, retryCount, chatType, apiCallback);
    }

    /**
     * Always starts at retry 0, so the duplicate-text guard applies to every call.
     */
    public static void sendChatDefault(Context context, String requestType, String templateId,
                                       ApiCallback apiCallback) {
        int chatType = 7;
        sendChatRequest(context, requestType, templateId, 0, chatType, apiCallback);
    }

    public static void queryDefault(Context context, String type, String documentId, ApiCallback apiCallback) {
        queryWithRetry(context, type, documentId, 0, apiCallback);
    }

    /**
     * Builds headers with getHeaders, not getParams as sendChatRequest does, and uses the
     * two-argument send.
     */
    public static void queryWithRetry(Context context, String type, String documentId,
                                      int retryCount, ApiCallback callback) {
        if (Utils.isHasNet(context)) {
            Map<String, String> headers = ApiClient.INSTANCE.getHeaders(context);
            ApiClient.RequestBuilder requestBuilder = new ApiClient.RequestBuilder().setHeaders(headers)
                    .setBody("")
                    .setRequestType(type)
                    .setTemplateId(documentId);
            requestBuilder.send(6, new ApiClient.ResponseCallback() {
                @Override
                public void success(String data) {
                    try {
                        // Replies for type "1106" are passed through unparsed. Any other reply
                        // must be JSON whose "status" is "0"; a missing key or non-JSON text
                        // throws JSONException and ends in onFailed.
                        if (type.equals("1106")) {
                            callback.onSuccess(data);
                        } else {

                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("status").equals("0")) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFailed(jsonObject.getString("descinfo"));
                            }
                        }
                    } catch (JSONException e) {
                        callback.onFailed("数据获取失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int code) {
                    // The retry re-runs the whole method, so connectivity is checked again before
                    // each new send.
                    if (retryCount < MAX_RETRY_COUNT) {
                        queryWithRetry(context, type, documentId, retryCount + 1, callback);
                    } else {
                        callback.onError(code + "", "数据获取失败");
                    }
                }

                @Override
                public void progress(float progress) {

                }
            });

        } else {
            // With no network nothing is sent and no retry happens; onError gets "500" as its
            // code.
            callback.onError("500", "没有网络,请联网");
        }
    }

    /**
     * Checks run in this order: duplicate text, record the text, network, login, refused text,
     * then send. Each check that rejects a call reports once and returns.
     */
    public static void sendChatRequest(Context context, String requestType, String docId,
                                       int retryCount, int chatType, ApiCallback apiCallback) {
        // Reject the same text sent again within a short time
        if (retryCount == 0 && !"1018".equals(requestType) && Utils.isFastDoubleClick(800)
                && !StringUtil.isEmpty(ChatRequests.lastRequestText) && ChatRequests.lastRequestText.equals(docId)) {
            DebugLog.show("系统繁忙");
            apiCallback.onFailed("");
            return;
        }
        // The text is recorded before the network and login checks, so even a request rejected
        // there becomes the reference for the next duplicate comparison.
        ChatRequests.lastRequestText = docId;

        if (Utils.isHasNet(context)) {
            // Only the six listed request types may be sent without a login. For any other type
            // the context must be an Activity, or the cast before goLogin throws
            // ClassCastException.
            if (!"1018".equals(requestType) && !"1047".equals(requestType)
                    && !"1069".equals(requestType) && !"1072".equals(requestType) && !"1046".equals(requestType)
                    && !"1050".equals(requestType)
                    && !UserSession.getInstance().isLogin()) {
                apiCallback.onFailed("您尚未登录，请先登录!");
                Utils.goLogin((Activity) context);
                return;
            }

            // The cached refused text is the last text the server flagged (set in both
            // illegal-text branches). Resending that exact text is blocked locally until another
            // text gets a reply that reaches the clearing branch. A null ChatInfo reply does not
            // clear it.
            if (CacheManager.getInstance().hasRefusedText() && docId.equals(CacheManager.getInstance().getRefusedText())) {
                ToastUtils.show("请调整文案后重试");
                apiCallback.onFailed("");
                return;
            }
            // getParams supplies the map that is set as the request headers here.
            Map<String, String> headers = ApiClient.INSTANCE.getParams(context);

            ApiClient.RequestBuilder requestBuilder = new ApiClient.RequestBuilder().setHeaders(headers)
                    .setBody("")
                    .setRequestType(requestType)
                    .setTemplateId(docId);

            requestBuilder.send(chatType, 0, new ApiClient.ResponseCallback() {
                @Override
                public void success(String data) {
                    try {
                        // Types "1018" and "1017" return before the refused-text bookkeeping, so
                        // their replies never set or clear the cached refused text. For "1018"
                        // only the NetBean data field reaches the callback.
                        if ("1018".equals(requestType)) {
                            NetBean netBean = GsonUtils.jsonToBean(data, NetBean.class);
                            apiCallback.onSuccess(netBean.getData());
                            return;
                        } else if ("1017".equals(requestType)) {
                            apiCallback.onSuccess(data);
                            return;
                        }
                        ChatInfo chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                        // A reply that parses to null still counts as success. If the banned flag
                        // was set, it is cleared, and when ban info was cached that entry is
                        // removed and a user-info refresh is posted.
                        if (chatInfo == null) {
                            if (AppConstants.sBanned) {
                                BanInfo banInfo = CacheManager.getInstance().getBanInfo(UserSession.getInstance().USER_INFO_KEY);
                                AppConstants.sBanned = false;
                                if (banInfo != null) {
                                    CacheManager.getInstance().remove(UserSession.getInstance().USER_INFO_KEY);
                                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                                }
                            }
                            apiCallback.onSuccess(data);
                        } else if (chatInfo.message != null &&
                                chatInfo.message.contains("illegalTexts")) {
                            CacheManager.getInstance().setRefusedText(docId);
                            List<String> illegalTexts = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class).getIllegalTexts();
                            apiCallback.onSensitiveWord("200", illegalTexts);
                        } else if (chatInfo.data != null &&
                                chatInfo.data.getIllegalTexts() != null &&
                                !chatInfo.data.getIllegalTexts().isEmpty()) {
                            CacheManager.getInstance().setRefusedText(docId);
                            apiCallback.onSensitiveWord("200", chatInfo.data.getIllegalTexts());
                        } else {
                            // Any reply without flagged texts clears the refused text, so the
                            // previously blocked text may be sent again.
                            CacheManager.getInstance().setRefusedText("");
                            // Code 406 reports failure first and then asks CacheManager to show
                            // its dialog for the current user key.
                            if (chatInfo.code == 406) {
                                apiCallback.onFailed("");
                                CacheManager.getInstance().showDialog((Activity) context, UserSession.getInstance().USER_INFO_KEY);
                            } else {
                                // After the toast or the VIP screen, this branch still falls
                                // through to the final code check, so the caller also gets
                                // onFailed with the message unless the code is 200.
                                if ("次数已用完".equals(chatInfo.message)) {
                                    if (!VipManager.getInstance().isTrialUsedUp()) {
                                        ToastUtils.show(R.string.trial_procedure);
                                        context.startActivity(new Intent(context, VipCenterActivity.class));
                                    } else {
                                        ToastUtils.show(chatInfo.message);
                                    }
                                } else if ("用户id不存在".equals(chatInfo.message)) {
                                    Utils.goLogin((Activity) context);
                                    apiCallback.onFailed("您尚未登录，请先登录!");
                                    return;
                                } else if (chatInfo.code == 200 &&
                                        (chatInfo.message == null || !chatInfo.message.contains("illegalTexts"))) {
                                    // Only types "1005", "1009", "1007" and "1008" show a tip
                                    // dialog. For example, code 200 with type "1007" shows dialog
                                    // variant 2 and then reaches onSuccess below.
                                    switch (requestType) {
                                        case "1005":
                                        case "1009":
                                            new ChatTipDialog(context).show(1);
                                            break;
                                        case "1007":
                                            new ChatTipDialog(context).show(2);
                                            break;
                                        case "1008":
                                            new ChatTipDialog(context).show(3);
                                            break;
                                    }
                                }
                                // The final outcome depends only on the code: 200 gives onSuccess
                                // with the raw reply, and anything else gives onFailed with the
                                // server message.
                                if (chatInfo.code == 200) {
                                    apiCallback.onSuccess(data);
                                } else {
                                    apiCallback.onFailed(chatInfo.message);
                                }
                            }
                        }
                    } catch (Exception e) {
                        apiCallback.onFailed("");
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int code) {
                    // The retry keeps the same chatType and, because retryCount is above 0, skips
                    // the duplicate guard. It still repeats the login and refused-text checks.
                    if (retryCount < MAX_RETRY_COUNT) {
                        sendChatRequest(context, requestType, docId, retryCount + 1, chatType, apiCallback);
                    } else {
                        apiCallback.onError(code + "", "数据获取失败");
                    }

                }

                @Override
                public void progress(float progress) {

                }
            });
        } else {
            apiCallback.onError("500", "没有网络,请联网");
        }
    }

    /**
     * A reply counts as success when its "code" reads as "200". getString converts a numeric 200
     * to "200", so both forms pass.
     */
    public static void requestWithRetry(Context context, String requestType,
                                        String templateId, int retryCount, ApiCallback callback) {
        if (Utils.isHasNet(context)) {
            Map<String, String> headers = ApiClient.INSTANCE.getHeaders(context);
            ApiClient.RequestBuilder requestBuilder = new ApiClient.RequestBuilder()
                    .setHeaders(headers)
                    .setBody("")
                    .setRequestType(requestType)
                    .setTemplateId(templateId);
            requestBuilder.send(6, new ApiClient.ResponseCallback() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getString("code").equals("200")) {
                            callback.onSuccess(data);
                        } else {
                            // Unlike the other methods, failures here hand the whole raw reply to
                            // onFailed.
                            callback.onFailed(data);
                        }
                    } catch (JSONException e) {
                        callback.onFailed("");
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int code) {
                    if (retryCount < MAX_RETRY_COUNT) {
                        requestWithRetry(context, requestType, templateId, retryCount + 1, callback);
                    } else {
                        // When retries run out, the transport code goes to onFailed as text, not
                        // to onError.
                        callback.onFailed(code + "");
                    }
                }

                @Override
                public void progress(float progress) {

                }
            });
        } else {
            // A missing network is also reported through onFailed, so callers of this method never
            // receive onError.
            callback.onFailed("没有网络,请联网");
        }
    }
}
