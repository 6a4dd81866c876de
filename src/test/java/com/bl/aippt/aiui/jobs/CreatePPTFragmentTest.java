/*
 * Robolectric tests that drive the topic-to-deck job against a StubServer, which is started on the
 * default port before each test with the user session cleared, and stopped after it. The main test
 * walks the home tab, then the outline screen, template choice and preview, each built from the
 * intent the previous screen started. It then acts as the web page by calling the bridge object
 * registered on the preview's WebView and reading back the script the app evaluates. The post
 * helper sends the key it extracts to the server, and the test checks the membership views, the
 * stored work and the downloaded deck. The other tests cover an outline retry after the server
 * stops, an empty topic, a logged-out user, and a template swap that must keep the language and
 * length extras.
 */
package com.bl.aippt.aiui.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.activity.ReplaceTemplateActivity;
import com.bl.aippt.aiui.activity.SelectTemplateActivity;
import com.bl.aippt.aiui.activity.mine.LoginActivity;
import com.bl.aippt.aiui.fragment.CreatePPTFragment;
import com.bl.aippt.aiui.fragment.PptWebFragment;
import com.bl.aippt.aiui.fragment.TemplateListFragment;
import com.bl.aippt.config.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/** Topic to PPT (job 2) from the home screen: outline, template, generation through the page's bridge, download. */
@RunWith(RobolectricTestRunner.class)
public class CreatePPTFragmentTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Starts every test with no logged-in user; aLoggedOutUserIsLedToTheLogin and
        // anEmptyTopicIsRefused depend on that.
        UserSession.getInstance().clear();
        // The port is fixed because post builds its URL from DEFAULT_PORT and the retry test
        // restarts a server on the same port.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static CreatePPTFragment home() throws InterruptedException {
        return AppSteps.openTab(0, CreatePPTFragment.class);
    }

    @Test
    public void aTopicBecomesADeckOnTheServerAndInStorage() throws Exception {
        // logIn returns the created user, which makeVip upgrades, so the preview later shows the
        // member layout.
        AppSteps.makeVip(AppSteps.logIn(server));
        CreatePPTFragment create = home();
        MainActivity main = (MainActivity) create.requireActivity();
        // A preset topic tapped becomes the topic.
        RecyclerView presets = create.getBinding().exampleList;
        // The list must be laid out before findViewHolderForAdapterPosition can return a holder
        // for position 0; without it the call yields null.
        AppSteps.layOut(presets);
        presets.findViewHolderForAdapterPosition(0).itemView.performClick();
        String topic = create.getBinding().generateEditText.getText().toString();
        assertTrue(topic.length() > 0);
        create.getBinding().generateBtn.performClick();

        // outlineOf is handed the started intent; the resulting text must begin with a Markdown
        // heading and contain the chosen preset topic.
        PPTOutlineStreamActivity outline = AppSteps.outlineOf(AppSteps.started(main, PPTOutlineStreamActivity.class));
        String text = outline.getBinding().outlineEdit.getText().toString();
        assertTrue(text, text.startsWith("#") && text.contains(topic));
        outline.getBinding().nextButton.performClick();

        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class,
                AppSteps.started(outline, SelectTemplateActivity.class)).setup().get();
        pickFirstTemplate(select);
        select.findViewById(R.id.submit_tv).performClick();

        Intent previewIntent = AppSteps.started(select, PPTPreviewActivity.class);
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, previewIntent).setup().get();
        // The preview hosts its page in a PptWebFragment inside fl_container, whose WebView may
        // only exist after a delay, hence the wait.
        PptWebFragment web = (PptWebFragment) preview.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        AppSteps.waitFor(() -> web.getWebView() != null);
        WebView view = web.getWebView();
        // The object registered under "trans_obj" is what the page's script calls, so invoking its
        // methods directly performs the page's side of the exchange.
        PptWebFragment.JsBridge page = (PptWebFragment.JsBridge) shadowOf(view).getJavascriptInterface("trans_obj");

        // The page's part: it asks for the user, gets the 1053 key, sends it to the server and ends the flow.
        page.getUserInfos();
        page.loadJosn("2");
        // The reply arrives as evaluated JavaScript of the form sendUserInfo("…"). Dropping the
        // prefix and the closing parenthesis leaves a JSON string literal, which Gson unquotes:
        // sendUserInfo("k1") gives "k1" and then k1.
        AppSteps.waitFor(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("sendUserInfo("));
        String script = shadowOf(view).getLastEvaluatedJavascript();
        String key = new Gson().fromJson(script.substring("sendUserInfo(".length(), script.length() - 1), String.class);
        // The key goes to the server's 1053 endpoint; a code of 200 and a data.url are required
        // for the rest of the test.
        JsonObject answer = post("1053", key);
        assertEquals(200, answer.get("code").getAsInt());
        String deckUrl = answer.getAsJsonObject("data").get("url").getAsString();
        page.loadSuccess(200, "ok");
        // endFlow is given the server's own message, closing the flow as the page would after a
        // successful build.
        page.endFlow(200, answer.get("message").getAsString());
        // The user was made VIP, so the member row vip_ll must appear and the free row free_ll
        // stay hidden.
        AppSteps.waitFor(() -> preview.findViewById(R.id.vip_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, preview.findViewById(R.id.free_ll).getVisibility());
        // Exactly one work is stored, so the flow must not create duplicates.
        assertEquals(1, server.store.works.size());

        // The deck the server built is a .pptx (a zip file) at the URL the page was given.
        byte[] deck = new URL(deckUrl).openStream().readAllBytes();
        // A .pptx is a zip archive, whose data starts with the bytes 'P','K'; the length bound
        // rules out an empty or error body.
        assertTrue(deck.length > 1000 && deck[0] == 'P' && deck[1] == 'K');
    }

    /** The outline step with the server gone: the retry line, which brings the outline once the server is back. */
    @Test
    public void aFailedOutlineIsRetried() throws Exception {
        AppSteps.logIn(server);
        // Stopping the server after login makes the outline request fail while the session stays
        // logged in.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTOutlineStreamActivity.class).putExtra("MainIdea", "季度销售复盘");
        PPTOutlineStreamActivity outline = Robolectric.buildActivity(PPTOutlineStreamActivity.class, intent).setup().get();
        // The failure is shown as tappable text on loadingText, not as a dialog.
        AppSteps.waitFor(() -> outline.getBinding().loadingText.getText().toString().equals("大纲生成失败，点此重试"));
        // With no outline received, the next button refuses with a toast instead of moving on.
        outline.getBinding().nextButton.performClick();
        assertEquals("大纲为空", ShadowToast.getTextOfLatestToast());

        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The session is logged in again against the fresh server before retrying.
        AppSteps.logIn(server);
        // The earlier tap on nextButton was moments ago; waiting out the repeat window lets the
        // retry tap count.
        AppSteps.waitOutRepeatWindow();
        outline.getBinding().loadingText.performClick();
        AppSteps.waitFor(() -> outline.getBinding().outlineEdit.getText().toString().contains("季度销售复盘"));
    }

    @Test
    public void anEmptyTopicIsRefused() throws Exception {
        CreatePPTFragment create = home();
        create.getBinding().generateBtn.performClick();
        assertEquals("请输入PPT主题", ShadowToast.getTextOfLatestToast());
        // No screen may be started when the topic is empty.
        assertEquals(null, shadowOf(create.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void aLoggedOutUserIsLedToTheLogin() throws Exception {
        CreatePPTFragment create = home();
        // A topic is typed, but the session was cleared in setup, so the generate tap meets the
        // login tip.
        create.getBinding().generateEditText.setText("季度销售复盘");
        create.getBinding().generateBtn.performClick();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The dialog's positive button must lead to LoginActivity.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSteps.started(create.requireActivity(), LoginActivity.class);
    }

    /** Re-generation with another template (switch_tv → ReplaceTemplateActivity) keeps the deck's language and length. */
    @Test
    public void aReplacedTemplateKeepsTheLanguageAndLength() throws Exception {
        AppSteps.logIn(server);
        // The preview is built directly with Language "en" and Sheet "lengthy", which the
        // replacement flow must pass through unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class).putExtra("MainIdea", "Sales review")
                .putExtra("PPTUrl", server.baseUrl() + "preview/0").putExtra("OutlineId", "o1").putExtra("Language", "en").putExtra("Sheet", "lengthy");
        PPTPreviewActivity preview = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        preview.findViewById(R.id.switch_tv).performClick();
        ReplaceTemplateActivity replace = Robolectric.buildActivity(ReplaceTemplateActivity.class,
                AppSteps.started(preview, ReplaceTemplateActivity.class)).setup().get();
        pickFirstTemplate(replace);
        replace.findViewById(R.id.ok_tv).performClick();
        // The preview that ReplaceTemplateActivity starts is checked for the same two extras.
        Intent next = AppSteps.started(replace, PPTPreviewActivity.class);
        assertEquals("en", next.getStringExtra("Language"));
        assertEquals("lengthy", next.getStringExtra("Sheet"));
    }

    /** Taps the first template of the screen's template grid once it is loaded. */
    private static void pickFirstTemplate(FragmentActivity screen) throws InterruptedException {
        // A one-slot array lets the polling lambda hand the found list back, because captured
        // locals must be effectively final.
        RecyclerView[] grid = new RecyclerView[1];
        AppSteps.waitFor(() -> {
            // Every fragment is scanned on each poll, and the last TemplateListFragment whose list
            // already has items wins.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f instanceof TemplateListFragment && f.getView() != null ? f.getView().findViewById(R.id.recycler_view) : null;
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) grid[0] = list;
            }
            // Laying out the window on each poll gives newly attached fragment views a size, so
            // their lists can bind rows.
            AppSteps.layOut(screen.getWindow().getDecorView());
            return grid[0] != null;
        });
        AppSteps.layOut(grid[0]);
        // getChildAt(0) is the first laid-out row, which after layOut is adapter position 0.
        grid[0].getChildAt(0).performClick();
    }

    private JsonObject post(String code, String key) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/api/" + code).openConnection();
        c.setDoOutput(true);
        // The key is sent as the raw UTF-8 body, not as form or JSON fields.
        c.setRequestProperty("Content-Type", "text/plain");
        try (OutputStream out = c.getOutputStream()) {
            out.write(key.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a rejected key fails the test here
        // instead of at the code check.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
