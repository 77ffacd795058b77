// Part of the stand-in for the app's HTTP backend (stubs/server): tasks, task templates, rewards with points, goals and notes.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import ru.drabetra.klubochek.stub.Store.Account;
import ru.drabetra.klubochek.stub.Store.Family;
import ru.drabetra.klubochek.stub.Store.Member;

final class TaskRoutes {
    static final String[] PRIORITIES = {"LOW", "NORMAL", "HIGH"};
    static final String[] RECURRENCES = {"DAILY", "WEEKLY", "MONTHLY", "YEARLY"};

    private TaskRoutes() {}

    static void register(StubServer.Router r) {
        r.on("GET", "/api/tasks", c -> {
                    Family f = c.data("tasks");
                    List<JsonObject> tasks = Crud.visibleList(c, f, "tasks");
                    java.util.Collections.reverse(tasks);
                    JsonObject o = Crud.wrap("tasks", tasks, t -> taskView(c.st, f, t));
                    o.addProperty("streak", streak(c, f));
                    o.addProperty("pendingRp", tasks.stream().filter(t -> c.user().id.equals(earner(t)) && "DONE".equals(J.str(t, "status"))
                            && !J.has(t, "rpAwardedAt")).mapToInt(t -> J.has(t, "rpReward") ? J.integer(t, "rpReward") : 0).sum());
                    return o;
                })
                .on("POST", "/api/tasks", c -> {
                    Family f = c.data("tasks");
                    JsonObject t = createTask(c, f, c.body());
                    return J.obj("task", taskView(c.st, f, t));
                })
                .on("PATCH", "/api/tasks/*", c -> {
                    Family f = c.data("tasks");
                    JsonObject t = Crud.seen(c, f, "tasks", c.p(0));
                    if (c.child() && !c.user().id.equals(J.str(t, "_by")) && !c.user().id.equals(J.str(t, "_assignee")))
                        throw ApiError.forbidden("Это может изменить только взрослый");
                    applyTask(c, f, t, c.body(), false);
                    return null;
                })
                .on("DELETE", "/api/tasks/*", c -> {
                    Family f = c.data("tasks");
                    Crud.ownOrAdult(c, Crud.seen(c, f, "tasks", c.p(0)));
                    f.coll("tasks").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/tasks/*/confirm", TaskRoutes::confirm)
                .on("PATCH", "/api/tasks/*/subtasks", c -> {
                    Family f = c.data("tasks");
                    JsonObject t = Crud.seen(c, f, "tasks", c.p(0));
                    JsonObject b = c.body();
                    String sid = c.need(b, "subtaskId");
                    JsonObject s = J.objects(t, "subtasks").stream().filter(x -> sid.equals(J.str(x, "id"))).findFirst().orElseThrow(ApiError::notFound);
                    s.addProperty("done", J.bool(b, "done", false));
                    return null;
                })
                .on("GET", "/api/templates", c -> {
                    Family f = c.data("tasks");
                    List<JsonObject> list = new ArrayList<>(f.coll("templates").values());
                    list.sort(Comparator.comparingInt((JsonObject t) -> -J.integer(t, "usageCount")));
                    return Crud.wrap("templates", list, t -> Crud.withRefs(c.st, t, "_by", "createdBy"));
                })
                .on("POST", "/api/templates", c -> {
                    Family f = c.data("tasks");
                    JsonObject b = c.body();
                    JsonObject t = J.obj("title", c.need(b, "title"), "priority", c.oneOf(b, "priority", "NORMAL", PRIORITIES), "usageCount", 0,
                            "createdAt", c.st.nowIso());
                    J.put(t, "description", J.str(b, "description"));
                    if (!c.child()) J.put(t, "rpReward", J.integer(b, "rpReward"));
                    List<JsonObject> items = new ArrayList<>();
                    for (String s : J.strings(b, "items"))
                        if (!s.isBlank()) items.add(J.obj("id", c.st.newId("ti"), "title", s.trim(), "position", items.size()));
                    t.add("items", J.arr(items));
                    Crud.add(c, f, "templates", "tpl", t);
                    return J.obj("template", Crud.withRefs(c.st, t, "_by", "createdBy"));
                })
                .on("DELETE", "/api/templates/*", c -> {
                    Family f = c.data("tasks");
                    Crud.ownOrAdult(c, Crud.find(f, "templates", c.p(0)));
                    f.coll("templates").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/templates/*/use", c -> {
                    Family f = c.data("tasks");
                    JsonObject tpl = Crud.find(f, "templates", c.p(0));
                    JsonObject b = J.obj("title", tpl.get("title"), "note", tpl.get("description"), "priority", tpl.get("priority"),
                            "rpReward", tpl.get("rpReward"));
                    List<JsonObject> subs = new ArrayList<>();
                    for (JsonObject it : J.objects(tpl, "items")) subs.add(J.obj("id", null, "title", it.get("title"), "done", false));
                    b.add("subtasks", J.arr(subs));
                    JsonObject t = createTask(c, f, b);
                    t.addProperty("_template", tpl.get("id").getAsString());
                    tpl.addProperty("usageCount", J.integer(tpl, "usageCount") + 1);
                    return J.obj("task", taskView(c.st, f, t));
                })
                // ---------------------------------------------------------------- rewards
                .on("GET", "/api/rewards", c -> {
                    Family f = c.data("tasks");
                    Member me = c.member();
                    List<JsonObject> pending = new ArrayList<>(), recent = new ArrayList<>();
                    List<JsonObject> all = new ArrayList<>(f.coll("redemptions").values());
                    java.util.Collections.reverse(all);
                    for (JsonObject x : all) {
                        if (c.child() && !me.id.equals(J.str(x, "memberId"))) continue;
                        if ("PENDING".equals(J.str(x, "status"))) pending.add(redemptionView(c.st, f, x));
                        else if (recent.size() < 20) recent.add(redemptionView(c.st, f, x));
                    }
                    return J.obj("myRpBalance", me.rpBalance, "rewards", J.arr(new ArrayList<>(f.coll("rewards").values())),
                            "pendingRedemptions", J.arr(pending), "recentRedemptions", J.arr(recent));
                })
                .on("POST", "/api/rewards", c -> {
                    Family f = c.data("tasks");
                    c.adult();
                    JsonObject b = c.body();
                    Integer cost = J.integer(b, "costRp");
                    if (cost == null || cost < 1) throw ApiError.invalid("costRp", "Стоимость — целое число баллов больше нуля");
                    JsonObject rw = Crud.add(c, f, "rewards", "rw", J.obj("title", c.need(b, "title"), "emoji", c.need(b, "emoji"), "costRp", cost));
                    return J.obj("reward", rw);
                })
                .on("DELETE", "/api/rewards/*", c -> {
                    Family f = c.data("tasks");
                    c.adult();
                    Crud.find(f, "rewards", c.p(0));
                    f.coll("rewards").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/rewards/redeem", c -> {
                    Family f = c.data("tasks");
                    Member me = c.member();
                    JsonObject rw = Crud.find(f, "rewards", c.need(c.body(), "rewardId"));
                    int cost = J.integer(rw, "costRp");
                    if (me.rpBalance < cost) return J.obj("redeemed", false, "balance", me.rpBalance);
                    me.rpBalance -= cost;
                    JsonObject x = Crud.add(c, f, "redemptions", "rd", J.obj("rewardTitle", rw.get("title"), "rewardEmoji", rw.get("emoji"),
                            "costRp", cost, "createdAt", c.st.nowIso(), "memberId", me.id, "status", "PENDING"));
                    c.st.notifyFamily(f, c.user().id, true, "REWARD_REDEEMED", "Награда куплена",
                            c.user().displayName + " купил(а) «" + J.str(rw, "title") + "»", "rewards");
                    return J.obj("redeemed", true, "balance", me.rpBalance, "redemptionId", J.str(x, "id"));
                })
                .on("PATCH", "/api/rewards/redemptions/*", TaskRoutes::updateRedemption)
                // ---------------------------------------------------------------- goals
                .on("GET", "/api/goals", c -> {
                    Family f = c.data("goals");
                    return Crud.wrap("goals", Crud.visibleList(c, f, "goals"), g -> goalView(c.st, g));
                })
                .on("POST", "/api/goals", c -> {
                    Family f = c.data("goals");
                    c.adult();
                    JsonObject b = c.body();
                    JsonObject g = J.obj("title", c.need(b, "title"), "progress", 0.0, "status", "ACTIVE", "createdAt", c.st.nowIso(),
                            "hiddenFrom", J.arr(Crud.hiddenFrom(c, f, b)), "updates", new JsonArray());
                    J.merge(g, b, "description", "target", "unit");
                    J.put(g, "deadline", Crud.date(b, "deadline"));
                    Crud.add(c, f, "goals", "g", g);
                    return J.obj("goal", goalView(c.st, g));
                })
                .on("POST", "/api/goals/*/progress", TaskRoutes::goalProgress)
                .on("PATCH", "/api/goals/*", c -> {
                    Family f = c.data("goals");
                    c.adult();
                    JsonObject g = Crud.seen(c, f, "goals", c.p(0));
                    JsonObject b = c.body();
                    if (b.has("title")) g.addProperty("title", c.need(b, "title"));
                    if (b.has("status")) g.addProperty("status", c.oneOf(b, "status", "ACTIVE", "ACTIVE", "DONE", "ARCHIVED"));
                    if (b.has("hiddenFrom")) g.add("hiddenFrom", J.arr(Crud.hiddenFrom(c, f, b)));
                    if (b.has("deadline")) J.put(g, "deadline", Crud.date(b, "deadline"));
                    J.merge(g, b, "description", "target", "unit");
                    return null;
                })
                .on("DELETE", "/api/goals/*", c -> {
                    Family f = c.data("goals");
                    c.adult();
                    Crud.seen(c, f, "goals", c.p(0));
                    f.coll("goals").remove(c.p(0));
                    return null;
                })
                // ---------------------------------------------------------------- notes (each user's own)
                .on("GET", "/api/notes", c -> {
                    Family f = c.data(null);
                    List<JsonObject> notes = new ArrayList<>();
                    for (JsonObject n : f.coll("notes").values()) if (c.user().id.equals(J.str(n, "_by"))) notes.add(n);
                    notes.sort(Comparator.comparing((JsonObject n) -> !J.bool(n, "pinned", false)).thenComparing(n -> J.str(n, "updatedAt"),
                            Comparator.reverseOrder()));
                    return J.obj("notes", J.arr(notes));
                })
                .on("POST", "/api/notes", c -> {
                    Family f = c.data(null);
                    JsonObject b = c.body();
                    String title = J.str(b, "title"), content = J.str(b, "content");
                    if ((title == null || title.isBlank()) && (content == null || content.isBlank()))
                        throw ApiError.invalid("title", "Заметка пуста");
                    JsonObject n = J.obj("title", title == null ? "" : title.trim(), "content", content == null ? "" : content,
                            "pinned", J.bool(b, "pinned", false), "createdAt", c.st.nowIso(), "updatedAt", c.st.nowIso(), "scope", "PERSONAL");
                    Crud.add(c, f, "notes", "note", n);
                    return J.obj("note", noteView(n));
                })
                .on("PATCH", "/api/notes/*", c -> {
                    JsonObject n = note(c);
                    JsonObject b = c.body();
                    for (String k : List.of("title", "content")) if (J.has(b, k)) n.addProperty(k, J.str(b, k));
                    if (J.has(b, "pinned")) n.addProperty("pinned", J.bool(b, "pinned", false));
                    n.addProperty("updatedAt", c.st.nowIso());
                    return null;
                })
                .on("DELETE", "/api/notes/*", c -> {
                    note(c);
                    c.family().coll("notes").remove(c.p(0));
                    return null;
                });
    }

    static JsonObject note(Call c) {
        JsonObject n = Crud.find(c.data(null), "notes", c.p(0));
        if (!c.user().id.equals(J.str(n, "_by"))) throw ApiError.notFound();
        return n;
    }

    static JsonObject noteView(JsonObject n) {
        JsonObject o = J.pubObj(n);
        o.remove("scope");
        return o;
    }

    // ---------------------------------------------------------------- tasks

    /** Whose points a task earns: its assignee, else its creator. */
    static String earner(JsonObject t) {
        return J.has(t, "_assignee") ? J.str(t, "_assignee") : J.str(t, "_by");
    }

    static JsonObject taskView(Store st, Family f, JsonObject t) {
        JsonObject o = Crud.withRefs(st, t, "_assignee", "assignee", "_by", "createdBy");
        JsonObject ev = J.has(t, "_event") ? f.coll("events").get(J.str(t, "_event")) : null;
        if (ev != null) o.add("event", J.obj("id", ev.get("id"), "title", ev.get("title"), "startAt", ev.get("startAt")));
        return o;
    }

    static JsonObject createTask(Call c, Family f, JsonObject b) {
        JsonObject t = J.obj("title", c.need(b, "title"), "status", "TODO", "priority", "NORMAL", "scope", "FAMILY", "createdAt", c.st.nowIso(),
                "hiddenFrom", new JsonArray(), "subtasks", new JsonArray());
        Crud.add(c, f, "tasks", "t", t);
        applyTask(c, f, t, b, true);
        return t;
    }

    /** Applies the keys the body carries (null clears); notifies on a new assignee and on status changes. */
    static void applyTask(Call c, Family f, JsonObject t, JsonObject b, boolean creating) {
        String me = c.user().id;
        String oldStatus = J.str(t, "status"), oldAssignee = J.str(t, "_assignee");
        if (b.has("title")) t.addProperty("title", c.need(b, "title"));
        if (b.has("priority")) t.addProperty("priority", c.oneOf(b, "priority", "NORMAL", PRIORITIES));
        if (b.has("scope")) t.addProperty("scope", c.oneOf(b, "scope", "FAMILY", "FAMILY", "PERSONAL"));
        if (b.has("status")) t.addProperty("status", c.oneOf(b, "status", "TODO", "TODO", "IN_PROGRESS", "DONE"));
        if (b.has("assigneeId")) J.put(t, "_assignee", Crud.memberUser(f, J.str(b, "assigneeId"), "assigneeId"));
        if (b.has("dueAt") && J.has(b, "dueAt")) Crud.instant(c.st, J.str(b, "dueAt"), "dueAt");
        J.merge(t, b, "note", "dueAt");
        if (!c.child()) {
            if (b.has("recurrence")) J.put(t, "recurrence", c.oneOf(b, "recurrence", null, RECURRENCES));
            Integer interval = J.integer(b, "recurrenceInterval");
            if (interval != null && (interval < 1 || interval > 52)) throw ApiError.invalid("recurrenceInterval", "Интервал — от 1 до 52");
            if (b.has("rpReward") && J.has(t, "rpAwardedAt")) throw ApiError.conflict("RP_ALREADY_AWARDED", "Баллы уже начислены");
            Integer rp = J.integer(b, "rpReward");
            if (rp != null && rp < 0) throw ApiError.invalid("rpReward", "Баллы не могут быть отрицательными");
            J.merge(t, b, "rpReward", "recurrenceInterval");
            if (b.has("recurrenceUntil")) J.put(t, "recurrenceUntil", J.str(b, "recurrenceUntil"));
            if (b.has("hiddenFrom")) t.add("hiddenFrom", J.arr(Crud.hiddenFrom(c, f, b)));
        }
        if (b.has("subtasks")) {
            List<JsonObject> old = J.objects(t, "subtasks"), out = new ArrayList<>();
            for (JsonObject s : J.objects(b, "subtasks")) {
                String given = J.str(s, "id");
                boolean known = given != null && old.stream().anyMatch(x -> given.equals(J.str(x, "id")));
                String id = known ? given : c.st.newId("st");
                out.add(J.obj("id", id, "title", c.need(s, "title"), "done", J.bool(s, "done", false), "position", out.size(), "sortOrder", out.size()));
            }
            t.add("subtasks", J.arr(out));
        }
        String status = J.str(t, "status"), assignee = J.str(t, "_assignee");
        if (assignee != null && !assignee.equals(oldAssignee) && !assignee.equals(me))
            c.st.notify(assignee, "TASK_ASSIGNED", "Новая задача", "Вам назначена задача «" + J.str(t, "title") + "»", "tasks/" + J.str(t, "id"));
        if (!creating && !status.equals(oldStatus)) {
            if (!me.equals(J.str(t, "_by")))
                c.st.notify(J.str(t, "_by"), "TASK_STATUS", "Статус задачи изменён", "«" + J.str(t, "title") + "»: " + status, "tasks/" + J.str(t, "id"));
            if (status.equals("DONE")) {
                t.addProperty("completedAt", c.st.nowIso());
                t.addProperty("_doneBy", me);
                nextOccurrence(c, f, t);
            } else if (!J.has(t, "rpAwardedAt")) {
                t.remove("completedAt");
                t.remove("_doneBy");
            }
        } else if (creating && status.equals("DONE")) {
            t.addProperty("completedAt", c.st.nowIso());
            t.addProperty("_doneBy", me);
        }
    }

    /** A recurring task that is done spawns its next occurrence (moved by the interval), unless that passes recurrenceUntil. */
    static void nextOccurrence(Call c, Family f, JsonObject t) {
        String rec = J.str(t, "recurrence");
        if (rec == null || J.bool(t, "_spawned", false)) return;
        int n = J.has(t, "recurrenceInterval") ? J.integer(t, "recurrenceInterval") : 1;
        ZonedDateTime base = (J.has(t, "dueAt") ? Crud.instant(c.st, J.str(t, "dueAt"), "dueAt") : c.st.now()).atZone(c.st.zone);
        ZonedDateTime next = switch (rec) {
            case "DAILY" -> base.plusDays(n);
            case "WEEKLY" -> base.plusWeeks(n);
            case "MONTHLY" -> base.plusMonths(n);
            default -> base.plusYears(n);
        };
        String until = J.str(t, "recurrenceUntil");
        if (until != null && next.toLocalDate().isAfter(Crud.day(c.st, until))) return;
        t.addProperty("_spawned", true);
        JsonObject copy = J.pubObj(t);
        for (String k : List.of("id", "completedAt", "rpAwardedAt", "createdBy", "assignee")) copy.remove(k);
        copy.addProperty("status", "TODO");
        copy.addProperty("createdAt", c.st.nowIso());
        copy.addProperty("dueAt", Store.iso(next.toInstant()));
        for (JsonObject s : J.objects(copy, "subtasks")) {
            s.addProperty("done", false);
            s.addProperty("id", c.st.newId("st"));
        }
        String by = J.str(t, "_by");
        Crud.add(c, f, "tasks", "t", copy);
        copy.addProperty("_by", by);
        J.put(copy, "_assignee", J.str(t, "_assignee"));
    }

    static Object confirm(Call c) {
        Family f = c.data("tasks");
        c.adult();
        JsonObject t = Crud.seen(c, f, "tasks", c.p(0));
        Member earner = f.memberOf(earner(t));
        if (J.has(t, "rpAwardedAt"))
            return J.obj("confirmed", false, "alreadyConfirmed", true, "rpAwarded", 0, "newBalance", earner == null ? 0 : earner.rpBalance);
        if (!"DONE".equals(J.str(t, "status"))) throw ApiError.conflict("TASK_NOT_DONE", "Задача ещё не выполнена");
        int rp = J.has(t, "rpReward") ? J.integer(t, "rpReward") : 0;
        t.addProperty("rpAwardedAt", c.st.nowIso());
        if (earner != null && rp > 0) {
            earner.rpBalance += rp;
            c.st.notify(earner.userId, "RP_AWARDED", "Начислены баллы", "+" + rp + " за «" + J.str(t, "title") + "»", "rewards");
        }
        return J.obj("confirmed", true, "rpAwarded", rp, "newBalance", earner == null ? 0 : earner.rpBalance, "alreadyConfirmed", false);
    }

    /** Consecutive days, up to today (or yesterday), on which the caller finished at least one task. */
    static int streak(Call c, Family f) {
        Set<LocalDate> days = new HashSet<>();
        for (JsonObject t : f.coll("tasks").values())
            if (c.user().id.equals(J.str(t, "_doneBy")) && J.has(t, "completedAt")) days.add(Crud.day(c.st, J.str(t, "completedAt")));
        LocalDate d = c.st.today();
        if (!days.contains(d)) d = d.minusDays(1);
        int n = 0;
        while (days.contains(d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    // ---------------------------------------------------------------- rewards, goals

    static JsonObject redemptionView(Store st, Family f, JsonObject x) {
        JsonObject o = J.pubObj(x);
        Member m = f.memberById(J.str(x, "memberId"));
        JsonObject ref = st.userRef(m == null ? J.str(x, "_by") : m.userId);
        o.add("member", J.obj("id", J.str(x, "memberId"), "displayName", ref.get("displayName"), "avatarEmoji", ref.get("avatarEmoji")));
        return o;
    }

    static Object updateRedemption(Call c) {
        Family f = c.data("tasks");
        JsonObject x = Crud.find(f, "redemptions", c.p(0));
        String status = c.oneOf(c.body(), "status", null, "FULFILLED", "CANCELLED");
        if (status == null) throw ApiError.invalid("status", "Обязательное поле");
        boolean own = c.member().id.equals(J.str(x, "memberId"));
        if (c.child() && !(own && status.equals("CANCELLED"))) throw ApiError.forbidden("Это может сделать только взрослый");
        if (!"PENDING".equals(J.str(x, "status"))) return J.obj("alreadyProcessed", true);
        x.addProperty("status", status);
        x.addProperty("confirmedAt", c.st.nowIso());
        if (status.equals("FULFILLED")) return J.obj("fulfilled", true);
        Member m = f.memberById(J.str(x, "memberId"));
        int cost = J.integer(x, "costRp");
        if (m != null) m.rpBalance += cost;
        return J.obj("cancelled", true, "refundedRp", cost, "newBalance", m == null ? 0 : m.rpBalance);
    }

    static JsonObject goalView(Store st, JsonObject g) {
        JsonObject o = Crud.withRefs(st, g, "_by", "createdBy");
        JsonArray ups = new JsonArray();
        for (JsonObject u : J.objects(g, "updates")) ups.add(Crud.withRefs(st, u, "_by", "user"));
        o.add("updates", ups);
        return o;
    }

    static Object goalProgress(Call c) {
        Family f = c.data("goals");
        JsonObject g = Crud.seen(c, f, "goals", c.p(0));
        JsonObject b = c.body();
        Double delta = J.num(b, "delta");
        if (delta == null || delta == 0) throw ApiError.invalid("delta", "Укажите ненулевую сумму");
        double progress = J.num(g, "progress", 0) + delta;
        if (progress < 0) throw ApiError.unprocessable("PROGRESS_NEGATIVE", "Нельзя снять больше, чем накоплено");
        Account me = c.user();
        JsonObject u = J.obj("id", c.st.newId("gu"), "delta", delta, "createdAt", c.st.nowIso(), "_by", me.id);
        J.put(u, "note", J.str(b, "note"));
        g.getAsJsonArray("updates").add(u);
        g.addProperty("progress", progress);
        Double target = J.num(g, "target");
        if (target != null && progress >= target && "ACTIVE".equals(J.str(g, "status"))) g.addProperty("status", "DONE");
        if (!me.id.equals(J.str(g, "_by")))
            c.st.notify(J.str(g, "_by"), "GOAL_PROGRESS", "Прогресс по цели", me.displayName + ": «" + J.str(g, "title") + "» " + (delta > 0 ? "+" : "") + delta, "goals");
        JsonObject o = J.obj("update", Crud.withRefs(c.st, u, "_by", "user"), "progress", progress);
        if (target != null) o.addProperty("target", target);
        return o;
    }
}
