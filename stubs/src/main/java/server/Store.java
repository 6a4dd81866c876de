package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement server's state, all in memory and shared by every route group: users and their
 * sessions, the template categories and templates (read from server/templates.json), collections,
 * outlines, works, conversion tasks and the files it serves under {@code <base>file/<id>/<name>}.
 */
public class Store {
    /** An account. VIP stays off unless a test sets it; non-VIP users have a few free generations. */
    public static class User {
        public String id, nickname = "", avatar = "", telephone = "", email = "";
        public String authType = "", authName = "", authPassword = "", authUnionId = "";
        public boolean vip;
        public long vipEndTime;
        public int freeTimes = 3;
        public final Set<String> collected = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    public static class Category {
        public int code;
        public String name;
    }

    /** A deck design: its category, colours (RRGGBB) and hot count. */
    public static class Template {
        public String id, name, background, accent, text;
        public int category, hot;
    }

    /** A generated deck. status: "done" or "failed" (message says why). */
    public static class Work {
        public String id, taskId, userId, title, templateId, outlineId, fileId, status, message;
        public long createTime;
        public Outline outline;
    }

    /** A conversion task as GetTaskStatus reports it. */
    public static class Task {
        public String id, status, fileUrl = "", pdfUrl = "", msg = "";
        public double progress;
    }

    public static class StoredFile {
        public final String name, type;
        public final byte[] data;

        StoredFile(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    public final String base;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Session token → user id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final List<Category> categories;
    public final Map<String, Template> templates = new LinkedHashMap<>();
    public final Map<String, Outline> outlines = new ConcurrentHashMap<>();
    public final Map<String, Work> works = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Task> tasks = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();

    Store(String base) {
        this.base = base;
        Data data;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/server/templates.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("server/templates.json missing from the class path", e);
        }
        categories = data.categories;
        for (Template t : data.templates) templates.put(t.id, t);
    }

    private static class Data {
        List<Category> categories;
        List<Template> templates;
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** The account of a login kind and union id (or name), made on first login. */
    public synchronized User login(String type, String name, String password, String unionId) {
        String who = unionId.isEmpty() ? name : unionId;
        for (User u : users.values()) {
            if (u.authType.equals(type) && (u.authUnionId.isEmpty() ? u.authName : u.authUnionId).equals(who)) return u;
        }
        User u = new User();
        u.id = String.valueOf(100000 + users.size() + 1);
        u.authType = type;
        u.authName = name;
        u.authPassword = password;
        u.authUnionId = unionId;
        u.nickname = name.isEmpty() ? "用户" + u.id : name;
        users.put(u.id, u);
        return u;
    }

    /** Opens a session for the user and returns its token. */
    public String openSession(User user) {
        String token = newId() + newId();
        sessions.put(token, user.id);
        return token;
    }

    /** The user of an open session; uid, when given, must be that session's user. */
    public User userOf(String uid, String token) {
        String id = token == null ? null : sessions.get(token);
        if (id == null || (uid != null && !uid.isEmpty() && !uid.equals(id))) return null;
        return users.get(id);
    }

    /** Stores a file and returns its id; {@link #fileUrl} gives its URL. */
    public String putFile(String name, String type, byte[] data) {
        String id = newId();
        files.put(id, new StoredFile(name.replaceAll("[\\\\/:*?\"<>|]", "_"), type, data));
        return id;
    }

    public String fileUrl(String id) {
        StoredFile f = files.get(id);
        return base + "file/" + id + "/" + java.net.URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The bytes behind a URL: a file of this server straight from the store, any other URL fetched. */
    public StoredFile fetch(String url) throws Exception {
        if (url.startsWith(base + "file/")) {
            StoredFile f = files.get(url.substring((base + "file/").length()).split("/")[0]);
            if (f != null) return f;
        }
        String path = new URL(url).getPath();
        String name = java.net.URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
        return new StoredFile(name, "", StubServer.readAll(new URL(url).openStream()));
    }

    /** A user's works, newest first. */
    public List<Work> worksOf(String userId) {
        List<Work> list = new ArrayList<>();
        synchronized (works) {
            for (Work w : works.values()) if (w.userId.equals(userId)) list.add(0, w);
        }
        return list;
    }

    /** The JSON form of a work, as the works list, the page and its answers carry it. */
    public Map<String, Object> workJson(Work w) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id);
        m.put("taskId", w.taskId);
        m.put("title", w.title);
        m.put("templateId", w.templateId);
        m.put("outlineId", w.outlineId);
        m.put("cover", base + "cover/" + w.templateId + ".png");
        m.put("url", w.fileId == null ? "" : fileUrl(w.fileId));
        m.put("status", w.status);
        m.put("message", w.message == null ? "" : w.message);
        m.put("createTime", w.createTime);
        Template t = templates.get(w.templateId);
        if (t != null) m.put("colors", Map.of("background", t.background, "accent", t.accent, "text", t.text));
        if (w.outline != null) m.put("slides", w.outline.slides());
        return m;
    }
}
