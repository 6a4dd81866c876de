/*
 * Exercises PPTPreviewActivity's bottom actions and its web page under Robolectric, against a
 * StubServer that starts with a user logged in; the store's first template is the one on screen.
 * viewing() builds the intent for an existing deck (a preview URL and Status), while generating()
 * builds one with only the template and outline ids, so the activity starts a generation. The
 * page's script side is played by calling the trans_obj bridge on PptWebFragment's WebView
 * directly (loadSuccess, endFlow, startDownload). Which script the activity asked for is read back
 * from the WebView's last loaded URL. Storage access is switched through the
 * manage_external_storage AppOps mode, and waitFor polls until the server's replies reach the UI.
 */
package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.list;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MyWorkActivity;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.activity.ReplaceTemplateActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.fragment.PptWebFragment;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

import server.Docs;
import server.Outline;
import server.Store;
import server.StubServer;

/** The preview's actions: collect and uncollect (1049), the login check before download, the download into storage, a replaced template, a new topic on the template, export, the editor, and "my works" once the deck is done. */
@RunWith(RobolectricTestRunner.class)
public class PPTPreviewActivityTest {
    private StubServer server;
    private Store.Template template;

    @Before
    public void start() throws Exception {
        // Any one template will do. Later tests compare ids and names against this same entry, so
        // it is read once here.
        server = AppSteps.startLoggedIn();
        template = server.store.templates.values().iterator().next();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * PPTUrl points at the stub's preview/0 and MainIdea is the template's own name. OutlineId
     * "o1" is the id that later screens must carry on, as
     * aReplacedTemplateOpensANewPreviewAndClosesTheOld checks.
     */
    private Intent viewing() {
        return new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("PPTUrl", server.baseUrl() + "preview/0").putExtra("MainIdea", template.name)
                .putExtra("TemplateId", template.id).putExtra("Status", "1").putExtra("OutlineId", "o1");
    }

    /** The preview in generate mode: a template and a saved outline, no deck yet. */
    private Intent generating() {
        // Without a PPTUrl or Status; the tests below that build it expect it to start a
        // generation.
        return new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("MainIdea", "年终总结").putExtra("TemplateId", template.id).putExtra("OutlineId", "o1");
    }

    private PPTPreviewActivity open() {
        return Robolectric.buildActivity(PPTPreviewActivity.class, viewing()).setup().get();
    }

    /** The preview's web page, once PptWebFragment has it. */
    private static WebView page(PPTPreviewActivity activity) throws InterruptedException {
        // A one-element array lets the lambda store the fragment it finds. The wait lasts until a
        // PptWebFragment sits in fl_container and has created its WebView; before that,
        // getWebView() is null.
        PptWebFragment[] web = new PptWebFragment[1];
        waitFor(() -> (web[0] = (PptWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)) != null && web[0].getWebView() != null);
        return web[0].getWebView();
    }

    /** The all-files access that the system's settings page grants (MANAGE_EXTERNAL_STORAGE). */
    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The mode is keyed by the app's uid and package name. MODE_ERRORED refuses access, and
        // MODE_ALLOWED after a resume plays the user granting it in settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** What the page's script calls: the trans_obj bridge. */
    private static PptWebFragment.JsBridge bridge(WebView page) {
        // Robolectric's WebView shadow keeps every JavaScript interface added to the view. The
        // cast holds only if the fragment registered a JsBridge under this name.
        return (PptWebFragment.JsBridge) shadowOf(page).getJavascriptInterface("trans_obj");
    }

    @Test
    public void collectsAndUncollectsTheTemplate() throws Exception {
        PPTPreviewActivity activity = open();
        // The store's first user is the one whose collected set is checked.
        Store.User user = server.store.users.values().iterator().next();
        activity.findViewById(R.id.collect_tv).performClick();
        // The collect request goes to the server asynchronously, so the test waits for the toast
        // before it reads the store. The second click on the same view toggles the collection
        // back.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.collected.contains(template.id));
        activity.findViewById(R.id.collect_tv).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.collected.contains(template.id));
    }

    @Test
    public void collectingWithTheServerGoneStopsTheSpinnerAndToastsAfterTheRetries() throws Exception {
        PPTPreviewActivity activity = open();
        // The server is stopped after the screen has opened, so only the collect request itself
        // fails.
        server.stop();
        activity.findViewById(R.id.collect_tv).performClick();
        // The loading dialog must show as soon as the click is made, before any reply; the wait
        // below ends only once it is dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAsksForLoginFirst() {
        // startLoggedIn logged a user in, so the session is cleared before the screen is built.
        UserSession.getInstance().clear();
        PPTPreviewActivity activity = open();
        activity.findViewById(R.id.download_tv).performClick();
        // Only checks that the started class name contains "Login", not a particular class.
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }

    @Test
    public void downloadSavesTheFinishedDeckIntoStorageAndCountsIt() throws Exception {
        // Stores a real deck, built from a topic outline on this template, as a file on the stub
        // server, and takes its download URL.
        String url = server.store.fileUrl(server.store.putFile("季度复盘.pptx", "", Docs.deck(Outline.ofTopic("季度复盘", null, null), template, "")));
        // This is the finished-deck form of the intent: a preview URL from the remote config plus
        // "2", a new task id and a downloadLink, with no TemplateId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class).putExtra("MainIdea", "季度复盘")
                .putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptPreviewUrl() + "2").putExtra("mTaskId", Store.newId()).putExtra("downloadLink", url);
        PPTPreviewActivity activity = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        // Plays the page reporting that it loaded. A non-member must then see free_ll and not
        // vip_ll.
        bridge(page(activity)).loadSuccess(200, "ok");
        waitFor(() -> activity.findViewById(R.id.free_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.vip_ll).getVisibility());
        // The contact number is the value the stub serves. Waiting for it only shows that the
        // remote config fetch has finished, so getTemplateDownCount reads the server's limit.
        RemoteConfigManager.getInstance().fetchRemoteConfig(null);
        waitFor(() -> "400-886-6886".equals(RemoteConfigManager.getInstance().getContactNumber()));
        int limit = RemoteConfigManager.getInstance().getTemplateDownCount();
        // The day's counter is set one below the limit, so exactly one download is allowed. With a
        // limit of 5, for example, it starts at 4, must reach 5 after the download, and the next
        // click is refused.
        SPUtils.put("template_downloads_limit", limit - 1);
        // Granting the permission up front keeps the settings dialog out of this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.download_tv).performClick();
        // Item 0 of the choice dialog is the download; the export test below picks item 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File saved = new File(CommonConfig.getWorksPath(), "季度复盘.pptx");
        // The counter reaching the limit is the sign that the download has finished, so the file
        // is read only after it.
        waitFor(() -> Integer.valueOf(limit).equals(SPUtils.get("template_downloads_limit", 0)));
        byte[] head = Files.readAllBytes(saved.toPath());
        // A .pptx is a ZIP archive, so a saved deck must start with the "PK" signature and be more
        // than a few bytes long.
        assertTrue(head.length > 100 && head[0] == 'P' && head[1] == 'K');
        // registered with the media store in seconds, as DATE_ADDED, and the saved file itself scanned
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The two timestamps may differ by up to one unit.
        assertEquals(row.getAsDouble(MediaStore.MediaColumns.DATE_ADDED), row.getAsDouble(MediaStore.MediaColumns.DATE_MODIFIED), 1);
        // The saved file's own file URI must appear as the data of one of the broadcasts sent.
        assertTrue(shadowOf(activity).getBroadcastIntents().stream().anyMatch(b -> Uri.fromFile(saved).equals(b.getData())));
        activity.findViewById(R.id.download_tv).performClick();
        // The counter now equals the limit, so a second click is refused with a toast.
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
    }

    /** A download left waiting on the permission and then refused by the day's limit is not tried again at each return. */
    @Test
    public void aDownloadRefusedByTheLimitIsNotRepeatedOnEachReturn() {
        // A controller is kept rather than the activity so that the test can pause and resume it,
        // as a return from settings would.
        ActivityController<PPTPreviewActivity> controller = Robolectric.buildActivity(PPTPreviewActivity.class, viewing()).setup();
        // The counter starts at the limit, so the day's downloads are already used up.
        SPUtils.put("template_downloads_limit", RemoteConfigManager.getInstance().getTemplateDownCount());
        // With access refused, the click leaves the download waiting on the permission instead of
        // running the limit check.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        controller.get().findViewById(R.id.download_tv).performClick();
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Granting access and resuming plays the return from settings; the waiting download then
        // runs and meets the limit.
        controller.pause().resume();
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // After the toasts are reset, a second return must show none, so the waiting download must
        // be dropped after its first refusal.
        controller.pause().resume();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aReplacedTemplateOpensANewPreviewAndClosesTheOld() throws Exception {
        PPTPreviewActivity old = open();
        old.findViewById(R.id.switch_tv).performClick();
        // The intent that old started is used to build ReplaceTemplateActivity, so that it gets
        // exactly the extras the preview passed.
        ReplaceTemplateActivity replace = Robolectric.buildActivity(ReplaceTemplateActivity.class, AppSteps.started(old, ReplaceTemplateActivity.class)).setup().get();
        // Waits for more than two rows in the first list, so that row index 2 exists for the tap
        // below.
        waitFor(() -> list(replace.getSupportFragmentManager(), 0) != null
                && rows(list(replace.getSupportFragmentManager(), 0)).getAdapter().getItemCount() > 2);
        // Confirming before any row is picked must only toast and leave the screen open.
        replace.findViewById(R.id.ok_tv).performClick();
        assertEquals("请选择模板", ShadowToast.getTextOfLatestToast());
        assertFalse(replace.isFinishing());
        tap(rows(list(replace.getSupportFragmentManager(), 0)), 2);
        replace.findViewById(R.id.ok_tv).performClick();

        // The new preview must keep OutlineId "o1" from the old one, and the replace screen must
        // set RESULT_OK.
        Intent next = shadowOf(replace).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("OutlineId"));
        assertEquals(Activity.RESULT_OK, shadowOf(replace).getResultCode());
        // The two activities are built separately, so the replace screen's result is handed to old
        // by calling its onActivityResult by reflection, with request code 88 and the recorded
        // code and intent. Old must then finish.
        ReflectionHelpers.callInstanceMethod(Activity.class, old, "onActivityResult", ClassParameter.from(int.class, 88),
                ClassParameter.from(int.class, shadowOf(replace).getResultCode()), ClassParameter.from(Intent.class, shadowOf(replace).getResultIntent()));
        assertTrue(old.isFinishing());
    }

    /** A member's bar: a new topic through the theme dialog (not empty) and its outline, to a preview on the same template. */
    @Test
    public void aNewTopicOnThisTemplateLeadsThroughTheOutlineToItsPreview() throws Exception {
        // Made a member so that the page's load shows vip_ll, the bar that holds submit_tv.
        AppSteps.makeVip(server.store.users.values().iterator().next());
        PPTPreviewActivity old = open();
        bridge(page(old)).loadSuccess(200, "ok");
        waitFor(() -> old.findViewById(R.id.vip_ll).getVisibility() == View.VISIBLE);
        // The activity's submit_tv opens the theme dialog; the dialog has its own submit_tv,
        // reached through the dialog.
        old.findViewById(R.id.submit_tv).performClick();
        Dialog theme = ShadowDialog.getLatestDialog();
        // Submitting the empty field must toast and keep the dialog's flow from going on.
        theme.findViewById(R.id.submit_tv).performClick();
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        ((EditText) theme.findViewById(R.id.input_cet)).setText("校园音乐节");
        theme.findViewById(R.id.submit_tv).performClick();
        assertTrue(old.isFinishing());

        // The outline screen is run from the request intent, and its next button must start a
        // preview on the same template with the new topic.
        Intent request = AppSteps.started(old, PPTOutlineStreamActivity.class);
        PPTOutlineStreamActivity outline = AppSteps.outlineOf(request);
        outline.getBinding().nextButton.performClick();
        Intent next = AppSteps.started(outline, PPTPreviewActivity.class);
        assertEquals(template.id, next.getStringExtra("TemplateId"));
        assertEquals("校园音乐节", next.getStringExtra("MainIdea"));
    }

    @Test
    public void exportNeedsThePermissionThenVipAndSendsTheDeckOn() throws Exception {
        // Kept as a controller so that the return from the settings page can be played by pause
        // and resume.
        ActivityController<PPTPreviewActivity> controller = Robolectric.buildActivity(PPTPreviewActivity.class, viewing()).setup();
        PPTPreviewActivity activity = controller.get();
        WebView page = page(activity);
        // With access refused, export first asks for it; the dialog's positive button leads to the
        // system settings page.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        activity.findViewById(R.id.export_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // On the return with access granted, export goes on to the membership check; the user is
        // not a member yet.
        controller.pause().resume();
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        AppSteps.started(activity, VipCenterActivity.class);

        // Once the user is a member, item 1 of the export choice makes the activity ask the page
        // to run startDownload().
        AppSteps.makeVip(server.store.users.values().iterator().next());
        activity.findViewById(R.id.export_tv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("javascript:startDownload()", shadowOf(page).getLastLoadedUrl());
        // Plays the page's answer with the URL of the template file on the stub.
        bridge(page).startDownload(server.baseUrl() + "template/" + template.id + ".pptx");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent; the deck's URI is that inner intent's EXTRA_STREAM,
        // and it must end in the encoded file name.
        Uri sent = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(sent.toString().endsWith(Uri.encode(template.name + ".pptx")));
        // The shared deck is also kept in the works folder under the template's name.
        assertTrue(new File(CommonConfig.getWorksPath(), template.name + ".pptx").length() > 100);

        // A download that fails lets the next export start; one that fails after the screen is left ends quietly.
        activity.findViewById(R.id.export_tv).performClick();
        // Kept so that the check below can show that a new dialog opens after the failed download.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(1);
        // The stub has no none.pptx, so the download fails with the HTTP 404 toast.
        bridge(page).startDownload(server.baseUrl() + "template/none.pptx");
        waitFor(() -> "导出失败：HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.export_tv).performClick();
        // A new dialog instance shows that the failed download did not leave export blocked.
        assertNotSame(choice, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        bridge(page).startDownload(server.baseUrl() + "template/none.pptx");
        // A second failing download is started and the activity is destroyed at once.
        // AppSteps.settle lets it run out, and the test fails if its ending throws.
        controller.pause().stop().destroy();
        AppSteps.settle();
    }

    @Test
    public void theEditorAsksForLoginFirstThenRunsThePagesEditor() throws Exception {
        // Logged out here, so the first editor click must go to the login screen.
        UserSession.getInstance().clear();
        PPTPreviewActivity activity = open();
        WebView page = page(activity);
        activity.findViewById(R.id.editor_tv).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Login"));
        AppSteps.logIn(server);
        activity.findViewById(R.id.editor_tv).performClick();
        // Once logged in, the editor action only asks the page to run executiveEdit().
        assertEquals("javascript:executiveEdit()", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void myWorksShowsOnceThePageReportsTheDeckDone() throws Exception {
        // Made a member so that the generating intent goes on to a generation and does not
        // redirect, as the next test shows.
        AppSteps.makeVip(server.store.users.values().iterator().next());
        PPTPreviewActivity activity = Robolectric.buildActivity(PPTPreviewActivity.class, generating()).setup().get();
        View myWorks = activity.findViewById(R.id.m_right_tv);
        WebView page = page(activity);
        // During generation the "my works" entry stays hidden.
        assertEquals(View.GONE, myWorks.getVisibility());
        // Plays the page reporting that the generation flow ended with 200.
        bridge(page).endFlow(200, "success");
        waitFor(() -> myWorks.getVisibility() == View.VISIBLE);
        myWorks.performClick();
        AppSteps.started(activity, MyWorkActivity.class);
    }

    /**
     * A non-member with no trials left is sent to the VIP centre instead of a generation; with a trial
     * left, the same when the server's generation answers "次数已用完". Either way the preview closes.
     */
    @Test
    public void generationWithoutMembershipOrTrialsLeadsToTheVipCentre() throws Exception {
        // The session is cleared and logged in again so that it holds the server's view of a user
        // with no membership and no trials.
        UserSession.getInstance().clear();
        AppSteps.logIn(server);
        PPTPreviewActivity activity = Robolectric.buildActivity(PPTPreviewActivity.class, generating()).setup().get();
        // The check runs during setup, so the toast and the start of VipCenterActivity follow
        // straight from building the activity.
        assertEquals("试用次数已用尽！请开通会员后继续", ShadowToast.getTextOfLatestToast());
        AppSteps.started(activity, VipCenterActivity.class);
        assertTrue(activity.isFinishing());

        // A trial is written into the session, so the second preview starts generating. The page's
        // 403 answer then closes it, shows the server's message and opens the VIP centre.
        UserSession.getInstance().update(new JSONObject().put("trialCount", 1));
        PPTPreviewActivity trial = Robolectric.buildActivity(PPTPreviewActivity.class, generating()).setup().get();
        bridge(page(trial)).endFlow(403, "次数已用完");
        waitFor(trial::isFinishing);
        assertEquals("次数已用完", ShadowToast.getTextOfLatestToast());
        AppSteps.started(trial, VipCenterActivity.class);
    }
}
