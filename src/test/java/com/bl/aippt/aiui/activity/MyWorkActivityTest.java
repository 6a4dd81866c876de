package com.bl.aippt.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.R;
import com.bl.aippt.config.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/** My works: the account's works are listed from the server, and a deleted work leaves the list and the server. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Store.User user = server.store.login("phone", "13800000000", "", "");
        String token = server.store.openSession(user);
        UserSession.getInstance().update(new JSONObject().put("userId", user.id).put("sessionId", token).put("token", token));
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Store.Work work = server.store.works.values().iterator().next();
        for (int id : new int[]{R.id.work_download, R.id.work_edit}) {
            list.getChildAt(0).findViewById(id).performClick();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(PPTPreviewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(work.title, next.getStringExtra("MainIdea"));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
