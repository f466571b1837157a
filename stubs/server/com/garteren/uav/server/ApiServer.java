// Stand-in for the app's own API server, which can't be had: an HTTP server on 127.0.0.1 (JDK httpserver)
// that answers the paths of module/*/api/*Service.java in the app's envelope {code, msg, data}, from an
// in-memory store seeded with stubs/server/seed/*.json. Each area adds its routes (see Routes).
package com.garteren.uav.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    public interface Route {
        Object handle(Request request);
    }

    /** The parameters of one call: query string, form body and multipart text parts together. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user: the app sends SP "uid" as "h" on every call, some calls also as "uid". */
        public String uid() {
            return params.containsKey("uid") && !get("uid").isEmpty() ? get("uid") : get("h");
        }
    }

    private static final Gson GSON = new Gson();
    private static final String STORE = "api.server.store";
    private static ApiServer instance;

    public final Map<String, List<Map<String, Object>>> tables;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    @SuppressWarnings("unchecked")
    private ApiServer(int port) throws IOException {
        // a Robolectric sandbox of another configuration (native graphics) loads this class again: it shares the running store
        Map<String, List<Map<String, Object>>> running = (Map<String, List<Map<String, Object>>>) System.getProperties().get(STORE);
        if (running != null) {
            tables = running;
            http = null;
            return;
        }
        tables = new ConcurrentHashMap<>();
        System.getProperties().put(STORE, tables);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        File[] seeds = new File("stubs/server/seed").listFiles((dir, name) -> name.endsWith(".json"));
        for (File seed : seeds == null ? new File[0] : seeds) {
            loadSeed(seed);
        }
        Routes.registerAll(this);
        http.start();
    }

    /** Starts the server once per JVM on the port of the system property api.base. */
    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer(URI.create(System.getProperty("api.base", "http://127.0.0.1:18093/new_api/")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Answers the path with the route; returns the route it answered with before. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(200, "成功", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    private void loadSeed(File seed) throws IOException {
        Map<String, List<Map<String, Object>>> data = GSON.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        data.forEach((name, rows) -> table(name).addAll(rows));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/new_api/", "");
        Request request = new Request(path);
        parse(request.params, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request);
        } else if (body.length > 0) {
            parse(request.params, new String(body, StandardCharsets.UTF_8));
        }
        Route route = routes.get(path);
        Object answer;
        synchronized (this) {
            answer = route == null ? fail(404, "没有这个接口: " + path) : route.handle(request);
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", answer instanceof byte[] ? "image/jpeg" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(Map<String, String> params, String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
