/*
 * Tests the customer service page and the feedback form. The QR test checks the cache rules for
 * the code stored in SPUtils under a per-session key. It then checks sharing and saving: a
 * background drawable counts the thread each draw runs on, and a registered output stream catches
 * the bytes saved to the gallery. Two tests run without the stub server: one with nothing on the
 * port, and one with a raw HttpServer answering a fixed body. The feedback test goes through empty
 * text, no login, and then a logged-in submit read back from ClientRoutes.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.MediaStore;

import com.bl.aippt.AppSteps;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import server.ClientRoutes;
import server.StubServer;

/** Customer service and feedback (job 14). */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerServiceActivityTest {

    @Test
    public void qrCodeIsCachedUntilItExpiresAndIsShared() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        try {
            // The key ends in UserSession.keySuffix, so each account keeps its own cached code.
            String key = "CreateQyQrCode" + UserSession.keySuffix;
            ContactCustomerServiceActivity page = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();
            settle();
            // The first load fetched the code and stored the answer as a JSON string. Its qr_code
            // points at the stub server's qr.png and its expire_time lies in the future.
            JSONObject first = new JSONObject((String) SPUtils.get(key, ""));
            assertTrue(first.getString("qr_code").startsWith(server.baseUrl() + "qr.png"));
            assertTrue(first.getLong("expire_time") > System.currentTimeMillis());

            // Appending "&cached" marks the entry so the test can see whether a later load
            // replaced it; while the code is live it must stay unchanged.
            String cached = first.put("qr_code", first.getString("qr_code") + "&cached").toString();
            SPUtils.put(key, cached);
            Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup();
            settle();
            assertEquals("a live code is not asked for again", cached, SPUtils.get(key, ""));
            // An expire_time 1 ms in the past makes the entry stale, so the next load must fetch
            // again and store a future expiry.
            SPUtils.put(key, first.put("expire_time", System.currentTimeMillis() - 1).toString());
            Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup();
            settle();
            assertTrue(new JSONObject((String) SPUtils.get(key, "")).getLong("expire_time") > System.currentTimeMillis());

            // The cache folder is registered as external storage and the storage permission is
            // granted, so the save path can run in the sandbox.
            org.robolectric.shadows.ShadowEnvironment.addExternalDir(page.getCacheDir().getPath());
            shadowOf(page.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
            // Index 0 counts draws on the main looper and index 1 counts draws on any other
            // thread. As the view's background, the drawable sees every draw of the view.
            int[] draws = new int[2]; // on the UI thread, off it
            page.getBinding().qrCodeView.setBackground(new ColorDrawable(Color.WHITE) {
                @Override
                public void draw(Canvas canvas) {
                    draws[Looper.myLooper() == Looper.getMainLooper() ? 0 : 1]++;
                    super.draw(canvas);
                }
            });
            page.getBinding().shareBtn.performClick();
            settle();
            assertTrue("the code is drawn on the UI thread only", draws[0] > 0 && draws[1] == 0);
            // Sharing must write exactly one non-empty file into the cache's share folder.
            File[] shared = new File(page.getCacheDir(), "share").listFiles();
            assertTrue(shared != null && shared.length == 1 && shared[0].length() > 0);
            assertFalse("sharing is no save", "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()));
            ShadowContentResolver gallery = shadowOf(page.getContentResolver());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The shadow resolver routes writes for the first inserted image row into this stream,
            // so the saved bytes can be inspected.
            gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), png); // the gallery's first row
            page.getBinding().saveBtn.performClick();
            settle();
            assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
            assertEquals("image/png", gallery.getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.MIME_TYPE));
            // Bytes 1 to 3 of a PNG file spell "PNG" in its signature.
            assertEquals("PNG", new String(png.toByteArray(), 1, 3, StandardCharsets.US_ASCII));

            page.getBinding().serviceBar.rightText.performClick();
            // The online service is detected through the first message logged under this tag.
            assertTrue(ShadowLog.getLogsForTag("Unicorn").get(0).msg.contains("在线客服"));
        } finally {
            server.stop();
        }
    }

    /** No server answers 1164 and no code is cached: the online service (Qiyu) opens instead and the page closes. */
    @Test
    public void withoutAQrCodeTheOnlineServiceOpensInstead() throws Exception {
        SPUtils.put("CreateQyQrCode" + UserSession.keySuffix, "");
        ContactCustomerServiceActivity page = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();
        // Nothing listens on the port here, so the fetch fails and the page opens the online
        // service and finishes. This happens asynchronously, so the test polls.
        AppSteps.waitFor(page::isFinishing);
        assertTrue(ShadowLog.getLogsForTag("Unicorn").get(0).msg.contains("在线客服"));
    }

    /** A 1164 answer without data keeps the screen with its online-service button (it threw NPE). */
    @Test
    public void anAnswerWithoutDataKeepsTheScreen() throws Exception {
        // A plain JDK HttpServer on the stub server's port answers every path with a success
        // status and no data field.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", StubServer.DEFAULT_PORT), 0);
        server.createContext("/", ex -> {
            byte[] answer = "{\"status\":\"0\",\"descinfo\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            // The body length is declared up front, so the client reads exactly these bytes before
            // close() ends the exchange.
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        try {
            SPUtils.put("CreateQyQrCode" + UserSession.keySuffix, "");
            ContactCustomerServiceActivity page = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();
            settle();
            assertFalse(page.isFinishing());
            assertEquals(android.view.View.VISIBLE, page.getBinding().onlineServiceBtn.getVisibility());
        } finally {
            // stop(0) frees the port at once for the next test.
            server.stop(0);
        }
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            com.bl.aippt.config.UserSession.getInstance().clear(); // no session left by an earlier test
            FeedBackTypeActivity feedback = Robolectric.buildActivity(FeedBackTypeActivity.class).setup().get();
            // Empty text is refused first. With text but no session, the form refuses again and
            // the button must stay enabled for a retry.
            feedback.getBinding().commitButton.performClick();
            settle();
            assertEquals("请描述您遇到的问题或建议", ShadowToast.getTextOfLatestToast());
            feedback.getBinding().feedbackEdit.setText("导出很慢");
            feedback.getBinding().commitButton.performClick();
            settle();
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.getBinding().commitButton.isEnabled());

            AppSteps.logIn(server);
            // secondTag picks the feedback type. The server record must carry that tag's label as
            // "type", and the label must not be empty.
            feedback.getBinding().secondTag.performClick();
            feedback.getBinding().commitButton.performClick();
            settle();
            assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
            assertTrue(feedback.isFinishing());
            // ClientRoutes.feedbacks keeps each feedback the stub server received, so the last
            // entry is this submit.
            Map<String, Object> sent = ClientRoutes.feedbacks.get(ClientRoutes.feedbacks.size() - 1);
            assertEquals("导出很慢", sent.get("content"));
            assertEquals(feedback.getBinding().secondTag.getText().toString(), sent.get("type"));
            assertNotEquals("", sent.get("type"));
        } finally {
            server.stop();
        }
    }
}
