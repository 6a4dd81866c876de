package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bl.aippt.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Job 12: deleting the account (1037) removes it at the server and wipes the session here. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {

    @Test
    public void theAccountIsGoneOnTheServer() throws Exception {
        LoginSteps.loggedOut();
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            LoginSteps.loginByWechat(); // 1037 sends the auth fields a login screen leaves
            String id = UserSession.userId;
            UnregisterActivity screen = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
            screen.getBinding().confirmButton.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
            assertFalse(server.store.users.containsKey(id));
            assertFalse(UserSession.getInstance().isLogin());
            assertEquals("", UserSession.getInstance().nickname);
            assertTrue(screen.isFinishing());
        } finally {
            server.stop();
        }
    }
}
