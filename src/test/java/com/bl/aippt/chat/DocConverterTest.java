package com.bl.aippt.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/** Document conversion: DocConverter submits a file list to the server and gets the task id back. */
@RunWith(RobolectricTestRunner.class)
public class DocConverterTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void submitFileListAnswersTheTaskOfTheConvertedFile() throws Exception {
        String url = server.store.fileUrl(server.store.putFile("notes.txt", "text/plain",
                "Quarterly report\nSales grew.".getBytes(StandardCharsets.UTF_8)));
        CountDownLatch done = new CountDownLatch(1);
        String[] answer = new String[1];
        DocConverter.submitFileList(1071, Collections.singletonList(url), "pdf", new DocConverter.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
                done.countDown();
            }

            @Override
            public void onFailure(String msg) {
                answer[0] = "failure: " + msg;
                done.countDown();
            }

            @Override
            public void onError(String status, String msg) {
                answer[0] = "error: " + msg;
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertTrue(answer[0], server.store.tasks.containsKey(answer[0]));
        assertEquals("Done", server.store.tasks.get(answer[0]).status);
        assertTrue(server.store.tasks.get(answer[0]).pdfUrl.endsWith("notes.pdf"));
    }
}
