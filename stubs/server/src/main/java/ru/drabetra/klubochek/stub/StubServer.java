// Part of the stand-in for the app's HTTP backend (stubs/server): the HTTP server, routing and the {ok, data, error} envelope.
package ru.drabetra.klubochek.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working in-memory replacement for the app's backend, on 127.0.0.1 only.
 * Run: {@code java -cp target/classes:<gson jar> ru.drabetra.klubochek.stub.StubServer [port]} (default 8080).
 * In tests: {@code StubServer s = StubServer.start(0); ... s.baseUrl() ... s.store() ... s.stop();}
 */
public final class StubServer {
    /** A handler: returns the envelope's data (JsonElement, or null for {}), or a {@link Raw} reply. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Call c);
    }

    /** A reply sent as is, without the envelope. */
    public record Raw(int status, String contentType, byte[] body) {
        static Raw text(String contentType, String s) {
            return new Raw(200, contentType, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Route table: patterns are paths whose "*" segments match one path segment each, handed to Call.p(i). */
    public static final class Router {
        private record Route(String method, String[] parts, Handler h) {}

        private final List<Route> routes = new ArrayList<>();

        public Router on(String method, String pattern, Handler h) {
            routes.add(new Route(method, pattern.split("/"), h));
            return this;
        }

        Handler find(Call c) {
            String[] parts = c.path.split("/");
            boolean pathKnown = false;
            for (Route r : routes) {
                if (r.parts.length != parts.length) continue;
                List<String> params = new ArrayList<>();
                boolean ok = true;
                for (int i = 0; i < parts.length && ok; i++) {
                    if (r.parts[i].equals("*")) params.add(parts[i]);
                    else ok = r.parts[i].equals(parts[i]);
                }
                if (!ok) continue;
                pathKnown = true;
                if (r.method.equals(c.method)) {
                    c.params = params.toArray(new String[0]);
                    return r.h;
                }
            }
            throw pathKnown ? new ApiError(405, "METHOD_NOT_ALLOWED", "Метод не поддерживается", null) : ApiError.notFound();
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AuthRoutes.register(router);
        FamilyRoutes.register(router);
        TaskRoutes.register(router);
        CalendarRoutes.register(router);
        HomeRoutes.register(router);
        MoneyRoutes.register(router);
        MiscRoutes.register(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        store.baseUrl = baseUrl();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        return start(port, new Store());
    }

    /** Starts again with the state of a stopped server (the backend back after an outage). */
    public static StubServer start(int port, Store store) {
        try {
            return new StubServer(port, store);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The in-memory state: users, sessions, families, the outbox ({@code store().outbox()}) and {@code markPaid} for tests. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("[stub-server] listening on " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        Call c = null;
        try (ex) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            c = new Call(store, ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Cookie"), ex.getRemoteAddress().getAddress().getHostAddress(),
                    ex.getRequestHeaders().getFirst("User-Agent"));
            Object result;
            try {
                synchronized (store) {
                    store.sweep();
                    Handler h = router.find(c);
                    result = h.handle(c);
                }
                if (result instanceof Raw raw) {
                    status = raw.status();
                    type = raw.contentType();
                    out = raw.body();
                } else {
                    status = 200;
                    JsonElement data = result == null ? new JsonObject() : J.pub((JsonElement) result);
                    out = J.GSON.toJson(J.obj("ok", true, "data", data)).getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                status = e.status;
                if (e.retryAfter != null) ex.getResponseHeaders().add("Retry-After", String.valueOf(e.retryAfter));
                out = J.GSON.toJson(J.obj("ok", false, "error", e.error)).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = J.GSON.toJson(J.obj("ok", false, "error", J.obj("code", "INTERNAL", "message", String.valueOf(e))))
                        .getBytes(StandardCharsets.UTF_8);
            }
            for (String ck : c.setCookies) ex.getResponseHeaders().add("Set-Cookie", ck);
            ex.getResponseHeaders().set("Content-Type", type);
            System.out.println("[stub-server] " + c.method + " " + c.path + " -> " + status);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }
}
