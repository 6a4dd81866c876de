package com.bl.aippt.config;

/**
 * The trial: how many generations a non-member may still make, as the server last told.
 */
public class TrialManager {

    private static final TrialManager instance = new TrialManager();

    public static TrialManager getInstance() {
        return instance;
    }

    /** Trials left; none without a login. */
    public int getTrialCount() {
        UserSession session = UserSession.getInstance();
        return session.isLogin() ? Math.max(session.trialCount, 0) : 0;
    }
}
