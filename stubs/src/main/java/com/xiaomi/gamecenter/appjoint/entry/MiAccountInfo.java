// Stand-in for Xiaomi's MiAccountInfo (the Xiaomi app-joint SDK is not served by a registry): a
// signed-in Xiaomi account.
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAccountInfo {
    private final String uid;
    private final String sessionId;
    private final String nickName;
    private final String headImg;

    public MiAccountInfo(String uid, String sessionId, String nickName, String headImg) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
