/*
 * Drives the template detail activity against a stub server started with a logged-in session. An
 * OfficeDTO is built from the first stored template and passed as the "TITLE" extra. The test then
 * checks the title, the related list, the saved file and the download counter kept in SPUtils. The
 * three clicks depend on their order: the test raises the counter to the remote limit before the
 * second click and clears the session before the third.
 */
package com.bl.aippt.aiui.activity;

import static com.bl.aippt.AppSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bl.aippt.AppSteps;
import com.bl.aippt.aiui.activity.mine.LoginActivity;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.network.bean.OfficeDTO;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Store;
import server.StubServer;

/** A market template: its page lists its category's templates, and "use this template" saves its .pptx to the works folder within the day's count, after the login. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTemplateInfoActivityTest {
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
    public void showsTheCategoryAndSavesTheTemplate() throws Exception {
        // Any template will do, but the store must hold at least one; otherwise next() throws.
        Store.Template t = server.store.templates.values().iterator().next();
        // The DTO is built from JSON through GsonUtils, so it carries the field names (cateid,
        // catename, url) that the app's mapping reads. The url points at the stub server's
        // template route, so the download is served locally.
        OfficeDTO item = GsonUtils.jsonToBean(new JSONObject().put("id", t.id).put("title", t.name)
                .put("cateid", String.valueOf(t.category)).put("catename", server.store.categoryName(t.category))
                .put("url", server.baseUrl() + "template/" + t.id + ".pptx").toString(), OfficeDTO.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialTemplateInfoActivity.class).putExtra("TITLE", item);
        MaterialTemplateInfoActivity activity = Robolectric.buildActivity(MaterialTemplateInfoActivity.class, intent).setup().get();
        assertEquals(t.name, activity.getBinding().tv.getText().toString());
        // The related list loads asynchronously, so the test polls the adapter instead of reading
        // it right after setup.
        waitFor(() -> activity.getBinding().recyclerView.getAdapter().getItemCount() > 0);

        activity.getBinding().submitGv.performClick();
        File saved = new File(CommonConfig.getWorksPath(), t.name + ".pptx");
        // The counter moving from 0 to 1 marks the end of the save, so the file length is checked
        // only after it.
        waitFor(() -> Integer.valueOf(1).equals(SPUtils.get("template_downloads_limit", 0)));
        assertTrue(saved.length() > 0);

        // At the day's limit a toast; logged out, the login screen.
        SPUtils.put("template_downloads_limit", RemoteConfigManager.getInstance().getTemplateDownCount());
        activity.getBinding().submitGv.performClick();
        assertEquals("今日下载次数已达上限", ShadowToast.getTextOfLatestToast());
        UserSession.getInstance().clear();
        activity.getBinding().submitGv.performClick();
        AppSteps.started(activity, LoginActivity.class);
    }
}
