package com.bl.aippt.aiui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.bl.aippt.aiui.activity.SplashActivity;
import com.bl.aippt.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a language picked is stored and the app starts again through the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class SetLanguageActivityTest {

    @Test
    public void englishIsStoredAndTheAppRestarts() {
        SetLanguageActivity screen = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ListView list = screen.getBinding().listView;
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("en", SPUtils.get("language", ""));
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
