/*
 * Runs the app's first start under Robolectric against the local stub server. It checks the
 * application class, agrees to the privacy dialog on the splash screen, follows the resulting
 * intent to the home screen and waits until the remote settings have arrived. Each of the four
 * pager tabs is then opened, last to first, and must show its fragment. After that, open dialogs
 * are closed, the visible texts are printed and the window is drawn into a PNG. The server is
 * stopped in finally, so it stops even when an assertion fails.
 */
package com.bl.aippt;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.SplashActivity;
import com.bl.aippt.aiui.fragment.CreatePPTFragment;
import com.bl.aippt.aiui.fragment.MineFragment;
import com.bl.aippt.aiui.fragment.PptCategoryFragment;
import com.bl.aippt.aiui.fragment.TemplateCategoryFragment;
import com.bl.aippt.config.RemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * The start (job 1), run as the README says: the server replacement on 127.0.0.1:8866, the
 * launcher with the manifest's BaseApplication, the privacy consent agreed through its own button,
 * then the home screen, whose start fetches the remote settings: its visible texts are printed and
 * it is drawn into target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartExampleTest {

    @Test
    public void startAgreeAndArriveHome() throws Exception {
        // Started before any activity, so the splash and home screen requests reach it.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof BaseApplication);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The consent dialog is the latest one shown, opened by the splash screen during
            // setup.
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue("the consent is asked on the first start", consent != null && consent.isShowing());
            // Agreeing is what starts the next screen. getNextStartedActivity only takes the
            // intent, and the home screen is then built from it.
            consent.findViewById(R.id.m_sure_tv).performClick();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Polls until RemoteConfigManager holds the expected contact number, which shows the
            // remote settings request has been answered.
            AppSteps.waitFor(() -> "400-886-6886".equals(RemoteConfigManager.getInstance().getContactNumber()));
            ViewPager pager = home.findViewById(R.id.view_pager);
            Class<?>[] parts = {CreatePPTFragment.class, TemplateCategoryFragment.class, PptCategoryFragment.class, MineFragment.class};
            // Going from the last tab to the first makes every setCurrentItem a real page change,
            // including index 0, the page the pager starts on.
            for (int i = parts.length - 1; i >= 0; i--) {
                pager.setCurrentItem(i, false);
                settle();
                boolean shown = false;
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    // Accumulates over all fragments; the tab counts as reachable only if its
                    // fragment is resumed and its view is actually shown.
                    shown |= parts[i].isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown();
                }
                assertTrue(parts[i].getSimpleName() + " is reachable", shown);
            }
            // Dismissed so dialogs do not cover the window for the text walk and the drawing.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
            settle();

            View root = home.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            visibleTexts(root, texts);
            System.out.println("Home screen texts: " + texts);
            // Sized from the decor view's layout, which follows the 360×720dp screen set in
            // @Config.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Asserted after the PNG is written, so the image exists even when this check fails.
            assertTrue(texts.contains("AI生成") && texts.contains("我的"));
        } finally {
            server.stop();
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        // Skips views that are hidden or outside the window; a hidden group stops the recursion,
        // so its children are not visited.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Only text views with non-empty text are added.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
