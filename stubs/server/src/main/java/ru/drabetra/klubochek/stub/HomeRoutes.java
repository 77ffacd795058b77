// Part of the stand-in for the app's HTTP backend (stubs/server): shopping lists and their items, and the meal menu
// (weeks, copy week, dish templates, products added to a shopping list).
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import ru.drabetra.klubochek.stub.Store.Family;

final class HomeRoutes {
    static final String[] MEAL_TYPES = {"BREAKFAST", "LUNCH", "DINNER", "SNACK"};

    private HomeRoutes() {}

    static void register(StubServer.Router r) {
        r.on("GET", "/api/lists", c -> {
                    Family f = c.data("lists");
                    return Crud.wrap("lists", Crud.visibleList(c, f, "lists"), l -> listView(c.st, l));
                })
                .on("POST", "/api/lists", c -> {
                    Family f = c.data("lists");
                    JsonObject b = c.body();
                    JsonObject l = J.obj("title", c.need(b, "title"), "emoji", c.need(b, "emoji"),
                            "scope", c.child() ? "PERSONAL" : c.oneOf(b, "scope", "FAMILY", "FAMILY", "PERSONAL"), "archived", false,
                            "hiddenFrom", J.arr(Crud.hiddenFrom(c, f, b)), "items", new JsonArray(), "createdAt", c.st.nowIso());
                    Crud.add(c, f, "lists", "l", l);
                    return J.obj("list", listView(c.st, l));
                })
                .on("PATCH", "/api/lists/*", c -> {
                    Family f = c.data("lists");
                    JsonObject l = Crud.seen(c, f, "lists", c.p(0));
                    Crud.ownOrAdult(c, l);
                    JsonObject b = c.body();
                    if (b.has("title")) l.addProperty("title", c.need(b, "title"));
                    if (b.has("emoji")) l.addProperty("emoji", c.need(b, "emoji"));
                    if (b.has("scope") && !c.child()) l.addProperty("scope", c.oneOf(b, "scope", "FAMILY", "FAMILY", "PERSONAL"));
                    if (b.has("archived")) l.addProperty("archived", J.bool(b, "archived", false));
                    if (b.has("hiddenFrom")) l.add("hiddenFrom", J.arr(Crud.hiddenFrom(c, f, b)));
                    return null;
                })
                .on("DELETE", "/api/lists/*", c -> {
                    Family f = c.data("lists");
                    Crud.ownOrAdult(c, Crud.seen(c, f, "lists", c.p(0)));
                    f.coll("lists").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/lists/*/duplicate", c -> {
                    Family f = c.data("lists");
                    JsonObject src = Crud.seen(c, f, "lists", c.p(0));
                    JsonObject l = J.pubObj(src);
                    l.remove("id");
                    l.addProperty("title", J.str(src, "title") + " (копия)");
                    l.addProperty("archived", false);
                    l.addProperty("createdAt", c.st.nowIso());
                    if (c.child()) l.addProperty("scope", "PERSONAL");
                    for (JsonObject it : J.objects(l, "items")) {
                        it.addProperty("id", c.st.newId("li"));
                        it.addProperty("done", false);
                    }
                    Crud.add(c, f, "lists", "l", l);
                    return J.obj("list", listView(c.st, l));
                })
                .on("POST", "/api/lists/*/items", c -> {
                    Family f = c.data("lists");
                    JsonObject l = Crud.seen(c, f, "lists", c.p(0));
                    JsonObject b = c.body();
                    JsonObject it = addItem(c.st, l, c.need(b, "text"), J.integer(b, "qty"));
                    return J.obj("item", it);
                })
                .on("PATCH", "/api/list-items/*", c -> {
                    JsonObject[] li = item(c);
                    JsonObject it = li[1], b = c.body();
                    if (b.has("text")) it.addProperty("text", c.need(b, "text"));
                    if (b.has("done")) it.addProperty("done", J.bool(b, "done", false));
                    if (b.has("qty")) J.put(it, "qty", J.integer(b, "qty"));
                    if (b.has("sortOrder")) it.addProperty("sortOrder", J.integer(b, "sortOrder"));
                    return it;
                })
                .on("DELETE", "/api/list-items/*", c -> {
                    JsonObject[] li = item(c);
                    li[0].getAsJsonArray("items").remove(li[1]);
                    return null;
                })
                // ---------------------------------------------------------------- menu
                .on("GET", "/api/menu", c -> {
                    Family f = c.data("menu");
                    String from = Crud.date(J.obj("from", c.q("from")), "from"), to = Crud.date(J.obj("to", c.q("to")), "to");
                    if (from == null || to == null) throw ApiError.invalid("from", "Укажите from и to");
                    List<JsonObject> meals = new ArrayList<>();
                    for (JsonObject m : f.coll("meals").values()) {
                        String d = J.str(m, "date");
                        if (d.compareTo(from) >= 0 && (d.compareTo(to) < 0 || (from.equals(to) && d.equals(to)))) meals.add(m);
                    }
                    meals.sort(Comparator.comparing((JsonObject m) -> J.str(m, "date")).thenComparing(m -> List.of(MEAL_TYPES).indexOf(J.str(m, "mealType"))));
                    return J.obj("from", from, "to", to, "meals", J.arr(meals.stream().map(m -> mealView(c.st, m)).toList()));
                })
                .on("POST", "/api/menu", c -> {
                    Family f = c.data("menu");
                    JsonObject b = c.body();
                    String date = Crud.date(b, "date");
                    if (date == null) throw ApiError.invalid("date", "Обязательное поле");
                    String type = c.oneOf(b, "mealType", null, MEAL_TYPES);
                    if (type == null) throw ApiError.invalid("mealType", "Обязательное поле");
                    JsonObject m = J.obj("date", date, "mealType", type, "dish", c.need(b, "dish"));
                    J.put(m, "note", J.str(b, "note"));
                    J.put(m, "_chef", Crud.memberUser(f, J.str(b, "chefId"), "chefId"));
                    Crud.add(c, f, "meals", "meal", m);
                    remember(c, f, m, J.objects(b, "products"));
                    return J.obj("meal", mealView(c.st, m), "productsAdded", addProducts(c, f, J.objects(b, "products")));
                })
                .on("PATCH", "/api/menu/*", c -> {
                    Family f = c.data("menu");
                    JsonObject m = Crud.find(f, "meals", c.p(0));
                    JsonObject b = c.body();
                    if (b.has("dish")) m.addProperty("dish", c.need(b, "dish"));
                    if (b.has("note")) J.put(m, "note", J.str(b, "note"));
                    if (b.has("chefId")) J.put(m, "_chef", Crud.memberUser(f, J.str(b, "chefId"), "chefId"));
                    int added = J.has(b, "products") ? addProducts(c, f, J.objects(b, "products")) : 0;
                    if (J.has(b, "products")) remember(c, f, m, J.objects(b, "products"));
                    // The app's editMeal reads this reply without the envelope, so meal and productsAdded sit at both levels.
                    JsonObject data = J.obj("meal", mealView(c.st, m), "productsAdded", added);
                    JsonObject out = J.obj("ok", true, "data", data, "meal", data.get("meal"), "productsAdded", added);
                    return new StubServer.Raw(200, "application/json; charset=utf-8", J.GSON.toJson(J.pub(out)).getBytes(StandardCharsets.UTF_8));
                })
                .on("DELETE", "/api/menu/*", c -> {
                    Family f = c.data("menu");
                    Crud.find(f, "meals", c.p(0));
                    f.coll("meals").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/menu/copy-week", HomeRoutes::copyWeek)
                .on("GET", "/api/menu/templates", c -> {
                    Family f = c.data("menu");
                    List<JsonObject> list = new ArrayList<>(f.coll("menuTemplates").values());
                    list.sort(Comparator.comparingInt((JsonObject t) -> -J.integer(t, "usageCount")));
                    return Crud.wrap("templates", list, t -> Crud.withRefs(c.st, t, "_by", "createdBy"));
                })
                .on("POST", "/api/menu/templates/*/use", c -> {
                    Family f = c.data("menu");
                    JsonObject t = Crud.find(f, "menuTemplates", c.p(0));
                    JsonObject b = c.body();
                    String date = Crud.date(b, "date");
                    JsonObject m = J.obj("date", date == null ? c.st.today().toString() : date,
                            "mealType", c.oneOf(b, "mealType", "DINNER", MEAL_TYPES), "dish", J.str(t, "dish"));
                    J.put(m, "note", J.str(t, "note"));
                    J.put(m, "_chef", Crud.memberUser(f, J.str(b, "chefId"), "chefId"));
                    Crud.add(c, f, "meals", "meal", m);
                    t.addProperty("usageCount", J.integer(t, "usageCount") + 1);
                    int added = J.bool(b, "addProducts", true) ? addProducts(c, f, J.objects(t, "items")) : 0;
                    return J.obj("meal", mealView(c.st, m), "productsAdded", added);
                });
    }

    // ---------------------------------------------------------------- lists

    static JsonObject listView(Store st, JsonObject l) {
        JsonObject o = Crud.withRefs(st, l, "_by", "user");
        o.addProperty("userId", J.str(l, "_by"));
        o.addProperty("uncheckedCount", J.objects(l, "items").stream().filter(i -> !J.bool(i, "done", false)).count());
        o.remove("createdAt");
        return o;
    }

    static JsonObject addItem(Store st, JsonObject l, String text, Integer qty) {
        if (qty != null && qty < 1) throw ApiError.invalid("qty", "Количество — от 1");
        JsonArray items = l.getAsJsonArray("items");
        JsonObject it = J.obj("id", st.newId("li"), "text", text, "done", false, "sortOrder", items.size());
        J.put(it, "qty", qty);
        items.add(it);
        return it;
    }

    /** {list, item} for an item id in any list the caller sees. */
    static JsonObject[] item(Call c) {
        Family f = c.data("lists");
        for (JsonObject l : Crud.visibleList(c, f, "lists"))
            for (JsonObject it : J.objects(l, "items")) if (c.p(0).equals(J.str(it, "id"))) return new JsonObject[] {l, it};
        throw ApiError.notFound();
    }

    // ---------------------------------------------------------------- menu

    static JsonObject mealView(Store st, JsonObject m) {
        return Crud.withRefs(st, m, "_chef", "chef");
    }

    /** Products go to the family's products list (made on first use), skipping ones already waiting there. */
    static int addProducts(Call c, Family f, List<JsonObject> products) {
        if (products.isEmpty()) return 0;
        JsonObject list = null;
        for (JsonObject l : f.coll("lists").values()) if (J.bool(l, "_products", false)) list = l;
        if (list == null) {
            list = J.obj("title", "Продукты", "emoji", "🛒", "scope", "FAMILY", "archived", false, "hiddenFrom", new JsonArray(),
                    "items", new JsonArray(), "createdAt", c.st.nowIso(), "_products", true);
            Crud.add(c, f, "lists", "l", list);
        }
        int added = 0;
        for (JsonObject p : products) {
            String text = J.str(p, "text");
            if (text == null || text.isBlank()) continue;
            boolean waiting = J.objects(list, "items").stream()
                    .anyMatch(i -> !J.bool(i, "done", false) && J.str(i, "text").equalsIgnoreCase(text.trim()));
            if (waiting) continue;
            addItem(c.st, list, text.trim(), J.integer(p, "qty"));
            added++;
        }
        return added;
    }

    /** Every dish served becomes (or updates) a menu template, counting its uses. */
    static void remember(Call c, Family f, JsonObject meal, List<JsonObject> products) {
        String dish = J.str(meal, "dish");
        JsonObject t = null;
        for (JsonObject x : f.coll("menuTemplates").values()) if (J.str(x, "dish").toLowerCase(Locale.ROOT).equals(dish.toLowerCase(Locale.ROOT))) t = x;
        if (t == null) t = Crud.add(c, f, "menuTemplates", "mt", J.obj("dish", dish, "usageCount", 0, "createdAt", c.st.nowIso(), "items", new JsonArray()));
        t.addProperty("usageCount", J.integer(t, "usageCount") + 1);
        J.put(t, "note", J.str(meal, "note"));
        if (!products.isEmpty()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : products) {
                JsonObject it = J.obj("id", c.st.newId("mti"), "text", J.str(p, "text"), "position", items.size());
                J.put(it, "qty", J.integer(p, "qty"));
                items.add(it);
            }
            t.add("items", J.arr(items));
        }
    }

    static Object copyWeek(Call c) {
        Family f = c.data("menu");
        JsonObject b = c.body();
        String weekStart = Crud.date(b, "weekStart");
        if (weekStart == null) throw ApiError.invalid("weekStart", "Обязательное поле");
        // Without "to", weekStart is the week being filled and the week before it is copied (the app's «Скопировать
        // прошлую неделю» sends only the shown week); with "to", weekStart is copied into the week of "to".
        String toS = Crud.date(b, "to");
        LocalDate from = toS == null ? LocalDate.parse(weekStart).minusDays(7) : LocalDate.parse(weekStart);
        LocalDate to = toS == null ? LocalDate.parse(weekStart) : LocalDate.parse(toS);
        long shift = ChronoUnit.DAYS.between(from, to);
        if (shift == 0) throw ApiError.invalid("to", "Неделя совпадает с исходной");
        List<JsonObject> source = new ArrayList<>();
        for (JsonObject m : f.coll("meals").values()) {
            LocalDate d = LocalDate.parse(J.str(m, "date"));
            if (!d.isBefore(from) && d.isBefore(from.plusDays(7))) source.add(m);
        }
        int copied = 0, skipped = 0;
        for (JsonObject m : source) {
            String date = LocalDate.parse(J.str(m, "date")).plusDays(shift).toString();
            boolean taken = f.coll("meals").values().stream().anyMatch(x -> date.equals(J.str(x, "date")) && J.str(m, "mealType").equals(J.str(x, "mealType")));
            if (taken) {
                skipped++;
                continue;
            }
            JsonObject copy = m.deepCopy();
            copy.addProperty("date", date);
            String by = J.str(m, "_by");
            Crud.add(c, f, "meals", "meal", copy);
            copy.addProperty("_by", by);
            copied++;
        }
        return J.obj("copied", copied, "skipped", skipped, "sourceCount", source.size());
    }
}
