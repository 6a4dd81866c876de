package com.bl.aippt.aiui.activity.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bl.aippt.chat.ApiUrls;
import com.bl.aippt.config.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Shared steps of the login and settings tests: a fresh start, waiting, a WeChat login. */
final class LoginSteps {

    private LoginSteps() {
    }

    /** A fresh test starts logged out, whatever an earlier test in this process left. */
    static void loggedOut() {
        ApiUrls.init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().clear();
    }

    /** Lets the server's answers arrive and the main thread handle them. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in by WeChat from the login screen, the agreement ticked; answers the server's user. */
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
