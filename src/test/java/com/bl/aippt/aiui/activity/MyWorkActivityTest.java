/*
 * Checks the works list screen against a stub server seeded in setup with one finished work owned
 * by the logged-in user. Each test builds the activity fresh and waits for the asynchronous load
 * to fill the RecyclerView. It then lays the list out so that row views exist before their buttons
 * are clicked. The delete test confirms through the latest AlertDialog and reads the server store
 * afterwards. The failure test stops the server before the activity starts, so the very first
 * request fails.
 */
package com.bl.aippt.aiui.activity;

import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/** My works: the account's works are listed from the server, and a deleted work leaves the list and the server; a server gone leaves an empty list. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // logIn returns the store user, so the seeded work can carry that user's id and appear in
        // this account's list.
        Store.User user = AppSteps.logIn(server);
        Store.Work work = new Store.Work();
        work.id = Store.newId();
        work.userId = user.id;
        work.title = "季度销售复盘";
        work.status = "done";
        server.store.works.put(work.id, work);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheWorksAndDeletesOne() throws Exception {
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        AppSteps.layOut(list);
        assertEquals("季度销售复盘", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.work_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.store.works.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadAndEditOpenTheWorkInThePreview() throws Exception {
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppSteps.layOut(list);
        Store.Work work = server.store.works.values().iterator().next();
        // Both buttons must start the preview with the work title as the "MainIdea" extra.
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // from its own click.
        for (int id : new int[]{R.id.work_download, R.id.work_edit}) {
            list.getChildAt(0).findViewById(id).performClick();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PPTPreviewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(work.title, next.getStringExtra("MainIdea"));
        }
    }

    @Test
    public void aServerThatFailsShowsTheEmptyListAndSaysSo() throws Exception {
        // Stopping the server first sends the list request down its error path, which shows the
        // toast and the empty layout.
        server.stop();
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_work_layout).getVisibility());
    }
}
