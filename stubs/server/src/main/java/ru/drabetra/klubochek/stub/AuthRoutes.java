// Part of the stand-in for the app's HTTP backend (stubs/server): accounts, login with challenges, mail links, profile,
// security, account deletion, notifications, digest and messengers.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import ru.drabetra.klubochek.stub.Store.Account;
import ru.drabetra.klubochek.stub.Store.Challenge;
import ru.drabetra.klubochek.stub.Store.Family;
import ru.drabetra.klubochek.stub.Store.Member;
import ru.drabetra.klubochek.stub.Store.Session;

/**
 * Registers the account, login, mailed-link, profile, security, deletion, notification, digest and
 * messenger routes, with all state kept in the shared Store reached through each Call. A login
 * either completes at once or returns a challenge token whose pin, totp and email steps are
 * cleared one code per call. Wrong passwords and wrong codes both count toward MAX_FAILURES, which
 * locks the account for LOCKOUT; the count resets on a completed login or a password reset.
 */
final class AuthRoutes {
    static final int MAX_FAILURES = 5;
    static final Duration LOCKOUT = Duration.ofMinutes(15);
    static final List<String> MESSENGERS = List.of("telegram", "max");

    private AuthRoutes() {}

    static void register(StubServer.Router r) {
        r.on("POST", "/api/auth/register", AuthRoutes::register)
                .on("POST", "/api/auth/login", AuthRoutes::login)
                .on("POST", "/api/auth/login/challenge", c -> {
                    JsonObject b = c.body();
                    return challenge(c, c.need(b, "token"), J.str(b, "kind"), J.str(b, "value"));
                })
                .on("POST", "/api/auth/resend-verification", AuthRoutes::resend)
                .on("POST", "/api/auth/forgot-password", AuthRoutes::forgot)
                .on("GET", "/api/auth/verify-email", AuthRoutes::verifyEmail)
                .on("POST", "/api/auth/verify-email", AuthRoutes::verifyEmail)
                .on("GET", "/api/auth/reset-password", AuthRoutes::resetPassword)
                .on("POST", "/api/auth/reset-password", AuthRoutes::resetPassword)
                .on("GET", "/api/auth/confirm-email", AuthRoutes::confirmEmail)
                .on("POST", "/api/auth/confirm-email", AuthRoutes::confirmEmail)
                .on("POST", "/api/auth/logout", c -> {
                    Session s = c.session();
                    if (s != null) c.st.sessions.remove(s.token);
                    c.clearCookie();
                    return null;
                })
                .on("GET", "/api/auth/me", AuthRoutes::me)
                .on("POST", "/api/auth/demo-keepalive", c -> {
                    Session s = c.session();
                    if (s == null) throw ApiError.unauthorized();
                    if (s.demo) s.expiresAt = c.st.now().plus(Duration.ofMinutes(10));
                    return null;
                })
                .on("POST", "/api/auth/demo-end", c -> {
                    Account a = c.user();
                    if (a.demo) {
                        c.st.deleteAccount(a);
                        c.clearCookie();
                    }
                    return null;
                })
                .on("PATCH", "/api/me", AuthRoutes::updateProfile)
                .on("GET", "/api/me/security", c -> security(c, c.user()))
                .on("POST", "/api/me/security/stepup", c -> {
                    Account a = c.user();
                    c.st.rateLimit("stepup:" + a.id, 1, 60);
                    a.stepUpCode = c.st.digits(6);
                    a.stepUpUntil = c.st.now().plus(Duration.ofMinutes(10));
                    c.st.sendMail(a.email, "Код подтверждения", "Код для подтверждения действия: " + a.stepUpCode, null, a.stepUpCode);
                    return J.obj("sent", true);
                })
                .on("POST", "/api/me/security/2fa/setup", c -> {
                    Account a = c.user();
                    if (a.hasTotp()) throw ApiError.conflict("TOTP_ALREADY_ENABLED", "Двухфакторная защита уже включена");
                    a.totpPending = Totp.newSecret();
                    String otpauth = "otpauth://totp/Klubochek:" + a.email + "?secret=" + a.totpPending + "&issuer=Klubochek&digits=6&period=30";
                    return J.obj("secret", a.totpPending, "otpauth", otpauth);
                })
                .on("POST", "/api/me/security/2fa/enable", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    if (a.totpPending == null) throw ApiError.conflict("NO_PENDING_SETUP", "Сначала начните настройку 2FA");
                    credential(c, a, b);
                    if (!Totp.verify(a.totpPending, J.str(b, "code"), c.st.now())) throw badCode();
                    a.totpSecret = a.totpPending;
                    a.totpPending = null;
                    a.backupCodes.clear();
                    for (int i = 0; i < 8; i++) a.backupCodes.add(c.st.code(4).toLowerCase() + "-" + c.st.code(4).toLowerCase() + "-" + c.st.code(4).toLowerCase());
                    c.st.notify(a.id, "SECURITY_2FA_ENABLED", "Двухфакторная защита включена", "Вход теперь требует код из приложения", "settings");
                    return J.obj("backupCodes", J.arr(a.backupCodes));
                })
                .on("POST", "/api/me/security/2fa/disable", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    if (!a.hasTotp()) throw ApiError.conflict("TOTP_NOT_ENABLED", "Двухфакторная защита не включена");
                    credential(c, a, b);
                    if (!totpOrBackup(c, a, J.str(b, "code"))) throw badCode();
                    a.totpSecret = null;
                    a.backupCodes.clear();
                    c.st.notify(a.id, "SECURITY_2FA_DISABLED", "Двухфакторная защита выключена", "Код из приложения больше не нужен", "settings");
                    return null;
                })
                .on("POST", "/api/me/security/pin", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String pin = c.need(b, "pin");
                    if (!pin.matches("\\d{6}")) throw ApiError.invalid("pin", "PIN — 6 цифр");
                    credential(c, a, b);
                    a.pinHash = Store.hash(a.id, "pin:" + pin);
                    return null;
                })
                .on("POST", "/api/me/security/pin/disable", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String pin = J.str(b, "pin");
                    if (!(a.hasPin() && pin != null && Store.hash(a.id, "pin:" + pin).equals(a.pinHash))) credential(c, a, b);
                    a.pinHash = null;
                    return null;
                })
                .on("DELETE", "/api/me/security/sessions/*", c -> {
                    Account a = c.user();
                    Session cur = c.session();
                    Session s = c.st.sessions.values().stream().filter(x -> x.userId.equals(a.id) && x.id.equals(c.p(0))).findFirst()
                            .orElseThrow(ApiError::notFound);
                    c.st.sessions.remove(s.token);
                    if (s == cur) c.clearCookie();
                    return null;
                })
                .on("POST", "/api/me/security/sessions/revoke-others", c -> {
                    Account a = c.user();
                    Session cur = c.session();
                    int before = c.st.sessions.size();
                    c.st.sessions.values().removeIf(x -> x.userId.equals(a.id) && x != cur);
                    return J.obj("revoked", before - c.st.sessions.size());
                })
                .on("POST", "/api/me/security/password", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String pw = J.str(b, "newPassword");
                    checkPassword(pw, "newPassword");
                    credential(c, a, J.obj("password", b.get("currentPassword"), "stepUpCode", b.get("stepUpCode")));
                    c.st.setPassword(a, pw);
                    c.st.notify(a.id, "SECURITY_PASSWORD_CHANGED", "Пароль изменён", "Если это были не вы, смените пароль", "settings");
                    return J.obj("changed", true);
                })
                .on("POST", "/api/me/security/username", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String u = checkUsername(c, c.need(b, "username"), a);
                    credential(c, a, b);
                    a.username = u;
                    return J.obj("changed", true, "username", u);
                })
                .on("POST", "/api/me/security/email", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String email = checkEmail(c, c.need(b, "email"), a);
                    credential(c, a, b);
                    a.pendingEmail = email;
                    String link = c.st.mailLink("email", a, email, "/api/auth/confirm-email", Duration.ofHours(24));
                    String code = link.substring(link.indexOf("token=") + 6);
                    c.st.sendMail(email, "Подтвердите новый адрес", "Чтобы сменить почту, откройте ссылку или введите код " + code + ": " + link, link, code);
                    return J.obj("pending", email);
                })
                .on("GET", "/api/me/delete", AuthRoutes::deleteState)
                .on("POST", "/api/me/delete", AuthRoutes::requestDelete)
                .on("DELETE", "/api/me/delete", c -> {
                    Account a = c.user();
                    if (a.deleteRequest == null || !"PENDING".equals(J.str(a.deleteRequest, "status"))) throw ApiError.notFound();
                    a.deleteRequest = null;
                    return null;
                })
                .on("POST", "/api/me/delete/resolve", AuthRoutes::resolveDelete)
                .on("GET", "/api/notifications", c -> {
                    Account a = c.user();
                    int unread = (int) a.notifications.stream().filter(n -> !J.has(n, "readAt")).count();
                    return J.obj("unread", unread, "notifications", c.st.notificationsOf(a));
                })
                .on("POST", "/api/notifications/read", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    List<String> ids = J.strings(b, "ids");
                    for (JsonObject n : a.notifications)
                        if (!J.has(n, "readAt") && (!J.has(b, "ids") || ids.contains(J.str(n, "id")))) n.addProperty("readAt", c.st.nowIso());
                    return null;
                })
                .on("GET", "/api/me/notification-prefs", c -> J.obj("prefs", prefs(c.user())))
                .on("PUT", "/api/me/notification-prefs", c -> {
                    Account a = c.user();
                    JsonObject p = J.has(c.body(), "prefs") ? c.body().getAsJsonObject("prefs") : new JsonObject();
                    for (String k : p.keySet()) {
                        if (!Store.PREF_KEYS.contains(k)) throw ApiError.invalid("prefs." + k, "Неизвестный тип уведомлений");
                        a.prefs.addProperty(k, J.bool(p, k, true));
                    }
                    return J.obj("prefs", prefs(a));
                })
                .on("GET", "/api/me/digest", c -> digest(c.user()))
                .on("PUT", "/api/me/digest", AuthRoutes::updateDigest)
                .on("POST", "/api/me/digest", AuthRoutes::sendDigest)
                .on("GET", "/api/me/messengers", c -> {
                    Account a = c.user();
                    List<JsonObject> out = new ArrayList<>();
                    for (String m : MESSENGERS) out.add(messenger(a, m));
                    return J.obj("messengers", J.arr(out));
                })
                .on("PUT", "/api/me/messengers", c -> {
                    Account a = c.user();
                    JsonObject b = c.body();
                    String m = c.oneOf(b, "messenger", null, MESSENGERS.toArray(new String[0]));
                    if (m == null) throw ApiError.invalid("messenger", "Обязательное поле");
                    String chat = J.str(b, "chatId");
                    if (chat == null || chat.isBlank()) throw ApiError.invalid("chatId", "Укажите чат");
                    a.messengers.put(m, J.obj("chatId", chat.trim(), "enabled", J.bool(b, "enabled", true)));
                    return messenger(a, m);
                })
                .on("POST", "/api/me/messengers/test", c -> {
                    Account a = c.user();
                    String m = c.need(c.body(), "messenger");
                    JsonObject link = a.messengers.get(m);
                    if (link == null || !J.bool(link, "enabled", false)) throw ApiError.conflict("NOT_CONNECTED", "Мессенджер не подключён");
                    // The test message is only printed to standard output; nothing is sent to the
                    // linked chat.
                    System.out.println("[stub-server] messenger " + m + " chat=" + J.str(link, "chatId") + ": test message");
                    return null;
                })
                .on("DELETE", "/api/me/messengers", c -> {
                    Account a = c.user();
                    if (a.messengers.remove(c.need(c.body(), "messenger")) == null) throw ApiError.notFound();
                    if (!a.messengers.containsKey(J.str(a.digest, "channel"))) a.digest.addProperty("enabled", false);
                    return null;
                });
    }

    // ---------------------------------------------------------------- views

    static JsonObject userView(Account a) {
        JsonObject o = J.obj("id", a.id, "username", a.username, "email", a.email, "displayName", a.displayName, "avatarEmoji", a.avatarEmoji,
                "isDemoSandbox", a.demo, "referralCode", a.referralCode, "hasPassword", a.passwordHash != null,
                "hintsEnabled", J.bool(a.profile, "hintsEnabled", false), "inviteCardHidden", J.bool(a.profile, "inviteCardHidden", false));
        J.put(o, "emailVerifiedAt", a.emailVerifiedAt);
        J.put(o, "pendingEmail", a.pendingEmail);
        J.put(o, "activeFamilyId", a.activeFamilyId);
        J.merge(o, a.profile, "themeMode", "accentColor", "density", "welcomeSeenAt", "dashboardWidgets");
        return o;
    }

    static JsonObject me(Call c) {
        Account a = c.user();
        JsonArray families = new JsonArray();
        for (Family f : c.st.familiesOf(a.id))
            families.add(J.obj("id", f.id, "name", f.name, "emoji", f.emoji, "role", f.memberOf(a.id).role, "active", f.id.equals(a.activeFamilyId)));
        JsonObject o = J.obj("user", userView(a), "families", families, "incomingInvitations", FamilyRoutes.incoming(c.st, a),
                "demoAccount", a.demo, "demoEnabled", false, "hasPassword", a.passwordHash != null);
        Family active = a.activeFamilyId == null ? null : c.st.families.get(a.activeFamilyId);
        if (active != null) o.add("activeFamily", FamilyRoutes.familyView(c.st, active, a));
        return o;
    }

    static JsonObject security(Call c, Account a) {
        Session cur = c.session();
        List<JsonObject> sessions = new ArrayList<>();
        for (Session s : c.st.sessions.values())
            if (s.userId.equals(a.id)) {
                JsonObject o = J.obj("id", s.id, "current", s == cur, "createdAt", s.createdAt, "lastUsedAt", s.lastUsedAt,
                        "expiresAt", Store.iso(s.expiresAt), "status", "ACTIVE", "ip", s.ip);
                J.put(o, "device", s.device);
                sessions.add(o);
            }
        JsonObject email = J.obj("current", a.email);
        J.put(email, "pending", a.pendingEmail);
        return J.obj("hasPassword", a.passwordHash != null,
                "twoFactor", J.obj("enabled", a.hasTotp(), "pendingSetup", a.totpPending != null, "backupCodesRemaining", a.backupCodes.size()),
                "pin", J.obj("enabled", a.hasPin()), "email", email, "sessions", J.arr(sessions), "loginHistory", J.arr(a.loginHistory));
    }

    static JsonObject prefs(Account a) {
        JsonObject o = new JsonObject();
        for (String k : Store.PREF_KEYS) o.addProperty(k, J.bool(a.prefs, k, true));
        return o;
    }

    static JsonObject messenger(Account a, String m) {
        JsonObject link = a.messengers.get(m);
        // botConfigured is always true and botName is a fixed string here, whatever the server
        // setup.
        JsonObject o = J.obj("messenger", m, "title", m.equals("max") ? "MAX" : "Telegram", "enabled", link != null && J.bool(link, "enabled", false),
                "botConfigured", true, "botName", "klubochek_stub_bot");
        if (link != null) o.add("chatId", link.get("chatId"));
        return o;
    }

    static JsonObject digest(Account a) {
        List<JsonObject> channels = new ArrayList<>();
        boolean any = false;
        for (String m : MESSENGERS) {
            JsonObject link = a.messengers.get(m);
            boolean ok = link != null && J.bool(link, "enabled", false);
            any |= ok;
            channels.add(J.obj("messenger", m, "title", m.equals("max") ? "MAX" : "Telegram", "available", ok));
        }
        return J.obj("digest", a.digest.deepCopy(), "channels", J.arr(channels), "canEnable", any);
    }

    // ---------------------------------------------------------------- register, login, links

    static Object register(Call c) {
        Store st = c.st;
        st.rateLimit("register:" + c.ip, 100, 600);
        JsonObject b = c.body();
        String username = checkUsername(c, c.need(b, "username"), null);
        String email = checkEmail(c, c.need(b, "email"), null);
        String displayName = c.need(b, "displayName");
        String password = J.str(b, "password");
        checkPassword(password, "password");
        if (!J.bool(b, "consent", false)) throw ApiError.invalid("consent", "Нужно согласие на обработку персональных данных");
        String invite = J.str(b, "inviteCode");
        if (invite != null && !invite.isBlank() && st.findInviteCode(invite) == null)
            throw ApiError.unprocessable("INVITE_CODE_INVALID", "Код приглашения не найден");
        Account a = st.newAccount(username, email, displayName, password);
        a.pendingInviteCode = invite == null || invite.isBlank() ? null : invite.trim();
        a.promoCode = J.str(b, "promoCode");
        String ref = J.str(b, "referralCode");
        for (Account x : st.users.values()) if (x != a && ref != null && x.referralCode.equalsIgnoreCase(ref.trim())) a.referredBy = x.id;
        sendVerification(st, a);
        return J.obj("email", a.email, "mailFailed", false);
    }

    static void sendVerification(Store st, Account a) {
        String link = st.mailLink("verify", a, a.email, "/api/auth/verify-email", Duration.ofHours(24));
        st.sendMail(a.email, "Подтвердите почту", "Откройте ссылку, чтобы подтвердить почту (действует 24 часа): " + link, link, null);
    }

    static Object login(Call c) {
        Store st = c.st;
        JsonObject b = c.body();
        if (J.has(b, "token")) return challenge(c, J.str(b, "token"), null, J.str(b, "code"));
        String login = c.need(b, "login");
        st.rateLimit("login:" + c.ip + ":" + login.toLowerCase(Locale.ROOT), 20, 60);
        Account a = st.findLogin(login);
        if (a == null) throw ApiError.unprocessable("INVALID_CREDENTIALS", "Неверный логин или пароль");
        checkLock(st, a);
        if (!st.checkPassword(a, J.str(b, "password"))) throw fail(c, a, "password", "INVALID_CREDENTIALS", "Неверный логин или пароль");
        if (a.emailVerifiedAt == null)
            throw new ApiError(403, "EMAIL_NOT_VERIFIED", "Подтвердите почту — ссылка в письме", null, "email", a.email);
        List<String> steps = new ArrayList<>();
        if (a.hasPin()) steps.add("pin");
        if (a.hasTotp()) steps.add("totp");
        if (a.failedSinceLogin > 0) steps.add("email");
        if (steps.isEmpty()) return complete(c, a);
        Challenge ch = new Challenge(st.newToken(), a.id, steps, st.now().plus(Duration.ofMinutes(10)));
        if (steps.contains("email")) {
            ch.emailCode = st.digits(6);
            st.sendMail(a.email, "Код для входа", "Код для входа: " + ch.emailCode, null, ch.emailCode);
        }
        st.challenges.put(ch.token, ch);
        return J.obj("challenge", J.obj("token", ch.token, "steps", J.arr(steps)));
    }

    /** Checks one code against the named step (or the next step) and answers the remaining challenge or the logged-in user. */
    static Object challenge(Call c, String token, String kind, String value) {
        Store st = c.st;
        Challenge ch = st.challenges.get(token);
        if (ch == null || ch.expires.isBefore(st.now()))
            throw ApiError.unprocessable("CHALLENGE_EXPIRED", "Время подтверждения истекло — войдите заново");
        Account a = st.users.get(ch.userId);
        checkLock(st, a);
        String step = kind != null && ch.steps.contains(kind) ? kind : ch.steps.get(0);
        String v = value == null ? "" : value.trim();
        boolean ok = switch (step) {
            case "pin" -> a.hasPin() && Store.hash(a.id, "pin:" + v).equals(a.pinHash);
            case "totp" -> totpOrBackup(c, a, v);
            default -> v.equals(ch.emailCode);
        };
        if (!ok) throw fail(c, a, step, "INVALID_CODE", "Неверный код");
        ch.steps.remove(step);
        if (!ch.steps.isEmpty()) return J.obj("challenge", J.obj("token", ch.token, "steps", J.arr(ch.steps)));
        st.challenges.remove(token);
        return complete(c, a);
    }

    static JsonObject complete(Call c, Account a) {
        boolean first = !a.everLoggedIn;
        a.everLoggedIn = true;
        a.failedAttempts = 0;
        a.failedSinceLogin = 0;
        history(c, a, true, "complete");
        c.startSession(a, a.demo);
        return J.obj("user", userView(a), "firstLogin", first, "demo", a.demo);
    }

    static void checkLock(Store st, Account a) {
        if (a.lockedUntil != null && a.lockedUntil.isAfter(st.now()))
            throw ApiError.locked(Duration.between(st.now(), a.lockedUntil).toSeconds() + 1);
    }

    /** Counts a failed attempt; the fifth in a row locks the account (423 with Retry-After). */
    static ApiError fail(Call c, Account a, String stage, String code, String message) {
        history(c, a, false, stage);
        a.failedSinceLogin++;
        if (++a.failedAttempts >= MAX_FAILURES) {
            a.failedAttempts = 0;
            a.lockedUntil = c.st.now().plus(LOCKOUT);
            c.st.sendMail(a.email, "Вход заблокирован", "Слишком много неудачных попыток входа. Вход заблокирован на 15 минут.", null, null);
            return ApiError.locked(LOCKOUT.toSeconds());
        }
        return ApiError.unprocessable(code, message, "attemptsLeft", MAX_FAILURES - a.failedAttempts);
    }

    static void history(Call c, Account a, boolean success, String stage) {
        JsonObject h = J.obj("id", c.st.newId("lh"), "success", success, "stage", stage, "ip", c.ip, "createdAt", c.st.nowIso());
        J.put(h, "device", c.device);
        a.loginHistory.add(0, h);
        if (a.loginHistory.size() > 20) a.loginHistory.remove(20);
    }

    static boolean totpOrBackup(Call c, Account a, String code) {
        if (code == null) return false;
        if (Totp.verify(a.totpSecret, code, c.st.now())) return true;
        return a.backupCodes.remove(code.trim().toLowerCase(Locale.ROOT));
    }

    static Object resend(Call c) {
        String email = c.need(c.body(), "email").toLowerCase(Locale.ROOT);
        c.st.rateLimit("resend:" + email, 1, 60);
        Account a = c.st.findLogin(email);
        if (a != null && a.emailVerifiedAt == null) sendVerification(c.st, a);
        return null;
    }

    static Object forgot(Call c) {
        String email = c.need(c.body(), "email").toLowerCase(Locale.ROOT);
        c.st.rateLimit("forgot:" + email, 1, 60);
        Account a = c.st.findLogin(email);
        if (a != null) {
            String link = c.st.mailLink("reset", a, a.email, "/api/auth/reset-password", Duration.ofHours(1));
            c.st.sendMail(a.email, "Восстановление пароля", "Чтобы задать новый пароль, откройте ссылку (действует час): " + link, link, null);
        }
        return null;
    }

    /** Reads a mailed token from ?token= or the body; a GET only peeks, anything else uses it up. */
    static Store.MailToken token(Call c, String kind, boolean consume) {
        String t = c.q("token") != null ? c.q("token") : J.str(c.body(), "token");
        Store.MailToken mt = t == null ? null : c.st.mailTokens.get(t);
        if (mt == null || !mt.kind().equals(kind) || mt.expires().isBefore(c.st.now()) || !c.st.users.containsKey(mt.userId()))
            throw ApiError.unprocessable("TOKEN_INVALID", "Ссылка недействительна или устарела");
        if (consume) c.st.mailTokens.remove(t);
        return mt;
    }

    static Object verifyEmail(Call c) {
        Account a = c.st.users.get(token(c, "verify", true).userId());
        if (a.emailVerifiedAt == null) a.emailVerifiedAt = c.st.nowIso();
        JsonObject ack = J.obj("verified", true);
        Family f = c.st.findInviteCode(a.pendingInviteCode);
        a.pendingInviteCode = null;
        if (f != null && f.memberOf(a.id) == null) {
            c.st.join(f, a, "MEMBER");
            ack.add("joinedFamily", J.obj("id", f.id, "name", f.name));
        }
        return ack;
    }

    static Object resetPassword(Call c) {
        if (c.method.equals("GET")) {
            Store.MailToken mt = token(c, "reset", false);
            return J.obj("valid", true, "email", mt.email());
        }
        String pw = J.str(c.body(), "password");
        checkPassword(pw, "password");
        Account a = c.st.users.get(token(c, "reset", true).userId());
        c.st.setPassword(a, pw);
        a.lockedUntil = null;
        a.failedAttempts = 0;
        a.failedSinceLogin = 0;
        c.st.sessions.values().removeIf(s -> s.userId.equals(a.id));
        return null;
    }

    static Object confirmEmail(Call c) {
        Store.MailToken mt = token(c, "email", true);
        Account a = c.st.users.get(mt.userId());
        checkEmail(c, mt.email(), a);
        a.email = mt.email();
        a.pendingEmail = null;
        a.emailVerifiedAt = c.st.nowIso();
        return J.obj("changed", true, "email", a.email);
    }

    // ---------------------------------------------------------------- checks

    static String checkUsername(Call c, String u, Account self) {
        if (!u.matches("[A-Za-z0-9_.-]{3,32}")) throw ApiError.invalid("username", "Логин: 3–32 латинских буквы, цифры, «_», «.» или «-»");
        Account other = c.st.findLogin(u);
        if (other != null && other != self) {
            throw new ApiError(409, "USERNAME_TAKEN", "Этот логин уже занят", null,
                    "issues", J.arr(List.of(J.obj("path", "username", "message", "Этот логин уже занят"))),
                    "suggestions", J.arr(freeUsernames(c, u)));
        }
        return u;
    }

    /** Up to three free usernames made from a taken one: with a number, then with "_family". */
    static List<String> freeUsernames(Call c, String u) {
        List<String> free = new ArrayList<>();
        for (String s : List.of(u + "1", u + "2", u + "_family", u + "3")) {
            if (s.length() <= 32 && c.st.findLogin(s) == null && free.size() < 3) free.add(s);
        }
        return free;
    }

    static String checkEmail(Call c, String e, Account self) {
        String email = e.trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("email", "Некорректный адрес почты");
        Account other = c.st.findLogin(email);
        if (other != null && other != self) throw ApiError.conflict("EMAIL_TAKEN", "Эта почта уже зарегистрирована");
        return email;
    }

    static void checkPassword(String pw, String field) {
        if (pw == null || pw.length() < 8) throw ApiError.invalid(field, "Пароль — не короче 8 символов");
    }

    /** A sensitive action needs the password or a fresh e-mailed step-up code. */
    static void credential(Call c, Account a, JsonObject b) {
        String pw = J.str(b, "password"), code = J.str(b, "stepUpCode");
        if (pw != null && !pw.isEmpty()) {
            if (!c.st.checkPassword(a, pw)) throw ApiError.unprocessable("WRONG_PASSWORD", "Неверный пароль");
        } else if (code != null && !code.isBlank()) {
            if (a.stepUpCode == null || a.stepUpUntil.isBefore(c.st.now()) || !a.stepUpCode.equals(code.trim())) throw badCode();
            a.stepUpCode = null;
        } else throw ApiError.unprocessable("CREDENTIAL_REQUIRED", "Введите пароль или код из письма");
    }

    static ApiError badCode() {
        return ApiError.unprocessable("INVALID_CODE", "Неверный или устаревший код");
    }

    // ---------------------------------------------------------------- profile, digest

    static Object updateProfile(Call c) {
        Account a = c.user();
        JsonObject b = c.body();
        if (J.has(b, "displayName")) a.displayName = c.need(b, "displayName");
        if (J.has(b, "avatarEmoji")) a.avatarEmoji = c.need(b, "avatarEmoji");
        J.merge(a.profile, b, "dashboardWidgets", "accentColor", "themeMode", "density", "hintsEnabled");
        if (J.has(b, "hideInviteCard")) a.profile.addProperty("inviteCardHidden", J.bool(b, "hideInviteCard", false));
        if (J.has(b, "welcomeSeen")) J.put(a.profile, "welcomeSeenAt", J.bool(b, "welcomeSeen", false) ? c.st.nowIso() : null);
        return J.obj("user", userView(a));
    }

    static Object updateDigest(Call c) {
        Account a = c.user();
        JsonObject b = c.body();
        Integer hour = J.integer(b, "hour");
        if (hour != null && (hour < 0 || hour > 23)) throw ApiError.invalid("hour", "Час — от 0 до 23");
        if (J.has(b, "channel") && !MESSENGERS.contains(J.str(b, "channel"))) throw ApiError.invalid("channel", "Неизвестный канал");
        J.merge(a.digest, b, "channel", "hour", "tz", "enabled");
        if (J.bool(a.digest, "enabled", false)) {
            JsonObject link = a.messengers.get(J.str(a.digest, "channel"));
            if (link == null || !J.bool(link, "enabled", false)) {
                a.digest.addProperty("enabled", false);
                throw ApiError.conflict("NO_CHANNEL", "Сначала подключите мессенджер для дайджеста");
            }
        }
        return digest(a);
    }

    static Object sendDigest(Call c) {
        Account a = c.user();
        c.st.rateLimit("digest:" + a.id, 1, 30);
        Family f = a.activeFamilyId == null ? null : c.st.families.get(a.activeFamilyId);
        String today = c.st.today().toString();
        int tasks = 0, events = 0;
        if (f != null) {
            for (JsonObject t : f.coll("tasks").values())
                if (!"DONE".equals(J.str(t, "status")) && J.has(t, "dueAt") && J.str(t, "dueAt").compareTo(today + "T23:59:59.999Z") <= 0) tasks++;
            for (JsonObject e : CalendarRoutes.occurrences(c.st, f, c.st.today(), c.st.today())) if (Crud.visible(a.id, e)) events++;
        }
        String preview = "Доброе утро, " + a.displayName + "! Задач на сегодня: " + tasks + ", событий: " + events + ".";
        a.digest.addProperty("lastSentAt", c.st.nowIso());
        a.digest.addProperty("lastSentDay", today);
        // The digest is only printed to standard output and flagged devMode in the answer; no
        // message goes to the chosen messenger channel.
        System.out.println("[stub-server] digest for " + a.email + ": " + preview);
        return J.obj("sent", true, "devMode", true, "preview", preview, "lastSentAt", J.str(a.digest, "lastSentAt"), "lastSentDay", today);
    }

    // ---------------------------------------------------------------- account deletion

    static Object deleteState(Call c) {
        Account a = c.user();
        List<JsonObject> requests = new ArrayList<>();
        Family active = a.activeFamilyId == null ? null : c.st.families.get(a.activeFamilyId);
        Member me = active == null ? null : active.memberOf(a.id);
        if (me != null && !me.role.equals("CHILD"))
            for (Member m : active.members) {
                Account u = c.st.users.get(m.userId);
                if (u != a && u.deleteRequest != null && J.bool(u.deleteRequest, "_adult", false) && "PENDING".equals(J.str(u.deleteRequest, "status")))
                    requests.add(deleteView(c.st, u));
            }
        JsonObject o = J.obj("requests", J.arr(requests));
        if (a.deleteRequest != null && "PENDING".equals(J.str(a.deleteRequest, "status"))) o.add("mine", deleteView(c.st, a));
        if (active != null) {
            List<JsonObject> adults = new ArrayList<>();
            for (Member m : active.members)
                if (!m.userId.equals(a.id) && !m.role.equals("CHILD")) {
                    JsonObject ref = c.st.userRef(m.userId);
                    adults.add(J.obj("userId", m.userId, "displayName", ref.get("displayName"), "avatarEmoji", ref.get("avatarEmoji")));
                }
            JsonObject core = c.st.subscriptionCore(active);
            int days = a.id.equals(active.payerId) && J.has(core, "validUntil") && J.has(core, "daysLeft") ? J.integer(core, "daysLeft") : 0;
            // refundAvailable is a fixed false here, so the payer never gets a refund option.
            o.add("subscriptionChoice", J.obj("isPayer", a.id.equals(active.payerId), "remainingDays", Math.max(0, days),
                    "refundAvailable", false, "adultCandidates", J.arr(adults)));
        }
        return o;
    }

    static JsonObject deleteView(Store st, Account u) {
        JsonObject o = J.obj("id", J.str(u.deleteRequest, "id"), "user", st.userRef(u.id), "status", J.str(u.deleteRequest, "status"),
                "requestedAt", J.str(u.deleteRequest, "requestedAt"));
        J.merge(o, u.deleteRequest, "expiresAt", "executeAt");
        return o;
    }

    static Object requestDelete(Call c) {
        Store st = c.st;
        Account a = c.user();
        JsonObject b = c.body();
        if (!"УДАЛИТЬ".equals(J.str(b, "confirmPhrase"))) throw ApiError.invalid("confirmPhrase", "Введите слово УДАЛИТЬ");
        credential(c, a, b);
        if (a.deleteRequest != null && "PENDING".equals(J.str(a.deleteRequest, "status")))
            throw ApiError.conflict("DELETE_ALREADY_REQUESTED", "Заявка на удаление уже создана");
        List<Family> fams = st.familiesOf(a.id);
        if (fams.isEmpty()) {
            st.deleteAccount(a);
            c.clearCookie();
            return J.obj("deleted", true, "familyDeleted", false);
        }
        boolean child = fams.stream().anyMatch(f -> f.memberOf(a.id).role.equals("CHILD"));
        Instant later = st.now().plus(Duration.ofHours(72));
        a.deleteRequest = J.obj("id", st.newId("del"), "status", "PENDING", "requestedAt", st.nowIso(), "_adult", child);
        J.put(a.deleteRequest, "_transferTo", J.str(b, "transferToUserId"));
        a.deleteRequest.addProperty(child ? "expiresAt" : "executeAt", Store.iso(later));
        JsonObject ack = J.obj("pending", true, "requestId", J.str(a.deleteRequest, "id"), "needsAdultConfirmation", child);
        ack.addProperty(child ? "expiresAt" : "executeAt", Store.iso(later));
        if (child)
            for (Family f : fams)
                st.notifyFamily(f, a.id, true, "SECURITY_DELETE_REQUEST", "Запрос на удаление аккаунта",
                        a.displayName + " просит удалить аккаунт — подтвердите или отклоните", "settings");
        return ack;
    }

    static Object resolveDelete(Call c) {
        Store st = c.st;
        Account me = c.user();
        JsonObject b = c.body();
        String id = c.need(b, "requestId");
        String decision = c.oneOf(b, "decision", null, "approve", "decline");
        if (decision == null) throw ApiError.invalid("decision", "Обязательное поле");
        Account target = st.users.values().stream()
                .filter(u -> u.deleteRequest != null && id.equals(J.str(u.deleteRequest, "id"))).findFirst().orElseThrow(ApiError::notFound);
        boolean canResolve = st.familiesOf(target.id).stream().anyMatch(f -> {
            Member m = f.memberOf(me.id);
            return m != null && !m.role.equals("CHILD");
        });
        if (target == me || !canResolve) throw ApiError.forbidden(null);
        if (!"PENDING".equals(J.str(target.deleteRequest, "status")))
            throw ApiError.conflict("ALREADY_RESOLVED", "Заявка уже обработана");
        if (decision.equals("decline")) {
            target.deleteRequest.addProperty("status", "DECLINED");
            return J.obj("resolved", "declined");
        }
        String now = st.nowIso();
        st.deleteAccount(target);
        return J.obj("resolved", "approved", "executeAt", now);
    }
}
