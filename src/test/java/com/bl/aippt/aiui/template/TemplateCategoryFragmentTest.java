/*
 * Drives the home screen's template tab against a StubServer that is started logged in before each
 * test and stopped after it. Each test opens tab 1 through AppSteps and waits for the "全部" list
 * (category code 0) to appear among the tab's child fragments. It then checks one behaviour of
 * that list: the pager count, a collection made on PPTPreviewActivity, paging and refresh as
 * TemplateTests.pageThrough runs them, the toast shown without a network, or the empty view.
 */
package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.list;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.NetworkInfo;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.adapter.recyclerview.CommonTemplateAdapter;
import com.bl.aippt.aiui.fragment.TemplateCategoryFragment;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.bl.aippt.network.bean.ListPptTemplateItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The home screen's template tab: "全部" plus one tab per category (1069), the templates (1072) with load more and refresh, and a collection made on the preview shown in the list. */
@RunWith(RobolectricTestRunner.class)
public class TemplateCategoryFragmentTest {
    /**
     * A new server for each test. Tests read its store for the counts they expect and change the
     * store to set up their case.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Started before each test so the tab's requests have something to answer them.
        server = AppSteps.startLoggedIn();
    }

    @After
    public void stop() {
        // Frees the server after every test so the next test can start its own.
        server.stop();
    }

    @Test
    public void listsTheCategoriesAndShowsACollectionMadeOnThePreview() throws Exception {
        // The list fragment and its rows arrive asynchronously, so the wait below must come before
        // any read.
        TemplateCategoryFragment tab = AppSteps.openTab(1, TemplateCategoryFragment.class);
        // Waits until the "全部" list exists and holds every template in the store, so the reads of
        // row 0 below see loaded data.
        waitFor(() -> list(tab.getChildFragmentManager(), 0) != null
                && rows(list(tab.getChildFragmentManager(), 0)).getAdapter().getItemCount() == server.store.templates.size());
        // One pager page per category plus the "全部" page. For example, 3 categories in the store
        // give a count of 4.
        assertEquals(server.store.categories.size() + 1, tab.getBinding().viewPager.getAdapter().getCount());

        TemplateListFragment all = list(tab.getChildFragmentManager(), 0);
        // The final wait reads this same bean's status again, so the test relies on the list's row
        // object being updated in place.
        ListPptTemplateItemBean first = (ListPptTemplateItemBean) ((CommonTemplateAdapter) rows(all).getAdapter()).getItem(0);
        // The row starts at "1", and the collect click below must change it to "0".
        assertEquals("1", first.getStatus());
        // The same extras the list hands the preview: a page URL on the stub server, the
        // template's file name, its id and its current status.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("PPTUrl", server.baseUrl() + "preview/0").putExtra("MainIdea", first.getFileName())
                .putExtra("TemplateId", first.getId()).putExtra("Status", first.getStatus());
        // setup() takes the activity through create, start and resume so its views exist before
        // the click.
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        // The collect request answers asynchronously, hence the wait that follows.
        preview.findViewById(R.id.collect_tv).performClick();
        waitFor(() -> "0".equals(first.getStatus()));
    }

    /** The home screen's template tab on "全部", once its list is there. */
    private TemplateListFragment all() throws Exception {
        TemplateCategoryFragment tab = AppSteps.openTab(1, TemplateCategoryFragment.class);
        // Waits for the fragment's view and not its rows, so callers can set up the empty and
        // paging cases themselves.
        waitFor(() -> list(tab.getChildFragmentManager(), 0) != null && list(tab.getChildFragmentManager(), 0).getView() != null);
        return list(tab.getChildFragmentManager(), 0);
    }

    @Test
    public void loadMoreShowsTheNextPageRefreshStartsAgainAndAFailedRefreshKeepsTheRows() throws Exception {
        // Adds 20 templates in category 1. The 32 passed below is the store's own templates plus
        // these 20.
        TemplateTests.addTemplates(server.store, 20, 1);
        TemplateListFragment all = all();
        TemplateTests.pageThrough(server, all.getBinding().refreshLayout, rows(all), 32);
    }

    /** Without a network the tab says why it stays blank; opened again with one, it lists the templates. */
    @Test
    public void withoutANetworkTheTabSaysSoAndOpenedAgainListsTheTemplates() throws Exception {
        // Takes the network away and keeps the previous info so it can be restored.
        NetworkInfo online = TemplateTests.network(null);
        AppSteps.openTab(1, TemplateCategoryFragment.class);
        // Without a network the tab only reports this toast and loads nothing.
        waitFor(() -> "没有网络,请联网".equals(ShadowToast.getTextOfLatestToast()));
        TemplateTests.network(online);
        // Waits out the window in which a repeated request is refused, so reopening the tab really
        // requests again.
        AppSteps.waitOutRepeatWindow();
        TemplateListFragment all = all();
        waitFor(() -> rows(all).getAdapter().getItemCount() == server.store.templates.size());
    }

    @Test
    public void theEmptyViewGoesOnceARefreshBringsTemplates() throws Exception {
        // An empty store makes the first load return nothing, so the empty view shows.
        server.store.templates.clear();
        TemplateListFragment all = all();
        TemplateTests.emptyUntilRefreshed(server.store, all.getBinding().refreshLayout, rows(all), all.getBinding().emptyBinding.emptyLayout);
    }
}
