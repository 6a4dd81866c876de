package com.bl.aippt.config;

/**
 * The free uses the server granted the account, as it last told.
 */
public class FreeTimesManager {

    private static final FreeTimesManager instance = new FreeTimesManager();

    public static FreeTimesManager getInstance() {
        return instance;
    }

    /** Free uses left; none without a login. */
    public int getFreeTimes() {
        UserSession session = UserSession.getInstance();
        return session.isLogin() ? Math.max(session.freeTimes, 0) : 0;
    }
}
