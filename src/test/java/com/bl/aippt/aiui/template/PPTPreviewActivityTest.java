package com.bl.aippt.aiui.template;

import static com.bl.aippt.aiui.template.TemplateTests.list;
import static com.bl.aippt.aiui.template.TemplateTests.rows;
import static com.bl.aippt.aiui.template.TemplateTests.tap;
import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTPreviewActivity;
import com.bl.aippt.aiui.activity.ReplaceTemplateActivity;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

import server.Docs;
import server.Outline;
import server.Store;
import server.StubServer;

/** The preview's actions: collect and uncollect (1049), the login check before download, the download into storage, and a replaced template. */
@RunWith(RobolectricTestRunner.class)
public class PPTPreviewActivityTest {
    private StubServer server;
    private Store.Template template;

    @Before
    public void start() throws Exception {
        server = AppSteps.startLoggedIn();
        template = server.store.templates.values().iterator().next();
    }

    @After
    public void stop() {
        server.stop();
    }

    private PPTPreviewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class)
                .putExtra("PPTUrl", server.baseUrl() + "preview/0").putExtra("MainIdea", template.name)
                .putExtra("TemplateId", template.id).putExtra("Status", "1").putExtra("OutlineId", "o1");
        return Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void collectsAndUncollectsTheTemplate() throws Exception {
        PPTPreviewActivity activity = open();
        Store.User user = server.store.users.values().iterator().next();
        activity.findViewById(R.id.collect_tv).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.collected.contains(template.id));
        activity.findViewById(R.id.collect_tv).performClick();
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.collected.contains(template.id));
    }

    @Test
    public void downloadAsksForLoginFirst() {
        UserSession.getInstance().clear();
        PPTPreviewActivity activity = open();
        activity.findViewById(R.id.download_tv).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }

    @Test
    public void downloadSavesTheFinishedDeckIntoStorageAndCountsIt() throws Exception {
        String url = server.store.fileUrl(server.store.putFile("季度复盘.pptx", "", Docs.deck(Outline.ofTopic("季度复盘", null, null), template, "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PPTPreviewActivity.class).putExtra("MainIdea", "季度复盘")
                .putExtra("PPTUrl", RemoteConfigManager.getInstance().getPptPreviewUrl() + "2").putExtra("mTaskId", Store.newId()).putExtra("downloadLink", url);
        PPTPreviewActivity activity = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        RemoteConfigManager.getInstance().fetchRemoteConfig(null);
        waitFor(() -> "400-886-6886".equals(RemoteConfigManager.getInstance().getContactNumber()));
        int limit = RemoteConfigManager.getInstance().getTemplateDownCount();
        SPUtils.put("template_downloads_limit", limit - 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.download_tv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File saved = new File(CommonConfig.getWorksPath(), "季度复盘.pptx");
        waitFor(() -> Integer.valueOf(limit).equals(SPUtils.get("template_downloads_limit", 0)));
        byte[] head = Files.readAllBytes(saved.toPath());
        assertTrue(head.length > 100 && head[0] == 'P' && head[1] == 'K');
        activity.findViewById(R.id.download_tv).performClick();
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplacedTemplateOpensANewPreviewAndClosesTheOld() throws Exception {
        PPTPreviewActivity old = open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplaceTemplateActivity.class).putExtra("OutlineId", "o1").putExtra("MainIdea", "年终总结");
        ReplaceTemplateActivity replace = Robolectric.buildActivity(ReplaceTemplateActivity.class, intent).setup().get();
        waitFor(() -> list(replace.getSupportFragmentManager(), 0) != null
                && rows(list(replace.getSupportFragmentManager(), 0)).getAdapter().getItemCount() > 2);
        tap(rows(list(replace.getSupportFragmentManager(), 0)), 2);
        replace.findViewById(R.id.ok_tv).performClick();

        Intent next = shadowOf(replace).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("OutlineId"));
        assertEquals(Activity.RESULT_OK, shadowOf(replace).getResultCode());
        ReflectionHelpers.callInstanceMethod(Activity.class, old, "onActivityResult", ClassParameter.from(int.class, 88),
                ClassParameter.from(int.class, shadowOf(replace).getResultCode()), ClassParameter.from(Intent.class, shadowOf(replace).getResultIntent()));
        assertTrue(old.isFinishing());
    }
}
