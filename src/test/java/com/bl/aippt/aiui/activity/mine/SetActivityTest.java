/*
 * Checks the settings screen under Robolectric against a StubServer that is started before and
 * stopped after each test, with the shared session cleared first. Logout is checked on both sides:
 * the session here, and the old token's entry in the server's sessions. Clearing the cache is
 * checked on a file written into the app's image folder. Withdrawing consent is checked on the
 * stored version value, the login screen it starts, and the session once delayed main-thread work
 * has run.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

/** Job 12: the settings screen: logout, clear cache, withdraw consent (reset ends the process); account rows only when logged in. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        LoginSteps.loggedOut();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void logoutEndsTheSessionHereAndAtTheServer() throws Exception {
        // Built while logged out, so the logout button and the account row must both be hidden.
        SetActivity guest = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, guest.getBinding().logoutButton.getVisibility());
        assertEquals(View.GONE, guest.getBinding().unregisterLayout.getVisibility());

        AppSteps.logIn(server);
        // The token is saved before logout, because logout empties the session and the server
        // check needs the old key.
        String token = UserSession.getInstance().accessToken;
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.VISIBLE, set.getBinding().unregisterLayout.getVisibility());
        // Tapping the account row starts UnregisterActivity, and the next line looks that start up
        // through AppSteps.started.
        set.getBinding().unregisterLayout.performClick();
        AppSteps.started(set, UnregisterActivity.class);
        set.getBinding().logoutButton.performClick();
        settle();
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse("1158 closed the server's session", server.store.sessions.containsKey(token));
        // After logging out, the settings screen finishes itself.
        assertTrue(set.isFinishing());
    }

    @Test
    public void clearCacheDeletesTheCachedImages() throws Exception {
        // The image goes into CommonConfig.getImagePath(), the folder that clearing the cache
        // empties. mkdirs creates the folder in case the test environment has not made it yet.
        File image = new File(CommonConfig.getImagePath(), "cached.png");
        image.getParentFile().mkdirs();
        // One byte is enough for the file to exist; the check only asks whether it is still there.
        Files.write(image.toPath(), new byte[]{1});
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.getBinding().clearLayout.performClick();
        // Clearing asks in a dialog first. Confirming through m_sure_tv removes the file at once,
        // so no settle is needed before the checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(image.exists());
    }

    @Test
    public void withdrawingConsentForgetsItAndLogsOut() throws Exception {
        AppSteps.logIn(server);
        // A version value is stored so its removal can be seen; afterwards it reads back as the
        // empty default.
        SPUtils.put("version", "1.0");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.getBinding().withdrawPrivacyLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        assertEquals("", SPUtils.get("version", ""));
        // The login screen is started at once, but the session is checked only after the main
        // looper has run 600 ms of delayed work.
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(UserSession.getInstance().isLogin());
    }
}
