/*
 * Drives TextToPPTActivity under Robolectric against a StubServer that is started fresh for each
 * test, after the user session has been cleared, so every test begins logged out. Each test builds
 * the activity, fills or pastes text into its binding, clicks generate and reads the intent the
 * click starts. AppSteps.outlineOf then runs the outline screen from that intent, so the streamed
 * outline text can be checked. Where a test needs a login or a membership, AppSteps sets it before
 * the activity is built, or between clicks in the check-order test.
 */
package com.bl.aippt.aiui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.LoginActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.activity.tools.TextToPPTActivity;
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

/** Text to PPT (job 3): the text becomes an outline, whole on 原文结构, summed up on 总结生成; the empty, logged-out and non-member checks in the code's order. */
@RunWith(RobolectricTestRunner.class)
public class TextToPPTActivityTest {
    /**
     * Two paragraphs of two sentences each, split by a blank line, 36 characters in all (10 + 8 +
     * 2 + 9 + 7). The outline assertions name sentences from this text, so changing it means
     * changing them too.
     */
    private static final String TEXT = "今年销售额增长两成。新客户来自华东。\n\n明年开拓华南市场。加强渠道建设。";
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Cleared before the server starts so that a login from an earlier test cannot carry over;
        // theChecksStopInTheirOrder depends on starting logged out.
        UserSession.getInstance().clear();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // Every test starts the server on the same DEFAULT_PORT, so it has to be stopped after
        // each one.
        server.stop();
    }

    @Test
    public void aTextBecomesAnOutline() throws Exception {
        // The launch intent is taken from the home screen's text_to_ppt entry, so the screen opens
        // the way home opens it rather than from a bare intent.
        Intent home = AppSteps.fromHome(R.id.text_to_ppt, TextToPPTActivity.class);
        AppSteps.makeVip(AppSteps.logIn(server));
        TextToPPTActivity activity = Robolectric.buildActivity(TextToPPTActivity.class, home).setup().get();
        activity.getBinding().pptEditText.setText(TEXT);
        // The counter reads "length/10000"; with this 36-character text it must show "36/10000".
        assertEquals(TEXT.length() + "/10000", activity.getBinding().showInputSize.getText().toString());
        activity.getBinding().generatePptButton.performClick();
        Intent next = AppSteps.started(activity, PPTOutlineStreamActivity.class);
        // The text goes on verbatim. The first tab must send isOriginal true and isInputAll false.
        // Each default passed to the getters is the opposite of the expected value, so a missing
        // extra fails the assertion.
        assertEquals(TEXT, next.getStringExtra("LongText"));
        assertTrue(next.getBooleanExtra("isOriginal", false));
        assertFalse(next.getBooleanExtra("isInputAll", true));

        String whole = AppSteps.outlineOf(next).getBinding().outlineEdit.getText().toString();
        // On the whole-structure tab every sentence becomes a "- " bullet, and the second
        // paragraph's last sentence ends the outline. The outline is passed as the failure message
        // so it is printed when the check fails.
        assertTrue(whole, whole.contains("- 新客户来自华东。\n") && whole.endsWith("- 加强渠道建设。"));
    }

    /** Pasted text on the summing-up tab with full output on; clear empties the input, which takes at most 10000 characters. */
    @Test
    public void pastedTextIsSummedUpInFull() throws Exception {
        AppSteps.makeVip(AppSteps.logIn(server));
        // Built without an intent, unlike the first test, because this test reaches the text
        // through the paste button.
        TextToPPTActivity activity = Robolectric.buildActivity(TextToPPTActivity.class).setup().get();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the system clipboard, which the paste button below reads from.
        clip.setPrimaryClip(ClipData.newPlainText("text", TEXT));
        activity.getBinding().pasteButton.performClick();
        assertEquals(TEXT, activity.getBinding().pptEditText.getText().toString());
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.upload_sl)).getChildAt(0)).getChildAt(1).performClick();
        // The click above taps the second child of upload_sl's first child, which is the
        // summing-up tab; that tab must bring up m_input_ll.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.m_input_ll).getVisibility());
        activity.getBinding().inputSwitch.toggle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch reports once its animation ends
        activity.getBinding().generatePptButton.performClick();
        Intent next = AppSteps.started(activity, PPTOutlineStreamActivity.class);
        // Both defaults are again inverted, so only real extras of isOriginal false and isInputAll
        // true pass.
        assertFalse(next.getBooleanExtra("isOriginal", true));
        assertTrue(next.getBooleanExtra("isInputAll", false));
        String summed = AppSteps.outlineOf(next).getBinding().outlineEdit.getText().toString();
        // The summary keeps the second paragraph's first sentence as the outline's end and drops
        // the first paragraph's second sentence.
        assertTrue(summed, summed.endsWith("- 明年开拓华南市场。") && !summed.contains("新客户来自华东"));

        activity.getBinding().clearButton.performClick();
        assertEquals("0/10000", activity.getBinding().showInputSize.getText().toString());
        // 10001 characters are entered but the counter stops at "10000/10000", so the field cuts
        // input at its cap.
        activity.getBinding().pptEditText.setText("字".repeat(10001));
        assertEquals("10000/10000", activity.getBinding().showInputSize.getText().toString());
    }

    @Test
    public void theChecksStopInTheirOrder() throws Exception {
        // Logged out, because @Before cleared the session, and with an empty field, so the first
        // check is the one that fires.
        TextToPPTActivity activity = Robolectric.buildActivity(TextToPPTActivity.class).setup().get();
        activity.getBinding().generatePptButton.performClick();
        assertEquals("请输入文本!", ShadowToast.getTextOfLatestToast());

        // With text but still logged out, the click must go to LoginActivity rather than toast
        // again.
        activity.getBinding().pptEditText.setText(TEXT);
        activity.getBinding().generatePptButton.performClick();
        AppSteps.started(activity, LoginActivity.class);

        // Logged in but not a member, the third check sends the user to VipCenterActivity and
        // shows the membership toast.
        AppSteps.logIn(server);
        activity.getBinding().generatePptButton.performClick();
        AppSteps.started(activity, VipCenterActivity.class);
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
    }
}
