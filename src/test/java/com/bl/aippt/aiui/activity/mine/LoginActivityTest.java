/*
 * Drives the login screens under Robolectric against a StubServer that is started before each test
 * and stopped after it. Each outcome is checked on both sides: the server's record, found through
 * serverUser from the session's id and token, and the UserSession singleton the app keeps. Flows
 * are driven either by clicking binding views or by calling a screen's authListener directly with
 * a hand-made account map. settle() runs between an action and the checks on what its requests
 * produced. A test that changes the static channel restores it in a finally block.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.aiui.activity.mine.LoginSteps.serverUser;
import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.AppConstants;
import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.fragment.MineFragment;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.event.RefreshEvent;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.Store;
import server.StubServer;

/** Job 9: the login screens (pre-login, login) log in at the server; the Mine page shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A fresh server for each test; serverUser reads its store to find the user behind the app's
     * session.
     */
    private StubServer server;

    /**
     * Clears the session first, because UserSession is a singleton that outlives each test in the
     * same process.
     */
    @Before
    public void start() throws Exception {
        LoginSteps.loggedOut();
        // Every test in this class starts on the same DEFAULT_PORT, and the @After method stops
        // the server after each one.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        // JUnit runs this even when a test fails, so a failed test does not leave its server
        // running into the next.
        server.stop();
    }

    @Test
    public void preLoginByWechatShowsTheUserOnTheMinePage() throws Exception {
        // setup() takes the activity through create, start and resume, so its binding views and
        // listeners exist before the clicks.
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // choiceIv is clicked before the WeChat button, the same way the other tests tick the
        // agreement before a sign-in button.
        pre.getBinding().choiceIv.performClick();
        pre.getBinding().signWeixinBtn.performClick();
        settle();
        // Null would mean the session's id and token match no stored user, so no login reached the
        // server.
        Store.User user = serverUser(server);
        assertNotNull("the session is the server's user", user);
        assertEquals("weixin", user.authType);

        // MainActivity is built after the login, so the Mine page is created while the session
        // already holds the user. Page 3 is the Mine tab, the same index openTab uses elsewhere,
        // and false skips the smooth scroll.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        settle();
        // The expected name is the nickname of the server record checked above, so the header must
        // show what the server returned.
        assertEquals(user.nickname, ((TextView) home.findViewById(R.id.m_name_tv)).getText().toString());
    }

    @Test
    public void preLoginOtherWaysOpensTheLoginScreen() {
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // No agreement tick and no settle are needed here: the button only starts LoginActivity
        // and finishes this screen.
        pre.getBinding().signOtherBtn.performClick();
        // getNextStartedActivity takes the intent the shadow recorded, so the next screen is
        // checked without running it.
        assertEquals(LoginActivity.class.getName(), shadowOf(pre).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pre.isFinishing());
    }

    @Test
    public void withoutTheAgreementWechatAsksFirst() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement is left unticked on purpose, so the tap must show a dialog and keep the
        // session logged out.
        login.getBinding().wx.performClick();
        settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(UserSession.getInstance().isLogin());
        // Confirming through m_sure_tv carries on with the WeChat sign-in, and its user reaches
        // the server once settled.
        ask.findViewById(R.id.m_sure_tv).performClick();
        settle();
        assertNotNull(serverUser(server));
    }

    @Test
    public void oneClickLogsInWithTheCarriersNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().mChoiceIv.performClick();
        login.getBinding().mOneLoginLl.performClick();
        settle();
        Store.User user = serverUser(server);
        assertNotNull(user);
        // The pattern needs a leading 1 and ten more digits, eleven in all; for example
        // 13800000001 matches. No number is typed in this test, so it can only come from the
        // one-click lookup.
        assertTrue(user.telephone.matches("1\\d{10}"));
        assertEquals(user.telephone, UserSession.getInstance().phone);
    }

    /** The number lookup (1092) failing says so (nothing was shown). */
    @Test
    public void oneClickWithoutTheServerSaysItFailed() throws Exception {
        // Stopping the server before the screen is built makes the one-click lookup fail. The
        // @After stop() then runs on a server that is already stopped.
        server.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().mChoiceIv.performClick();
        login.getBinding().mOneLoginLl.performClick();
        settle();
        // The toast is compared with the app's string resource rather than a literal, so the check
        // holds in any locale the resources resolve to.
        assertEquals(login.getString(R.string.一键登录失败_), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().mChoiceIv.performClick();
        login.getBinding().qq.performClick();
        settle();
        // If the login failed, serverUser returns null, and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals("qq", serverUser(server).authType);
    }

    @Test
    public void xiaomiOnlyOnItsChannel() throws Exception {
        LoginActivity other = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This screen is built with whatever value AppConstants.sChannel already holds, and on
        // that channel the row is hidden.
        assertEquals(View.GONE, other.getBinding().xiaomi.getVisibility());
        // sChannel is static and shared by every test in the process, so the old value is saved
        // here and put back in finally, even if an assertion fails.
        String channel = AppConstants.sChannel;
        AppConstants.sChannel = "xiaomi2";
        try {
            // The channel is read when the screen is built, so this second activity has to be
            // created after the assignment to show the row.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(View.VISIBLE, login.getBinding().xiaomi.getVisibility());
            login.getBinding().mChoiceIv.performClick();
            login.getBinding().xiaomi.performClick();
            settle();
            assertEquals("xiaomi", serverUser(server).authType);
        } finally {
            AppConstants.sChannel = channel;
        }
    }

    /** The sign-in SDK may leave the gender out; the login goes on (it threw NPE). */
    @Test
    public void aSignInWithoutGenderLogsIn() throws Exception {
        // Map.of gives four pairs: uid, unionid, name and an empty iconurl. There is no gender
        // key, which is the case under test.
        Map<String, String> account = Map.of("uid", "u1", "unionid", "u1", "name", "无性别", "iconurl", "");
        // onComplete is called directly with the hand-made map, so no SDK sign-in UI runs and only
        // the screen's own handling of the account is tested.
        Robolectric.buildActivity(LoginActivity.class).setup().get().authListener.onComplete(SHARE_MEDIA.QQ, 2, account);
        settle();
        assertEquals("qq", serverUser(server).authType);
        // The same map goes through PreLoginActivity's listener as WeChat, which covers the second
        // screen. The session now points at that login, so serverUser finds the WeChat user.
        Robolectric.buildActivity(PreLoginActivity.class).setup().get().authListener.onComplete(SHARE_MEDIA.WEIXIN, 2, account);
        settle();
        assertEquals("weixin", serverUser(server).authType);
    }

    /** A sign-in cancelled or failed takes the mine page out of "logging in" (it stayed). */
    @Test
    public void aCancelledOrFailedSignInEndsTheMinePagesLoggingIn() throws Exception {
        // The Mine tab is opened first, so its page exists to show the logging-in dialog when the
        // event is posted.
        AppSteps.openTab(3, MineFragment.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PreLoginActivity pre = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // Each runnable ends a sign-in in a different way: a cancel through LoginActivity's
        // listener and an error through PreLoginActivity's. The loop runs the same check for both.
        Runnable[] ends = {() -> login.authListener.onCancel(SHARE_MEDIA.WEIXIN, 0),
                () -> pre.authListener.onError(SHARE_MEDIA.WEIXIN, 0, new Throwable("没有安装应用"))};
        for (Runnable end : ends) {
            RxBus.get().post("refresh", new RefreshEvent("logining")); // as the WeChat tap posts it
            // idleFor moves the main looper's clock ahead 1100 ms and runs everything that falls
            // due, including work posted with a delay up to that length.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // The reference is kept so that the same dialog can be checked after the sign-in ends.
            Dialog logging = ShadowDialog.getLatestDialog();
            assertTrue(logging.isShowing());
            end.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Only the cancel or error ran in between, and no login reached the server, so it
            // alone has to close the dialog.
            assertFalse(logging.isShowing());
        }
    }

    @Test
    public void mobileOpensThePhoneLoginWhichLogsInWithTheSentCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().mobile.performClick();
        // buildActivity takes an Intent here; the one AppSteps.started returns for login and
        // MobileLoginActivity becomes the phone screen's intent.
        MobileLoginActivity phone = Robolectric.buildActivity(MobileLoginActivity.class, AppSteps.started(login, MobileLoginActivity.class)).setup().get();
        phone.getBinding().phoneInput.setText("13800000001");
        phone.getBinding().codeButton.performClick();
        settle();
        // expectedCode is private, so reflection reads the code the screen expects, which the test
        // has no other way to learn.
        java.lang.reflect.Field sent = MobileLoginActivity.class.getDeclaredField("expectedCode");
        sent.setAccessible(true);
        // Prefixing x makes a string that can never equal the sent code; for example x123456
        // against 123456. The first bind is therefore refused at once with a toast and no login.
        phone.getBinding().codeInput.setText("x" + sent.get(phone));
        phone.getBinding().bindButton.performClick();
        assertEquals(phone.getString(R.string.验证码不正确), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLogin());
        // Field.get returns Object, so the cast turns the code back into the String the input
        // needs.
        phone.getBinding().codeInput.setText((String) sent.get(phone));
        phone.getBinding().bindButton.performClick();
        settle();
        assertEquals("13800000001", serverUser(server).telephone);
    }
}
