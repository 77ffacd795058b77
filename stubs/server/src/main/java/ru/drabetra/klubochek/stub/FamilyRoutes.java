// Part of the stand-in for the app's HTTP backend (stubs/server): families, invitations, roles, modules, and the billing
// stand-in behind /api/subscription, which always answers unpaid.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import ru.drabetra.klubochek.stub.Store.Account;
import ru.drabetra.klubochek.stub.Store.Family;
import ru.drabetra.klubochek.stub.Store.Member;

final class FamilyRoutes {
    static final List<String> ROLES = List.of("OWNER", "ADULT", "MEMBER", "CHILD");
    static final String PAY_BASE = "https://payments.invalid/checkout?paymentId=";

    private FamilyRoutes() {}

    static void register(StubServer.Router r) {
        r.on("POST", "/api/family", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String emoji = J.str(b, "emoji");
                    Family f = c.st.createFamily(a, c.need(b, "name"), emoji == null || emoji.isBlank() ? "🏠" : emoji);
                    return J.obj("family", familyView(c.st, f, a));
                })
                .on("PATCH", "/api/family", c -> {
                    Family f = c.family();
                    c.adult();
                    JsonObject b = c.body();
                    if (J.has(b, "name")) f.name = c.need(b, "name");
                    if (J.has(b, "emoji")) f.emoji = c.need(b, "emoji");
                    return null;
                })
                .on("DELETE", "/api/family", c -> {
                    // Deletes the family with its data (SettingsViewModel.deleteFamily); its members are left without it.
                    Family f = c.family();
                    c.owner();
                    for (Member m : new ArrayList<>(f.members)) {
                        Account u = c.st.users.get(m.userId);
                        if (u != null && f.id.equals(u.activeFamilyId)) u.activeFamilyId = null;
                    }
                    c.st.families.remove(f.id);
                    return null;
                })
                .on("POST", "/api/family/select", c -> {
                    Account a = c.user();
                    Family f = c.st.families.get(c.need(c.body(), "familyId"));
                    if (f == null || f.memberOf(a.id) == null) throw ApiError.notFound();
                    a.activeFamilyId = f.id;
                    return J.obj("activeFamilyId", f.id);
                })
                .on("POST", "/api/family/invite", FamilyRoutes::invite)
                .on("GET", "/api/family/invitations", c -> {
                    Account a = c.user();
                    JsonArray out = new JsonArray();
                    Family f = a.activeFamilyId == null ? null : c.st.families.get(a.activeFamilyId);
                    if (f != null && !f.memberOf(a.id).role.equals("CHILD"))
                        for (JsonObject inv : f.invitations) if (!"REVOKED".equals(J.str(inv, "status"))) out.add(invitationView(c.st, f, inv));
                    return J.obj("incoming", incoming(c.st, a), "outgoing", out);
                })
                .on("POST", "/api/family/invitations/accept", c -> {
                    Account a = c.user();
                    Object[] fi = incomingInvitation(c, a);
                    Family f = (Family) fi[0];
                    JsonObject inv = (JsonObject) fi[1];
                    inv.addProperty("status", "ACCEPTED");
                    inv.addProperty("acceptedAt", c.st.nowIso());
                    if (f.memberOf(a.id) == null) c.st.join(f, a, J.str(inv, "role"));
                    else a.activeFamilyId = f.id;
                    c.st.notify(J.str(inv, "_by"), "INVITATION_ACCEPTED", "Приглашение принято", a.displayName + " принял приглашение", "settings");
                    return J.obj("joined", true, "family", familyView(c.st, f, a), "familyId", f.id);
                })
                .on("POST", "/api/family/invitations/decline", c -> {
                    Account a = c.user();
                    JsonObject inv = (JsonObject) incomingInvitation(c, a)[1];
                    inv.addProperty("status", "DECLINED");
                    inv.addProperty("declinedAt", c.st.nowIso());
                    c.st.notify(J.str(inv, "_by"), "INVITATION_DECLINED", "Приглашение отклонено", a.displayName + " отклонил приглашение", "settings");
                    return null;
                })
                .on("DELETE", "/api/family/invitations/*", c -> {
                    Family f = c.family();
                    c.adult();
                    JsonObject inv = f.invitations.stream().filter(i -> c.p(0).equals(J.str(i, "id"))).findFirst().orElseThrow(ApiError::notFound);
                    if (!"PENDING".equals(J.str(inv, "status"))) throw ApiError.conflict("INVITATION_CLOSED", "Приглашение уже не активно");
                    inv.addProperty("status", "REVOKED");
                    return null;
                })
                .on("POST", "/api/family/transfer", c -> {
                    Family f = c.family();
                    c.owner();
                    transfer(c, f, f.memberById(c.need(c.body(), "memberId")));
                    return J.obj("transferred", true);
                })
                .on("PATCH", "/api/family/modules", c -> {
                    Family f = c.family();
                    c.adult();
                    JsonObject b = c.body();
                    String key = c.need(b, "moduleKey");
                    if (!Store.MODULES.contains(key)) throw ApiError.invalid("moduleKey", "Неизвестный модуль");
                    if (!J.has(b, "enabled")) throw ApiError.invalid("enabled", "Обязательное поле");
                    f.modules.put(key, J.bool(b, "enabled", true));
                    return null;
                })
                .on("PATCH", "/api/family/members/*", c -> {
                    Family f = c.family();
                    c.owner();
                    Member m = f.memberById(c.p(0));
                    String role = c.oneOf(c.body(), "role", null, ROLES.toArray(new String[0]));
                    if (m == null) throw ApiError.notFound();
                    if (role == null) throw ApiError.invalid("role", "Обязательное поле");
                    if (m.role.equals("OWNER")) throw ApiError.conflict("OWNER_ROLE", "Роль владельца меняется только передачей владения");
                    if (role.equals("OWNER")) transfer(c, f, m);
                    else {
                        m.role = role;
                        c.st.notify(m.userId, "ROLE_CHANGED", "Роль изменена", "Ваша роль в семье «" + f.name + "» изменена", "settings");
                    }
                    return J.obj("memberId", m.id, "role", m.role);
                })
                .on("DELETE", "/api/family/members/*", c -> {
                    Family f = c.family();
                    c.owner();
                    Member m = f.memberById(c.p(0));
                    if (m == null) throw ApiError.notFound();
                    if (m.role.equals("OWNER")) throw ApiError.conflict("OWNER_CANNOT_BE_REMOVED", "Владельца нельзя удалить");
                    c.st.removeMember(f, m);
                    c.st.notify(m.userId, "MEMBER_LEFT", "Вы исключены из семьи", "Вас исключили из семьи «" + f.name + "»", "settings");
                    return J.obj("removed", true);
                })
                .on("POST", "/api/family/join", c -> {
                    Account a = c.user();
                    Family f = c.st.findInviteCode(c.need(c.body(), "inviteCode"));
                    if (f == null) throw ApiError.unprocessable("INVITE_CODE_INVALID", "Код приглашения не найден");
                    if (f.memberOf(a.id) != null) throw ApiError.conflict("ALREADY_MEMBER", "Вы уже в этой семье");
                    c.st.join(f, a, "MEMBER");
                    return J.obj("family", familyView(c.st, f, a), "joined", true);
                })
                .on("POST", "/api/family/leave", c -> {
                    Family f = c.family();
                    Member m = c.member();
                    if (m.role.equals("OWNER") && f.members.size() > 1)
                        throw ApiError.conflict("OWNER_MUST_TRANSFER", "Сначала передайте владение другому взрослому");
                    c.st.removeMember(f, m);
                    c.st.notifyFamily(f, m.userId, false, "MEMBER_LEFT", "Участник покинул семью", c.user().displayName + " покинул семью", "settings");
                    return J.obj("left", true);
                })
                .on("POST", "/api/family/data-clear", c -> {
                    Family f = c.family();
                    c.owner();
                    JsonObject b = c.body();
                    String phrase = J.str(b, "confirmPhrase");
                    if (phrase != null && !phrase.equals("ОЧИСТИТЬ")) throw ApiError.invalid("confirmPhrase", "Введите слово ОЧИСТИТЬ");
                    AuthRoutes.credential(c, c.user(), b);
                    JsonObject removed = new JsonObject();
                    f.data.forEach((k, v) -> {
                        if (!v.isEmpty()) removed.addProperty(k, v.size());
                    });
                    f.data.clear();
                    f.feeds.clear();
                    return J.obj("cleared", true, "removed", removed);
                })
                // ---------------------------------------------------------------- billing stand-in
                .on("GET", "/api/subscription", c -> c.st.subscriptionResponse(c.family(), c.child()))
                .on("POST", "/api/subscription", FamilyRoutes::purchase)
                .on("PATCH", "/api/subscription", c -> {
                    Family f = billing(c);
                    if (!"cancel".equals(c.q("action"))) throw ApiError.invalid("action", "Неизвестное действие");
                    boolean active = c.st.status(f).equals("ACTIVE");
                    boolean had = active || f.autoPay;
                    f.autoPay = false;
                    if (active) f.cancelled = true;
                    return J.obj("cancelled", had, "activeUntilPaid", active);
                })
                .on("POST", "/api/subscription/pending", c -> {
                    Family f = billing(c);
                    if (!"cancel".equals(c.q("action"))) throw ApiError.invalid("action", "Неизвестное действие");
                    JsonObject p = pending(f, null);
                    if (p == null) return J.obj("cancelled", false);
                    p.addProperty("status", "REJECTED");
                    return J.obj("cancelled", true, "paymentId", J.str(p, "id"), "status", "REJECTED");
                })
                .on("POST", "/api/subscription/coupon", c -> {
                    // SubscriptionApi.applyCoupon: a known code takes its percent off the family's price; no code only
                    // reads the subscription again (the tab's refresh button sends none).
                    String code = J.str(c.body(), "code");
                    if (code == null || code.isBlank()) return c.st.subscriptionResponse(c.family(), c.child());
                    Family f = billing(c);
                    Integer percent = c.st.coupons.get(code.trim().toUpperCase(Locale.ROOT));
                    if (percent == null) throw ApiError.unprocessable("COUPON_INVALID", "Промокод не найден");
                    f.couponPercent = percent;
                    return c.st.subscriptionResponse(f, false);
                })
                .on("POST", "/api/subscription/check", c -> {
                    Family f = c.family();
                    String id = J.str(c.body(), "paymentId");
                    JsonObject p = f.payments.stream().filter(x -> id == null || id.equals(J.str(x, "id"))).findFirst().orElseThrow(ApiError::notFound);
                    String s = J.str(p, "status");
                    // No bank is asked here. The reply is built from the stored status alone, so
                    // bankUnreachable is always false and bankStatus repeats that status.
                    return J.obj("status", s.equals("INITIATED") ? "PENDING" : s, "applied", s.equals("SUCCEEDED"), "bankStatus", s,
                            "bankUnreachable", false);
                })
                .on("POST", "/api/subscription/qr", c -> {
                    JsonObject p = pending(billing(c), J.str(c.body(), "paymentId"));
                    if (p == null) return J.obj("available", false, "reason", "Нет ожидающего оплаты платежа");
                    // The SBP link points at the reserved payments.invalid host, so it never leads
                    // to a working payment page.
                    return J.obj("available", true, "sbpUrl", "https://payments.invalid/sbp?paymentId=" + J.str(p, "id"));
                })
                .on("POST", "/api/subscription/refund", c -> {
                    billing(c);
                    // This is a fixed reply. Nothing is ever refunded, whatever payments the
                    // family holds; the call only checks that the caller may use billing.
                    return J.obj("refunded", false, "refundKopecks", 0);
                })
                .on("POST", "/api/subscription/autopay", c -> {
                    Family f = billing(c);
                    JsonObject b = c.body();
                    if (!J.has(b, "autoPay")) throw ApiError.invalid("autoPay", "Обязательное поле");
                    f.autoPay = J.bool(b, "autoPay", false);
                    return J.obj("autoPay", f.autoPay, "renewed", false, "needPlan", f.autoPay && f.plan == null);
                })
                .on("POST", "/api/subscription/card", c -> {
                    Family f = billing(c);
                    String last4 = c.need(c.body(), "last4");
                    if (!last4.matches("\\d{4}")) throw ApiError.invalid("last4", "Нужны 4 последние цифры карты");
                    f.card = J.obj("last4", last4, "isDefault", true, "boundAt", c.st.nowIso());
                    return J.obj("card", f.card.deepCopy());
                })
                .on("DELETE", "/api/subscription/card", c -> {
                    Family f = billing(c);
                    if (f.card == null) throw ApiError.notFound();
                    f.card = null;
                    f.autoPay = false;
                    return null;
                });
    }

    // ---------------------------------------------------------------- views

    static JsonObject familyView(Store st, Family f, Account viewer) {
        Member me = f.memberOf(viewer.id);
        boolean child = me != null && me.role.equals("CHILD");
        List<JsonObject> members = new ArrayList<>();
        for (Member m : f.members) members.add(memberView(st, m));
        List<JsonObject> modules = new ArrayList<>();
        int i = 0;
        for (var e : f.modules.entrySet()) modules.add(J.obj("key", e.getKey(), "enabled", e.getValue(), "sortOrder", i++));
        JsonObject o = J.obj("id", f.id, "name", f.name, "emoji", f.emoji, "members", J.arr(members), "modules", J.arr(modules),
                "subscription", st.subscriptionFlat(f, child), "createdAt", f.createdAt);
        if (me != null) o.addProperty("role", me.role);
        if (!child) o.addProperty("inviteCode", f.inviteCode);
        return o;
    }

    static JsonObject memberView(Store st, Member m) {
        JsonObject ref = st.userRef(m.userId);
        return J.obj("id", m.id, "role", m.role, "user", ref, "joinedAt", m.joinedAt, "displayName", ref.get("displayName"),
                "avatarEmoji", ref.get("avatarEmoji"), "rpBalance", m.rpBalance);
    }

    static JsonObject invitationView(Store st, Family f, JsonObject inv) {
        JsonObject o = J.pubObj(inv);
        o.add("family", J.obj("id", f.id, "name", f.name, "emoji", f.emoji));
        o.add("inviter", st.userRef(J.str(inv, "_by")));
        o.addProperty("targetRegistered", st.findLogin(J.str(inv, "email")) != null);
        if ("PENDING".equals(J.str(inv, "status")) && Instant.parse(J.str(inv, "expiresAt")).isBefore(st.now())) o.addProperty("status", "EXPIRED");
        return o;
    }

    /** Pending, unexpired invitations addressed to the account's e-mail, from every family. */
    static JsonArray incoming(Store st, Account a) {
        JsonArray out = new JsonArray();
        for (Family f : st.families.values())
            for (JsonObject inv : f.invitations)
                if (a.email.equalsIgnoreCase(J.str(inv, "email")) && "PENDING".equals(J.str(inv, "status"))
                        && Instant.parse(J.str(inv, "expiresAt")).isAfter(st.now())) out.add(invitationView(st, f, inv));
        return out;
    }

    static Object[] incomingInvitation(Call c, Account a) {
        String id = c.need(c.body(), "invitationId");
        for (Family f : c.st.families.values())
            for (JsonObject inv : f.invitations)
                if (id.equals(J.str(inv, "id")) && a.email.equalsIgnoreCase(J.str(inv, "email"))) {
                    if (!"PENDING".equals(J.str(inv, "status")) || Instant.parse(J.str(inv, "expiresAt")).isBefore(c.st.now()))
                        throw ApiError.conflict("INVITATION_CLOSED", "Приглашение уже не активно");
                    return new Object[] {f, inv};
                }
        throw ApiError.notFound();
    }

    // ---------------------------------------------------------------- actions

    static Object invite(Call c) {
        Store st = c.st;
        Family f = c.family();
        c.adult();
        Account me = c.user();
        JsonObject b = c.body();
        String email = c.need(b, "email").toLowerCase(Locale.ROOT);
        if (!email.contains("@")) throw ApiError.invalid("email", "Некорректный адрес почты");
        String role = c.oneOf(b, "role", "ADULT", "ADULT", "MEMBER", "CHILD");
        Account target = st.findLogin(email);
        if (target != null && f.memberOf(target.id) != null) throw ApiError.conflict("ALREADY_MEMBER", "Этот человек уже в семье");
        for (JsonObject inv : f.invitations)
            if (email.equalsIgnoreCase(J.str(inv, "email")) && "PENDING".equals(J.str(inv, "status"))
                    && Instant.parse(J.str(inv, "expiresAt")).isAfter(st.now()))
                throw ApiError.conflict("ALREADY_INVITED", "Приглашение уже отправлено");
        st.rateLimit("invite:" + f.id, 20, 3600);
        JsonObject inv = J.obj("id", st.newId("inv"), "email", email, "role", role, "status", "PENDING", "token", st.newToken(),
                "expiresAt", Store.iso(st.now().plus(Duration.ofDays(7))), "_by", me.id);
        f.invitations.add(inv);
        st.sendMail(email, "Приглашение в семью «" + f.name + "»", me.displayName + " приглашает вас в семью «" + f.name + "». "
                + (target != null ? "Откройте приложение, чтобы принять приглашение." : "Зарегистрируйтесь с кодом приглашения " + f.inviteCode + "."),
                null, f.inviteCode);
        // mailFailed is a fixed false; what sendMail does has no effect on it.
        return J.obj("invitation", invitationView(st, f, inv), "mailFailed", false);
    }

    static void transfer(Call c, Family f, Member to) {
        Member me = c.member();
        if (to == null) throw ApiError.notFound();
        if (to == me) throw ApiError.conflict("ALREADY_OWNER", "Вы уже владелец");
        if (to.role.equals("CHILD")) throw ApiError.unprocessable("CHILD_CANNOT_OWN", "Владельцем может быть только взрослый");
        to.role = "OWNER";
        me.role = "ADULT";
        c.st.notify(to.userId, "OWNERSHIP_TRANSFERRED", "Вы теперь владелец", "Вам передано владение семьёй «" + f.name + "»", "settings");
    }

    /** Billing actions are for adults of the active family; they work whether or not the trial has ended. */
    static Family billing(Call c) {
        Family f = c.family();
        if (c.child()) throw ApiError.forbidden("Подписка доступна только взрослым");
        return f;
    }

    /** The newest payment still waiting for the bank (optionally a given one); older waiting ones lapse after 30 minutes. */
    static JsonObject pending(Family f, String id) {
        for (JsonObject p : f.payments)
            if ("INITIATED".equals(J.str(p, "status")) && (id == null || id.equals(J.str(p, "id")))) return p;
        return null;
    }

    static Object purchase(Call c) {
        Store st = c.st;
        Family f = billing(c);
        JsonObject b = c.body();
        String plan = c.oneOf(b, "plan", null, "MONTHLY", "YEARLY");
        if (plan == null) throw ApiError.invalid("plan", "Выберите план");
        for (JsonObject p : f.payments)
            if ("INITIATED".equals(J.str(p, "status")) && Instant.parse(J.str(p, "createdAt")).plus(Duration.ofMinutes(30)).isBefore(st.now()))
                p.addProperty("status", "FAILED");
        JsonObject open = pending(f, null);
        if (open != null)
            throw ApiError.conflict("PAYMENT_PENDING", "Платёж уже создан", "title", "Платёж уже создан",
                    "detail", "Завершите или отмените начатый платёж", "limit", J.num(open, "amountRub"),
                    "paymentId", J.str(open, "id"), "paymentUrl", PAY_BASE + J.str(open, "id"), "createdAt", J.str(open, "createdAt"),
                    "plan", J.str(open, "plan"));
        if (!st.purchaseOpen(f))
            throw ApiError.conflict("PURCHASE_WINDOW_CLOSED", "Продлить можно, когда до конца оплаченного периода останется 3 дня");
        int price = st.priceRub(f, plan);
        Integer confirm = J.integer(b, "confirmAmountRub");
        if (confirm == null || confirm != price)
            throw ApiError.conflict("PRICE_CHANGED", "Цена изменилась: " + price + " ₽", "priceRub", price);
        String id = st.newId("pay");
        f.payments.add(0, J.obj("id", id, "plan", plan, "amountRub", price, "status", "INITIATED", "method", "CARD",
                "createdAt", st.nowIso(), "_by", c.user().id));
        // The new payment stays INITIATED, since no route in this file marks one SUCCEEDED. Its
        // paymentUrl also points at the reserved payments.invalid host.
        return J.obj("paymentId", id, "paymentUrl", PAY_BASE + id, "paid", false);
    }
}
