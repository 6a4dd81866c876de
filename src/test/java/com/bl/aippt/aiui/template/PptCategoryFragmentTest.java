package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.MaterialTemplateInfoActivity;
import com.bl.aippt.aiui.fragment.CallNode;
import com.bl.aippt.aiui.fragment.PptCategoryFragment;
import com.bl.aippt.network.bean.OfficeDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The template market: one tab per category (1118), the category's grid (1166), and a picked template opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PptCategoryFragmentTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppSteps.startLoggedIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheCategoryGridAndOpensAPickedTemplate() throws Exception {
        PptCategoryFragment market = AppSteps.openTab(2, PptCategoryFragment.class);
        MainActivity home = (MainActivity) market.requireActivity();
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : market.getChildFragmentManager().getFragments()) if (f instanceof CallNode && f.isResumed()) grid[0] = f.getView().findViewById(R.id.recycler_view);
            return grid[0] != null && grid[0].getAdapter().getItemCount() == 3;
        });
        assertEquals(server.store.categories.size(), market.getBinding().viewPager.getAdapter().getCount());

        tap(grid[0], 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MaterialTemplateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.store.categoryName(1), ((OfficeDTO) next.getSerializableExtra("TITLE")).getCatename());
    }
}
