/*
 * Tests the template market, the MainActivity tab opened through AppSteps.openTab(2, ...), against
 * a StubServer started per test with a user logged in. firstGrid finds the resumed PptListFragment
 * among the market's child fragments, waits until it shows the expected number of rows, and checks
 * that the pager has one page per store category. Paging, refresh and empty-view checks are passed
 * to the TemplateTests helpers that other template screens share.
 */
package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.MaterialTemplateInfoActivity;
import com.bl.aippt.aiui.fragment.PptListFragment;
import com.bl.aippt.aiui.fragment.PptCategoryFragment;
import com.bl.aippt.network.bean.OfficeDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The template market: one tab per category (1118), the category's grid (1166) with load more and refresh, and a picked template opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PptCategoryFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // Started with a user logged in, so the market opens as it would for a signed-in user.
        server = AppSteps.startLoggedIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The market tab's grid of the first category, once it lists the given number of templates. */
    private PptListFragment firstGrid(int count) throws Exception {
        // Tab index 2 of the home screen is the market.
        PptCategoryFragment market = AppSteps.openTab(2, PptCategoryFragment.class);
        PptListFragment[] grid = new PptListFragment[1];
        waitFor(() -> {
            // Only a resumed grid is taken, which leaves out grids that exist but are not resumed.
            // The lambda stores it in the one-element array.
            for (Fragment f : market.getChildFragmentManager().getFragments()) if (f instanceof PptListFragment && f.isResumed()) grid[0] = (PptListFragment) f;
            return grid[0] != null && grid[0].getBinding().recyclerView.getAdapter().getItemCount() == count;
        });
        // Checked after the grid has loaded, when the categories have certainly arrived.
        assertEquals(server.store.categories.size(), market.getBinding().viewPager.getAdapter().getCount());
        return grid[0];
    }

    @Test
    public void listsTheCategoryGridAndOpensAPickedTemplate() throws Exception {
        // The test expects the first category to start with three templates in the store.
        PptListFragment grid = firstGrid(3);
        tap(grid.getBinding().recyclerView, 0);
        Intent next = shadowOf(grid.requireActivity()).getNextStartedActivity();
        assertEquals(MaterialTemplateInfoActivity.class.getName(), next.getComponent().getClassName());
        // The TITLE extra is the OfficeDTO of the category, whose name must match category 1 in
        // the store.
        assertEquals(server.store.categoryName(1), ((OfficeDTO) next.getSerializableExtra("TITLE")).getCatename());
    }

    @Test
    public void loadMoreShowsTheNextPageRefreshStartsAgainAndAFailedRefreshKeepsTheRows() throws Exception {
        // Adds 20 templates to category 1, so the first page shows 20 rows and the category holds
        // 23 in all (3 + 20). pageThrough is given that total.
        TemplateTests.addTemplates(server.store, 20, 1);
        PptListFragment grid = firstGrid(20);
        TemplateTests.pageThrough(server, grid.getBinding().refreshLayout, grid.getBinding().recyclerView, 23);
    }

    /** Leaving before the categories arrive ends quietly; with the server gone the market says why it stays blank. */
    @Test
    public void leavingBeforeTheCategoriesArriveIsQuietAndAFailedRequestIsToasted() throws Exception {
        // Puts the market on screen without waiting, then destroys the home screen while its
        // category request may still be pending.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        home.pause().stop().destroy();
        // Lets the pending request come back after the destruction; the test fails if that reply
        // throws.
        AppSteps.settle();
        // Stopped only now, so that the reopened market's request fails and must toast.
        server.stop();
        AppSteps.openTab(2, PptCategoryFragment.class);
        waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theEmptyViewGoesOnceARefreshBringsTemplates() throws Exception {
        // Removes every template of category 1, so the first grid starts with no rows.
        server.store.templates.values().removeIf(t -> t.category == 1);
        PptListFragment grid = firstGrid(0);
        TemplateTests.emptyUntilRefreshed(server.store, grid.getBinding().refreshLayout, grid.getBinding().recyclerView, grid.getBinding().emptyInclude.emptyLayout);
    }
}
