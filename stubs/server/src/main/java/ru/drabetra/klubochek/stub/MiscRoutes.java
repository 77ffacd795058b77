// Part of the stand-in for the app's HTTP backend (stubs/server): share links, search, feedback, app version and APK,
// ping/health/contacts, and the outbox reader (GET /api/dev/outbox) for runs and tests.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import ru.drabetra.klubochek.stub.Store.Family;

final class MiscRoutes {
    static final List<String> SHARE_KINDS = List.of("TASK", "LIST", "EVENT", "MENU", "MEAL_DAY");

    private MiscRoutes() {}

    static void register(StubServer.Router r) {
        r.on("POST", "/api/share", c -> {
                    Family f = c.data(null);
                    JsonObject b = c.body();
                    String kind = c.oneOf(b, "kind", null, SHARE_KINDS.toArray(new String[0]));
                    if (kind == null) throw ApiError.invalid("kind", "Обязательное поле");
                    String entityId = c.need(b, "entityId");
                    shared(c, f, kind, entityId);
                    f.coll("shares").values().removeIf(s -> kind.equals(J.str(s, "kind")) && entityId.equals(J.str(s, "entityId")));
                    JsonObject s = Crud.add(c, f, "shares", "sh", J.obj("kind", kind, "entityId", entityId, "token", c.st.newToken(),
                            "expiresAt", Store.iso(c.st.now().plus(Duration.ofDays(30)))));
                    return J.obj("token", J.str(s, "token"), "expiresAt", J.str(s, "expiresAt"));
                })
                .on("GET", "/api/share", c -> {
                    JsonObject s = share(c, c.data(null));
                    if (s == null) return J.obj("active", false);
                    JsonObject o = J.obj("active", true, "expiresAt", J.str(s, "expiresAt"));
                    J.merge(o, s, "lastUsedAt");
                    return o;
                })
                .on("DELETE", "/api/share", c -> {
                    Family f = c.data(null);
                    JsonObject s = share(c, f);
                    if (s != null) f.coll("shares").remove(J.str(s, "id"));
                    return J.obj("revoked", s != null);
                })
                .on("GET", "/", MiscRoutes::sharePage)
                .on("GET", "/api/search", MiscRoutes::search)
                .on("GET", "/api/dashboard", MiscRoutes::dashboard)
                .on("POST", "/api/feedback", c -> {
                    c.st.rateLimit("feedback:" + c.ip, 10, 600);
                    JsonObject b = c.body();
                    String message = c.need(b, "message");
                    String email = J.str(b, "email");
                    JsonObject ticket = J.obj("ticket", c.st.feedback.size() + 1, "name", J.str(b, "name"), "email", email, "message", message,
                            "at", c.st.nowIso());
                    c.st.feedback.add(ticket);
                    boolean mailed = email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                    if (mailed)
                        c.st.sendMail(email, "Обращение №" + J.integer(ticket, "ticket") + " получено", "Мы получили ваше сообщение: " + message, null, null);
                    return J.obj("ticket", J.integer(ticket, "ticket"), "emailDelivered", mailed, "accepted", true);
                })
                .on("GET", "/api/app/version", c -> {
                    Store st = c.st;
                    String current = c.q("current");
                    if (st.apkVersion == null || st.apk == null || (current != null && compare(st.apkVersion, current) <= 0))
                        return J.obj("available", false, "forceUpdate", false);
                    return J.obj("available", true, "version", st.apkVersion, "sizeBytes", st.apk.length, "sha256", sha256(st.apk),
                            "apkUrl", st.baseUrl + "/api/download/apk", "forceUpdate", false);
                })
                .on("GET", "/api/download/apk", c -> {
                    if (c.st.apk == null) throw ApiError.notFound();
                    return new StubServer.Raw(200, "application/vnd.android.package-archive", c.st.apk);
                })
                .on("GET", "/api/referral", MiscRoutes::referral)
                .on("GET", "/api/ping", c -> StubServer.Raw.text("text/plain; charset=utf-8", "pong"))
                .on("GET", "/api/health", c -> J.obj("service", "stub-server", "env", "local",
                        "uptimeSec", (int) Duration.between(c.st.startedAt, Instant.now()).toSeconds(), "time", c.st.nowIso()))
                .on("GET", "/api/contacts", c -> {
                    JsonObject app = J.obj("available", c.st.apk != null);
                    J.put(app, "version", c.st.apkVersion);
                    if (c.st.apk != null) app.addProperty("sizeBytes", c.st.apk.length);
                    return J.obj("contacts", J.obj("domain", "127.0.0.1", "supportEmail", "support@stub.invalid", "noReplyEmail", "no-reply@stub.invalid",
                            "paymentSystemName", "stand-in (no payments)"), "androidApp", app);
                })
                .on("GET", "/api/dev/outbox", c -> {
                    String to = c.q("to");
                    List<JsonObject> mails = new ArrayList<>();
                    for (Store.Mail m : c.st.outbox) if (to == null || m.to().equalsIgnoreCase(to)) mails.add(m.json());
                    return J.obj("mails", J.arr(mails));
                });
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static String sha256(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- share links

    /** The shared thing as {title, text}; 404 when it doesn't exist or the caller can't see it. */
    static JsonObject shared(Call c, Family f, String kind, String id) {
        String me = c == null ? null : c.user().id;
        switch (kind) {
            case "TASK": {
                JsonObject t = Crud.find(f, "tasks", id);
                if (me != null && !Crud.visible(me, t)) throw ApiError.notFound();
                StringBuilder sb = new StringBuilder(J.str(t, "title"));
                for (JsonObject s : J.objects(t, "subtasks")) sb.append("\n").append(J.bool(s, "done", false) ? "☑ " : "☐ ").append(J.str(s, "title"));
                return J.obj("title", J.str(t, "title"), "text", sb.toString());
            }
            case "LIST": {
                JsonObject l = Crud.find(f, "lists", id);
                if (me != null && !Crud.visible(me, l)) throw ApiError.notFound();
                StringBuilder sb = new StringBuilder(J.str(l, "emoji") + " " + J.str(l, "title"));
                for (JsonObject it : J.objects(l, "items")) sb.append("\n").append(J.bool(it, "done", false) ? "☑ " : "☐ ").append(J.str(it, "text"))
                        .append(J.has(it, "qty") ? " ×" + J.integer(it, "qty") : "");
                return J.obj("title", J.str(l, "title"), "text", sb.toString());
            }
            case "EVENT": {
                JsonObject e = Crud.find(f, "events", id.contains("#") ? id.substring(0, id.indexOf('#')) : id);
                if (me != null && !Crud.visible(me, e)) throw ApiError.notFound();
                return J.obj("title", J.str(e, "title"), "text", J.str(e, "title") + "\n" + J.str(e, "startAt"));
            }
            default: {
                LocalDate from;
                try {
                    from = LocalDate.parse(id);
                } catch (RuntimeException ex) {
                    throw ApiError.invalid("entityId", "Ожидается дата ГГГГ-ММ-ДД");
                }
                LocalDate to = kind.equals("MENU") ? from.plusDays(6) : from;
                StringBuilder sb = new StringBuilder(kind.equals("MENU") ? "Меню на неделю с " + from : "Меню на " + from);
                for (JsonObject m : f.coll("meals").values()) {
                    String d = J.str(m, "date");
                    if (d.compareTo(from.toString()) >= 0 && d.compareTo(to.toString()) <= 0)
                        sb.append("\n").append(d).append(" ").append(J.str(m, "mealType")).append(": ").append(J.str(m, "dish"));
                }
                return J.obj("title", sb.toString().split("\n")[0], "text", sb.toString());
            }
        }
    }

    static JsonObject share(Call c, Family f) {
        String kind = c.q("kind"), id = c.q("entityId");
        if (kind == null || id == null) throw ApiError.invalid("kind", "Укажите kind и entityId");
        for (JsonObject s : f.coll("shares").values())
            if (kind.equals(J.str(s, "kind")) && id.equals(J.str(s, "entityId")) && Instant.parse(J.str(s, "expiresAt")).isAfter(c.st.now())) return s;
        return null;
    }

    /** What a share link ({base}/?share=TOKEN) opens: the shared thing as plain text. */
    static Object sharePage(Call c) {
        String token = c.q("share");
        if (token != null)
            for (Family f : c.st.families.values())
                for (JsonObject s : f.coll("shares").values())
                    if (token.equals(J.str(s, "token")) && Instant.parse(J.str(s, "expiresAt")).isAfter(c.st.now())) {
                        s.addProperty("lastUsedAt", c.st.nowIso());
                        String text = J.str(shared(null, f, J.str(s, "kind"), J.str(s, "entityId")), "text");
                        return StubServer.Raw.text("text/plain; charset=utf-8", text + "\n");
                    }
        return new StubServer.Raw(404, "text/plain; charset=utf-8", "Ссылка недействительна\n".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dashboard

    /**
     * GET /api/dashboard (Dashboard): the day's overview of the caller's family, read from the same
     * data the feature routes serve: the modules, members, today's and upcoming events, overdue and
     * today's open tasks, lists with unchecked items, today's meals, the month's budget with the
     * limits it passed, active goals and upcoming asset payments.
     */
    static Object dashboard(Call c) {
        Family f = c.data(null);
        LocalDate today = c.st.today();
        String day = today.toString();
        JsonObject modules = new JsonObject();
        for (String m : Store.MODULES) modules.addProperty(m, f.modules.getOrDefault(m, true));
        List<JsonObject> members = new ArrayList<>();
        for (Store.Member m : f.members) members.add(FamilyRoutes.memberView(c.st, m));
        JsonObject o = J.obj("date", day, "modules", modules, "members", J.arr(members));
        if (f.modules.getOrDefault("calendar", true)) {
            List<JsonObject> todayEvents = new ArrayList<>(), upcoming = new ArrayList<>();
            for (JsonObject e : CalendarRoutes.occurrences(c.st, f, today, today.plusDays(7)))
                if (Crud.visible(c.user().id, e)) {
                    JsonObject v = CalendarRoutes.view(c.st, f, e);
                    (J.str(v, "startAt").startsWith(day) ? todayEvents : upcoming).add(v);
                }
            o.add("calendar", J.obj("today", J.arr(todayEvents), "upcoming", J.arr(upcoming)));
        }
        if (f.modules.getOrDefault("tasks", true)) {
            List<JsonObject> overdue = new ArrayList<>(), todayTasks = new ArrayList<>();
            for (JsonObject t : Crud.visibleList(c, f, "tasks")) {
                String due = J.str(t, "dueAt");
                if ("DONE".equals(J.str(t, "status")) || due == null) continue;
                if (due.substring(0, 10).compareTo(day) < 0) overdue.add(TaskRoutes.taskView(c.st, f, t));
                else if (due.startsWith(day)) todayTasks.add(TaskRoutes.taskView(c.st, f, t));
            }
            o.add("tasks", J.obj("overdue", J.arr(overdue), "today", J.arr(todayTasks)));
        }
        if (f.modules.getOrDefault("lists", true)) {
            List<JsonObject> lists = new ArrayList<>();
            for (JsonObject l : Crud.visibleList(c, f, "lists")) {
                JsonObject v = HomeRoutes.listView(c.st, l);
                if (!J.bool(l, "archived", false) && J.integer(v, "uncheckedCount") > 0)
                    lists.add(J.obj("id", J.str(l, "id"), "title", J.str(l, "title"), "emoji", J.str(l, "emoji"),
                            "scope", J.str(l, "scope"), "uncheckedCount", J.integer(v, "uncheckedCount")));
            }
            o.add("lists", J.arr(lists));
        }
        if (f.modules.getOrDefault("menu", true)) {
            List<JsonObject> meals = new ArrayList<>();
            for (JsonObject m : f.coll("meals").values()) if (day.equals(J.str(m, "date"))) meals.add(HomeRoutes.mealView(c.st, m));
            o.add("menu", J.arr(meals));
        }
        if (f.modules.getOrDefault("budget", true) && !c.child()) {
            java.time.YearMonth month = java.time.YearMonth.from(today);
            List<JsonObject> txs = MoneyRoutes.transactions(c, f, month);
            double in = MoneyRoutes.sum(txs, "INCOME"), out = MoneyRoutes.sum(txs, "EXPENSE");
            List<JsonObject> over = new ArrayList<>();
            for (JsonObject l : MoneyRoutes.limits(c, f, month))
                if (J.num(l, "limit", 0) > 0 && J.num(l, "spent", 0) > J.num(l, "limit", 0))
                    over.add(J.obj("category", J.str(l, "category"), "limit", J.num(l, "limit", 0), "spent", J.num(l, "spent", 0)));
            o.add("budget", J.obj("income", in, "expense", out, "balance", in - out, "overLimits", J.arr(over)));
        }
        if (f.modules.getOrDefault("goals", true)) {
            List<JsonObject> goals = new ArrayList<>();
            for (JsonObject g : Crud.visibleList(c, f, "goals"))
                if ("ACTIVE".equals(J.str(g, "status"))) {
                    JsonObject v = J.obj("id", J.str(g, "id"), "title", J.str(g, "title"), "progress", J.num(g, "progress", 0));
                    if (J.has(g, "target")) v.addProperty("target", J.num(g, "target", 0));
                    J.put(v, "deadline", J.str(g, "deadline"));
                    goals.add(v);
                }
            o.add("goals", J.arr(goals));
        }
        return o;
    }

    // ---------------------------------------------------------------- search

    static Object search(Call c) {
        Family f = c.data(null);
        String q = c.q("q") == null ? "" : c.q("q").trim();
        if (q.length() < 2) throw ApiError.invalid("q", "Запрос — от 2 символов");
        String needle = q.toLowerCase(Locale.ROOT);
        String me = c.user().id;
        List<JsonObject> hits = new ArrayList<>();
        if (f.modules.get("tasks"))
            for (JsonObject t : Crud.visibleList(c, f, "tasks")) hit(hits, needle, "tasks", t, J.str(t, "title"), J.str(t, "note"));
        if (f.modules.get("lists"))
            for (JsonObject l : Crud.visibleList(c, f, "lists")) {
                String items = String.join(", ", J.objects(l, "items").stream().map(i -> J.str(i, "text")).toList());
                hit(hits, needle, "lists", l, J.str(l, "title"), items);
            }
        if (f.modules.get("calendar"))
            for (JsonObject e : Crud.visibleList(c, f, "events"))
                if (contains(needle, J.str(e, "title"), J.str(e, "description"), J.str(e, "location")))
                    hits.add(J.obj("id", J.str(e, "id"), "view", "events", "title", J.str(e, "title"), "subtitle", J.str(e, "startAt").substring(0, 10)));
        if (f.modules.get("menu"))
            for (JsonObject m : f.coll("meals").values()) hit(hits, needle, "menu", m, J.str(m, "dish"), J.str(m, "note"));
        if (f.modules.get("budget"))
            for (JsonObject t : Crud.visibleList(c, f, "transactions"))
                if (contains(needle, J.str(t, "category"), J.str(t, "note")))
                    hits.add(J.obj("id", J.str(t, "id"), "view", "transactions", "title", J.str(t, "category"),
                            "subtitle", J.str(t, "occurredAt") + " · " + J.num(t, "amount", 0) + " ₽"));
        if (f.modules.get("goals"))
            for (JsonObject g : Crud.visibleList(c, f, "goals")) hit(hits, needle, "goals", g, J.str(g, "title"), J.str(g, "description"));
        for (JsonObject n : f.coll("notes").values()) if (me.equals(J.str(n, "_by"))) hit(hits, needle, "notes", n, J.str(n, "title"), J.str(n, "content"));
        return J.obj("query", q, "hits", J.arr(hits.size() > 50 ? hits.subList(0, 50) : hits));
    }

    static boolean contains(String needle, String... texts) {
        for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(needle)) return true;
        return false;
    }

    static void hit(List<JsonObject> hits, String needle, String view, JsonObject e, String title, String subtitle) {
        if (!contains(needle, title, subtitle)) return;
        JsonObject h = J.obj("id", J.str(e, "id"), "view", view, "title", title == null || title.isBlank() ? "(без названия)" : title);
        if (subtitle != null && !subtitle.isBlank()) h.addProperty("subtitle", subtitle.length() > 80 ? subtitle.substring(0, 80) + "…" : subtitle);
        hits.add(h);
    }

    /**
     * GET /api/referral (ReferralApiResponse, read by the app's MediaSync): the caller's code, the
     * friends who registered with it, and whether an earned discount waits for the family's payment.
     * Children get 403.
     */
    static Object referral(Call c) {
        Store.Account a = c.user();
        if (c.child()) throw ApiError.forbidden("Доступно только взрослым");
        com.google.gson.JsonArray invited = new com.google.gson.JsonArray();
        boolean friendPaid = false;
        for (Store.Account x : c.st.users.values()) {
            if (!a.id.equals(x.referredBy)) continue;
            Family xf = x.activeFamilyId == null ? null : c.st.families.get(x.activeFamilyId);
            boolean paid = xf != null && xf.paidUntil != null;
            friendPaid |= paid;
            invited.add(J.obj("displayName", x.displayName, "avatarEmoji", x.avatarEmoji,
                    "status", paid ? "PURCHASED" : "REGISTERED", "createdAt", x.createdAt));
        }
        Family own = c.family();
        boolean ownPaid = own.paidUntil != null && c.st.now().isBefore(own.paidUntil);
        return J.obj("code", a.referralCode, "discountPercent", 20, "discountPending", friendPaid && !ownPaid,
                "invited", invited, "appliesToFamily", true);
    }

}
