/*
 * Exercises DocConverter's conversion, status and download calls against the stub server, which
 * each test starts on the default port and also serves over HTTPS on 443 with a key loaded from a
 * test resource. Every call reports through an Answer, whose latch lets the test block until the
 * first ending callback arrives on a network thread. The test then checks the task recorded in the
 * store, reads the converted file back with Docs, or compares the saved bytes. Two tests put a
 * minimal listener of their own in the stub's place to send answers the stub does not give: a
 * refusal without a result object, and a body sent without a length.
 */
package com.bl.aippt.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import server.Docs;
import server.StubServer;
import server.Store;

/**
 * Document conversion through DocConverter against the server replacement. The task host
 * api.duhuitech.com is this machine by src/test/resources/hosts (-Djdk.net.hosts.file) and its
 * certificate (api.p12) is the test JVM's trust store; the server answers it over HTTPS on 443.
 */
@RunWith(RobolectricTestRunner.class)
public class DocConverterTest {
    /**
     * Two lines, so a test can look for the second sentence in the converted output.
     */
    private static final String TEXT = "Quarterly report\nSales grew.";
    private StubServer server;
    private Store store;
    private SSLContext ssl;

    @Before
    public void startServer() throws Exception {
        // The default port serves baseUrl() and the file URLs. The HTTPS listener started below is
        // where DocConverter sends its requests.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        store = server.store;
        // Loads the key and certificate served on 443.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/api.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // Kept in a field so a replacement listener can present the same identity as the stub.
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server.startHttps(443, ssl);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts a listener of this test that answers every request with the bytes, sent without a length. */
    private static <S extends HttpServer> S answering(S listener, byte[] data) {
        listener.createContext("/", ex -> {
            // A length of 0 makes the JDK server send the body chunked, so the client gets no
            // Content-Length.
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(data);
            // Closing the exchange ends the chunked body. Without it the client would keep waiting
            // for more.
            ex.close();
        });
        listener.start();
        return listener;
    }

    /** One answer of DocConverter; its callbacks come on OkHttp threads. */
    static class Answer implements DocConverter.ResultCallback, DocConverter.DownloadCallback {
        /**
         * Counts down once: the first ending callback releases get(), and any later one only
         * overwrites value.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * volatile because these fields are written on OkHttp threads and read on the test thread.
         */
        volatile String value;
        /**
         * Stays -1 until a progress callback runs. One download test checks that it is still -1 at
         * the end.
         */
        volatile double progress = -1;
        volatile File file;

        /**
         * Each outcome becomes one string with a prefix, such as "error:" plus status and message,
         * so a test compares the whole result in one assert.
         */
        public void onSuccess(String data) { end(data); }
        public void onFailure(String msg) { end("failure:" + msg); }
        public void onError(String status, String msg) { end("error:" + status + ":" + msg); }
        /**
         * Progress only records the value and does not end the answer.
         */
        public void onProgress(double p) { progress = p; }
        public void onDownloading(int p) { progress = p; }
        /**
         * The file is stored before end(), so the test thread sees it once get() returns.
         */
        public void onDownloadSuccess(File f) { file = f; end("saved"); }
        public void onDownloadFailed(Exception e) { end("failed:" + e.getMessage()); }

        void end(String v) {
            // value is set before countDown, so a thread released by the latch reads it.
            value = v;
            done.countDown();
        }

        String get() throws InterruptedException {
            // 30 seconds bounds a hung request, and the message tells a timeout apart from a wrong
            // answer.
            assertTrue("no answer", done.await(30, TimeUnit.SECONDS));
            return value;
        }
    }

    private String put(String name, byte[] data) {
        // Stores the bytes under the name and returns the URL at which the stub serves them, which
        // is the input form DocConverter takes.
        return store.fileUrl(store.putFile(name, "", data));
    }

    /** The text of the file that a task hands back. */
    private String resultText(String taskId, String name) throws Exception {
        // The task id doubles as the failure message if the store does not know it.
        assertTrue(taskId, store.tasks.containsKey(taskId));
        Store.Task t = store.tasks.get(taskId);
        // Only a task whose status is Done is checked for a result file.
        assertEquals("Done", t.status);
        // Fetches the result file from the stub and extracts its text.
        return Docs.text(store.fetch(t.fileUrl).data, name);
    }

    @Test
    public void submitFileListAnswersTheTaskOfTheMergedPdf() throws Exception {
        Answer a = new Answer();
        // The answer's value is the id of the task, which resultText then looks up.
        DocConverter.submitFileList(1071, Collections.singletonList(put("notes.txt", TEXT.getBytes(StandardCharsets.UTF_8))), "pdf", a);
        assertTrue(resultText(a.get(), "notes.pdf").contains("Sales grew."));
        // The PDF keeps the input's base name, so notes.txt gives notes.pdf.
        assertTrue(store.tasks.get(a.value).pdfUrl.endsWith("notes.pdf"));
    }

    /** A Word document's Latin and Chinese paragraphs and its table, in order, read back from the PDF. */
    @Test
    public void convertWordMakesAPdfOfTheDocument() throws Exception {
        ByteArrayOutputStream word = new ByteArrayOutputStream();
        try (XWPFDocument doc = new XWPFDocument()) {
            doc.createParagraph().createRun().setText("Sales grew.");
            doc.createParagraph().createRun().setText("华东销售额增长两成。");
            XWPFTable table = doc.createTable(1, 2);
            table.getRow(0).getCell(0).setText("地区");
            table.getRow(0).getCell(1).setText("华南");
            doc.write(word);
        }
        Answer a = new Answer();
        DocConverter.convertWord(put("notes.docx", word.toByteArray()), "pdf", a);
        String pdf = resultText(a.get(), "notes.pdf");
        // (?s) lets \s span line breaks, and \W+ allows any separator between the two cells. The
        // order (Latin paragraph, Chinese paragraph, table) is enforced but not the exact spacing.
        assertTrue(pdf, pdf.matches("(?s)Sales grew\\.\\s+华东销售额增长两成。\\s+地区\\W+华南\\s*"));
    }

    @Test
    public void convertPdfMakesAWordDocument() throws Exception {
        String txt = store.putFile("notes.txt", "", TEXT.getBytes(StandardCharsets.UTF_8));
        Answer a = new Answer();
        // The text file is first made into a PDF with Docs.pdf, and that PDF is the conversion's
        // input.
        DocConverter.convertPdf(0, put("notes.pdf", Docs.pdf(List.of(store.files.get(txt)))), "docx", a);
        assertTrue(resultText(a.get(), "notes.docx").contains("Sales grew."));
    }

    @Test
    public void convertToImageDrawsThePages() throws Exception {
        Answer a = new Answer();
        DocConverter.convertToImage(put("notes.docx", Docs.docx(TEXT)), "png", a);
        byte[] png = store.fetch(store.tasks.get(a.get()).fileUrl).data;
        // Bytes 1 to 3 of a PNG header are the ASCII letters PNG, which is enough to show an image
        // was written.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void queryTaskStatusAnswersTheFileOfADoneTask() throws Exception {
        Answer convert = new Answer();
        // The conversion must finish first, because its answer is the task id queried next.
        DocConverter.convertWord(put("notes.docx", Docs.docx(TEXT)), "pdf", convert);
        Answer a = new Answer();
        DocConverter.queryTaskStatus(convert.get(), a);
        assertEquals(store.tasks.get(convert.value).fileUrl, a.get());
    }

    @Test
    public void queryTaskStatusReportsTheProgressOfATaskNotDone() throws Exception {
        // A task put straight into the store, still running at 40 percent.
        Store.Task t = new Store.Task();
        t.id = "t1";
        t.status = "Doing";
        t.progress = 40;
        store.tasks.put(t.id, t);
        Answer a = new Answer();
        DocConverter.queryTaskStatus("t1", a);
        // A task that is not done comes back through onError, with its status and the message
        // "success".
        assertEquals("error:Doing:success", a.get());
        // Relies on onProgress running before onError, since only onError releases get().
        assertEquals(40, a.progress, 0);
    }

    @Test
    public void queryTaskStatusOfAnUnknownTaskAnswersTheError() throws Exception {
        Answer a = new Answer();
        DocConverter.queryTaskStatus("nope", a);
        assertEquals("error:Failed:任务不存在", a.get());
    }

    /** A refusal without a result object reaches the caller with its code and message. */
    @Test
    public void queryTaskStatusOfARefusalWithoutAResultAnswersTheError() throws Exception {
        // Stopping the stub frees port 443 for a listener that sends exactly this JSON.
        server.stop();
        // Same loopback address and SSL context as the stub's HTTPS side, so DocConverter connects
        // to it and trusts it unchanged.
        HttpsServer host = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        host.setHttpsConfigurator(new HttpsConfigurator(ssl));
        answering(host, "{\"code\":10001,\"msg\":\"参数错误\"}".getBytes(StandardCharsets.UTF_8));
        try {
            Answer a = new Answer();
            DocConverter.queryTaskStatus("t1", a);
            // The JSON's code and msg reach onError as status and message.
            assertEquals("error:10001:参数错误", a.get());
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void convertOfAMissingFileAnswersTheServersError() throws Exception {
        Answer a = new Answer();
        // The stub answers a missing input file with status 500, whose message starts as checked
        // below.
        DocConverter.convertPdf(0, server.baseUrl() + "file/nope/x.pdf", "docx", a);
        assertTrue(a.get(), a.value.startsWith("error:500:转换失败"));
    }

    @Test
    public void anAnswerOfAnotherFormIsUnreadable() throws Exception {
        Answer a = new Answer();
        // A different code from the merge test. The reply is not in the form DocConverter parses,
        // so onFailure reports a parse failure.
        DocConverter.submitFileList(1073, Collections.singletonList("x"), "pdf", a);
        assertEquals("failure:数据解析失败", a.get());
    }

    @Test
    public void downloadFileSavesTheFileWithProgress() throws Exception {
        byte[] data = Docs.docx(TEXT);
        File dir = Files.createTempDirectory("dl").toFile();
        Answer a = new Answer();
        DocConverter.downloadFile(new URL(put("notes.docx", data)), dir.getPath(), "saved.docx", a);
        assertEquals("saved", a.get());
        // The last progress report was 100.
        assertEquals(100, a.progress, 0);
        // The saved file must match the stored bytes exactly.
        assertArrayEquals(data, Files.readAllBytes(a.file.toPath()));
    }

    @Test
    public void downloadOfAMissingFileFailsAndSavesNothing() throws Exception {
        File dir = Files.createTempDirectory("dl").toFile();
        Answer a = new Answer();
        DocConverter.downloadFile(new URL(server.baseUrl() + "file/nope/x.pdf"), dir.getPath(), "x.pdf", a);
        // A missing file must end in the failure callback with this message.
        assertEquals("failed:服务器异常", a.get());
        // The missing file must not leave an empty or partial file behind.
        assertFalse(new File(dir, "x.pdf").exists());
    }

    /** A file sent without a length is saved whole, with no made-up percentages. */
    @Test
    public void downloadWithoutALengthSavesTheFileWithoutPercentages() throws Exception {
        byte[] data = Docs.docx(TEXT);
        // Port 0 lets the system pick a free port.
        HttpServer host = answering(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), data);
        try {
            Answer a = new Answer();
            DocConverter.downloadFile(new URL("http://127.0.0.1:" + host.getAddress().getPort() + "/notes.docx"),
                    Files.createTempDirectory("dl").toString(), "saved.docx", a);
            assertEquals("saved", a.get());
            // With no length known, no percentage is reported, so progress keeps its initial -1.
            assertEquals(-1, a.progress, 0);
            assertArrayEquals(data, Files.readAllBytes(a.file.toPath()));
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void downloadFromAServerThatIsGoneFails() throws Exception {
        Answer a = new Answer();
        // The URL is taken while the server runs. After the stop, nothing listens there.
        String url = server.baseUrl() + "file/x.pdf";
        server.stop();
        DocConverter.downloadFile(new URL(url), Files.createTempDirectory("dl").toString(), "x.pdf", a);
        // Only the prefix is checked, since the text of a connection error can vary.
        assertTrue(a.get().startsWith("failed:"));
    }
}
