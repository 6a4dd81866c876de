package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.StubServer.Call;
import server.StubServer.Handler;

/**
 * The account requests of the app (codes 2001-2016): login by an outside account or a phone, SMS
 * codes, phone binding, user info, remote settings, member plans, orders and bills, redeem codes,
 * feedback, evaluations, ban info and works. Queries answer {status:"0", descinfo, …}, failures
 * status "1" with descinfo. Orders are made but never paid: nothing here makes a member.
 * (2014, the document upload, is the POST to /upload that AppRoutes answers.)
 */
public class ClientRoutes implements StubServer.Routes {
    private static final long CODE_LIFETIME = 5 * 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A code sent to a phone: the code and until when it holds. */
    private static class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    /** User id → that user's orders (never paid). */
    private final Map<String, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    /** User id → ban info ({state, reason, endTime}); state "1" is banned. Set by tests (shared by every server in the JVM). */
    public static final Map<String, Map<String, Object>> bans = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> feedbacks = new ArrayList<>();
    public static final List<Map<String, Object>> evaluations = new ArrayList<>();

    @Override
    public void register(Map<String, Handler> r) {
        r.put("2001", this::login);
        r.put("2002", this::sendCode);
        r.put("2003", this::phoneLogin);
        r.put("2004", this::bindPhone);
        r.put("2005", this::userInfo);
        r.put("2006", c -> c.json(ok(map("config", config(c.store)))));
        r.put("2007", c -> c.json(ok(map("plans", plans()))));
        r.put("2008", this::createOrder);
        r.put("2009", c -> {
            Store.User u = c.user();
            c.json(u == null ? failed("请先登录") : ok(map("bills", orders.getOrDefault(u.id, List.of()))));
        });
        // Every non-blank redeem code is refused as invalid or already used, so no code is ever
        // redeemed here, unlike a live account service, where a valid code would be accepted.
        r.put("2010", c -> c.json(c.user() == null ? failed("请先登录")
                : c.str("code").isBlank() ? failed("请输入兑换码") : failed("兑换码无效或已使用")));
        r.put("2011", c -> record(c, feedbacks, "type", "content", "contact"));
        r.put("2012", c -> record(c, evaluations, "title", "category", "rating", "text", "contact"));
        r.put("2013", c -> {
            Store.User u = c.user();
            if (u == null || !u.id.equals(c.str("userId"))) {
                c.json(failed("用户不存在"));
            } else {
                Map<String, Object> ban = bans.get(u.id);
                c.json(ok(ban == null ? map() : map("banInfo", ban)));
            }
        });
        r.put("2015", c -> {
            Store.User u = c.user();
            if (u == null) {
                c.json(failed("请先登录"));
                return;
            }
            List<Map<String, Object>> works = new ArrayList<>();
            for (Store.Work w : c.store.worksOf(u.id)) works.add(c.store.workJson(w));
            c.json(ok(map("works", works)));
        });
        r.put("2016", c -> {
            Store.User u = c.user();
            Store.Work w = c.store.works.get(c.str("id"));
            if (u == null || w == null || !w.userId.equals(u.id)) {
                c.json(failed("作品不存在"));
            } else {
                c.store.works.remove(w.id);
                c.json(ok(map()));
            }
        });
        // the privacy policy, user statement and agreement pages (Utils.getPricacyUrl and its siblings)
        r.put("/html", c -> {
            String name = c.exchange.getRequestURI().getPath().substring("/html/".length());
            java.io.InputStream in = name.matches("[a-z_]+\\.html") ? ClientRoutes.class.getResourceAsStream("/server/html/" + name) : null;
            if (in == null) {
                c.send(404, "text/plain", ("no page " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } else {
                try (in) {
                    c.send(200, "text/html; charset=utf-8", in.readAllBytes());
                }
            }
        });
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Map<String, Object> fields) {
        Map<String, Object> m = map("status", "0", "descinfo", "success");
        m.putAll(fields);
        return m;
    }

    static Map<String, Object> failed(String why) {
        return map("status", "1", "descinfo", why);
    }

    /** The user as the app's session keeps it, with the token of the session just opened. */
    private Map<String, Object> userJson(Call c, Store.User u, String token) {
        Map<String, Object> m = map("userId", u.id, "nickname", u.nickname, "avatar", u.avatar,
                "telephone", u.telephone, "email", u.email, "deviceId", c.header("deviceId"),
                "authType", u.authType, "authName", u.authName, "authUnionId", u.authUnionId,
                "status", bannedState(u) ? "0" : "1",
                "vipStatus", u.vip && u.vipEndTime > System.currentTimeMillis() ? "1" : "0",
                "vipEndTime", u.vip ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipEndTime)) : "",
                "coins", 0, "freeTimes", u.freeTimes, "trialCount", u.freeTimes);
        if (token != null) {
            m.put("sessionId", token);
            m.put("token", token);
        }
        return m;
    }

    private boolean bannedState(Store.User u) {
        Map<String, Object> ban = bans.get(u.id);
        return ban != null && "1".equals(String.valueOf(ban.get("state")));
    }

    private void login(Call c) throws Exception {
        String type = c.str("authtype"), name = c.str("authname"), unionId = c.str("authunionid");
        if (type.isEmpty() || (name.isEmpty() && unionId.isEmpty())) {
            c.json(failed("登录信息不全"));
            return;
        }
        Store.User u = c.store.login(type, name, c.str("authpassword"), unionId);
        if (!c.str("nickname").isEmpty()) u.nickname = c.str("nickname");
        if (!c.str("avatar").isEmpty()) u.avatar = c.str("avatar");
        if (!c.str("email").isEmpty()) u.email = c.str("email");
        c.json(ok(map("user", userJson(c, u, c.store.openSession(u)))));
    }

    private void sendCode(Call c) throws Exception {
        String phone = c.str("telephone");
        if (!phone.matches("1\\d{10}")) {
            c.json(failed("手机号格式不正确"));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_LIFETIME));
        // No SMS is sent: the six-digit code is printed to standard output and also returned in
        // the reply, so a client or test can read it from either place.
        System.out.println("SMS code for " + phone + ": " + code);
        c.json(ok(map("code", code)));
    }

    /** Takes the phone's code if it matches and still holds. */
    private boolean checkCode(String phone, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.code.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Phone login: with an SMS code, that code must hold; without one the carrier's one-click check (1092) vouched. */
    private void phoneLogin(Call c) throws Exception {
        String phone = c.str("telephone"), code = c.str("code");
        if (!phone.matches("1\\d{10}")) {
            c.json(failed("手机号格式不正确"));
            return;
        }
        if (!code.isEmpty() && !checkCode(phone, code)) {
            c.json(failed("验证码不正确"));
            return;
        }
        Store.User u = null;
        for (Store.User each : c.store.users.values()) if (phone.equals(each.telephone)) u = each;
        if (u == null) {
            u = c.store.login("phone", phone, "", phone);
            u.telephone = phone;
        }
        c.json(ok(map("user", userJson(c, u, c.store.openSession(u)))));
    }

    private void bindPhone(Call c) throws Exception {
        Store.User u = c.user();
        String phone = c.str("telephone");
        if (u == null) {
            c.json(failed("请先登录"));
        } else if (!checkCode(phone, c.str("code"))) {
            c.json(failed("验证码不正确"));
        } else {
            u.telephone = phone;
            c.json(ok(map("user", userJson(c, u, null))));
        }
    }

    private void userInfo(Call c) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            c.json(failed("用户id不存在"));
            return;
        }
        if ("update".equals(c.str("action"))) {
            if (!c.str("nickname").isEmpty()) u.nickname = c.str("nickname");
            if (!c.str("avatar").isEmpty()) u.avatar = c.str("avatar");
        }
        Map<String, Object> user = userJson(c, u, null);
        c.json(ok(map("users", List.of(user), "user", user)));
    }

    private static Map<String, Object> config(Store store) {
        return map("pcLink", store.base,
                "pptPreviewUrl", store.base + "ppt?mode=",
                "pptBaseUrl", store.base,
                "templateDownCount", 5,
                "contactNumber", "400-886-6886",
                "customerServiceList", List.of(),
                "customerServiceOn", false,
                "documentSummaryFileSize", 20L * 1024 * 1024,
                "splashAdRefreshTime", 5 * 60_000L,
                "adUrl", store.base + "ad");
    }

    private static List<Map<String, Object>> plans() {
        return List.of(
                map("planId", "month", "name", "月度会员", "price", "30.00", "originalPrice", "45.00", "days", 31),
                map("planId", "quarter", "name", "季度会员", "price", "68.00", "originalPrice", "98.00", "days", 92),
                map("planId", "year", "name", "年度会员", "price", "198.00", "originalPrice", "360.00", "days", 366),
                map("planId", "life", "name", "终身会员", "price", "398.00", "originalPrice", "798.00", "days", 36500));
    }

    private void createOrder(Call c) throws Exception {
        Store.User u = c.user();
        Map<String, Object> plan = null;
        for (Map<String, Object> p : plans()) if (p.get("planId").equals(c.str("planId"))) plan = p;
        if (u == null) {
            c.json(failed("请先登录"));
        } else if (plan == null) {
            c.json(failed("套餐不存在"));
        } else {
            Map<String, Object> order = map("orderId", Store.newId(), "planId", plan.get("planId"),
                    "name", plan.get("name"), "amount", plan.get("price"), "payType", c.str("payType"),
                    "status", "unpaid",
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            orders.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, order);
            c.json(ok(map("order", order)));
        }
    }

    /** Keeps a user's form (feedback, evaluation) with the named fields. */
    private void record(Call c, List<Map<String, Object>> into, String... fields) throws Exception {
        Store.User u = c.user();
        if (u == null) {
            c.json(failed("请先登录"));
            return;
        }
        Map<String, Object> entry = map("id", Store.newId(), "userId", u.id, "time", System.currentTimeMillis());
        for (String f : fields) entry.put(f, c.str(f));
        synchronized (into) {
            into.add(entry);
        }
        c.json(ok(map("id", entry.get("id"))));
    }
}
