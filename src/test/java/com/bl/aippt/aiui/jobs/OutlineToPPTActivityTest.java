/*
 * Robolectric tests for the outline-to-deck job, each with a fresh StubServer and a cleared
 * session. The tab helper polls the screen's fragments until one of the requested type has a view,
 * and the tests drive its example and generate buttons. One test streams the example outline
 * twice, first with written points and then titles only, switched by the body and no-body toggles
 * on the activity. The others pin the order of the text, login and membership checks on the AI tab
 * and the Markdown tab, and the opening and closing of the help page.
 */
package com.bl.aippt.aiui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.HowToUseCustomOutlineActivity;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.LoginActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.activity.tools.OutlineToPPTActivity;
import com.bl.aippt.aiui.fragment.AiOutlineFragment;
import com.bl.aippt.aiui.fragment.OutlineInputFragment;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Outline to PPT (job 4): a numbered outline becomes the streamed outline by its levels, with or without written points by the body toggle; help page and the checks. */
@RunWith(RobolectricTestRunner.class)
public class OutlineToPPTActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        UserSession.getInstance().clear();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The fragment may not have a view right after setup, so the helper polls; the array carries
     * the result out of the lambda.
     */
    private static <T extends Fragment> T tab(OutlineToPPTActivity activity, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        AppSteps.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void theExampleOutlineIsStreamedBack() throws Exception {
        // The home intent is taken before login, as in the other job tests.
        Intent home = AppSteps.fromHome(R.id.outline_to_ppt, OutlineToPPTActivity.class);
        AppSteps.makeVip(AppSteps.logIn(server));
        OutlineToPPTActivity activity = Robolectric.buildActivity(OutlineToPPTActivity.class, home).setup().get();
        // The body toggle is stored in preferences, where 1 means outlines include written points.
        activity.getBinding().bodyText.performClick();
        assertEquals(1, SPUtils.get("isContainBody", 0));
        AiOutlineFragment tab = tab(activity, AiOutlineFragment.class);
        tab.getBinding().btnExample.performClick();
        tab.getBinding().btnGeneratePpt.performClick();
        Intent next = AppSteps.started(activity, PPTOutlineStreamActivity.class);
        // The example text begins with its title line, which is also the title the outline must
        // start with.
        assertTrue(next.getStringExtra("Custom_Outline").startsWith("大学生心理健康与压力管理"));

        String withBody = AppSteps.outlineOf(next).getBinding().outlineEdit.getText().toString();
        // With points, the stream nests the title as "#", sections as "##", items as "-" and
        // points as "  -".
        assertTrue(withBody, withBody.startsWith("# 大学生心理健康与压力管理\n## 心理健康的重要性\n- 心理健康与成长发展\n  - 对学业成就的影响\n"));
        // The points version holds definition points and none of the "的现状" lines.
        assertTrue(withBody, withBody.contains("\n- 心理健康的定义与标准\n  - 心理健康的定义\n") && !withBody.contains("的现状"));

        // With the no-body toggle, the outline keeps its nested lines but gains "的现状" lines in
        // place of written points.
        activity.getBinding().noBodyText.performClick();
        // Generate was tapped moments ago, so the window must pass before a second tap counts.
        AppSteps.waitOutRepeatWindow();
        tab.getBinding().btnGeneratePpt.performClick();
        String titlesOnly = AppSteps.outlineOf(AppSteps.started(activity, PPTOutlineStreamActivity.class)).getBinding().outlineEdit.getText().toString();
        assertTrue(titlesOnly, titlesOnly.contains("  - 对学业成就的影响\n") && titlesOnly.contains("\n- 心理健康的重要性的现状\n"));
    }

    @Test
    public void theChecksStopInTheirOrderAndHelpOpens() throws Exception {
        // No intent and no login: the AI tab meets each of its checks in turn.
        OutlineToPPTActivity activity = Robolectric.buildActivity(OutlineToPPTActivity.class).setup().get();
        activity.getBinding().howUseText.performClick();
        HowToUseCustomOutlineActivity help = Robolectric.buildActivity(HowToUseCustomOutlineActivity.class,
                AppSteps.started(activity, HowToUseCustomOutlineActivity.class)).setup().get();
        help.getBinding().titleBar.backButton.performClick();
        // The title bar's back button must finish the help page.
        assertTrue(help.isFinishing());

        AiOutlineFragment tab = tab(activity, AiOutlineFragment.class);
        // Empty text stops with a toast, then the example text with no user leads to login, then a
        // user without membership leads to the VIP centre.
        tab.getBinding().btnGeneratePpt.performClick();
        assertEquals("请输入文本!", ShadowToast.getTextOfLatestToast());
        tab.getBinding().btnExample.performClick();
        tab.getBinding().btnGeneratePpt.performClick();
        AppSteps.started(activity, LoginActivity.class);
        AppSteps.logIn(server);
        tab.getBinding().btnGeneratePpt.performClick();
        AppSteps.started(activity, VipCenterActivity.class);
    }

    /** The Markdown tab checks VIP before login (a logged-out user gets the VIP centre), then the leading '#'. */
    @Test
    public void theMarkdownTabChecksTextThenMembershipThenItsFormat() throws Exception {
        OutlineToPPTActivity activity = Robolectric.buildActivity(OutlineToPPTActivity.class).setup().get();
        OutlineInputFragment tab = tab(activity, OutlineInputFragment.class);
        tab.getBinding().btnGeneratePpt.performClick();
        assertEquals("请输入文本!", ShadowToast.getTextOfLatestToast());
        // Text is present but the user is logged out; this tab answers with the membership toast,
        // not the login screen.
        tab.getBinding().inputEditText.setText("大学生心理健康");
        tab.getBinding().btnGeneratePpt.performClick();
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        AppSteps.started(activity, VipCenterActivity.class);

        AppSteps.makeVip(AppSteps.logIn(server));
        tab.getBinding().btnGeneratePpt.performClick();
        // As a member, text without a leading '#' is refused for its format.
        assertEquals("大纲格式不正确！", ShadowToast.getTextOfLatestToast());
        // The example outline starts with "# ", so it passes the format check and starts the
        // outline stream.
        tab.getBinding().btnExample.performClick();
        tab.getBinding().btnGeneratePpt.performClick();
        assertTrue(AppSteps.started(activity, PPTOutlineStreamActivity.class).getStringExtra("Custom_Outline").startsWith("# 大学生"));
    }
}
