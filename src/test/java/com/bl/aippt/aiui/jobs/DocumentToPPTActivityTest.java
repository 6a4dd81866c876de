/*
 * Robolectric tests for the document-to-deck job, each against a fresh StubServer with the session
 * cleared. open logs in a member, grants all-files access, writes a one-line document to external
 * storage and builds the screen. Picking a file goes through three helpers: pickerIntent taps an
 * upload area and takes the result-request it starts, picker builds that TextWordActivity and taps
 * its single row, and pick taps next and returns the result to the document screen. The tests
 * cover both tabs' onward intents, the order of their login, membership and file checks, a file
 * the server refuses, and how the picker's search interacts with a pick and with an ongoing scan.
 */
package com.bl.aippt.aiui.jobs;

import static com.bl.aippt.aiui.template.TemplateTests.list;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.SelectTemplateActivity;
import com.bl.aippt.aiui.activity.mine.LoginActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.activity.tools.DocumentToPPTActivity;
import com.bl.aippt.aiui.extract.TextWordActivity;
import com.bl.aippt.aiui.fragment.DocToPptFragment;
import com.bl.aippt.aiui.fragment.DocUploadFragment;
import com.bl.aippt.config.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.Store;
import server.StubServer;

/** Document to PPT (job 5): a picked file is uploaded, then the template choice or an outline; the checks and an upload the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class DocumentToPPTActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The session is cleared so the checks test meets the logged-out state first.
        UserSession.getInstance().clear();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The original-structure tab: the upload goes to the template choice, whose deck is titled by the file's own name. */
    @Test
    public void anUploadedDocumentGoesToTheTemplates() throws Exception {
        // The file name carries an extension, and the stored work's title is checked against that
        // name without it.
        DocumentToPPTActivity activity = open("家庭旅行预算.txt");
        // Fragment 0 is the upload tab that keeps the document's structure.
        DocUploadFragment upload = (DocUploadFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Choosing English here is checked on the next intent's Language extra.
        upload.getBinding().languageEnLl.performClick();
        pick(activity, upload.getBinding().docToPptUpload);
        assertEquals("家庭旅行预算.txt", upload.getBinding().fileName.getText().toString());

        upload.getBinding().docPptBtn.performClick();
        Intent next = AppSteps.started(activity, SelectTemplateActivity.class);
        assertEquals("en", next.getStringExtra("Language"));
        String content = next.getStringExtra("CONTENT");
        // CONTENT wraps the file name and the uploaded file's URL in tags; the test only checks
        // where the tags sit and that the URL starts with http.
        assertTrue(content, content.startsWith("< file>") && content.contains("< /file><url>http") && content.endsWith("</url>"));

        SelectTemplateActivity choice = Robolectric.buildActivity(SelectTemplateActivity.class, next).setup().get();
        // The template list helpers come from TemplateTests; the wait holds until list 0 exists
        // and has rows.
        AppSteps.waitFor(() -> list(choice.getSupportFragmentManager(), 0) != null
                && rows(list(choice.getSupportFragmentManager(), 0)).getAdapter().getItemCount() > 0);
        tap(rows(list(choice.getSupportFragmentManager(), 0)), 0);
        choice.findViewById(R.id.submit_tv).performClick();
        // Submitting makes the server store a work; "家庭旅行预算.txt" must give the title "家庭旅行预算".
        AppSteps.waitFor(() -> !server.store.works.isEmpty());
        assertEquals("家庭旅行预算", server.store.works.values().iterator().next().title);
    }

    @Test
    public void aSummedUpDocumentBecomesAnOutline() throws Exception {
        DocumentToPPTActivity activity = open("plan.txt");
        // Fragment 1 is the summarising tab.
        DocToPptFragment sum = (DocToPptFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // Checking inputBtn is what sets the isInputAll extra to true.
        sum.getBinding().inputBtn.setChecked(true);
        pick(activity, sum.getBinding().docToPptUpload);
        sum.getBinding().docPptBtn.performClick();
        Intent next = AppSteps.started(activity, PPTOutlineStreamActivity.class);
        // Here the uploaded file's URL travels as the key extra rather than as CONTENT.
        assertTrue(next.getStringExtra("key").startsWith("http"));
        // No language was tapped on this tab, so the default zh_hans is expected.
        assertEquals("zh_hans", next.getStringExtra("Language"));
        assertTrue(next.getBooleanExtra("isInputAll", false));

        // "华南" comes from the text open wrote into the file, so the outline must reflect the
        // document's content.
        assertTrue(AppSteps.outlineOf(next).getBinding().outlineEdit.getText().toString().contains("华南"));
    }

    /** Both tabs, as the user meets their checks: the login tip, then the VIP centre, then no file chosen. */
    @Test
    public void eachTabChecksLoginThenMembershipThenTheFile() throws Exception {
        // The screen is built without open, so the user is logged out and has no membership.
        DocumentToPPTActivity activity = Robolectric.buildActivity(DocumentToPPTActivity.class,
                AppSteps.fromHome(R.id.word_to_ppt, DocumentToPPTActivity.class)).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        for (Fragment tab : tabs) {
            // Each tab's upload tap shows a login tip whose positive button must start
            // LoginActivity.
            tab.requireView().findViewById(R.id.doc_to_ppt_upload).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppSteps.started(activity, LoginActivity.class);
        }
        Store.User user = AppSteps.logIn(server);
        for (Fragment tab : tabs) {
            tab.requireView().findViewById(R.id.doc_to_ppt_upload).performClick();
            // Logged in without membership, the same tap gives a toast and starts the VIP centre.
            assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
            AppSteps.started(activity, VipCenterActivity.class);
        }
        AppSteps.makeVip(user);
        for (Fragment tab : tabs) {
            // Both tabs give the same toast text, so resetting keeps a second tab from passing on
            // the first tab's toast.
            ShadowToast.reset();
            // The next button with no file picked must only toast.
            tab.requireView().findViewById(R.id.doc_ppt_btn).performClick();
            assertEquals("请选择文档!", ShadowToast.getTextOfLatestToast());
        }
        // started() took each login and VIP intent off the queue, so anything left would be an
        // unwanted next step.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDocumentTheServerCannotReadIsRefused() throws Exception {
        // The file has a .pdf name but plain-text content; the server's refusal must surface as a
        // toast and start nothing.
        DocumentToPPTActivity activity = open("plan.pdf");
        DocUploadFragment upload = (DocUploadFragment) activity.getSupportFragmentManager().getFragments().get(0);
        pick(activity, upload.getBinding().docToPptUpload);
        upload.getBinding().docPptBtn.performClick();
        AppSteps.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件无法读取"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A member with all-files access and a document of the given name on storage, on the screen. */
    private DocumentToPPTActivity open(String name) throws Exception {
        // The home intent is taken before the login and membership steps.
        Intent home = AppSteps.fromHome(R.id.word_to_ppt, DocumentToPPTActivity.class);
        AppSteps.makeVip(AppSteps.logIn(server));
        // The picker scans external storage, which needs this permission to list the written file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File doc = new File(Environment.getExternalStorageDirectory(), name);
        // Every document gets the same one-line content, which the outline test looks for.
        Files.write(doc.toPath(), "明年开拓华南市场。".getBytes(StandardCharsets.UTF_8));
        return Robolectric.buildActivity(DocumentToPPTActivity.class, home).setup().get();
    }

    /** A search that hides the picked file drops the pick, so "next" asks for a document instead of failing. */
    @Test
    public void aSearchThatHidesThePickedFileUndoesThePick() throws Exception {
        DocumentToPPTActivity activity = open("plan.txt");
        TextWordActivity picker = picker(activity, activity.findViewById(R.id.doc_to_ppt_upload));
        // The search "季度" does not match plan.txt, so the picked row is filtered out and the pick
        // must be dropped.
        picker.getBinding().mInputEt.setText("季度");
        picker.getBinding().mNextTv.performClick();
        // The picker answers with an alert and stays open instead of returning a missing file.
        assertEquals("请先选择文档，然后才可以进入下一步！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(picker.isFinishing());
    }

    /** A search typed while the picker still scans lists only the matching files found, and clearing it lists them all. */
    @Test
    public void aSearchTypedDuringTheScanKeepsEveryFileFound() throws Exception {
        DocumentToPPTActivity activity = open("plan.txt");
        // A second document makes the scan find two files, so the search's filtering can be
        // counted.
        Files.write(new File(Environment.getExternalStorageDirectory(), "budget.txt").toPath(), "预算".getBytes(StandardCharsets.UTF_8));
        // created, not yet idle: the scan's files reach the list only after the search is typed
        TextWordActivity picker = Robolectric.buildActivity(TextWordActivity.class, pickerIntent(activity, activity.findViewById(R.id.doc_to_ppt_upload))).create().get();
        picker.getBinding().mInputEt.setText("plan");
        // The hidden loading image marks the end of the scan.
        AppSteps.waitFor(() -> picker.getBinding().textWordTitle.loadingImage.getVisibility() == View.GONE);
        // Only plan.txt matches "plan", giving 1; clearing the search must bring back both, giving
        // 2.
        assertEquals(1, picker.getBinding().recyclerView.getAdapter().getItemCount());
        picker.getBinding().mInputEt.setText("");
        assertEquals(2, picker.getBinding().recyclerView.getAdapter().getItemCount());
    }

    /** Taps the upload area, picks the file TextWordActivity lists, hands the pick back. */
    private static void pick(DocumentToPPTActivity activity, View uploadArea) throws Exception {
        TextWordActivity picker = picker(activity, uploadArea);
        picker.getBinding().mNextTv.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own intent serves as the request intent, so the result reaches the screen's
        // result handler.
        shadowOf(activity).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Taps the upload area and, on the picker it opens, the one file listed. */
    private static TextWordActivity picker(DocumentToPPTActivity activity, View uploadArea) throws Exception {
        TextWordActivity picker = Robolectric.buildActivity(TextWordActivity.class, pickerIntent(activity, uploadArea)).setup().get();
        RecyclerView list = picker.getBinding().recyclerView;
        // open wrote exactly one document, so the list is expected to hold one row.
        AppSteps.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppSteps.layOut(list);
        list.getChildAt(0).performClick();
        return picker;
    }

    /** Taps the upload area; the picker it asks to open. */
    private static Intent pickerIntent(DocumentToPPTActivity activity, View uploadArea) throws Exception {
        uploadArea.performClick();
        // The upload area starts the picker for a result, which appears in the result queue.
        AppSteps.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same start is also recorded as a plain started activity; taking it off that queue
        // keeps later started() and null checks from seeing it.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(TextWordActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }
}
