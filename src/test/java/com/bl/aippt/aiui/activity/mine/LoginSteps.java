package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertTrue;

import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.config.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Steps of the login tests beyond AppSteps: a logged-out start, a WeChat login, the server's user of the session. */
final class LoginSteps {

    private LoginSteps() {
    }

    /** A fresh test starts logged out, whatever an earlier test in this process left. */
    static void loggedOut() {
        ApiUrls.init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().clear();
    }

    /** Logs in by WeChat from the login screen, the agreement ticked: the session holds the account's auth fields. */
    static void loginByWechat() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().mChoiceIv.performClick();
        login.getBinding().wx.performClick();
        settle();
        assertTrue(UserSession.getInstance().isLogin());
    }

    /** The server's user of the session the app holds, or null. */
    static server.Store.User serverUser(StubServer server) {
        return server.store.userOf(UserSession.userId, UserSession.getInstance().accessToken);
    }
}
