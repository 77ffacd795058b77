// Part of the stand-in for the app's HTTP backend (stubs/server): budget (months, transactions and recurring series,
// limits, debts, stats), investments with their events, and assets with their expenses.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import ru.drabetra.klubochek.stub.Store.Family;

final class MoneyRoutes {
    static final String[] TX_RECURRENCES = {"DAILY", "WEEKLY", "MONTHLY", "QUARTERLY", "YEARLY"};
    static final String[] INV_TYPES = {"DEPOSIT", "SAVINGS", "BOND", "STOCK", "FUND", "METAL", "CURRENCY", "CRYPTO", "OTHER"};
    static final String[] INV_KEYS = {"institution", "accountNumber", "invested", "value", "quantity", "unitPrice", "interestRate", "maturityAt",
            "capitalization", "payoutFrequency", "nextCouponAt", "ticker", "isin", "metal", "currencyCode", "insured", "iis", "notes", "notifyEnabled"};
    static final String[] ASSET_KEYS = {"notes", "address", "propertyKind", "areaM2", "ownership", "rooms", "floor", "value", "mortgageMonthly",
            "mortgageLeft", "mortgageUntil", "rentMonthly", "deposit", "leaseStart", "leaseEnd", "counterparty", "makeModel", "plateNumber", "year",
            "vin", "mileageKm", "fuelType", "osagoExpiry", "inspectionDue", "serviceIntervalKm", "nextServiceKm", "notifyEnabled"};
    static final String[] EXPENSE_KEYS = {"category", "title", "amount", "dueDate", "recurrence", "note", "liters", "fullTank", "odometerKm", "notifyEnabled"};

    private MoneyRoutes() {}

    static void register(StubServer.Router r) {
        r.on("GET", "/api/budget/stats", MoneyRoutes::stats)
                .on("GET", "/api/budget/limits", c -> {
                    Family f = c.data("budget");
                    YearMonth month = month(c);
                    return J.obj("month", month.toString(), "limits", J.arr(limits(c, f, month)));
                })
                .on("PUT", "/api/budget/limits", c -> {
                    Family f = budget(c);
                    JsonObject b = c.body();
                    String cat = c.need(b, "category");
                    Double limit = J.num(b, "limit");
                    if (limit == null || limit <= 0) throw ApiError.invalid("limit", "Лимит — больше нуля");
                    JsonObject l = f.coll("limits").values().stream().filter(x -> cat.equals(J.str(x, "category"))).findFirst()
                            .orElseGet(() -> Crud.add(c, f, "limits", "lim", J.obj("category", cat)));
                    l.addProperty("limit", limit);
                    return null;
                })
                .on("DELETE", "/api/budget/limits", c -> {
                    Family f = budget(c);
                    String cat = c.q("category");
                    if (!f.coll("limits").values().removeIf(x -> J.str(x, "category").equals(cat))) throw ApiError.notFound();
                    return null;
                })
                .on("GET", "/api/budget/debts", c -> {
                    Family f = c.data("budget");
                    List<JsonObject> open = new ArrayList<>(), settled = new ArrayList<>();
                    for (JsonObject d : f.coll("debts").values()) (J.has(d, "settledAt") ? settled : open).add(Crud.withRefs(c.st, d, "_by", "creator"));
                    return J.obj("debts", J.arr(open), "settledDebts", J.arr(settled));
                })
                .on("POST", "/api/budget/debts", c -> {
                    Family f = budget(c);
                    JsonObject b = c.body();
                    String dir = c.oneOf(b, "direction", null, "OWED_TO_US", "WE_OWE");
                    if (dir == null) throw ApiError.invalid("direction", "Обязательное поле");
                    double amount = positive(b, "amount");
                    JsonObject d = J.obj("direction", dir, "counterparty", c.need(b, "counterparty"), "amount", amount, "paid", 0.0,
                            "createdAt", c.st.nowIso(), "payments", new JsonArray());
                    J.put(d, "dueDate", Crud.date(b, "dueDate"));
                    J.put(d, "note", J.str(b, "note"));
                    Crud.add(c, f, "debts", "debt", d);
                    return J.obj("debt", Crud.withRefs(c.st, d, "_by", "creator"));
                })
                .on("POST", "/api/budget/debts/*/pay", MoneyRoutes::payDebt)
                .on("DELETE", "/api/budget/debts/*", c -> {
                    Family f = budget(c);
                    Crud.find(f, "debts", c.p(0));
                    f.coll("debts").remove(c.p(0));
                    return null;
                })
                .on("GET", "/api/budget", c -> {
                    Family f = c.data("budget");
                    YearMonth month = month(c);
                    List<JsonObject> txs = transactions(c, f, month);
                    double in = sum(txs, "INCOME"), out = sum(txs, "EXPENSE");
                    txs.sort(Comparator.comparing((JsonObject t) -> J.str(t, "occurredAt")).reversed());
                    return J.obj("month", month.toString(), "totals", J.obj("income", in, "expense", out, "balance", in - out),
                            "byCategory", byCategory(txs), "transactions", J.arr(txs.stream().map(t -> Crud.withRefs(c.st, t, "_by", "user")).toList()));
                })
                .on("POST", "/api/budget", MoneyRoutes::createTransaction)
                .on("PATCH", "/api/budget/*", MoneyRoutes::updateTransaction)
                .on("DELETE", "/api/budget/*", MoneyRoutes::deleteTransaction)
                // ---------------------------------------------------------------- investments
                .on("GET", "/api/investments", c -> J.obj("investments", J.arr(new ArrayList<>(c.data("investments").coll("investments").values()))))
                .on("POST", "/api/investments", c -> {
                    Family f = c.data("investments");
                    c.adult();
                    JsonObject b = c.body();
                    String type = c.oneOf(b, "type", null, INV_TYPES);
                    if (type == null) throw ApiError.invalid("type", "Обязательное поле");
                    JsonObject inv = J.obj("type", type, "title", c.need(b, "title"), "createdById", c.user().id, "createdAt", c.st.nowIso(),
                            "events", new JsonArray());
                    J.merge(inv, b, INV_KEYS);
                    Crud.add(c, f, "investments", "inv", inv);
                    return J.obj("investment", inv);
                })
                .on("PATCH", "/api/investments/*", c -> {
                    Family f = c.data("investments");
                    c.adult();
                    JsonObject inv = Crud.find(f, "investments", c.p(0));
                    JsonObject b = c.body();
                    if (b.has("archived") && b.size() == 1) J.put(inv, "archivedAt", J.bool(b, "archived", false) ? c.st.nowIso() : null);
                    else {
                        inv.addProperty("title", c.need(b, "title"));
                        J.merge(inv, b, INV_KEYS);
                    }
                    return J.obj("investment", inv);
                })
                .on("DELETE", "/api/investments/*", c -> {
                    Family f = c.data("investments");
                    c.adult();
                    Crud.find(f, "investments", c.p(0));
                    f.coll("investments").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/investments/*/events", MoneyRoutes::addInvestmentEvent)
                .on("DELETE", "/api/investments/*/events/*", c -> {
                    Family f = c.data("investments");
                    c.adult();
                    JsonObject inv = Crud.find(f, "investments", c.p(0));
                    JsonObject ev = J.objects(inv, "events").stream().filter(e -> c.p(1).equals(J.str(e, "id"))).findFirst().orElseThrow(ApiError::notFound);
                    shift(inv, "value", -J.num(ev, "_dValue", 0));
                    shift(inv, "invested", -J.num(ev, "_dInvested", 0));
                    shift(inv, "quantity", -J.num(ev, "_dQuantity", 0));
                    inv.getAsJsonArray("events").remove(ev);
                    return null;
                })
                // ---------------------------------------------------------------- assets
                .on("GET", "/api/assets", c -> J.obj("assets", J.arr(new ArrayList<>(c.data("assets").coll("assets").values()))))
                .on("POST", "/api/assets", c -> {
                    Family f = c.data("assets");
                    c.adult();
                    JsonObject b = c.body();
                    String type = c.oneOf(b, "type", null, "HOUSING", "VEHICLE");
                    if (type == null) throw ApiError.invalid("type", "Обязательное поле");
                    JsonObject a = J.obj("type", type, "title", c.need(b, "title"), "createdAt", c.st.nowIso(), "expenses", new JsonArray());
                    J.merge(a, b, ASSET_KEYS);
                    Crud.add(c, f, "assets", "as", a);
                    return J.obj("asset", a);
                })
                .on("PATCH", "/api/assets/*", c -> {
                    Family f = c.data("assets");
                    c.adult();
                    JsonObject a = Crud.find(f, "assets", c.p(0));
                    JsonObject b = c.body();
                    a.addProperty("title", c.need(b, "title"));
                    J.merge(a, b, ASSET_KEYS);
                    return J.obj("asset", a);
                })
                .on("DELETE", "/api/assets/*", c -> {
                    Family f = c.data("assets");
                    c.adult();
                    Crud.find(f, "assets", c.p(0));
                    f.coll("assets").remove(c.p(0));
                    return null;
                })
                .on("POST", "/api/assets/*/expenses", c -> {
                    Family f = c.data("assets");
                    c.adult();
                    JsonObject a = Crud.find(f, "assets", c.p(0));
                    JsonObject e = J.obj("id", c.st.newId("ax"));
                    applyExpense(c, a, e, c.body());
                    a.getAsJsonArray("expenses").add(e);
                    return J.obj("expense", e);
                })
                .on("PATCH", "/api/assets/*/expenses/*", MoneyRoutes::updateExpense)
                .on("DELETE", "/api/assets/*/expenses/*", c -> {
                    Family f = c.data("assets");
                    c.adult();
                    JsonObject a = Crud.find(f, "assets", c.p(0));
                    a.getAsJsonArray("expenses").remove(expense(c, a));
                    return null;
                });
    }

    // ---------------------------------------------------------------- budget

    static Family budget(Call c) {
        Family f = c.data("budget");
        c.adult();
        return f;
    }

    static YearMonth month(Call c) {
        try {
            return c.q("month") == null ? YearMonth.from(c.st.today()) : YearMonth.parse(c.q("month"));
        } catch (RuntimeException e) {
            throw ApiError.invalid("month", "Ожидается месяц ГГГГ-ММ");
        }
    }

    static double positive(JsonObject b, String k) {
        Double v = J.num(b, k);
        if (v == null || v <= 0) throw ApiError.invalid(k, "Сумма — больше нуля");
        return v;
    }

    static double sum(List<JsonObject> txs, String kind) {
        return txs.stream().filter(t -> kind.equals(J.str(t, "kind"))).mapToDouble(t -> J.num(t, "amount", 0)).sum();
    }

    static JsonArray byCategory(List<JsonObject> txs) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (JsonObject t : txs) if ("EXPENSE".equals(J.str(t, "kind"))) m.merge(J.str(t, "category"), J.num(t, "amount", 0), Double::sum);
        double total = m.values().stream().mapToDouble(Double::doubleValue).sum();
        List<JsonObject> out = new ArrayList<>();
        m.entrySet().stream().sorted(Map.Entry.<String, Double>comparingByValue().reversed())
                .forEach(e -> out.add(J.obj("category", e.getKey(), "amount", e.getValue(), "share", total == 0 ? 0.0 : e.getValue() / total)));
        return J.arr(out);
    }

    /** The caller's visible transactions of a month, after recurring series have caught up to today. */
    static List<JsonObject> transactions(Call c, Family f, YearMonth month) {
        materialize(c, f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Crud.visibleList(c, f, "transactions")) if (J.str(t, "occurredAt").startsWith(month.toString())) out.add(t);
        return out;
    }

    static LocalDate step(LocalDate start, String rec, int k) {
        return switch (rec) {
            case "DAILY" -> start.plusDays(k);
            case "WEEKLY" -> start.plusWeeks(k);
            case "QUARTERLY" -> start.plusMonths(3L * k);
            case "YEARLY" -> start.plusYears(k);
            default -> start.plusMonths(k);
        };
    }

    /** Writes each series' occurrences due by today (skipping deleted ones) as transactions with seriesId and source "recurring". */
    static void materialize(Call c, Family f) {
        LocalDate today = c.st.today();
        for (JsonObject s : f.coll("txSeries").values()) {
            LocalDate start = LocalDate.parse(J.str(s, "occurredAt"));
            String until = J.str(s, "recurrenceUntil");
            List<String> skip = J.strings(s, "_skip");
            for (int k = 1; k < 10000; k++) {
                LocalDate d = step(start, J.str(s, "recurrence"), k);
                if (d.isAfter(today) || (until != null && d.isAfter(LocalDate.parse(until.substring(0, 10))))) break;
                String date = d.toString();
                if (skip.contains(date) || f.coll("transactions").values().stream()
                        .anyMatch(t -> J.str(s, "id").equals(J.str(t, "seriesId")) && date.equals(J.str(t, "occurredAt")))) continue;
                JsonObject t = J.pubObj(s);
                t.remove("id");
                t.addProperty("occurredAt", date);
                t.addProperty("seriesId", J.str(s, "id"));
                t.addProperty("source", "recurring");
                Crud.add(c, f, "transactions", "tx", t);
                t.addProperty("_by", J.str(s, "_by"));
            }
        }
    }

    static void txFields(Call c, JsonObject t, JsonObject b, boolean creating) {
        if (creating || J.has(b, "kind")) t.addProperty("kind", c.oneOf(b, "kind", null, "INCOME", "EXPENSE"));
        if (creating || J.has(b, "amount")) t.addProperty("amount", positive(b, "amount"));
        if (creating || J.has(b, "category")) t.addProperty("category", c.need(b, "category"));
        if (creating || J.has(b, "scope")) t.addProperty("scope", c.oneOf(b, "scope", "FAMILY", "FAMILY", "PERSONAL"));
        if (creating || J.has(b, "occurredAt")) {
            String d = Crud.date(b, "occurredAt");
            if (d == null) throw ApiError.invalid("occurredAt", "Обязательное поле");
            t.addProperty("occurredAt", d);
        }
        if (b.has("note")) J.put(t, "note", J.str(b, "note"));
        if (b.has("recurrence")) J.put(t, "recurrence", c.oneOf(b, "recurrence", null, TX_RECURRENCES));
        if (b.has("recurrenceUntil")) J.put(t, "recurrenceUntil", Crud.date(b, "recurrenceUntil"));
    }

    static Object createTransaction(Call c) {
        Family f = budget(c);
        JsonObject t = J.obj();
        txFields(c, t, c.body(), true);
        Crud.add(c, f, "transactions", "tx", t);
        if (J.has(t, "recurrence")) {
            JsonObject s = J.pubObj(t);
            Crud.add(c, f, "txSeries", "txs", s);
            t.addProperty("seriesId", J.str(s, "id"));
            t.addProperty("source", "recurring");
        }
        checkLimit(c, f, t, 0);
        return J.obj("transaction", Crud.withRefs(c.st, t, "_by", "user"));
    }

    static Object updateTransaction(Call c) {
        Family f = budget(c);
        JsonObject t = Crud.seen(c, f, "transactions", c.p(0));
        JsonObject b = c.body();
        double before = spent(c, f, J.str(t, "category"), J.str(t, "occurredAt"));
        JsonObject s = J.has(t, "seriesId") ? f.coll("txSeries").get(J.str(t, "seriesId")) : null;
        if (s != null && J.bool(b, "applyToSeries", false)) {
            JsonObject rest = b.deepCopy();
            rest.remove("occurredAt");
            txFields(c, s, rest, false);
            for (JsonObject x : f.coll("transactions").values())
                if (J.str(s, "id").equals(J.str(x, "seriesId")) && J.str(x, "occurredAt").compareTo(J.str(t, "occurredAt")) >= 0) txFields(c, x, rest, false);
            if (!J.has(s, "recurrence")) f.coll("txSeries").remove(J.str(s, "id"));
        }
        txFields(c, t, b, false);
        checkLimit(c, f, t, before);
        return J.obj("transaction", Crud.withRefs(c.st, t, "_by", "user"));
    }

    static Object deleteTransaction(Call c) {
        Family f = budget(c);
        JsonObject t = Crud.seen(c, f, "transactions", c.p(0));
        JsonObject s = J.has(t, "seriesId") ? f.coll("txSeries").get(J.str(t, "seriesId")) : null;
        String date = J.str(t, "occurredAt");
        if ("series".equals(c.q("scope")) && s != null) {
            String sid = J.str(s, "id");
            long n = f.coll("transactions").values().stream().filter(x -> sid.equals(J.str(x, "seriesId")) && J.str(x, "occurredAt").compareTo(date) >= 0).count();
            f.coll("transactions").values().removeIf(x -> sid.equals(J.str(x, "seriesId")) && J.str(x, "occurredAt").compareTo(date) >= 0);
            s.addProperty("recurrenceUntil", LocalDate.parse(date).minusDays(1).toString());
            return J.obj("deleted", true, "stopped", true, "series", true, "removedCount", n);
        }
        f.coll("transactions").remove(J.str(t, "id"));
        if (s != null) {
            JsonArray skip = s.has("_skip") ? s.getAsJsonArray("_skip") : new JsonArray();
            skip.add(date);
            s.add("_skip", skip);
        }
        return J.obj("deleted", true, "occurrence", s != null, "removedCount", 1);
    }

    static double spent(Call c, Family f, String category, String date) {
        String month = date.substring(0, 7);
        return f.coll("transactions").values().stream().filter(t -> "EXPENSE".equals(J.str(t, "kind")) && category.equals(J.str(t, "category"))
                && J.str(t, "occurredAt").startsWith(month)).mapToDouble(t -> J.num(t, "amount", 0)).sum();
    }

    /** Tells the adults when an expense takes its category over the month's limit. */
    static void checkLimit(Call c, Family f, JsonObject t, double before) {
        if (!"EXPENSE".equals(J.str(t, "kind"))) return;
        String cat = J.str(t, "category");
        for (JsonObject l : f.coll("limits").values()) {
            if (!cat.equals(J.str(l, "category"))) continue;
            double limit = J.num(l, "limit", 0), now = spent(c, f, cat, J.str(t, "occurredAt"));
            if (now > limit && before <= limit)
                c.st.notifyFamily(f, null, true, "BUDGET_LIMIT", "Превышен лимит", "«" + cat + "»: " + Math.round(now) + " из " + Math.round(limit) + " ₽", "budget");
        }
    }

    static List<JsonObject> limits(Call c, Family f, YearMonth month) {
        materialize(c, f);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : f.coll("limits").values()) {
            double limit = J.num(l, "limit", 0), spent = spent(c, f, J.str(l, "category"), month + "-01");
            out.add(J.obj("id", J.str(l, "id"), "category", J.str(l, "category"), "limit", limit, "spent", spent, "usage", limit == 0 ? 0.0 : spent / limit));
        }
        return out;
    }

    static Object stats(Call c) {
        Family f = c.data("budget");
        int n = 6;
        try {
            if (c.q("months") != null) n = Math.max(1, Math.min(24, Integer.parseInt(c.q("months"))));
        } catch (NumberFormatException e) {
            throw ApiError.invalid("months", "Ожидается число");
        }
        YearMonth cur = YearMonth.from(c.st.today());
        List<JsonObject> months = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            List<JsonObject> txs = transactions(c, f, cur.minusMonths(i));
            months.add(J.obj("month", cur.minusMonths(i).toString(), "income", sum(txs, "INCOME"), "expense", sum(txs, "EXPENSE")));
        }
        List<JsonObject> now = transactions(c, f, cur);
        return J.obj("months", J.arr(months), "currentMonth", J.obj("byCategory", byCategory(now), "expenseTotal", sum(now, "EXPENSE")));
    }

    static Object payDebt(Call c) {
        Family f = budget(c);
        JsonObject d = Crud.find(f, "debts", c.p(0));
        if (J.has(d, "settledAt")) throw ApiError.conflict("DEBT_SETTLED", "Долг уже закрыт");
        double amount = positive(c.body(), "amount"), paid = J.num(d, "paid", 0), total = J.num(d, "amount", 0);
        if (paid + amount > total + 0.005) throw ApiError.invalid("amount", "Сумма больше остатка долга");
        paid += amount;
        JsonObject p = J.obj("id", c.st.newId("dp"), "amount", amount, "paidAt", c.st.nowIso());
        d.getAsJsonArray("payments").add(p);
        d.addProperty("paid", paid);
        boolean settled = total - paid < 0.005;
        if (settled) d.addProperty("settledAt", c.st.nowIso());
        if (!c.user().id.equals(J.str(d, "_by")))
            c.st.notify(J.str(d, "_by"), "DEBT_UPDATED", "Платёж по долгу", J.str(d, "counterparty") + ": внесено " + amount + " ₽", "budget");
        JsonObject o = J.obj("payment", p, "paidTotal", paid, "remaining", Math.max(0, total - paid), "settled", settled,
                "paid", paid, "closed", settled);
        J.put(o, "settledAt", J.str(d, "settledAt"));
        return o;
    }

    // ---------------------------------------------------------------- investments, assets

    static void shift(JsonObject o, String k, double d) {
        if (d != 0) o.addProperty(k, J.num(o, k, 0) + d);
    }

    static Object addInvestmentEvent(Call c) {
        Family f = c.data("investments");
        c.adult();
        JsonObject inv = Crud.find(f, "investments", c.p(0));
        JsonObject b = c.body();
        String type = c.oneOf(b, "type", null, "TOPUP", "WITHDRAW", "INCOME", "REVALUE", "FEE");
        if (type == null) throw ApiError.invalid("type", "Обязательное поле");
        Double amount = J.num(b, "amount");
        if (amount == null || amount < 0 || (amount == 0 && !type.equals("REVALUE"))) throw ApiError.invalid("amount", "Сумма — больше нуля");
        String at = c.need(b, "occurredAt");
        Crud.instant(c.st, at, "occurredAt");
        double value = J.num(inv, "value", 0), dValue = 0, dInvested = 0;
        switch (type) {
            case "TOPUP" -> {
                dValue = amount;
                dInvested = amount;
            }
            case "WITHDRAW" -> {
                if (amount > value + 0.005) throw ApiError.invalid("amount", "Сумма больше текущей стоимости");
                dValue = -amount;
                dInvested = -Math.min(amount, J.num(inv, "invested", 0));
            }
            case "INCOME" -> dValue = J.bool(inv, "capitalization", false) ? amount : 0;
            case "FEE" -> dValue = -Math.min(amount, value);
            default -> dValue = amount - value;
        }
        double dQty = J.num(b, "quantityDelta", 0);
        shift(inv, "value", dValue);
        shift(inv, "invested", dInvested);
        shift(inv, "quantity", dQty);
        JsonObject ev = J.obj("id", c.st.newId("ie"), "type", type, "amount", amount, "occurredAt", at, "createdById", c.user().id,
                "createdAt", c.st.nowIso(), "_dValue", dValue, "_dInvested", dInvested, "_dQuantity", dQty);
        J.merge(ev, b, "quantityDelta", "note");
        inv.getAsJsonArray("events").add(ev);
        return J.obj("event", ev, "investment", inv);
    }

    static JsonObject expense(Call c, JsonObject asset) {
        return J.objects(asset, "expenses").stream().filter(e -> c.p(1).equals(J.str(e, "id"))).findFirst().orElseThrow(ApiError::notFound);
    }

    static void applyExpense(Call c, JsonObject asset, JsonObject e, JsonObject b) {
        J.merge(e, b, EXPENSE_KEYS);
        if (b.has("dueDate")) J.put(e, "dueDate", Crud.date(b, "dueDate"));
        if (b.has("recurrence")) J.put(e, "recurrence", c.oneOf(b, "recurrence", null, "MONTHLY", "QUARTERLY", "YEARLY"));
        Double amount = J.num(e, "amount");
        if (amount == null || amount < 0) throw ApiError.invalid("amount", "Укажите сумму");
        if (!J.has(e, "category")) e.addProperty("category", "OTHER");
        if (!J.has(e, "title")) e.addProperty("title", J.str(e, "category"));
        Integer km = J.integer(e, "odometerKm");
        if (km != null && km > (J.has(asset, "mileageKm") ? J.integer(asset, "mileageKm") : 0)) asset.addProperty("mileageKm", km);
    }

    /** {paid} marks an expense paid or unpaid (a paid recurring one schedules the next); any other body edits it. */
    static Object updateExpense(Call c) {
        Family f = c.data("assets");
        c.adult();
        JsonObject a = Crud.find(f, "assets", c.p(0));
        JsonObject e = expense(c, a), b = c.body();
        JsonObject ack = J.obj("expense", e);
        if (b.has("paid") && !b.has("amount")) {
            if (!J.bool(b, "paid", false)) e.remove("paidAt");
            else if (!J.has(e, "paidAt")) {
                e.addProperty("paidAt", c.st.nowIso());
                if (J.has(e, "recurrence") && J.has(e, "dueDate")) {
                    JsonObject next = J.pubObj(e);
                    next.remove("paidAt");
                    next.addProperty("id", c.st.newId("ax"));
                    next.addProperty("dueDate", step(LocalDate.parse(J.str(e, "dueDate")), J.str(e, "recurrence"), 1).toString());
                    a.getAsJsonArray("expenses").add(next);
                    ack.addProperty("nextExpenseId", J.str(next, "id"));
                }
            }
        } else applyExpense(c, a, e, b);
        return ack;
    }
}
