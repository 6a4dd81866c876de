/*
 * Edits the nickname on UserInfoActivity with a session from AppSteps.startLoggedIn. The result is
 * checked in three places: the toast, the server's user record and the session singleton. A blank
 * entry of a single space is refused with a toast right away. The valid name is checked only after
 * settle().
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.aiui.activity.mine.LoginSteps.serverUser;
import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;

import com.bl.aippt.AppSteps;
import com.bl.aippt.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 10: the user's nickname is edited and saved at the server, as the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void aNewNicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        try {
            UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            // A single space is refused just like an empty field, and the check happens at once
            // with no settle.
            info.getBinding().usernameEt.setText(" ");
            info.getBinding().saveTv.performClick();
            assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

            info.getBinding().usernameEt.setText("小明");
            info.getBinding().saveTv.performClick();
            settle();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            assertEquals("小明", serverUser(server).nickname);
            assertEquals("小明", UserSession.getInstance().nickname);
        } finally {
            // The server from startLoggedIn is stopped in finally, since this class has no @After.
            server.stop();
        }
    }
}
