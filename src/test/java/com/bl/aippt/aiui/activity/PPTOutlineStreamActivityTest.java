package com.bl.aippt.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bl.aippt.config.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/** Topic to PPT, the outline step: the outline streams in for the topic, is saved, and the template choice opens. */
@RunWith(RobolectricTestRunner.class)
public class PPTOutlineStreamActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Store.User user = server.store.login("phone", "13800000000", "", "");
        String token = server.store.openSession(user);
        UserSession.getInstance().update(new JSONObject().put("userId", user.id).put("sessionId", token).put("token", token));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topicStreamsAnOutlineThatGoesOnToTheTemplateChoice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTOutlineStreamActivity.class)
                .putExtra("MainIdea", "季度销售复盘").putExtra("Language", "zh_hans").putExtra("Sheet", "lengthy");
        PPTOutlineStreamActivity activity = Robolectric.buildActivity(PPTOutlineStreamActivity.class, intent).setup().get();
        waitFor(() -> activity.getBinding().outlineEdit.length() > 0);
        String outline = activity.getBinding().outlineEdit.getText().toString();
        assertTrue(outline, outline.startsWith("#") && outline.contains("季度销售复盘"));

        activity.getBinding().nextButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTemplateActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(server.store.outlines.get(next.getStringExtra("OutlineId")));
        assertEquals("季度销售复盘", next.getStringExtra("MainIdea"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
