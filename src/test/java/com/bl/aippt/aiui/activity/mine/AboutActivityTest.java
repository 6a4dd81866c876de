/*
 * Exercises the about screen and its subpages. It covers the row-to-activity mapping, the help
 * pages (loaded in a WebView and also fetched over HTTP from the stub server), the channel toast
 * behind repeated logo taps, and the contact phone from remote config. It also covers log sharing
 * through the FileProvider, the personal info lists and the rating form. Tests that need the
 * network start their own StubServer and stop it in finally. Tests that rely on static state
 * (channel, log path, session) set it themselves, since static fields keep their values between
 * tests in one JVM.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.aippt.AppConstants;
import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.LogActivity;
import com.bl.aippt.aiui.activity.PublicityActivity;
import com.bl.aippt.aiui.activity.personal.Personal2Activity;
import com.bl.aippt.aiui.activity.personal.PersonalActivity;
import com.bl.aippt.binding.ActivityAboutBinding;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.utils.LogUtils;
import com.bl.aippt.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.ClientRoutes;
import server.StubServer;

/** About and help (job 13): the about rows, the log files, the personal lists, the rating. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rowsOpenTheirPagesAndTheServerServesTheHelpPages() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            ActivityAboutBinding b = about.getBinding();
            // Each row is paired with the activity class it must start. getNextStartedActivity
            // pops one intent per click, so each assertion sees the intent of the row clicked just
            // before it.
            Object[][] rows = {{b.publicityLayout, PublicityActivity.class}, {b.mLogLayout, LogActivity.class},
                    {b.contactLayout, ContactActivity.class}, {b.personalLayout, PersonalActivity.class},
                    {b.evaLayout, EvaActivity.class}};
            for (Object[] row : rows) {
                ((LinearLayout) row[0]).performClick();
                assertEquals(((Class<?>) row[1]).getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
            }
            assertEquals("算法备案公示", Robolectric.buildActivity(PublicityActivity.class).setup().get().getBinding().publicityTitle.titleView.getText().toString());
            LinearLayout[] helpRows = {b.privacyLayout, b.userStatementLayout};
            // urls has three entries but helpRows only two. The row loop checks the first two, and
            // the third URL is checked only by the HTTP loop below.
            String[] urls = {Utils.getPricacyUrl(), Utils.getUserStatementUrl(), Utils.getAgreementurl()};
            for (int i = 0; i < helpRows.length; i++) {
                helpRows[i].performClick();
                Intent help = shadowOf(about).getNextStartedActivity();
                assertEquals(urls[i], help.getStringExtra("url"));
                HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
                // The Robolectric WebView shadow records the last loaded URL without fetching it.
                // So the HTTP loop below is what proves these pages exist.
                assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
            for (String url : urls) {
                // Real HTTP requests, so every help URL must point at the running stub server and
                // answer 200 with a body that contains an h1 heading.
                HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
                assertEquals(200, http.getResponseCode());
                assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
            }

            // Three taps on the logo show the channel name as a toast.
            for (int i = 0; i < 3; i++) b.logoView.performClick();
            assertEquals(Utils.getAppChannel(), ShadowToast.getTextOfLatestToast());

            // The fetch is started with a null callback, and settle() runs the pending work so the
            // fetched config is in place before ContactActivity reads the phone number.
            RemoteConfigManager.getInstance().fetchRemoteConfig(null);
            settle();
            ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
            assertEquals("400-886-6886", ((TextView) contact.getBinding().phoneTV).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** On the oppo channel the visible OPPO row opens the app's page in the OPPO market (the tap did nothing). */
    @Test
    public void theOppoRowOpensTheMarket() {
        // sChannel is static, so the old value is saved here and restored in finally to keep later
        // tests on their own channel.
        String channel = AppConstants.sChannel;
        AppConstants.sChannel = "oppo";
        try {
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // The shadow PackageManager gets this market package installed, so the app finds it.
            // The click must then target that package with a market details URI for the app's id.
            PackageInfo oppoMarket = new PackageInfo();
            oppoMarket.packageName = "com.oppo.market";
            shadowOf(about.getPackageManager()).installPackage(oppoMarket);
            about.getBinding().oppoLayout.performClick();
            Intent market = shadowOf(about).getNextStartedActivity();
            assertEquals("market://details?id=com.bl.aippt", market.getDataString());
            assertEquals("com.oppo.market", market.getPackage());
        } finally {
            AppConstants.sChannel = channel;
        }
    }

    @Test
    public void logFilesAreSharedThroughTheFileProviderAndCleared() throws Exception {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // the path LogUtils computed once per JVM, taken again in this test's own sandbox
        LogUtils.sFilePath = new File(log.getExternalFilesDir("log"), "log.txt").getAbsolutePath();
        File file = new File(LogUtils.sFilePath);
        // The log folder may not exist yet in a fresh sandbox.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "a line\n");
        // The share intent's stream extra must be a content URI under the app's FileProvider
        // authority. Reading it back through the ContentResolver returns the file's bytes, which
        // shows the provider maps this path.
        log.getBinding().mLogLl.performClick();
        Intent share = shadowOf(log).getNextStartedActivity();
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.bl.aippt.fileprovider", uri.getAuthority());
        assertEquals("a line\n", new String(log.getContentResolver().openInputStream(uri).readAllBytes(), StandardCharsets.UTF_8));

        // Tapping the title deletes the log file. A second share then reports the missing file by
        // toast instead of starting an intent.
        log.getBinding().title.performClick();
        assertFalse(file.exists());
        assertEquals("日志已清除!", ShadowToast.getTextOfLatestToast());
        log.getBinding().mLogLl.performClick();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalListsOpenTheFourGroups() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // lvUse appears twice because it holds two groups, at rows 0 and 1. The four list-and-row
        // pairs map to types 0 to 3 in order, and each must open Personal2Activity with that
        // "type" extra and a non-empty table.
        ListView[] lists = {personal.getBinding().lvPersonal, personal.getBinding().lvUse, personal.getBinding().lvUse, personal.getBinding().lvDevice};
        int[] rows = {0, 0, 1, 0};
        for (int type = 0; type < 4; type++) {
            shadowOf(lists[type]).performItemClick(rows[type]);
            Intent next = shadowOf(personal).getNextStartedActivity();
            assertEquals(type, next.getIntExtra("type", -1));
            Personal2Activity detail = Robolectric.buildActivity(Personal2Activity.class, next).setup().get();
            assertTrue(((LinearLayout) detail.findViewById(R.id.m_table_ll)).getChildCount() > 0);
        }
    }

    @Test
    public void ratingNeedsAScoreThenALoginAndReachesTheServer() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            com.bl.aippt.config.UserSession.getInstance().clear(); // no session left by an earlier test
            EvaActivity eva = Robolectric.buildActivity(EvaActivity.class).setup().get();
            // Submitting without stars is refused by toast before any login check.
            eva.getBinding().submitTv.performClick();
            assertEquals(eva.getString(R.string.请给满意度打分), ShadowToast.getTextOfLatestToast());
            tapStars(eva);
            eva.getBinding().submitTv.performClick();
            // With a score but no session, the form sends the user to the pre-login screen instead
            // of the server.
            assertEquals(PreLoginActivity.class.getName(), shadowOf(eva).getNextStartedActivity().getComponent().getClassName());

            AppSteps.logIn(server);
            eva = Robolectric.buildActivity(EvaActivity.class).setup().get();
            tapStars(eva);
            eva.getBinding().submitTv.performClick();
            settle();
            assertEquals(eva.getString(R.string.满意度测评已提交), ShadowToast.getTextOfLatestToast());
            assertTrue(eva.isFinishing());
            // ClientRoutes.evaluations records each rating the stub server received, so the last
            // entry is this submit. The rating's text ends in ".0", a whole number sent as a
            // decimal, and the empty comment arrives as "".
            java.util.Map<String, Object> sent = ClientRoutes.evaluations.get(ClientRoutes.evaluations.size() - 1);
            assertTrue(sent.get("rating").toString().endsWith(".0"));
            assertEquals("", sent.get("text"));
        } finally {
            server.stop();
        }
        // The server is now stopped and the session set by logIn is not cleared here, so the same
        // submit fails on the network and shows the failure toast.
        EvaActivity eva = Robolectric.buildActivity(EvaActivity.class).setup().get();
        tapStars(eva);
        eva.getBinding().submitTv.performClick();
        settle();
        assertEquals(eva.getString(R.string.满意度提交失败), ShadowToast.getTextOfLatestToast());
    }

    private static void tapStars(EvaActivity eva) {
        // A lone ACTION_UP at x = 200 with equal down and event times is enough for the rating bar
        // to take a value from that position.
        long t = SystemClock.uptimeMillis();
        eva.getBinding().ratingBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200f, 5f, 0));
    }
}
