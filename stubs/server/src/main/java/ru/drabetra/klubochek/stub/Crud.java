// Part of the stand-in for the app's HTTP backend (stubs/server): shared helpers for the family-scoped feature collections.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import ru.drabetra.klubochek.stub.Store.Family;

/**
 * Entities are JsonObjects in {@link Family#coll}; "_by" holds the creator's user id. An entity with
 * scope PERSONAL is seen by its creator only; "hiddenFrom" lists user ids that don't see it.
 */
final class Crud {
    private Crud() {}

    static JsonObject find(Family f, String coll, String id) {
        JsonObject e = f.coll(coll).get(id);
        if (e == null) throw ApiError.notFound();
        return e;
    }

    /** Finds an entity the caller may see (404 otherwise, as if it did not exist). */
    static JsonObject seen(Call c, Family f, String coll, String id) {
        JsonObject e = find(f, coll, id);
        if (!visible(c.user().id, e)) throw ApiError.notFound();
        return e;
    }

    static JsonObject add(Call c, Family f, String coll, String prefix, JsonObject e) {
        String id = c.st.newId(prefix);
        e.addProperty("id", id);
        e.addProperty("_by", c.user().id);
        f.coll(coll).put(id, e);
        return e;
    }

    static boolean visible(String userId, JsonObject e) {
        if (userId.equals(J.str(e, "_by")) || userId.equals(J.str(e, "_assignee"))) return true;
        if ("PERSONAL".equals(J.str(e, "scope"))) return false;
        return !J.strings(e, "hiddenFrom").contains(userId);
    }

    static List<JsonObject> visibleList(Call c, Family f, String coll) {
        String me = c.user().id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : f.coll(coll).values()) if (visible(me, e)) out.add(e);
        return out;
    }

    /** A child may change only what it created. */
    static void ownOrAdult(Call c, JsonObject e) {
        if (c.child() && !c.user().id.equals(J.str(e, "_by"))) throw ApiError.forbidden("Это может изменить только взрослый");
    }

    static JsonObject wrap(String key, Collection<JsonObject> items, Function<JsonObject, JsonObject> view) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : items) out.add(view.apply(e));
        return J.obj(key, J.arr(out));
    }

    /** Validates an optional YYYY-MM-DD field. */
    static String date(JsonObject b, String k) {
        String v = J.str(b, k);
        if (v == null) return null;
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v).toString();
        } catch (RuntimeException e) {
            throw ApiError.invalid(k, "Ожидается дата ГГГГ-ММ-ДД");
        }
    }

    /** Reads an instant written as ISO with Z or an offset, or as a plain date (its start in the server's zone). */
    static Instant instant(Store st, String v, String field) {
        try {
            if (v.length() == 10) return LocalDate.parse(v).atStartOfDay(st.zone).toInstant();
            if (v.endsWith("Z")) return Instant.parse(v);
            if (v.matches(".*[+-]\\d\\d:\\d\\d$")) return OffsetDateTime.parse(v).toInstant();
            return java.time.LocalDateTime.parse(v).atZone(st.zone).toInstant();
        } catch (RuntimeException e) {
            throw ApiError.invalid(field, "Ожидается дата и время ISO-8601");
        }
    }

    static LocalDate day(Store st, String iso) {
        return LocalDate.ofInstant(instant(st, iso, "date"), st.zone);
    }

    /** hiddenFrom may hold only members of the family; a child can't hide anything. */
    static List<String> hiddenFrom(Call c, Family f, JsonObject b) {
        List<String> ids = J.strings(b, "hiddenFrom");
        if (c.child()) return List.of();
        for (String id : ids) if (f.memberOf(id) == null) throw ApiError.invalid("hiddenFrom", "Неизвестный участник");
        return ids;
    }

    /** A member's user id for assignee/chef fields (422 if not in the family). */
    static String memberUser(Family f, String userId, String field) {
        if (userId == null || userId.isBlank()) return null;
        if (f.memberOf(userId) == null) throw ApiError.invalid(field, "Участник не найден в семье");
        return userId;
    }

    static JsonObject withRefs(Store st, JsonObject e, String... keys) {
        JsonObject o = J.pubObj(e);
        for (int i = 0; i < keys.length; i += 2) if (J.has(e, keys[i])) o.add(keys[i + 1], st.userRef(J.str(e, keys[i])));
        return o;
    }
}
