/*
 * Runs SelectTemplateActivity, and in one test ReplaceTemplateActivity, against a StubServer with
 * a user logged in; the recently used list in SPUtils is reset to an empty JSON array before each
 * test. open() builds the screen from the given extras and waits until the first list shows every
 * template in the store. The extras choose the path: an OutlineId leads to PPTPreviewActivity,
 * while CONTENT makes submit create a task on the server. The session's trial count and the store
 * users' freeTimes steer the membership cases. AppSteps.waitOutRepeatWindow spaces out requests
 * that would otherwise count as repeats.
 */
package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.list;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.adapter.recyclerview.CommonTemplateAdapter;
import com.bl.aippt.aiui.activity.MyWorkActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.activity.ReplaceTemplateActivity;
import com.bl.aippt.aiui.activity.SelectTemplateActivity;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.network.bean.ListPptTemplateItemBean;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import java.util.Collections;

import server.StubServer;

/** Choosing a template for a deck: to the preview, to the server's content task (1078; a toast when the server is gone), or a toast when none is chosen. */
@RunWith(RobolectricTestRunner.class)
public class SelectTemplateActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppSteps.startLoggedIn();
        // An empty list, so the recent tab starts with no rows and only the picks a test makes can
        // appear there.
        SPUtils.put("USED_TEMP_LIST", "[]");
    }

    @After
    public void stop() {
        server.stop();
        // ChatRequests' refusal of the same request again would outlive the test: Robolectric's clock starts again at each test
        ReflectionHelpers.setStaticField(ChatRequests.class, "lastRequestText", "");
    }

    private SelectTemplateActivity open(Intent extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTemplateActivity.class).putExtras(extras);
        SelectTemplateActivity activity = Robolectric.buildActivity(SelectTemplateActivity.class, intent).setup().get();
        // List index 0 is the list of all templates; the screen counts as ready only when it shows
        // every template in the store.
        waitFor(() -> list(activity.getSupportFragmentManager(), 0) != null
                && rows(list(activity.getSupportFragmentManager(), 0)).getAdapter().getItemCount() == server.store.templates.size());
        return activity;
    }

    @Test
    public void thePickedTemplateOpensThePreviewAndIsKeptAsRecentlyUsed() throws Exception {
        SelectTemplateActivity activity = open(new Intent().putExtra("OutlineId", "o1").putExtra("MainIdea", "年终总结").putExtra("Language", "zh"));
        TemplateListFragment all = list(activity.getSupportFragmentManager(), 0);
        // Row 1 is tapped, and the fragment's selection is read afterwards, so the test compares
        // against what the screen itself recorded.
        tap(rows(all), 1);
        ListPptTemplateItemBean picked = all.getSelectedTemplate();
        activity.findViewById(R.id.submit_tv).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picked.getId(), next.getStringExtra("TemplateId"));
        assertEquals("o1", next.getStringExtra("OutlineId"));
        assertEquals("年终总结", next.getStringExtra("MainIdea"));
        // The screen closes once it has handed over to the preview.
        assertTrue(activity.isFinishing());

        // A fresh screen with no extras, opened to read the recent tab, which is page 0 of the
        // view pager.
        SelectTemplateActivity again = open(new Intent());
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(0);
        // The list fetched with -1 is the one the assertions treat as the recent tab.
        TemplateListFragment recent = list(again.getSupportFragmentManager(), -1);
        waitFor(() -> rows(recent).getAdapter().getItemCount() == 1);
        // The only recent row must be the template picked on the first screen.
        assertEquals(picked.getId(), ((ListPptTemplateItemBean) ((CommonTemplateAdapter) rows(recent).getAdapter()).getItem(0)).getId());
    }

    /** The recently used tab, empty at first, lists a template used since once refreshed, and its empty view goes. */
    @Test
    public void anEmptyRecentTabRefreshedListsATemplateUsedSince() throws Exception {
        SelectTemplateActivity activity = open(new Intent());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        TemplateListFragment recent = list(activity.getSupportFragmentManager(), -1);
        View empty = recent.getBinding().emptyBinding.emptyLayout;
        // The recent list was reset to "[]", so the empty view shows first.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The first row of the all-templates list is written to SPUtils as a one-element JSON
        // list, as if it had just been used.
        Object used = ((CommonTemplateAdapter) rows(list(activity.getSupportFragmentManager(), 0)).getAdapter()).getItem(0);
        SPUtils.put("USED_TEMP_LIST", GsonUtils.beanToJson(Collections.singletonList(used)));
        // The recent list is read again only on a pull to refresh.
        TemplateTests.pull(recent.getBinding().refreshLayout, 600);
        waitFor(() -> rows(recent).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aDocumentWithTheTemplateBecomesAServerTask() throws Exception {
        // CONTENT is given with no OutlineId, so submit creates a task on the server instead of
        // opening a preview.
        SelectTemplateActivity activity = open(new Intent().putExtra("CONTENT", "第一章 市场概况。第二章 销售数据。").putExtra("Language", "zh"));
        tap(rows(list(activity.getSupportFragmentManager(), 0)), 0);
        activity.findViewById(R.id.submit_tv).performClick();
        // The new work in the store shows that the task reached the server; the toast and the move
        // to MyWorkActivity follow.
        waitFor(() -> !server.store.works.isEmpty());
        waitFor(() -> "任务创建成功，请稍后刷新列表".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noTemplateChosenOnlyToasts() throws Exception {
        // An OutlineId but no tapped row, so submit has nothing to hand on.
        SelectTemplateActivity activity = open(new Intent().putExtra("OutlineId", "o1"));
        activity.findViewById(R.id.submit_tv).performClick();
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The server's "次数已用完": with a trial left also the trial tip and the VIP centre, without one only the server's message. */
    @Test
    public void aServerTaskWithTheFreeUsesSpentLeadsToTheVipCentre() throws Exception {
        // The server has no free uses left while the session still counts one trial, so the
        // server's answer is what refuses the task.
        server.store.users.values().forEach(u -> u.freeTimes = 0);
        UserSession.getInstance().update(new JSONObject().put("trialCount", 1)); // as the server last told
        SelectTemplateActivity activity = open(new Intent().putExtra("CONTENT", "第一章 市场概况。").putExtra("Language", "zh"));
        tap(rows(list(activity.getSupportFragmentManager(), 0)), 0);
        activity.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(VipCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The trial tip is looked up among all toasts shown, since a later toast may have followed
        // it.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.trial_procedure)));

        UserSession.getInstance().update(new JSONObject().put("trialCount", 0));
        // Waited out so that ChatRequests does not refuse the same request again before it reaches
        // the server.
        AppSteps.waitOutRepeatWindow();
        activity.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> "次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // Without a trial left, only the server's message shows and nothing is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aServerTaskTheServerCannotTakeOnlyToasts() throws Exception {
        SelectTemplateActivity activity = open(new Intent().putExtra("CONTENT", "第一章 市场概况。").putExtra("Language", "zh"));
        tap(rows(list(activity.getSupportFragmentManager(), 0)), 0);
        // Stopped after the pick, so the list has loaded and only the task request fails.
        server.stop();
        activity.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** A closed template screen takes no more picks made on the next one (it stayed on the bus). */
    @Test
    public void aClosedScreenTakesNoPicksOfTheNext() throws Exception {
        // A first screen is loaded fully and then destroyed, so any pick it still took would show
        // in its field.
        ActivityController<SelectTemplateActivity> closed = Robolectric.buildActivity(SelectTemplateActivity.class).setup();
        waitFor(() -> list(closed.get().getSupportFragmentManager(), 0) != null
                && rows(list(closed.get().getSupportFragmentManager(), 0)).getAdapter().getItemCount() == server.store.templates.size());
        closed.pause().stop().destroy();
        AppSteps.waitOutRepeatWindow();
        SelectTemplateActivity next = open(new Intent());
        tap(rows(list(next.getSupportFragmentManager(), 0)), 0);
        // The new screen records the tap, and the destroyed screen's field stays null, so the pick
        // never reached it.
        assertNotNull(ReflectionHelpers.getField(next, "selectedTemplate"));
        assertNull(ReflectionHelpers.getField(closed.get(), "selectedTemplate"));
    }

    /** Template categories the server cannot give are told on both template screens, not left as an empty page. */
    @Test
    public void categoriesTheServerCannotGiveAreTold() throws Exception {
        // Stopped before either screen opens, so the category request of each one fails.
        server.stop();
        Robolectric.buildActivity(SelectTemplateActivity.class).setup();
        waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // Toasts are reset and the repeat window waited out, so the second toast must come from
        // the replace screen's own failed request.
        AppSteps.waitOutRepeatWindow();
        Robolectric.buildActivity(ReplaceTemplateActivity.class).setup();
        waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
