/*
 * Tests the phone-binding form, built fresh in setup after the stub server starts with a logged-in
 * user. After a code is requested, the test uses the activity's expectedCode field as the code the
 * server sent. It checks whether a bind took effect through the server user's telephone field. The
 * last test calls AuthManager.phoneLogin and SmsCodeSender directly, first with a wrong code and
 * then with the right one.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.aiui.activity.mine.LoginSteps.serverUser;
import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bl.aippt.AppSteps;
import com.bl.aippt.binding.BindMobileBinding;
import com.bl.aippt.chat.SmsCodeSender;
import com.bl.aippt.config.AuthManager;
import com.bl.aippt.config.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** Job 9: a logged-in user binds a phone with the SMS code the server sent; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {

    private StubServer server;
    private BindMobileActivity bind;
    private BindMobileBinding form;

    @Before
    public void start() throws Exception {
        server = AppSteps.startLoggedIn();
        bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        form = bind.getBinding();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSentCodeBindsThePhone() throws Exception {
        form.phoneInput.setText("13912345678");
        form.codeButton.performClick();
        // settle lets the send request finish and the countdown start before the button text is
        // read.
        settle();
        assertTrue(form.codeButton.getText().toString().endsWith("(60s)"));
        assertFalse(form.codeButton.isClickable());
        // Advancing the main looper by 62 seconds carries the 60-second countdown past its end,
        // after which the label and clickability come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals("获取验证码", form.codeButton.getText().toString());
        assertTrue(form.codeButton.isClickable());

        form.codeInput.setText(bind.expectedCode);
        form.bindButton.performClick();
        settle();
        assertEquals("13912345678", serverUser(server).telephone);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void emptyOrMalformedPhoneIsRefused() throws Exception {
        form.codeButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // "12345" has only five digits, so the format check refuses it before any request.
        form.phoneInput.setText("12345");
        form.codeButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeBindsNothing() throws Exception {
        form.phoneInput.setText("13912345678");
        form.codeButton.performClick();
        settle();
        // An empty code field is refused locally, before any request.
        form.bindButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The "x" prefix makes a code that differs from the sent one. The refusal must come back
        // and the telephone must stay "".
        form.codeInput.setText("x" + bind.expectedCode);
        form.bindButton.performClick();
        settle();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", serverUser(server).telephone);
    }

    /** Binding and the phone login send the code the user typed, which the server checks (they sent the code the server had returned). */
    @Test
    public void theServerChecksTheTypedCode() throws Exception {
        form.phoneInput.setText("13912345678");
        form.codeButton.performClick();
        settle();
        String[] answers = new String[2];
        AuthManager.getInstance(bind).phoneLogin("13912345678", "x" + bind.expectedCode, new AuthManager.LoginCallback() {
            public void onSuccess() { answers[0] = "ok"; }
            public void onFailed(String error) { answers[0] = error; }
        });
        // send is given only the code, so the phone is put on the shared UserSession first.
        UserSession.getInstance().phone = "13912345678";
        SmsCodeSender.SmsCodeCallback bound = new SmsCodeSender.SmsCodeCallback() {
            public void onFailed(String error) { answers[1] = error; }
            public void onSuccess(String data) { answers[1] = "ok"; }
        };
        new SmsCodeSender(bind).send("x" + bind.expectedCode, bound);
        settle();
        // Both answers are joined so one assertion shows them both, and each must be the server's
        // refusal text.
        assertEquals("验证码不正确|验证码不正确", String.join("|", answers));
        assertEquals("", serverUser(server).telephone);
        // The same callback is reused, so only answers[1] changes; the right code binds the phone
        // on the server.
        new SmsCodeSender(bind).send(bind.expectedCode, bound);
        settle();
        assertEquals("ok", answers[1]);
        assertEquals("13912345678", serverUser(server).telephone);
    }
}
