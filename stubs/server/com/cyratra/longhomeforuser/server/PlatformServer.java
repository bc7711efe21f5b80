// Stand-in for the app's platform server (the real one can't be reached here): the HTTP server.
package com.cyratra.longhomeforuser.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers every path the app calls (the Urls constants and the literal URLs; the host is ignored,
 * only the path counts) in the envelope the app reads:
 * {"code":200,"msg":"成功","data":...,"time":"yyyy-MM-dd HH:mm:ss"}; a refusal has code != 200 and
 * the message to show. Uploaded files are served back under /files/.
 * Start it with {@link #main} (prints its address) or {@link #start()} from a test.
 */
public class PlatformServer {

    /** One operation: reads the request, returns the data of the answer (or a {@link Raw} body). */
    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** An answer sent as it is, without the envelope (the face-check service answers so). */
    static class Raw {
        final JsonElement body;

        Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** The path table every api group adds its operations to: "Controller/Action" → operation. */
    static class Routes {
        final Map<String, Route> map = new HashMap<>();

        void add(String path, Route r) {
            map.put(path.toLowerCase(), r);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    private final Routes routes = new Routes();
    private HttpServer http;

    PlatformServer() {
        AccountApi.register(routes, store);
        DictApi.register(routes, store);
        HomeApi.register(routes, store);
        InstitutionApi.register(routes, store);
        StaffApi.register(routes, store);
        ElderApi.register(routes, store);
        DeviceApi.register(routes, store);
        ApprovalApi.register(routes, store);
        ActivityApi.register(routes, store);
        ServiceApi.register(routes, store);
        MomentApi.register(routes, store);
        StatisticsApi.register(routes, store);
    }

    private static PlatformServer running;

    /** Starts a server on a free loopback port (once per JVM) and returns its base URL, e.g. http://127.0.0.1:PORT. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            PlatformServer s = new PlatformServer();
            s.listen(0);
            running = s;
        }
        return running.baseUrl();
    }

    /** Stops the server started by {@link #start()}; the next start begins again from the seed data. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The code the last SMS to that phone carried (what the user would read on the phone), or null. */
    public static synchronized String lastSmsCode(String phone) {
        if (running == null) {
            return null;
        }
        JsonObject sms = null;
        for (JsonObject s : running.store.where("sms", r -> phone.equals(Json.str(r, "phone")))) {
            sms = s;
        }
        return sms == null ? null : Json.str(sms, "code");
    }

    /**
     * Copies of the records the server started by {@link #start()} holds in a table ("user",
     * "elder", "expense", "appointment", … as named in seed.json and the api classes), so a test can
     * check what the app stored.
     */
    public static synchronized List<JsonObject> records(String table) {
        List<JsonObject> out = new ArrayList<>();
        if (running != null) {
            for (JsonObject r : running.store.where(table, x -> true)) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        PlatformServer s = new PlatformServer();
        s.listen(port);
        System.out.println("PlatformServer listening on " + s.baseUrl());
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/pages/")) {
                servePage(ex, path.substring("/pages/".length()));
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + http.getAddress().getPort();
            }
            Req q = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), host,
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            String key = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            if (key.endsWith("/")) {
                key = key.substring(0, key.length() - 1);
            }
            Route r = routes.map.get(key.toLowerCase());
            JsonObject env = new JsonObject();
            if (r == null) {
                env = envelope(404, "接口不存在: " + path, null);
            } else {
                try {
                    Object data = r.handle(q);
                    if (data instanceof Raw) {
                        send(ex, 200, "application/json; charset=utf-8",
                                GSON.toJson(((Raw) data).body).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    env = envelope(200, "成功", GSON.toJsonTree(data));
                } catch (Fail f) {
                    env = envelope(f.code, f.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    env = envelope(500, "服务器错误: " + e, null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        env.addProperty("time", Store.now());
        return env;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Req.Upload u = store.file(name);
        if (u == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, u.contentType == null ? "application/octet-stream" : u.contentType, u.data);
    }

    /** The agreement pages the app shows in a WebView (text from the seed data). */
    private void servePage(HttpExchange ex, String name) throws IOException {
        JsonObject pages = store.seed.getAsJsonObject("pages");
        String key = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
        if (!pages.has(key)) {
            send(ex, 404, "text/plain; charset=utf-8", ("no page " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject p = pages.getAsJsonObject(key);
        String html = "<html><head><meta charset=\"utf-8\"><title>" + Json.str(p, "title") + "</title></head><body><h3>"
                + Json.str(p, "title") + "</h3><p>" + Json.str(p, "text") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
