package server;

import com.bl.aippt.utils.Base64DES;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.net.ssl.SSLContext;

/**
 * The small working replacement of the app's backend, for runs and tests on this machine: a JDK
 * HTTP server on 127.0.0.1 (default port 8866) that answers every request the app sends, keeps
 * users, templates, collections, outlines and works in memory ({@link Store}), and builds real
 * .pptx decks with Apache POI. Start it with {@code main(port)} or {@link #start(int)}; a second,
 * HTTPS listener ({@link #startHttps}) answers the fixed task-status host of DocConverter.
 * <p>
 * Requests: POST {@code /api/<code>} with the transport's JSON envelope
 * ({@code {"requestType","templateId","body","chatType"}}, the payload being templateId), with a
 * plain JSON body (DocConverter's file list) or with a {@code Base64DES.encrypt(json, code)} body;
 * every handler gets the payload as one JSON object ({@link Call#payload}). Other paths are routed
 * by their first segment ("/ppt", "/file", …).
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8866;

    /** One request handler: reads {@link Call#payload} / {@link Call#store} and answers through the call. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /**
     * A group of routes. {@code register} puts its handlers into the map under a request code
     * ("1069" answers POST /api/1069) or a first path segment with its slash ("/upload").
     */
    public interface Routes {
        void register(Map<String, Handler> routes);
    }

    /** The registration point of the route groups: a new group is one more line here. */
    private static List<Routes> groups() {
        List<Routes> groups = new ArrayList<>();
        groups.add(new AppRoutes());
        groups.add(new ClientRoutes());
        return groups;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private HttpsServer https;
    private final CountDownLatch stopped = new CountDownLatch(1);

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            // POI logs through Log4j's API; its simple logger stands in for a missing provider
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        for (Routes group : groups()) group.register(routes);
        serve(http);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** Also answers over HTTPS on 127.0.0.1:port with the given context (the tests hold the keystore). */
    public StubServer startHttps(int port, SSLContext context) throws IOException {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        serve(https);
        return this;
    }

    /** The base URL that the app's server_url setting names, e.g. "http://127.0.0.1:8866/". */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        stopped.countDown();
    }

    private void serve(HttpServer server) {
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith("/api/") ? path.substring(5) : "/" + path.split("/", 3)[1];
            Handler handler = routes.get(key);
            byte[] raw = ex.getRequestBody().readAllBytes();
            Call call = new Call(ex, store, raw, key);
            if (handler == null && call.payload.has("filelist")) handler = routes.get("filelist");
            if (handler == null) {
                call.send(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                handler.handle(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] msg = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            try {
                ex.sendResponseHeaders(500, msg.length);
                ex.getResponseBody().write(msg);
            } catch (IOException ignored) {
                // the answer had already begun
            }
        } finally {
            ex.close();
        }
    }

    /** One request: its payload, its caller and the ways to answer it. */
    public static class Call {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        public final HttpExchange exchange;
        public final Store store;
        /** The request code (for /api/code) or the path's first segment. */
        public final String key;
        public final byte[] raw;
        /** The request's JSON payload: the envelope's templateId, a plain JSON body or a decrypted one. */
        public final JsonObject payload;

        Call(HttpExchange exchange, Store store, byte[] raw, String key) {
            this.exchange = exchange;
            this.store = store;
            this.raw = raw;
            this.key = key;
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject payload = new JsonObject();
            if (!key.startsWith("/") && !body.isEmpty()) {
                if (body.startsWith("{")) {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    if (json.has("requestType")) {
                        String inner = str(json, "templateId");
                        if (inner.trim().startsWith("{")) payload = JsonParser.parseString(inner).getAsJsonObject();
                    } else {
                        payload = json;
                    }
                } else {
                    payload = JsonParser.parseString(decrypt(body, key)).getAsJsonObject();
                }
            }
            this.payload = payload;
        }

        /** Reads a body made by {@code Base64DES.encrypt(json, code)}. */
        public static String decrypt(String text, String code) {
            try {
                Cipher cipher = Base64DES.cipher(Cipher.DECRYPT_MODE, code);
                byte[] plain = cipher.doFinal(java.util.Base64.getMimeDecoder().decode(text));
                return new String(plain, StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalArgumentException("body of " + code + " is not readable", e);
            }
        }

        /** A string member of an object, "" when absent or null. */
        public static String str(JsonObject o, String name) {
            JsonElement e = o == null ? null : o.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String name) {
            return str(payload, name);
        }

        public String header(String name) {
            String v = exchange.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** Query parameters of the URL, decoded. */
        public Map<String, String> query() {
            Map<String, String> map = new HashMap<>();
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return map;
        }

        /** The caller's user, from the headers uid and token of an open session; null if none. */
        public Store.User user() {
            return store.userOf(header("uid"), header("token"));
        }

        public void json(Object answer) throws IOException {
            String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
            send(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String type, byte[] data) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) exchange.getResponseBody().write(data);
        }

        /** Answers in chunks, each piece flushed as it is written. */
        public void stream(String type, Iterable<String> pieces) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            for (String piece : pieces) {
                out.write(piece.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    /**
     * {@code java server.StubServer [port [keystore.p12 password]]}: serves until the process is
     * stopped (Ctrl-C); with a PKCS12 keystore it also answers HTTPS on 443 (the task-status host).
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        if (args.length > 2) {
            java.security.KeyStore ks = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(args[1])) {
                ks.load(in, args[2].toCharArray());
            }
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, args[2].toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server.startHttps(443, ssl);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stub server at " + server.baseUrl() + " (Ctrl-C stops it)");
        server.stopped.await();
    }
}
