// Part of the stand-in for the app's HTTP backend (stubs/server): one request, with the caller's session, family and role.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import ru.drabetra.klubochek.stub.Store.Account;
import ru.drabetra.klubochek.stub.Store.Family;
import ru.drabetra.klubochek.stub.Store.Member;
import ru.drabetra.klubochek.stub.Store.Session;

/** The request as handlers see it; the accessors enforce session (401), subscription (402), role and module (403). */
public final class Call {
    public static final String COOKIE = "klubochek_session";
    public static final Duration SESSION_TTL = Duration.ofDays(30);

    final Store st;
    final String method, path, ip, device;
    final Map<String, String> query;
    final String rawBody;
    final Map<String, String> cookies = new LinkedHashMap<>();
    final List<String> setCookies = new ArrayList<>();
    String[] params = new String[0];
    private JsonElement parsed;
    private Session session;

    Call(Store st, String method, String path, String rawQuery, String rawBody, String cookieHeader, String ip, String device) {
        this.st = st;
        this.method = method;
        this.path = path;
        this.rawBody = rawBody == null ? "" : rawBody;
        this.ip = ip;
        this.device = device;
        this.query = form(rawQuery);
        if (cookieHeader != null)
            for (String part : cookieHeader.split("[;,]")) {
                int i = part.indexOf('=');
                if (i > 0) cookies.putIfAbsent(part.substring(0, i).trim(), part.substring(i + 1).trim().replaceAll("^\"|\"$", ""));
            }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    public String p(int i) {
        return params[i];
    }

    public String q(String name) {
        return query.get(name);
    }

    /** The body as a JSON object; an empty body, "" or [] reads as {}. */
    public JsonObject body() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonElement json() {
        if (parsed == null && !rawBody.isBlank()) {
            try {
                parsed = J.parse(rawBody);
            } catch (RuntimeException ex) {
                throw new ApiError(400, "BAD_REQUEST", "Некорректный JSON", null);
            }
        }
        return parsed;
    }

    /** A required, trimmed, non-blank string field. */
    public String need(JsonObject o, String k) {
        String v = J.str(o, k);
        if (v == null || v.isBlank()) throw ApiError.invalid(k, "Обязательное поле");
        return v.trim();
    }

    /** A field that must be one of the given values; absent gives dflt. */
    public String oneOf(JsonObject o, String k, String dflt, String... allowed) {
        String v = J.str(o, k);
        if (v == null) return dflt;
        for (String a : allowed) if (a.equals(v)) return v;
        throw ApiError.invalid(k, "Недопустимое значение: " + v);
    }

    // ---------------------------------------------------------------- identity

    /** The caller's session, or null (no cookie, unknown, revoked, expired). */
    Session session() {
        if (session == null) {
            Session s = st.sessions.get(cookies.get(COOKIE));
            if (s != null && s.expiresAt.isAfter(st.now()) && st.users.containsKey(s.userId)) {
                s.lastUsedAt = st.nowIso();
                session = s;
            }
        }
        return session;
    }

    public Account user() {
        Session s = session();
        if (s == null) {
            if (cookies.containsKey(COOKIE)) clearCookie();
            throw ApiError.unauthorized();
        }
        return st.users.get(s.userId);
    }

    /** The caller's active family (409 NO_FAMILY without one). Not gated by the subscription. */
    public Family family() {
        Account a = user();
        Family f = a.activeFamilyId == null ? null : st.families.get(a.activeFamilyId);
        if (f == null || f.memberOf(a.id) == null) throw ApiError.conflict("NO_FAMILY", "Сначала создайте семью или присоединитесь к ней");
        return f;
    }

    public Member member() {
        return family().memberOf(user().id);
    }

    public String role() {
        return member().role;
    }

    public boolean child() {
        return role().equals("CHILD");
    }

    /** A feature call: needs a family whose trial or paid period runs (else 402) and whose module is on (else 403). */
    public Family data(String module) {
        Family f = family();
        if (st.expired(f)) throw ApiError.expired();
        if (module != null && !f.modules.getOrDefault(module, true))
            throw new ApiError(403, "FORBIDDEN", "Модуль выключен владельцем", null, "module", module);
        return f;
    }

    /** Everyone but a child (the app's Role2.canAccess()). */
    public void adult() {
        if (child()) throw ApiError.forbidden("Доступно только взрослым");
    }

    public void owner() {
        if (!role().equals("OWNER")) throw ApiError.forbidden("Доступно только владельцу семьи");
    }

    // ---------------------------------------------------------------- cookies

    void startSession(Account a, boolean demo) {
        Session s = new Session(st.newToken(), st.newId("s"), a.id, st.nowIso(), ip, device);
        s.demo = demo;
        s.expiresAt = st.now().plus(demo ? Duration.ofMinutes(10) : SESSION_TTL);
        st.sessions.put(s.token, s);
        session = s;
        setCookies.add(COOKIE + "=" + s.token + "; Path=/; Max-Age=" + SESSION_TTL.toSeconds() + "; HttpOnly; SameSite=Lax");
    }

    void clearCookie() {
        setCookies.add(COOKIE + "=; Path=/; Max-Age=0; HttpOnly; SameSite=Lax");
    }
}
