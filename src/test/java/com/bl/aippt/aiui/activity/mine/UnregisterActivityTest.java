/*
 * Deletes an account through UnregisterActivity twice against one StubServer. The first attempt
 * uses a session made by AppSteps.logIn, and the server refuses it. The second comes after a
 * WeChat login, and the server accepts it. The refused case checks that nothing changed and that
 * an error dialog is shown; the accepted case checks that the user has left the store and the
 * session has been wiped. The server is stopped in finally, since this class has no @After.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bl.aippt.AppSteps;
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
            String other = AppSteps.logIn(server).id; // a session without the auth fields: the server refuses 1037
            UnregisterActivity refused = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
            // Each delete takes two taps: the screen's confirm button, then the positive button of
            // the AlertDialog it shows.
            refused.getBinding().confirmButton.performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertTrue(server.store.users.containsKey(other));
            assertTrue(UserSession.getInstance().isLogin());
            // The button is still clickable after the refusal, so another attempt is possible.
            assertTrue(refused.getBinding().confirmButton.isClickable());
            // The refusal shows the re-login message in a dialog's m_content_tv, not as a toast.
            android.widget.TextView error = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.bl.aippt.R.id.m_content_tv);
            assertEquals(refused.getString(com.bl.aippt.R.string.认证出错_请退出后重新登录), error.getText().toString());

            LoginSteps.loginByWechat(); // 1037 sends the auth fields a login screen leaves
            // The id is read after the WeChat login has replaced the session, so it names the
            // account being deleted, not the earlier one.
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
