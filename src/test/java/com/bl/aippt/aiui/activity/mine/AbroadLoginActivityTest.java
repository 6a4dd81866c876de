/*
 * Runs the overseas login path on the "google" channel with a logged-out session. Generating a PPT
 * from text opens AbroadLoginActivity, and the sign-in button is then clicked twice. A cancelled
 * result must show a failure toast. An OK result must create a google-type user on the stub server
 * whose id becomes UserSession.userId. The static channel is restored in finally, and the server
 * is stopped there too.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.aiui.activity.mine.LoginSteps.serverUser;
import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bl.aippt.AppConstants;
import com.bl.aippt.AppSteps;
import com.bl.aippt.aiui.activity.tools.TextToPPTActivity;
import com.bl.aippt.config.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** Job 9 abroad: on the google channel the login entry opens it; Google sign-in hands its account back as the activity result; the app logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class AbroadLoginActivityTest {

    @Test
    public void googleSignInLogsIn() throws Exception {
        LoginSteps.loggedOut();
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        String channel = AppConstants.sChannel;
        try {
            AppConstants.sChannel = "google";
            TextToPPTActivity text = Robolectric.buildActivity(TextToPPTActivity.class).setup().get();
            text.getBinding().pptEditText.setText("年度总结");
            text.getBinding().generatePptButton.performClick();
            AbroadLoginActivity abroad = Robolectric.buildActivity(AbroadLoginActivity.class, AppSteps.started(text, AbroadLoginActivity.class)).setup().get();
            abroad.getBinding().mGoogleLoginTv.performClick();
            ShadowActivity.IntentForResult cancelled = shadowOf(abroad).getNextStartedActivityForResult();
            // receiveResult delivers the result to the activity as the sign-in screen would. A
            // cancel with null data must still end in a toast.
            shadowOf(abroad).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
            assertTrue("a sign-in left says so (nothing was shown)", ShadowToast.getTextOfLatestToast().startsWith("登录失败："));
            abroad.getBinding().mGoogleLoginTv.performClick();
            ShadowActivity.IntentForResult signIn = shadowOf(abroad).getNextStartedActivityForResult();
            // The request intent itself is handed back as the result data. The server then stores
            // the resulting user with an email ending in "@device.local".
            shadowOf(abroad).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
            settle();
            Store.User user = serverUser(server);
            assertEquals("google", user.authType);
            assertTrue(user.email.endsWith("@device.local"));
            assertEquals(user.id, UserSession.userId);
        } finally {
            AppConstants.sChannel = channel;
            server.stop();
        }
    }
}
