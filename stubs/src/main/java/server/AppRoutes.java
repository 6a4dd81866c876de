package server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer.Call;
import server.StubServer.Handler;

/**
 * The requests of the app's own screens: templates and collections, outlines and decks, the
 * preview page and its encrypted keys, document conversions and their task status, the template
 * market, the access token, logout, unregister, one-click phone and the service QR code; with the
 * files they hand out (covers, template decks, stored files, QR images, uploads).
 * Queries answer {status:"0", descinfo} (else status "1"), chat requests {code:200, message, data}.
 */
public class AppRoutes implements StubServer.Routes {
    private final Map<String, byte[]> covers = new ConcurrentHashMap<>();

    @Override
    public void register(Map<String, Handler> r) {
        r.put("1106", c -> c.json(query(Map.of("access_token", Store.newId() + Store.newId(),
                "expires_time", System.currentTimeMillis() + 2 * 3600_000L))));
        r.put("1158", c -> {
            c.store.sessions.remove(c.header("token"));
            c.json(query(Map.of()));
        });
        r.put("1037", this::unregister);
        r.put("1092", c -> {
            String token = c.str("accessToken");
            // A real one-click phone login gets the number from the carrier's service in exchange
            // for the token. Here the number is the first run of 1 followed by ten digits found in
            // the token. If there is none, it is 139 followed by the token's hash taken mod
            // 100000000 and padded to eight digits, so the same token always gives the same
            // number.
            Matcher m = Pattern.compile("1\\d{10}").matcher(token);
            String phone = m.find() ? m.group() : String.format("139%08d", Math.floorMod(token.hashCode(), 100_000_000));
            c.json(token.isEmpty() ? failed("缺少accessToken") : query(Map.of("telephone", phone)));
        });
        r.put("1164", c -> c.json(query(Map.of("data", Map.of(
                "qr_code", c.store.base + "qr.png?text=" + URLEncoder.encode(c.str("remarkState"), StandardCharsets.UTF_8),
                "expire_time", System.currentTimeMillis() + 7 * 86400_000L)))));
        r.put("1118", c -> {
            List<Map<String, Object>> ppts = new ArrayList<>();
            for (Store.Category cat : c.store.categories) ppts.add(map("cateid", String.valueOf(cat.code), "catename", cat.name));
            c.json(query(Map.of("ppts", ppts)));
        });
        r.put("1166", this::market);
        r.put("1069", c -> {
            List<Map<String, Object>> record = new ArrayList<>();
            for (Store.Category cat : c.store.categories) record.add(map("name", cat.name, "code", cat.code));
            c.json(chat(map("record", record)));
        });
        r.put("1072", c -> templates(c, false));
        r.put("1050", c -> templates(c, true));
        r.put("1049", this::collect);
        r.put("1017", this::outlineStream);
        r.put("1018", c -> {
            String text = c.str("outline");
            if (text.isBlank()) {
                c.json(map("code", 400, "message", "大纲为空", "data", ""));
                return;
            }
            Outline o = Outline.parse(text, c.str("mainIdea"));
            String id = Store.newId();
            c.store.outlines.put(id, o);
            c.json(map("code", 200, "message", "success", "data", id));
        });
        r.put("1078", this::contentTask);
        r.put("1053", this::generate);
        r.put("1059", c -> {
            Store.Template t = c.store.templates.get(Call.str(c.payload.getAsJsonObject("param"), "templateId"));
            if (t == null) {
                c.json(map("code", 404, "message", "模板不存在"));
                return;
            }
            c.json(chat(map("templateId", t.id, "title", t.name, "url", c.store.base + "template/" + t.id + ".pptx",
                    "cover", c.store.base + "cover/" + t.id + ".png", "slides", sample(c.store, t).slides(),
                    "colors", Map.of("background", t.background, "accent", t.accent, "text", t.text))));
        });
        r.put("1061", c -> {
            JsonObject p = c.payload.getAsJsonObject("param");
            Store.Work found = null;
            synchronized (c.store.works) {
                for (Store.Work w : c.store.works.values()) {
                    if (w.taskId.equals(Call.str(p, "taskId")) || w.outlineId != null && w.outlineId.equals(Call.str(p, "outlineId"))) found = w;
                }
            }
            c.json(found == null ? map("code", 404, "message", "作品不存在") : chat(c.store.workJson(found)));
        });
        r.put("1073", c -> convert(c, "pdf"));
        r.put("1070", c -> convert(c, "docx"));
        r.put("1074", c -> convert(c, "img"));
        r.put("filelist", this::submitFiles);
        r.put("/q", this::taskStatus);
        r.put("/ppt", c -> c.send(200, "text/html; charset=utf-8",
                AppRoutes.class.getResourceAsStream("/server/ppt.html").readAllBytes()));
        r.put("/cover", c -> {
            Store.Template t = c.store.templates.get(name(c).replace(".png", ""));
            if (t == null) c.send(404, "text/plain", new byte[0]);
            else {
                if (!covers.containsKey(t.id)) covers.put(t.id, Docs.cover(t));
                c.send(200, "image/png", covers.get(t.id));
            }
        });
        r.put("/template", c -> {
            Store.Template t = c.store.templates.get(name(c).replace(".pptx", ""));
            if (t == null) c.send(404, "text/plain", new byte[0]);
            else c.send(200, PPTX, Docs.deck(sample(c.store, t), t, ""));
        });
        r.put("/file", c -> {
            String[] parts = c.exchange.getRequestURI().getPath().split("/");
            Store.StoredFile f = parts.length > 2 ? c.store.files.get(parts[2]) : null;
            if (f == null) c.send(404, "text/plain", new byte[0]);
            else c.send(200, f.type.isEmpty() ? "application/octet-stream" : f.type, f.data);
        });
        r.put("/qr.png", c -> c.send(200, "image/png", Docs.qr(c.query().getOrDefault("text", ""))));
        r.put("/upload", this::upload);
    }

    static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> query(Map<String, Object> fields) {
        Map<String, Object> m = map("status", "0", "descinfo", "success");
        m.putAll(fields);
        return m;
    }

    static Map<String, Object> failed(String why) {
        return map("status", "1", "descinfo", why);
    }

    static Map<String, Object> chat(Object data) {
        return map("code", 200, "message", "success", "data", data);
    }

    private static final Map<String, Object> NO_USER = map("code", 401, "message", "用户id不存在");

    private static String name(Call c) {
        String path = c.exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A template's showcase outline: the template's name over an outline of its category. */
    static Outline sample(Store store, Store.Template t) {
        Outline o = Outline.ofTopic(store.categoryName(t.category), null, null);
        o.title = t.name;
        return o;
    }

    private static int num(Call c, String name, int dflt) {
        String v = c.str(name);
        return v.matches("-?\\d+") ? Integer.parseInt(v) : dflt;
    }

    private void templates(Call c, boolean collectedOnly) throws Exception {
        Store.User user = c.user();
        int code = num(c, "classifyCode", 0), page = Math.max(1, num(c, "pageNo", 1)), size = Math.max(1, num(c, "pageSize", 20));
        List<Store.Template> list = new ArrayList<>();
        for (Store.Template t : c.store.templates.values()) {
            boolean collected = user != null && user.collected.contains(t.id);
            if (collectedOnly ? collected : code == 0 || t.category == code) list.add(t);
        }
        List<Map<String, Object>> record = new ArrayList<>();
        for (Store.Template t : page(list, page, size)) {
            record.add(map("id", t.id, "fileName", t.name + ".pptx", "cover", c.store.base + "cover/" + t.id + ".png",
                    "status", user != null && user.collected.contains(t.id) ? "0" : "1",
                    "fileLink", c.store.base + "template/" + t.id + ".pptx", "hotNum", t.hot));
        }
        c.json(chat(map("prefixUrl", c.store.base, "total", list.size(), "record", record)));
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private void market(Call c) throws Exception {
        String cateId = c.str("cateid");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Template t : c.store.templates.values()) {
            if (!cateId.isEmpty() && !cateId.equals("-1") && !cateId.equals(String.valueOf(t.category))) continue;
            items.add(map("id", t.id, "cateid", String.valueOf(t.category), "catename", c.store.categoryName(t.category),
                    "title", t.name, "cover", c.store.base + "cover/" + t.id + ".png",
                    "url", c.store.base + "template/" + t.id + ".pptx", "hotNum", t.hot));
        }
        c.json(query(Map.of("data", map("list", page(items, Math.max(1, num(c, "page", 1)), Math.max(1, num(c, "pageSize", 20)))))));
    }

    private void collect(Call c) throws Exception {
        Store.User user = c.user();
        String id = c.str("templateId"), status = c.str("status");
        if (user == null) c.json(NO_USER);
        else if (!c.store.templates.containsKey(id)) c.json(map("code", 404, "message", "模板不存在"));
        else {
            if ("0".equals(status)) user.collected.add(id);
            else user.collected.remove(id);
            c.json(chat(map("templateId", id, "status", "0".equals(status) ? "0" : "1")));
        }
    }

    private void unregister(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            c.json(failed("用户不存在"));
        } else if (!u.authType.equals(c.str("authtype")) || !u.authUnionId.equals(c.str("authunionid"))) {
            c.json(failed("账号信息不符"));
        } else {
            c.store.users.remove(u.id);
            c.store.sessions.values().removeIf(u.id::equals);
            synchronized (c.store.works) {
                c.store.works.values().removeIf(w -> w.userId.equals(u.id));
            }
            c.json(query(Map.of()));
        }
    }

    private static final Pattern DOC = Pattern.compile("<\\s*file>(.*?)<\\s*/file>\\s*<url>(.*?)</url>", Pattern.DOTALL);

    /**
     * The outline of the user's input (1017): payload {mainIdea, text, outline, url, language,
     * sheet, isInputAll, isOriginal, isContainBody}; the answer is the outline as Markdown, sent a
     * line at a time. The user's own outline keeps its body when isContainBody is 1.
     */
    private void outlineStream(Call c) throws Exception {
        String title = c.str("mainIdea"), input = c.str("outline");
        if (!input.isBlank()) {
            c.stream("text/plain; charset=utf-8", lines(Outline.ofOutline(input, title, c.str("language"), c.str("sheet"), "1".equals(c.str("isContainBody")))));
            return;
        }
        input = c.str("text");
        if (input.isBlank() && !c.str("url").isEmpty()) {
            Store.StoredFile f = c.store.fetch(c.str("url"));
            input = Docs.text(f.data, f.name);
            if (title.isEmpty()) title = f.name.replaceFirst("\\.[^.]*$", "");
        }
        if (input.isBlank()) input = title;
        if (input.isBlank()) {
            c.json(map("code", 400, "message", "内容为空"));
            return;
        }
        c.stream("text/plain; charset=utf-8", lines(Outline.of(input, title, c.str("language"), c.str("sheet"),
                "true".equals(c.str("isInputAll")), "true".equals(c.str("isOriginal")))));
    }

    private static List<String> lines(Outline o) {
        List<String> lines = new ArrayList<>();
        for (String line : o.markdown().split("\n")) lines.add(line + "\n");
        return lines;
    }

    /** Spends one generation: VIP users (while their term runs) are free, others use their free times. */
    static boolean spend(Store.User u) {
        synchronized (u) {
            if (u.vip && (u.vipEndTime == 0 || u.vipEndTime > System.currentTimeMillis())) return true;
            if (u.freeTimes <= 0) return false;
            u.freeTimes--;
            return true;
        }
    }

    /** Builds and stores the deck of an outline in a template, listed among the user's works. */
    static Store.Work work(Store store, Store.User u, Outline o, String outlineId, Store.Template t, String subtitle) {
        Store.Work w = new Store.Work();
        w.id = Store.newId();
        w.taskId = Store.newId();
        w.userId = u.id;
        w.title = o.title;
        w.templateId = t.id;
        w.outlineId = outlineId;
        w.outline = o;
        w.createTime = System.currentTimeMillis();
        try {
            w.fileId = store.putFile(o.title + ".pptx", PPTX, Docs.deck(o, t, subtitle == null ? "" : subtitle));
            w.status = "done";
        } catch (Exception e) {
            w.status = "failed";
            w.message = String.valueOf(e);
        }
        store.works.put(w.id, w);
        return w;
    }

    private Store.Template template(Store store, String id) {
        Store.Template t = store.templates.get(id);
        return t != null ? t : store.templates.values().iterator().next();
    }

    /** A deck from the content of the template choice (1078): a text, or an uploaded document's tags, titled by the file's name that its URL carries encoded. */
    private void contentTask(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            c.json(NO_USER);
            return;
        }
        String content = c.str("content"), title = "";
        Matcher m = DOC.matcher(content);
        if (m.find()) {
            Store.StoredFile f = c.store.fetch(m.group(2).trim());
            title = URLDecoder.decode(m.group(1).trim(), StandardCharsets.UTF_8).replaceFirst("\\.[^.]*$", "");
            content = Docs.text(f.data, f.name);
        }
        if (content.isBlank()) {
            c.json(map("code", 400, "message", "内容为空"));
        } else if (!spend(u)) {
            c.json(map("code", 403, "message", "次数已用完"));
        } else {
            Store.Work w = work(c.store, u, Outline.of(content, title, c.str("language"), null, true, true), null,
                    template(c.store, c.str("templateId")), c.str("reporter"));
            c.json(map("code", 200, "message", "任务创建成功", "data", map("taskId", w.taskId, "workId", w.id)));
        }
    }

    /** The preview page's generation (1053, pptTaskStream): the deck of a saved outline in the chosen template. */
    private void generate(Call c) throws Exception {
        JsonObject p = c.payload.getAsJsonObject("param");
        Store.User u = c.store.users.get(Call.str(c.payload.getAsJsonObject("base"), "userid"));
        Outline o = c.store.outlines.get(Call.str(p, "outlineId"));
        if (u == null) c.json(NO_USER);
        else if (o == null) c.json(map("code", 404, "message", "大纲不存在"));
        else if (!spend(u)) c.json(map("code", 403, "message", "次数已用完"));
        else {
            Store.Work w = work(c.store, u, o, Call.str(p, "outlineId"), template(c.store, Call.str(p, "templateId")), Call.str(p, "reporter"));
            c.json("done".equals(w.status) ? map("code", 200, "message", "生成成功", "data", c.store.workJson(w))
                    : map("code", 500, "message", w.message));
        }
    }

    /** A conversion (1073 word→pdf, 1070 pdf→docx, 1074 word→image): done at once, its task answered by /q. */
    private void convert(Call c, String to) throws Exception {
        JsonObject p = c.payload.getAsJsonObject("param");
        Store.Task task = new Store.Task();
        task.id = Store.newId();
        try {
            Store.StoredFile f = c.store.fetch(Call.str(p, "url"));
            String base = f.name.replaceFirst("\\.[^.]*$", "");
            String url;
            if (to.equals("pdf")) {
                url = c.store.fileUrl(c.store.putFile(base + ".pdf", "application/pdf", Docs.pdf(List.of(f))));
                task.pdfUrl = url;
            } else if (to.equals("docx")) {
                url = c.store.fileUrl(c.store.putFile(base + ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        Docs.docx(Docs.text(f.data, f.name))));
            } else {
                String format = Call.str(p, "fileType").toLowerCase().contains("jp") ? "jpg" : "png";
                url = c.store.fileUrl(c.store.putFile(base + "." + format, "image/" + format, Docs.image(Docs.text(f.data, f.name), format)));
            }
            task.fileUrl = url;
            task.status = "Done";
            task.progress = 100;
        } catch (Exception e) {
            c.json(map("code", "500", "desinfo", "转换失败：" + e.getMessage(), "message", "转换失败：" + e.getMessage()));
            return;
        }
        c.store.tasks.put(task.id, task);
        c.json(map("code", "200", "message", "success", "data", task.id));
    }

    /** DocConverter.submitFileList (plain {"filelist":[urls]} under any code): the files merged into one PDF. */
    private void submitFiles(Call c) throws Exception {
        List<Store.StoredFile> files = new ArrayList<>();
        try {
            for (var e : c.payload.getAsJsonArray("filelist")) files.add(c.store.fetch(e.getAsString()));
            if (files.isEmpty()) throw new IllegalArgumentException("文件列表为空");
            Store.Task task = new Store.Task();
            task.id = Store.newId();
            task.pdfUrl = task.fileUrl = c.store.fileUrl(c.store.putFile(
                    files.get(0).name.replaceFirst("\\.[^.]*$", "") + ".pdf", "application/pdf", Docs.pdf(files)));
            task.status = "Done";
            task.progress = 100;
            c.store.tasks.put(task.id, task);
            c.json(query(Map.of("pdfBean", Map.of("taskId", task.id))));
        } catch (Exception e) {
            c.json(map("status", "1", "desinfo", "提交失败：" + e.getMessage()));
        }
    }

    /** GetTaskStatus of the fixed task host: {code:10000, msg, result:{status, fileurl, pdfurl, progress}}. */
    private void taskStatus(Call c) throws Exception {
        Map<String, String> q = c.query();
        Store.Task t = c.store.tasks.get(q.getOrDefault("taskId", q.getOrDefault("token", "")));
        if (t == null) {
            c.json(map("code", 10004, "msg", "任务不存在", "result", map("status", "Failed", "progress", 0)));
        } else {
            c.json(map("code", 10000, "msg", "success", "result",
                    map("status", t.status, "fileurl", t.fileUrl, "pdfurl", t.pdfUrl, "progress", t.progress)));
        }
    }

    /**
     * POST /upload: a multipart form's first file (or a raw body with ?name=). Stored and read:
     * {status:"0", descinfo, url, name, text}.
     */
    private void upload(Call c) throws Exception {
        String type = c.header("Content-Type"), name = c.query().getOrDefault("name", "upload.txt");
        byte[] data = c.raw;
        int b = type.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String latin = new String(c.raw, StandardCharsets.ISO_8859_1);
            data = null;
            for (String part : latin.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (fn.find()) {
                    name = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    String body = part.substring(head + 4);
                    data = Arrays.copyOf(body.getBytes(StandardCharsets.ISO_8859_1), Math.max(0, body.length() - 2));
                    break;
                }
            }
            if (data == null) {
                c.json(failed("没有文件"));
                return;
            }
        }
        String text;
        try {
            text = Docs.text(data, name);
        } catch (Exception e) {
            c.json(failed("文件无法读取：" + e.getMessage()));
            return;
        }
        String url = c.store.fileUrl(c.store.putFile(name, "", data));
        c.json(query(map("url", url, "name", name, "text", text)));
    }
}
