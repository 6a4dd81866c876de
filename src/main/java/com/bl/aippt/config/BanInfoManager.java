package com.bl.aippt.config;

import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.manager.bean.BanInfo;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONObject;

/**
 * The signed-in account's ban info: fetched from the server (request 2013) and cached under
 * the session's key.
 */
public class BanInfoManager {

    private static final BanInfoManager instance = new BanInfoManager();

    public static BanInfoManager getInstance() {
        return instance;
    }

    /** A user is signed in. */
    public boolean hasUser() {
        return UserSession.getInstance().isLogin();
    }

    /** The cached ban info of the signed-in user, or null. */
    public BanInfo getBanInfo(String userId) {
        if (userId == null || !userId.equals(UserSession.userId)) {
            return null;
        }
        return CacheManager.getInstance().getBanInfo(UserSession.USER_INFO_KEY);
    }

    /** Fetches the user's ban info, caches it and has the user views refreshed. */
    public void fetchBanInfo(String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (Exception ignored) {
        }
        NetRequest.query("2013", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                if (userId == null || !userId.equals(UserSession.userId)) {
                    return;
                }
                try {
                    JSONObject banInfo = new JSONObject(data).optJSONObject("banInfo");
                    if (banInfo == null) {
                        CacheManager.getInstance().remove(UserSession.USER_INFO_KEY);
                    } else {
                        CacheManager.getInstance().putBanInfo(UserSession.USER_INFO_KEY, banInfo.toString());
                    }
                    RxBus.get().post("refresh", new RefreshEvent("userinfo"));
                } catch (Exception ignored) {
                }
            }
        });
    }
}
