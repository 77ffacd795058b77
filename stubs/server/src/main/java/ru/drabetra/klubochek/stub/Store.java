// Part of the stand-in for the app's HTTP backend (stubs/server): all in-memory state, and the hooks that test code may use.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server's whole state. Request handling holds this object's monitor, so test code that changes
 * state while the server runs should do it inside {@code synchronized (store) { ... }}.
 * The server never marks a payment paid; {@link #markPaid} exists for test code only.
 */
public final class Store {
    public static final int TRIAL_DAYS = 14;
    public static final List<String> MODULES = List.of("tasks", "calendar", "lists", "menu", "budget", "goals", "assets", "investments");
    public static final List<String> PREF_KEYS = List.of("TASK_ASSIGNED", "TASK_STATUS", "INVITATION_ACCEPTED", "INVITATION_DECLINED",
            "MEMBER_JOINED", "MEMBER_LEFT", "ROLE_CHANGED", "OWNERSHIP_TRANSFERRED", "GOAL_PROGRESS", "BUDGET_LIMIT", "DEBT_UPDATED",
            "RP_AWARDED", "REWARD_REDEEMED", "MENU_WEEK_INCOMPLETE");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Time source of every check (trial end, lock-out, expiries); test code may replace it, e.g. with Clock.offset. */
    public volatile Clock clock = Clock.systemUTC();
    /** Zone of calendar dates (event days, budget months, "today"). */
    public volatile ZoneId zone = ZoneId.systemDefault();
    /** Base URL written into mailed links and feed links; set by StubServer once bound. */
    public volatile String baseUrl = "http://127.0.0.1";
    /** The newest app build the server offers (GET /api/app/version, /api/download/apk); none unless test code sets both. */
    public volatile String apkVersion;
    public volatile byte[] apk;
    /** Coupons the store knows: code in capitals → percent off the family's price (POST /api/subscription/coupon); none unless test code adds one. */
    public final Map<String, Integer> coupons = new HashMap<>();

    public final Map<String, Account> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Family> families = new LinkedHashMap<>();
    final Map<String, Challenge> challenges = new HashMap<>();
    final Map<String, MailToken> mailTokens = new HashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final Map<String, Deque<Instant>> hits = new HashMap<>();
    final Instant startedAt = Instant.now();
    final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- model

    public static final class Account {
        public final String id;
        public String username, email, displayName, avatarEmoji = "🙂";
        public String emailVerifiedAt, pendingEmail, createdAt, activeFamilyId, referralCode, referredBy, promoCode, pendingInviteCode;
        String passwordHash, pinHash, totpSecret, totpPending, stepUpCode;
        Instant stepUpUntil, lockedUntil;
        final List<String> backupCodes = new ArrayList<>();
        int failedAttempts, failedSinceLogin;
        boolean everLoggedIn, demo;
        /** themeMode, accentColor, density, welcomeSeenAt, hintsEnabled, dashboardWidgets, inviteCardHidden. */
        public final JsonObject profile = new JsonObject();
        public final JsonObject prefs = new JsonObject();
        public final JsonObject digest = J.obj("enabled", false, "hour", 8);
        public final Map<String, JsonObject> messengers = new LinkedHashMap<>();
        public final List<JsonObject> loginHistory = new ArrayList<>();
        public final List<JsonObject> notifications = new ArrayList<>();
        /** {id, status, requestedAt, expiresAt?, executeAt?, _adult (needs an adult), _transferTo?}. */
        public JsonObject deleteRequest;

        Account(String id) {
            this.id = id;
        }

        public boolean hasPin() {
            return pinHash != null;
        }

        public boolean hasTotp() {
            return totpSecret != null;
        }
    }

    public static final class Session {
        public final String token, id, userId, createdAt, ip, device;
        public String lastUsedAt;
        public Instant expiresAt;
        public boolean demo;

        Session(String token, String id, String userId, String createdAt, String ip, String device) {
            this.token = token;
            this.id = id;
            this.userId = userId;
            this.createdAt = createdAt;
            this.lastUsedAt = createdAt;
            this.ip = ip;
            this.device = device;
        }
    }

    public static final class Member {
        public final String id, userId, joinedAt;
        public String role;
        public int rpBalance;

        Member(String id, String userId, String role, String joinedAt) {
            this.id = id;
            this.userId = userId;
            this.role = role;
            this.joinedAt = joinedAt;
        }
    }

    public static final class Family {
        public final String id, createdAt;
        public String name, emoji, inviteCode;
        public final List<Member> members = new ArrayList<>();
        public final Map<String, Boolean> modules = new LinkedHashMap<>();
        public final List<JsonObject> invitations = new ArrayList<>();
        /** Billing state: the trial end, and a paid period that only test code can set (markPaid). */
        public Instant trialEndsAt, paidUntil;
        public String plan, payerId;
        /** Percent off from an applied coupon, else null. */
        public Integer couponPercent;
        public boolean autoPay, cancelled;
        public JsonObject card;
        public final List<JsonObject> payments = new ArrayList<>();
        /** Feature data per collection name ("tasks", "events", ...), each keyed by id in insertion order. */
        public final Map<String, LinkedHashMap<String, JsonObject>> data = new HashMap<>();
        /** Calendar feed per user id: {token, createdAt, lastFetchedAt?}. */
        public final Map<String, JsonObject> feeds = new HashMap<>();

        Family(String id, String createdAt) {
            this.id = id;
            this.createdAt = createdAt;
            for (String m : MODULES) modules.put(m, true);
        }

        public LinkedHashMap<String, JsonObject> coll(String name) {
            return data.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }

        public Member memberOf(String userId) {
            for (Member m : members) if (m.userId.equals(userId)) return m;
            return null;
        }

        public Member memberById(String memberId) {
            for (Member m : members) if (m.id.equals(memberId)) return m;
            return null;
        }

        public Member owner() {
            for (Member m : members) if (m.role.equals("OWNER")) return m;
            return null;
        }
    }

    /** A mail the backend would have sent: kept here, logged, and readable at GET /api/dev/outbox. */
    public record Mail(String id, String to, String subject, String text, String link, String code, String sentAt) {
        JsonObject json() {
            return J.obj("id", id, "to", to, "subject", subject, "text", text, "link", link, "code", code, "sentAt", sentAt);
        }
    }

    static final class Challenge {
        final String token, userId;
        final List<String> steps;
        final Instant expires;
        String emailCode;
        boolean demo;

        Challenge(String token, String userId, List<String> steps, Instant expires) {
            this.token = token;
            this.userId = userId;
            this.steps = steps;
            this.expires = expires;
        }
    }

    record MailToken(String kind, String userId, String email, Instant expires) {}

    // ---------------------------------------------------------------- test hooks

    /** Every mail sent so far, oldest first. */
    public synchronized List<Mail> outbox() {
        return List.copyOf(outbox);
    }

    /** The newest mail to this address, or null. */
    public synchronized Mail lastMail(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).to().equalsIgnoreCase(to)) return outbox.get(i);
        return null;
    }

    public synchronized Account userByLogin(String login) {
        return findLogin(login);
    }

    public synchronized Family family(String id) {
        return families.get(id);
    }

    /** For test code only: the account as one made through an outside sign-in, without a password (hasPassword false). */
    public synchronized void dropPassword(String login) {
        findLogin(login).passwordHash = null;
    }

    /**
     * For test code only: records a successful payment for the family (its newest INITIATED payment, or a
     * new one) and extends the paid period by the plan (MONTHLY or YEARLY). Nothing in the server calls it.
     */
    public synchronized void markPaid(String familyId, String plan) {
        Family f = families.get(familyId);
        if (f == null) throw new IllegalArgumentException("no family " + familyId);
        JsonObject p = null;
        for (JsonObject x : f.payments) if ("INITIATED".equals(J.str(x, "status"))) p = x;
        if (p == null) {
            p = J.obj("id", newId("pay"), "plan", plan, "amountRub", priceRub(f, plan), "status", "INITIATED", "method", "CARD", "createdAt", nowIso());
            f.payments.add(0, p);
        }
        p.addProperty("status", "SUCCEEDED");
        p.addProperty("paidAt", nowIso());
        Instant from = f.paidUntil != null && f.paidUntil.isAfter(now()) ? f.paidUntil : now();
        f.paidUntil = from.atZone(zone).plusMonths("YEARLY".equals(plan) ? 12 : 1).toInstant();
        f.plan = plan;
        f.cancelled = false;
        String by = J.str(p, "_by");
        f.payerId = by != null ? by : f.owner() == null ? null : f.owner().userId;
    }

    /** A demo sandbox (user, password and a family of its own); returns {login, password}. */
    public synchronized JsonObject createDemoAccount() {
        String n = newId("demo");
        String password = newToken().substring(0, 12);
        Account a = newAccount(n, n + "@demo.invalid", "Демо", password);
        a.demo = true;
        a.emailVerifiedAt = nowIso();
        createFamily(a, "Демо-семья", "🧪");
        return J.obj("login", a.username, "password", password);
    }

    // ---------------------------------------------------------------- basics

    public Instant now() {
        return clock.instant();
    }

    public String nowIso() {
        return iso(now());
    }

    public static String iso(Instant i) {
        return i == null ? null : ISO.format(i);
    }

    public LocalDate today() {
        return LocalDate.ofInstant(now(), zone);
    }

    public String newId(String prefix) {
        return prefix + "-" + seq.incrementAndGet();
    }

    public String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String code(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static String hash(String salt, String secret) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + secret).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    boolean checkPassword(Account a, String pw) {
        return pw != null && hash(a.id, pw).equals(a.passwordHash);
    }

    void setPassword(Account a, String pw) {
        a.passwordHash = hash(a.id, pw);
    }

    Account findLogin(String login) {
        if (login == null) return null;
        String l = login.trim().toLowerCase(Locale.ROOT);
        for (Account a : users.values()) if (a.username.toLowerCase(Locale.ROOT).equals(l) || a.email.toLowerCase(Locale.ROOT).equals(l)) return a;
        return null;
    }

    Account newAccount(String username, String email, String displayName, String password) {
        Account a = new Account(newId("u"));
        a.username = username;
        a.email = email;
        a.displayName = displayName;
        a.createdAt = nowIso();
        a.referralCode = code(8);
        setPassword(a, password);
        users.put(a.id, a);
        return a;
    }

    /** Rejects the (max+1)-th hit of a key within the window with 429 and the seconds until a slot frees. */
    void rateLimit(String key, int max, int windowSeconds) {
        Deque<Instant> q = hits.computeIfAbsent(key, k -> new ArrayDeque<>());
        Instant now = now();
        while (!q.isEmpty() && !q.peekFirst().plusSeconds(windowSeconds).isAfter(now)) q.pollFirst();
        if (q.size() >= max) throw ApiError.tooMany(Duration.between(now, q.peekFirst().plusSeconds(windowSeconds)).toSeconds() + 1);
        q.addLast(now);
    }

    Mail sendMail(String to, String subject, String text, String link, String code) {
        Mail m = new Mail(newId("mail"), to, subject, text, link, code, nowIso());
        outbox.add(m);
        System.out.println("[stub-server] mail to=" + to + " subject=\"" + subject + "\"" + (link != null ? " link=" + link : "")
                + (code != null ? " code=" + code : ""));
        return m;
    }

    /** Issues a one-time token for a mailed link and returns the link. */
    String mailLink(String kind, Account a, String email, String path, Duration ttl) {
        String t = newToken();
        mailTokens.put(t, new MailToken(kind, a.id, email, now().plus(ttl)));
        return baseUrl + path + "?token=" + t;
    }

    /** Adds a feed item unless the user switched that notification kind off. */
    void notify(String userId, String type, String title, String body, String detail) {
        Account a = users.get(userId);
        if (a == null || (a.prefs.has(type) && !a.prefs.get(type).getAsBoolean())) return;
        a.notifications.add(0, J.obj("id", newId("n"), "title", title, "body", body, "detail", detail, "channel", type,
                "createdAt", nowIso(), "readAt", null));
        if (a.notifications.size() > 200) a.notifications.remove(a.notifications.size() - 1);
    }

    void notifyFamily(Family f, String exceptUserId, boolean adultsOnly, String type, String title, String body, String detail) {
        for (Member m : f.members)
            if (!m.userId.equals(exceptUserId) && (!adultsOnly || !m.role.equals("CHILD"))) notify(m.userId, type, title, body, detail);
    }

    JsonObject userRef(String userId) {
        Account a = users.get(userId);
        if (a == null) return J.obj("id", userId, "displayName", "Удалённый пользователь", "avatarEmoji", "👤");
        return J.obj("id", a.id, "displayName", a.displayName, "avatarEmoji", a.avatarEmoji);
    }

    // ---------------------------------------------------------------- families

    Family createFamily(Account owner, String name, String emoji) {
        Family f = new Family(newId("f"), nowIso());
        f.name = name;
        f.emoji = emoji;
        f.inviteCode = code(8);
        f.trialEndsAt = now().plus(Duration.ofDays(TRIAL_DAYS));
        f.members.add(new Member(newId("m"), owner.id, "OWNER", nowIso()));
        families.put(f.id, f);
        owner.activeFamilyId = f.id;
        return f;
    }

    List<Family> familiesOf(String userId) {
        List<Family> out = new ArrayList<>();
        for (Family f : families.values()) if (f.memberOf(userId) != null) out.add(f);
        return out;
    }

    Family findInviteCode(String code) {
        if (code == null) return null;
        for (Family f : families.values()) if (f.inviteCode.equalsIgnoreCase(code.trim())) return f;
        return null;
    }

    Member join(Family f, Account a, String role) {
        Member m = new Member(newId("m"), a.id, role, nowIso());
        f.members.add(m);
        a.activeFamilyId = f.id;
        notifyFamily(f, a.id, false, "MEMBER_JOINED", "Новый участник", a.displayName + " присоединился к семье «" + f.name + "»", "settings");
        return m;
    }

    /** Drops a membership; the family goes away with its last member. */
    void removeMember(Family f, Member m) {
        f.members.remove(m);
        Account a = users.get(m.userId);
        if (f.members.isEmpty()) families.remove(f.id);
        if (a != null && f.id.equals(a.activeFamilyId)) {
            List<Family> left = familiesOf(a.id);
            a.activeFamilyId = left.isEmpty() ? null : left.get(0).id;
        }
    }

    // ---------------------------------------------------------------- billing stand-in (always unpaid)

    String status(Family f) {
        Instant now = now();
        if (f.paidUntil != null && now.isBefore(f.paidUntil)) return f.cancelled ? "CANCELLED" : "ACTIVE";
        if (f.trialEndsAt != null && now.isBefore(f.trialEndsAt)) return "TRIAL";
        return "EXPIRED";
    }

    boolean expired(Family f) {
        return status(f).equals("EXPIRED");
    }

    int extraMembers(Family f) {
        return Math.max(0, f.members.size() - 4);
    }

    int priceRub(Family f, String plan) {
        int full = "YEARLY".equals(plan) ? 3360 + extraMembers(f) * 96 * 12 : 350 + extraMembers(f) * 100;
        return f.couponPercent == null ? full : full * (100 - f.couponPercent) / 100;
    }

    boolean purchaseOpen(Family f) {
        String s = status(f);
        return !(s.equals("ACTIVE") || s.equals("CANCELLED")) || Duration.between(now(), f.paidUntil).toDays() < 3;
    }

    JsonObject subscriptionCore(Family f) {
        String s = status(f);
        Instant now = now();
        JsonObject o = J.obj("status", s, "autoPay", f.autoPay, "memberCount", f.members.size(), "baseMembers", 4,
                "priceMonthlyKopecks", priceRub(f, "MONTHLY") * 100, "priceYearlyKopecks", priceRub(f, "YEARLY") * 100,
                "extraKopecksPerMonth", 10000, "priceMonthlyRub", priceRub(f, "MONTHLY"), "priceYearlyRub", priceRub(f, "YEARLY"),
                "extraPerMonthRub", extraMembers(f) * 100);
        J.put(o, "plan", f.plan);
        J.put(o, "payerId", f.payerId);
        J.put(o, "trialEndsAt", iso(f.trialEndsAt));
        J.put(o, "validUntil", iso(f.paidUntil));
        Instant end = s.equals("TRIAL") ? f.trialEndsAt : s.equals("EXPIRED") ? null : f.paidUntil;
        if (end != null) o.addProperty("daysLeft", (int) Math.ceil(Duration.between(now, end).toSeconds() / 86400.0));
        if (s.equals("EXPIRED")) {
            Instant since = f.paidUntil != null && f.paidUntil.isAfter(f.trialEndsAt) ? f.paidUntil : f.trialEndsAt;
            o.addProperty("unpaidSince", iso(since));
            o.addProperty("unpaidMonths", 1 + (int) (Duration.between(since, now).toDays() / 30));
        }
        return o;
    }

    /** SubscriptionResponse as GET /api/subscription answers it. */
    JsonObject subscriptionResponse(Family f, boolean child) {
        boolean open = purchaseOpen(f);
        JsonObject o = J.obj("subscription", subscriptionCore(f), "canPay", !child, "purchaseWindow", J.obj("monthly", open, "yearly", open),
                "devMode", true, "paymentsTotal", f.payments.size(), "payments", J.pub(J.arr(f.payments)),
                "refund", J.obj("available", false, "reason", "Возврат недоступен: оплаченных периодов нет"));
        if (f.card != null) o.add("card", f.card.deepCopy());
        return o;
    }

    /** The flattened Subscription carried inside Family. */
    JsonObject subscriptionFlat(Family f, boolean child) {
        JsonObject r = subscriptionResponse(f, child);
        JsonObject o = r.remove("subscription").getAsJsonObject();
        for (String k : List.of("priceMonthlyRub", "priceYearlyRub", "extraPerMonthRub")) o.remove(k);
        r.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    // ---------------------------------------------------------------- housekeeping

    /** Carries out account deletions that are due and lets unanswered child requests lapse. */
    void sweep() {
        Instant now = now();
        for (Account a : List.copyOf(users.values())) {
            JsonObject r = a.deleteRequest;
            if (r == null || !"PENDING".equals(J.str(r, "status"))) continue;
            String exec = J.str(r, "executeAt"), exp = J.str(r, "expiresAt");
            if (exec != null && !Instant.parse(exec).isAfter(now)) deleteAccount(a);
            else if (exp != null && !Instant.parse(exp).isAfter(now)) r.addProperty("status", "EXPIRED");
        }
        sessions.values().removeIf(s -> s.expiresAt.isBefore(now) || !users.containsKey(s.userId));
        challenges.values().removeIf(c -> c.expires.isBefore(now));
        mailTokens.values().removeIf(t -> t.expires().isBefore(now));
    }

    /** Removes the account; its owned families pass to the chosen adult, or go away with it. Returns true if a family went away. */
    boolean deleteAccount(Account a) {
        boolean familyDeleted = false;
        String transferTo = a.deleteRequest == null ? null : J.str(a.deleteRequest, "_transferTo");
        for (Family f : familiesOf(a.id)) {
            Member m = f.memberOf(a.id);
            if (m.role.equals("OWNER") && f.members.size() > 1) {
                Member heir = transferTo == null ? null : f.memberOf(transferTo);
                if (heir == null || heir.role.equals("CHILD")) {
                    for (Member x : List.copyOf(f.members)) if (x != m) removeMember(f, x);
                    familyDeleted = true;
                } else heir.role = "OWNER";
            }
            if (f.members.size() == 1) familyDeleted = true;
            removeMember(f, m);
        }
        users.remove(a.id);
        sessions.values().removeIf(s -> s.userId.equals(a.id));
        return familyDeleted;
    }

    JsonArray notificationsOf(Account a) {
        return J.arr(a.notifications);
    }
}
