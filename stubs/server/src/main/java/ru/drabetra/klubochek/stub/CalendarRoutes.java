// Part of the stand-in for the app's HTTP backend (stubs/server): calendar events with recurring series, exceptions and
// splits, cancelling, participants and comments, event categories, and the iCalendar feed.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import ru.drabetra.klubochek.stub.Store.Account;
import ru.drabetra.klubochek.stub.Store.Family;

final class CalendarRoutes {
    static final String[] RECURRENCES = {"DAILY", "WEEKLY", "MONTHLY", "YEARLY", "MONTHLY_WEEKDAY", "MONTHLY_WEEK"};
    /** The built-in categories, as the app's calendar knows them. */
    static final List<JsonObject> BUILT_IN = List.of(cat("family", "Семья", "🧶", "orange"), cat("birthday", "День рождения", "🎂", "rose"),
            cat("school", "Школа/сад", "🎒", "emerald"), cat("work", "Работа", "💼", "amber"), cat("health", "Здоровье", "🩺", "rose"),
            cat("payment", "Платежи", "💳", "teal"), cat("personal", "Личное", "🧩", "pink"), cat("other", "Другое", "📌", "stone"));
    static final String[] EVENT_KEYS = {"title", "allDay", "category", "scope", "description", "location"};

    private CalendarRoutes() {}

    static JsonObject cat(String key, String title, String emoji, String stripe) {
        return J.obj("key", key, "title", title, "emoji", emoji, "stripe", stripe, "custom", false);
    }

    static void register(StubServer.Router r) {
        r.on("GET", "/api/events/categories", c -> {
                    Family f = c.data("calendar");
                    List<JsonObject> all = new ArrayList<>(BUILT_IN);
                    all.addAll(f.coll("categories").values());
                    return J.obj("categories", J.arr(all));
                })
                .on("POST", "/api/events/categories", c -> {
                    Family f = c.data("calendar");
                    JsonObject b = c.body();
                    JsonObject k = Crud.add(c, f, "categories", "cat", J.obj("title", c.need(b, "title"), "emoji", c.need(b, "emoji"),
                            "stripe", c.need(b, "stripe"), "custom", true));
                    k.addProperty("key", J.str(k, "id"));
                    return J.obj("category", k);
                })
                .on("DELETE", "/api/events/categories/*", c -> {
                    Family f = c.data("calendar");
                    JsonObject k = Crud.find(f, "categories", c.p(0));
                    Crud.ownOrAdult(c, k);
                    f.coll("categories").remove(c.p(0));
                    for (JsonObject e : f.coll("events").values()) if (J.str(k, "key").equals(J.str(e, "category"))) e.addProperty("category", "other");
                    return null;
                })
                .on("GET", "/api/events", c -> {
                    Family f = c.data("calendar");
                    String from = Crud.date(J.obj("from", c.q("from")), "from");
                    String to = Crud.date(J.obj("to", c.q("to")), "to");
                    if (from == null || to == null) throw ApiError.invalid("from", "Укажите from и to");
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject e : occurrences(c.st, f, LocalDate.parse(from), LocalDate.parse(to)))
                        if (Crud.visible(c.user().id, e)) out.add(view(c.st, f, e));
                    return J.obj("from", from, "to", to, "events", J.arr(out));
                })
                .on("POST", "/api/events", c -> {
                    Family f = c.data("calendar");
                    JsonObject b = c.body();
                    JsonObject e = J.obj("createdAt", c.st.nowIso(), "allDay", false, "scope", c.child() ? "PERSONAL" : "FAMILY");
                    apply(c, e, b, true);
                    Crud.add(c, f, "events", "e", e);
                    linkTasks(c, f, e, J.strings(b, "tasks"));
                    return J.obj("event", view(c.st, f, e));
                })
                .on("PATCH", "/api/events/*", c -> {
                    Family f = c.data("calendar");
                    JsonObject e = Crud.seen(c, f, "events", c.p(0));
                    Crud.ownOrAdult(c, e);
                    JsonObject b = c.body();
                    apply(c, e, b, false);
                    linkTasks(c, f, e, J.strings(b, "newTasks"));
                    return J.obj("event", view(c.st, f, e));
                })
                .on("DELETE", "/api/events/*", c -> {
                    Family f = c.data("calendar");
                    JsonObject e = Crud.seen(c, f, "events", c.p(0));
                    Crud.ownOrAdult(c, e);
                    delete(f, e);
                    return null;
                })
                .on("POST", "/api/events/*/cancel", c -> cancelled(c, true))
                .on("POST", "/api/events/*/restore", c -> cancelled(c, false))
                .on("PUT", "/api/events/*/participants/*", CalendarRoutes::answer)
                .on("POST", "/api/events/*/comments", c -> {
                    Family f = c.data("calendar");
                    JsonObject e = Crud.seen(c, f, "events", c.p(0));
                    String text = c.need(c.body(), "text").trim();
                    if (text.isEmpty()) throw ApiError.invalid("text", "Обязательное поле");
                    if (!e.has("comments")) e.add("comments", new JsonArray());
                    e.getAsJsonArray("comments").add(J.obj("text", text, "author", c.st.userRef(c.user().id), "createdAt", c.st.nowIso()));
                    return J.obj("event", view(c.st, f, e));
                })
                .on("POST", "/api/events/*/exception", CalendarRoutes::exception)
                .on("POST", "/api/events/*/split", CalendarRoutes::split)
                .on("GET", "/api/calendar/feed", c -> c.q("token") != null ? ics(c) : feedStatus(c))
                .on("POST", "/api/calendar/feed", c -> {
                    Family f = feedFamily(c);
                    JsonObject feed = J.obj("token", c.st.newToken(), "createdAt", c.st.nowIso());
                    f.feeds.put(c.user().id, feed);
                    return J.obj("token", J.str(feed, "token"), "createdAt", J.str(feed, "createdAt"));
                })
                .on("DELETE", "/api/calendar/feed", c -> J.obj("revoked", feedFamily(c).feeds.remove(c.user().id) != null));
    }

    // ---------------------------------------------------------------- events

    /** Applies event fields; instants are stored in one fixed-width form so occurrence keys compare as strings. */
    static void apply(Call c, JsonObject e, JsonObject b, boolean creating) {
        if (creating || b.has("title")) e.addProperty("title", c.need(b, "title"));
        if (creating || b.has("startAt")) e.addProperty("startAt", Store.iso(Crud.instant(c.st, c.need(b, "startAt"), "startAt")));
        if (b.has("endAt")) J.put(e, "endAt", J.has(b, "endAt") ? Store.iso(Crud.instant(c.st, J.str(b, "endAt"), "endAt")) : null);
        if (creating || b.has("category")) e.addProperty("category", c.need(b, "category"));
        if (b.has("scope")) e.addProperty("scope", c.child() ? "PERSONAL" : c.oneOf(b, "scope", "FAMILY", "FAMILY", "PERSONAL"));
        if (b.has("allDay")) e.addProperty("allDay", J.bool(b, "allDay", false));
        J.merge(e, b, "description", "location", "recurrenceInterval", "recurrenceWeekIndex");
        if (b.has("recurrence")) J.put(e, "recurrence", c.oneOf(b, "recurrence", null, RECURRENCES));
        if (b.has("recurrenceUntil"))
            J.put(e, "recurrenceUntil", J.has(b, "recurrenceUntil") ? Store.iso(Crud.instant(c.st, J.str(b, "recurrenceUntil"), "recurrenceUntil")) : null);
        if (b.has("participantIds")) participants(c, e, J.strings(b, "participantIds"));
        if (J.bool(e, "allDay", false)) e.remove("endAt");
        if (J.has(e, "endAt") && J.str(e, "endAt").compareTo(J.str(e, "startAt")) < 0) throw ApiError.invalid("endAt", "Конец раньше начала");
        Integer n = J.integer(e, "recurrenceInterval");
        if (n != null && (n < 1 || n > 52)) throw ApiError.invalid("recurrenceInterval", "Интервал — от 1 до 52");
    }

    /** The invited members: each keeps an answer already given; a new one is INVITED. */
    static void participants(Call c, JsonObject e, List<String> ids) {
        Family f = c.data("calendar");
        JsonArray out = new JsonArray();
        for (String id : ids) {
            if (f.memberOf(id) == null) throw ApiError.invalid("participantIds", "Участник не найден в семье");
            String status = "INVITED";
            for (JsonObject p : J.objects(e, "participants")) if (id.equals(J.str(p, "userId"))) status = J.str(p, "status");
            out.add(J.obj("userId", id, "status", status));
        }
        e.add("participants", out);
    }

    /** An invited member answers for themselves: ACCEPTED, DECLINED or INVITED again. */
    static Object answer(Call c) {
        Family f = c.data("calendar");
        JsonObject e = Crud.seen(c, f, "events", c.p(0));
        if (!c.user().id.equals(c.p(1))) throw ApiError.forbidden("Ответить может только приглашённый");
        String status = c.oneOf(c.body(), "status", null, "INVITED", "ACCEPTED", "DECLINED");
        if (status == null) throw ApiError.invalid("status", "Обязательное поле");
        for (JsonObject p : J.objects(e, "participants"))
            if (c.p(1).equals(J.str(p, "userId"))) {
                p.addProperty("status", status);
                return J.obj("event", view(c.st, f, e));
            }
        throw ApiError.notFound();
    }

    /** Cancels or restores an event; a cancelled one stays on the calendar, marked. */
    static Object cancelled(Call c, boolean cancelled) {
        Family f = c.data("calendar");
        JsonObject e = Crud.seen(c, f, "events", c.p(0));
        Crud.ownOrAdult(c, e);
        if (cancelled) e.addProperty("cancelled", true);
        else e.remove("cancelled");
        return J.obj("event", view(c.st, f, e));
    }

    /** Event titles in "tasks"/"newTasks" become tasks linked to the event. */
    static void linkTasks(Call c, Family f, JsonObject e, List<String> titles) {
        for (String t : titles) {
            if (t.isBlank()) continue;
            JsonObject task = TaskRoutes.createTask(c, f, J.obj("title", t.trim(), "scope", J.str(e, "scope"), "dueAt", J.str(e, "startAt")));
            task.addProperty("_event", J.str(e, "id"));
        }
    }

    static void delete(Family f, JsonObject e) {
        String id = J.str(e, "id");
        f.coll("events").remove(id);
        if (J.has(e, "_exceptions"))
            for (var x : e.getAsJsonObject("_exceptions").entrySet()) {
                String rep = J.str(x.getValue().getAsJsonObject(), "replacementId");
                if (rep != null) f.coll("events").remove(rep);
            }
        if (J.has(e, "exceptionOf")) {
            JsonObject series = f.coll("events").get(J.str(e.getAsJsonObject("exceptionOf"), "seriesId"));
            if (series != null && J.has(series, "_exceptions"))
                for (var x : series.getAsJsonObject("_exceptions").entrySet()) if (id.equals(J.str(x.getValue().getAsJsonObject(), "replacementId")))
                    x.getValue().getAsJsonObject().remove("replacementId");
        }
        for (JsonObject t : f.coll("tasks").values()) if (id.equals(J.str(t, "_event"))) t.remove("_event");
    }

    static JsonObject view(Store st, Family f, JsonObject e) {
        JsonObject o = Crud.withRefs(st, e, "_by", "createdBy");
        String base = J.has(e, "seriesId") ? J.str(e, "seriesId") : J.str(e, "id");
        List<JsonObject> linked = new ArrayList<>();
        for (JsonObject t : f.coll("tasks").values())
            if (base.equals(J.str(t, "_event"))) linked.add(J.obj("id", t.get("id"), "title", t.get("title"), "status", t.get("status")));
        o.add("linkedTasks", J.arr(linked));
        return o;
    }

    /**
     * Every event, and every occurrence of every series, whose days touch [from, to] in the server's zone.
     * Occurrence k of series S has id "S#k", seriesId S and seriesStartAt; cancelled or replaced occurrences are left out.
     */
    static List<JsonObject> occurrences(Store st, Family f, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : f.coll("events").values()) {
            Instant start = Instant.parse(J.str(e, "startAt"));
            Duration len = J.has(e, "endAt") ? Duration.between(start, Instant.parse(J.str(e, "endAt"))) : Duration.ZERO;
            String rec = J.str(e, "recurrence");
            if (rec == null) {
                if (touches(st, start, len, from, to)) out.add(e);
                continue;
            }
            JsonObject ex = J.has(e, "_exceptions") ? e.getAsJsonObject("_exceptions") : new JsonObject();
            Instant until = J.has(e, "recurrenceUntil") ? Instant.parse(J.str(e, "recurrenceUntil")) : null;
            ZonedDateTime z0 = start.atZone(st.zone);
            for (int k = 0; k < 5000; k++) {
                ZonedDateTime z = nth(e, z0, k);
                if (z == null) continue;
                Instant s = z.toInstant();
                if ((until != null && s.isAfter(until)) || z.toLocalDate().isAfter(to)) break;
                if (ex.has(Store.iso(s)) || !touches(st, s, len, from, to)) continue;
                JsonObject o = e.deepCopy();
                o.remove("_exceptions");
                o.addProperty("id", J.str(e, "id") + "#" + k);
                o.addProperty("seriesId", J.str(e, "id"));
                o.addProperty("seriesStartAt", J.str(e, "startAt"));
                o.addProperty("seriesExceptions", ex.size());
                o.addProperty("startAt", Store.iso(s));
                if (J.has(e, "endAt")) o.addProperty("endAt", Store.iso(s.plus(len)));
                out.add(o);
            }
        }
        out.sort(Comparator.comparing(o -> J.str(o, "startAt")));
        return out;
    }

    static boolean touches(Store st, Instant start, Duration len, LocalDate from, LocalDate to) {
        LocalDate a = LocalDate.ofInstant(start, st.zone), b = LocalDate.ofInstant(start.plus(len), st.zone);
        return !a.isAfter(to) && !b.isBefore(from);
    }

    /** Start of occurrence k, or null when that month has no such day (week-based rules). */
    static ZonedDateTime nth(JsonObject e, ZonedDateTime z0, int k) {
        int n = J.has(e, "recurrenceInterval") ? J.integer(e, "recurrenceInterval") : 1;
        String rec = J.str(e, "recurrence");
        switch (rec) {
            case "DAILY": return z0.plusDays((long) k * n);
            case "WEEKLY": return z0.plusWeeks((long) k * n);
            case "MONTHLY": return z0.plusMonths((long) k * n);
            case "YEARLY": return z0.plusYears((long) k * n);
            default:
        }
        ZonedDateTime month = z0.withDayOfMonth(1).plusMonths((long) k * n);
        DayOfWeek dow = z0.getDayOfWeek();
        int idx = J.has(e, "recurrenceWeekIndex") ? J.integer(e, "recurrenceWeekIndex") : 1;
        LocalDate first = month.toLocalDate(), last = first.with(TemporalAdjusters.lastDayOfMonth());
        LocalDate d;
        if (rec.equals("MONTHLY_WEEKDAY")) {
            d = idx < 0 || idx > 4 ? last.with(TemporalAdjusters.previousOrSame(dow)) : first.with(TemporalAdjusters.dayOfWeekInMonth(idx, dow));
        } else {
            LocalDate monday = idx < 0 || idx > 4 ? last.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                    : first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(idx - 1);
            d = monday.plusDays(dow.getValue() - 1);
            if (idx < 0 && d.isAfter(last)) d = d.minusWeeks(1);
        }
        if (d.getMonthValue() != first.getMonthValue()) return null;
        return z0.with(d);
    }

    static JsonObject series(Call c, Family f) {
        JsonObject e = Crud.seen(c, f, "events", c.p(0));
        if (!J.has(e, "recurrence")) throw ApiError.unprocessable("NOT_A_SERIES", "Событие не повторяется");
        Crud.ownOrAdult(c, e);
        return e;
    }

    static Object exception(Call c) {
        Family f = c.data("calendar");
        JsonObject e = series(c, f);
        JsonObject b = c.body();
        String original = Store.iso(Crud.instant(c.st, c.need(b, "originalStart"), "originalStart"));
        if (!e.has("_exceptions")) e.add("_exceptions", new JsonObject());
        JsonObject exs = e.getAsJsonObject("_exceptions");
        if (exs.has(original)) throw ApiError.conflict("EXCEPTION_EXISTS", "Это вхождение уже изменено");
        JsonObject x = J.obj("exceptionId", c.st.newId("ex"));
        if (J.has(b, "replacement")) {
            JsonObject rb = b.getAsJsonObject("replacement");
            JsonObject rep = J.obj("createdAt", c.st.nowIso(), "allDay", false, "scope", J.str(e, "scope"),
                    "exceptionOf", J.obj("seriesId", J.str(e, "id"), "originalStart", original));
            J.merge(rep, e, "location");
            apply(c, rep, rb, true);
            Crud.add(c, f, "events", "e", rep);
            x.addProperty("replacementId", J.str(rep, "id"));
        }
        exs.add(original, x);
        return x;
    }

    static Object split(Call c) {
        Family f = c.data("calendar");
        JsonObject e = series(c, f);
        JsonObject b = c.body();
        Instant from = Crud.instant(c.st, c.need(b, "fromStart"), "fromStart");
        String action = c.oneOf(b, "action", null, "edit-tail", "delete-tail");
        if (action == null) throw ApiError.invalid("action", "Обязательное поле");
        if (action.equals("edit-tail") && !J.has(b, "event")) throw ApiError.invalid("event", "Обязательное поле");
        int removed = 0;
        if (e.has("_exceptions"))
            for (Map.Entry<String, ?> x : List.copyOf(e.getAsJsonObject("_exceptions").entrySet()))
                if (!Instant.parse(x.getKey()).isBefore(from)) {
                    String rep = J.str(e.getAsJsonObject("_exceptions").getAsJsonObject(x.getKey()), "replacementId");
                    if (rep != null) f.coll("events").remove(rep);
                    e.getAsJsonObject("_exceptions").remove(x.getKey());
                    removed++;
                }
        JsonObject ack = J.obj("removedExceptions", removed);
        boolean whole = !from.isAfter(Instant.parse(J.str(e, "startAt")));
        if (whole && action.equals("delete-tail")) {
            delete(f, e);
            return ack;
        }
        if (whole) {
            apply(c, e, b.getAsJsonObject("event"), false);
            ack.addProperty("newSeriesId", J.str(e, "id"));
            return ack;
        }
        String until = Store.iso(from.minusSeconds(1));
        e.addProperty("recurrenceUntil", until);
        ack.addProperty("newUntil", until);
        if (action.equals("edit-tail")) {
            JsonObject n = J.obj("createdAt", c.st.nowIso(), "allDay", false, "scope", J.str(e, "scope"));
            apply(c, n, b.getAsJsonObject("event"), true);
            Crud.add(c, f, "events", "e", n);
            ack.addProperty("newSeriesId", J.str(n, "id"));
        }
        return ack;
    }

    // ---------------------------------------------------------------- feed

    static Family feedFamily(Call c) {
        Family f = c.data("calendar");
        if (c.child()) throw ApiError.forbidden("Подписка на календарь доступна взрослым");
        return f;
    }

    static Object feedStatus(Call c) {
        JsonObject feed = feedFamily(c).feeds.get(c.user().id);
        if (feed == null) return J.obj("active", false);
        JsonObject o = J.obj("active", true, "createdAt", J.str(feed, "createdAt"));
        J.merge(o, feed, "lastFetchedAt");
        return o;
    }

    /** The iCalendar text behind a feed link: the owner's visible events from 30 days back to a year ahead. */
    static Object ics(Call c) {
        String token = c.q("token");
        for (Family f : c.st.families.values())
            for (var en : f.feeds.entrySet()) {
                if (!token.equals(J.str(en.getValue(), "token"))) continue;
                if (c.st.expired(f)) throw ApiError.expired();
                en.getValue().addProperty("lastFetchedAt", c.st.nowIso());
                Account owner = c.st.users.get(en.getKey());
                DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC);
                StringBuilder sb = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//stub-server//calendar feed//RU\r\n");
                for (JsonObject e : occurrences(c.st, f, c.st.today().minusDays(30), c.st.today().plusDays(365))) {
                    if (owner == null || !Crud.visible(owner.id, e)) continue;
                    Instant s = Instant.parse(J.str(e, "startAt"));
                    sb.append("BEGIN:VEVENT\r\nUID:").append(J.str(e, "id")).append("@stub\r\nDTSTAMP:").append(utc.format(c.st.now()));
                    if (J.bool(e, "allDay", false))
                        sb.append("\r\nDTSTART;VALUE=DATE:").append(LocalDate.ofInstant(s, c.st.zone).format(DateTimeFormatter.BASIC_ISO_DATE));
                    else {
                        sb.append("\r\nDTSTART:").append(utc.format(s));
                        if (J.has(e, "endAt")) sb.append("\r\nDTEND:").append(utc.format(Instant.parse(J.str(e, "endAt"))));
                    }
                    sb.append("\r\nSUMMARY:").append(J.str(e, "title").replace("\n", " "));
                    if (J.has(e, "location")) sb.append("\r\nLOCATION:").append(J.str(e, "location"));
                    sb.append("\r\nEND:VEVENT\r\n");
                }
                return StubServer.Raw.text("text/calendar; charset=utf-8", sb.append("END:VCALENDAR\r\n").toString());
            }
        throw ApiError.notFound();
    }
}
