/*
 * Checks the collected-templates list by hosting TemplateListFragment alone in a bare
 * FragmentActivity. Each test starts its own StubServer and stops it in a finally block. One test
 * collects every template for the store's first user and pages through them with
 * TemplateTests.pageThrough. The other starts with nothing collected, collects two templates on
 * the server and pulls to refresh, then uncollects one through PPTPreviewActivity and expects the
 * list to shrink to one row without another pull.
 */
package com.bl.aippt.aiui.template;

import static com.bl.aippt.AppSteps.waitFor;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.fragment.TemplateListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Iterator;

import server.Store;
import server.StubServer;

/** The collected templates (key 1, request 1050), a list that no screen of the app opens, so it is hosted here alone. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListFragmentTest {

    private static TemplateListFragment hosted() {
        // A plain activity is enough, since the fragment makes its own requests once attached.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TemplateListFragment collected = TemplateListFragment.newInstance(null, null, null, 1, 0);
        // commitNow attaches the fragment and creates its view before this returns, so callers can
        // read its binding and rows at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collected).commitNow();
        return collected;
    }

    /** More than a page of collections (the last 20 named 模板0..模板19), paged as TemplateTests.pageThrough does. */
    @Test
    public void manyCollectedTemplatesPageThroughLoadMoreAndRefresh() throws Exception {
        // There is no @Before here, so each test owns its server and must stop it itself.
        StubServer server = AppSteps.startLoggedIn();
        try {
            // 20 extra templates make more than one page. The total passed below is the store's
            // full count, because every template gets collected.
            TemplateTests.addTemplates(server.store, 20, 1);
            // The store's first user stands for the logged-in one. Collecting every key makes the
            // list length equal the template count.
            server.store.users.values().iterator().next().collected.addAll(server.store.templates.keySet());
            TemplateListFragment collected = hosted();
            TemplateTests.pageThrough(server, collected.getBinding().refreshLayout, rows(collected), server.store.templates.size());
        } finally {
            // Runs even if an assertion fails, so the port is free for the next test.
            server.stop();
        }
    }

    @Test
    public void aRefreshListsTheCollectedTemplatesAndOneUncollectedOnThePreviewLeaves() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        try {
            TemplateListFragment collected = hosted();
            View empty = collected.getBinding().emptyBinding.emptyLayout;
            // Nothing is collected yet, so the first load must end on the empty view.
            waitFor(() -> empty.getVisibility() == View.VISIBLE);

            // Collections are made straight on the server, so the list only sees them after the
            // refresh below.
            Store.User user = server.store.users.values().iterator().next();
            Iterator<Store.Template> templates = server.store.templates.values().iterator();
            Store.Template first = templates.next();
            user.collected.add(first.id);
            user.collected.add(templates.next().id);
            // dy 600 pulls down, which refreshes the list.
            TemplateTests.pull(collected.getBinding().refreshLayout, 600);
            waitFor(() -> rows(collected).getAdapter().getItemCount() == 2);
            // Once rows arrive, the empty view must be hidden again.
            assertEquals(View.GONE, empty.getVisibility());

            // Status "0" is passed for the first template, and the click is expected to remove it
            // from the user's collection.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                    .putExtra("PPTUrl", server.baseUrl() + "preview/0").putExtra("TemplateId", first.id).putExtra("Status", "0");
            Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get().findViewById(R.id.collect_tv).performClick();
            // No pull happens after the click, so the fragment itself must drop the row once the
            // preview's request completes.
            waitFor(() -> rows(collected).getAdapter().getItemCount() == 1);
            assertFalse(user.collected.contains(first.id));
        } finally {
            server.stop();
        }
    }
}
