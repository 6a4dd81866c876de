package com.bl.aippt.aiui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bl.aippt.AppSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** Topic to PPT, the outline step: the outline streams in for the topic, is saved, and the template choice opens. */
@RunWith(RobolectricTestRunner.class)
public class PPTOutlineStreamActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppSteps.startLoggedIn();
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
        AppSteps.waitFor(() -> activity.getBinding().outlineEdit.length() > 0);
        String outline = activity.getBinding().outlineEdit.getText().toString();
        assertTrue(outline, outline.startsWith("#") && outline.contains("季度销售复盘"));

        activity.getBinding().nextButton.performClick();
        Intent next = AppSteps.started(activity, SelectTemplateActivity.class);
        assertNotNull(server.store.outlines.get(next.getStringExtra("OutlineId")));
        assertEquals("季度销售复盘", next.getStringExtra("MainIdea"));
    }
}
