/*
 * Profile editing screen. onResume refills the nickname, phone and WeChat fields from UserSession
 * each time the screen shows, so a phone changed on the binding screen appears on return. Tapping
 * the phone field opens BindMobileActivity. Any other click checks the trimmed nickname and sends
 * it. On success it updates the session from the reply's "user" object, posts a "userinfo" refresh
 * event and closes.
 */
package com.bl.aippt.aiui.activity.mine;

import android.content.Intent;
import android.view.View;

import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.UserInfoBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.utils.StringUtil;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONObject;

/**
 * The user's details: the nickname can be changed (request 2005, "update"); the phone is changed
 * through the SMS binding screen; the WeChat row shows the WeChat account the user logged in with.
 */
public class UserInfoActivity extends BaseVBActivity<UserInfoBinding> implements View.OnClickListener {

    @Override
    protected void initView() {
        getBinding().userInfoTitle.titleView.setText("个人信息");
        // Not focusable, so the field works as a button that opens the binding screen instead of
        // taking typed text.
        getBinding().phoneEt.setFocusable(false);
        getBinding().phoneEt.setOnClickListener(this);
        getBinding().saveTv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSession session = UserSession.getInstance();
        getBinding().usernameEt.setText(session.nickname);
        getBinding().phoneEt.setText(session.phone);
        // The account name shows only when the session's auth type is "weixin"; otherwise the row
        // reads 未绑定.
        getBinding().wxTv.setText("weixin".equals(session.authType) ? session.authName : "未绑定");
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().phoneEt) {
            startActivity(new Intent(this, BindMobileActivity.class));
            return;
        }
        // Reached only by the save button, since the phone field returned above; an empty or
        // all-space nickname stops here with no request.
        String nickname = getBinding().usernameEt.getText().toString().trim();
        if (StringUtil.isEmpty(nickname)) {
            showToast("请输入昵称");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("action", "update");
            json.put("nickname", nickname);
        } catch (Exception ignored) {
        }
        NetRequest.query("2005", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // A reply without a parsable "user" object leaves the session unchanged, but the
                // refresh event, toast and finish still happen.
                try {
                    UserSession.getInstance().update(new JSONObject(data).getJSONObject("user"));
                } catch (Exception ignored) {
                }
                RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                showToast("保存成功");
                finish();
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
