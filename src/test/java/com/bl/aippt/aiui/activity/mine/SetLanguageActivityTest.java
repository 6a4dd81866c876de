package com.bl.aippt.aiui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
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
        assertEquals(View.GONE, Robolectric.buildActivity(SetActivity.class).setup().get().getBinding().languageLayout.getVisibility());
        String channel = AppConstants.sChannel;
        AppConstants.sChannel = "google"; // the language row is there on that channel only
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        AppConstants.sChannel = channel;
        assertEquals(View.VISIBLE, set.getBinding().languageLayout.getVisibility());
        set.getBinding().languageLayout.performClick();
        SetLanguageActivity screen = Robolectric.buildActivity(SetLanguageActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        ListView list = screen.getBinding().listView;
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("en", SPUtils.get("language", ""));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).create().get();
        assertEquals("en", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Following the system is shown so in the settings (they showed the system's language). */
    @Test
    public void followingTheSystemShowsSoInTheSettings() {
        SetLanguageActivity screen = Robolectric.buildActivity(SetLanguageActivity.class).setup().get();
        ListView list = screen.getBinding().listView;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(screen).getNextStartedActivity()).create().get();
        assertEquals("en", splash.getResources().getConfiguration().getLocales().get(0).getLanguage()); // the test's system is English
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(set.getString(R.string.跟随系统), set.getBinding().languageText.getText().toString());
    }

    /** A screen's views are built in the stored language, not in the one before it. */
    @Test
    public void theLayoutIsBuiltInTheStoredLanguage() {
        SPUtils.put("language", "zh"); // the test's system is English
        assertEquals("zh", Robolectric.buildActivity(Splash.class).create().get().builtIn);
    }

    /** The splash screen, noting the language its layout is built in. */
    public static class Splash extends SplashActivity {
        String builtIn;

        @Override
        public void setContentView(int layoutResID) {
            builtIn = getResources().getConfiguration().getLocales().get(0).getLanguage();
            super.setContentView(layoutResID);
        }
    }
}
