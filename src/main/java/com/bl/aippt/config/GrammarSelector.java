package com.bl.aippt.config;

/**
 * The trial: how many generations a non-member may still make, as the server last told.
 */
public class GrammarSelector {

    private static final GrammarSelector instance = new GrammarSelector();

    public static GrammarSelector getInstance() {
        return instance;
    }

    /** Trials left; none without a login. */
    public int getTrialCount() {
        UserSession session = UserSession.getInstance();
        return session.isLogin() ? Math.max(session.trialCount, 0) : 0;
    }
}
