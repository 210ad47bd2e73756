// Stand-in for the app's backend API server (which can't be had here): an in-memory server on this machine, loaded from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the endpoints of the app's Retrofit interfaces on 127.0.0.1. Every reply is computed from
 * the request and the state kept in {@link Store}; one route group a class (Auth, Home, Restaurants,
 * Bookings, Reviews, Collections, Vouchers, Events, Notices, Outside).
 *
 * Paths are read under the main API base ("api/v1/"), the server root (paths the interface writes
 * with a leading "/"), an event base ("{base}/v1/..."), "wechat/" and "link/".
 */
public class StandInServer {

    /** One request as the handlers see it. */
    public static final class Req {
        public final String method;
        public final String path;
        public final List<String> vars = new ArrayList<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The file parts of a multipart body: field name to the bytes sent. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json;
        public JsonObject member;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** Path variable i (from 1). */
        public String var(int i) {
            return vars.get(i - 1);
        }

        public int intVar(int i) {
            return toInt(var(i), -1);
        }

        /** The first of the named parameters that is given (query, form or JSON body), else null. */
        public String p(String... names) {
            for (String name : names) {
                List<String> values = params.get(name);
                if (values == null) values = params.get(name + "[]");
                if (values != null && !values.isEmpty() && values.get(0) != null && !values.get(0).isEmpty()) return values.get(0);
            }
            return null;
        }

        public int intP(int fallback, String... names) {
            return toInt(p(names), fallback);
        }

        /** All values of a list parameter ("name" or "name[]"), commas split. */
        public List<String> list(String name) {
            List<String> out = new ArrayList<>();
            for (String key : new String[] {name, name + "[]"}) {
                List<String> values = params.get(key);
                if (values == null) continue;
                for (String v : values) for (String part : v.replaceAll("[\\[\\]\"]", "").split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
            }
            return out;
        }
    }

    /** A reply: status, body and extra headers. */
    public static final class Reply {
        final int status;
        final String body;
        /** A binary body (an image), sent instead of the text body when set. */
        byte[] data;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        /** A binary reply of the content type. */
        static Reply bytes(byte[] data, String type) {
            Reply reply = new Reply(200, null);
            reply.data = data;
            return reply.header("Content-Type", type);
        }

        public Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }

    /** Thrown by a handler to answer with an error status and the error body the clients read. */
    public static final class Fail extends RuntimeException {
        final int status;
        /** The sign-up replies' errors (member/auth, a social account's) are an object holding full_messages; elsewhere a list. */
        boolean errorsObject;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    /** The handler, answering its refusals with errors as an object holding full_messages, as the sign-ups read them. */
    static Handler errorsObject(Handler handler) {
        return req -> {
            try {
                return handler.handle(req);
            } catch (Fail f) {
                f.errorsObject = true;
                throw f;
            }
        };
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer(Store store) {
        this.store = store;
        Auth.register(this);
        Home.register(this);
        Restaurants.register(this);
        Bookings.register(this);
        Reviews.register(this);
        Collections.register(this);
        Vouchers.register(this);
        Events.register(this);
        Notices.register(this);
        Outside.register(this);
    }

    /**
     * Adds a route. The path is written as in the Retrofit interface, without the base; "{x}" is one
     * path segment, handed to the handler in order.
     */
    public void on(String method, String path, Handler handler) {
        String p = path.replaceAll("^/+", "").replaceAll("[?/]+$", "");
        StringBuilder regex = new StringBuilder();
        for (String part : p.split("(?=\\{)|(?<=\\})")) {
            if (part.startsWith("{")) regex.append("([^/]+)");
            else regex.append(Pattern.quote(part));
        }
        routes.add(new Route(method, Pattern.compile(regex + "/?"), handler));
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free one), loaded from the shipped data. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(new Store(loadData()));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        store.url = url();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root address for the app's server-address setting, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The last verification code sent to a phone number (without country code) or e-mail address, as the user reads it. */
    public String lastCode(String phoneOrEmail) {
        return store.lastCode(phoneOrEmail);
    }

    /** Marks a payment paid (for a test's own call only): the order, voucher or booking it pays for follows. */
    public void markPaid(String uuid) {
        store.markPaid(uuid);
    }

    /** The shipped data: stubs/server/data.json, beside this class's source in the project folder. */
    static JsonObject loadData() throws IOException {
        Path file = Paths.get("stubs/server/data.json");
        if (!Files.exists(file)) throw new IOException("stubs/server/data.json not found");
        InputStream in = Files.newInputStream(file);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
            if (f.errorsObject) {
                JsonObject body = JsonParser.parseString(reply.body).getAsJsonObject();
                JsonObject errors = new JsonObject();
                errors.add("full_messages", body.get("full_messages"));
                errors.addProperty("status", false);
                body.add("errors", errors);
                body.addProperty("status", "error");
                reply = new Reply(f.status, GSON.toJson(body));
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.data != null ? reply.data : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean empty = reply.status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        if (path.startsWith("api/v1/")) path = path.substring("api/v1/".length());
        else if (path.startsWith("link/")) path = "link:" + path.substring(5);
        else if (path.startsWith("wechat/") && !path.startsWith("wechat/verify_")) path = "wechat:" + path.substring(7);
        else if (path.matches("[^/]+/v1/.*") && !path.startsWith("public/")) path = path.substring(path.indexOf('/') + 1);
        Req req = new Req(ex.getRequestMethod(), path);
        readParams(ex.getRequestURI().getRawQuery(), req.params);
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = req.headers.getOrDefault("content-type", "");
            if (type.contains("json") || text.trim().startsWith("{")) {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) {
                        req.json = parsed.getAsJsonObject();
                        flatten("", req.json, req.params);
                    }
                } catch (RuntimeException ignored) { }
            } else if (type.contains("form-urlencoded")) {
                readParams(text, req.params);
            } else if (type.contains("multipart/form-data") && type.contains("boundary=")) {
                readParts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req.params, req.files);
            }
        }
        String token = req.headers.get("x-authorization");
        if (token != null) req.member = store.memberByToken(token);
        String trimmed = path.replaceAll("[?/]+$", "");
        boolean pathKnown = false;
        if (!known(trimmed) && trimmed.indexOf('/') > 0 && known(trimmed.substring(trimmed.indexOf('/') + 1)))
            trimmed = trimmed.substring(trimmed.indexOf('/') + 1);
        // The route with the fewest path variables wins, so "books/by_member" goes before "books/{id}".
        Route best = null;
        Matcher bestMatch = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(trimmed);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            if (best == null || m.groupCount() < bestMatch.groupCount()) {
                best = route;
                bestMatch = m;
            }
        }
        if (best != null) {
            Route route = best;
            Matcher m = bestMatch;
            for (int i = 1; i <= m.groupCount(); i++) req.vars.add(m.group(i));
            Object result;
            synchronized (store) {
                result = route.handler.handle(req);
            }
            if (result instanceof Reply) return (Reply) result;
            return new Reply(200, result == null ? "{}" : GSON.toJson(result));
        }
        return error(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "No such path: ") + req.method + " " + path);
    }

    private boolean known(String path) {
        for (Route route : routes) if (route.pattern.matcher(path).matches()) return true;
        return false;
    }

    /** The error body the clients read (general response: status, message, error, error_message, full_messages). */
    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("message", message);
        body.addProperty("error", message);
        body.addProperty("error_message", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        body.add("full_messages", messages);
        body.add("errors", messages.deepCopy());
        return new Reply(status, GSON.toJson(body));
    }

    /** A list reply with the paging headers the clients read; next_page and prev_page only where there is such a page. */
    public static Reply page(Req req, List<JsonObject> all) {
        return page(req, all, 20);
    }

    /** The same, with the page size a client that sends none reads its pages by. */
    public static Reply page(Req req, List<JsonObject> all, int perPage) {
        int per = Math.max(1, req.intP(perPage, "per_page", "page_size", "per"));
        int page = Math.max(1, req.intP(1, "page", "current_page", "page_number"));
        int from = Math.min(all.size(), (page - 1) * per);
        int to = Math.min(all.size(), from + per);
        JsonArray items = new JsonArray();
        for (JsonObject o : all.subList(from, to)) items.add(o);
        int pages = (all.size() + per - 1) / per;
        Reply reply = new Reply(200, GSON.toJson(items)).header("current_page", page).header("total_count", all.size())
                .header("total_pages", pages).header("total", all.size()).header("per_page", per);
        if (page < pages) reply.header("next_page", page + 1);
        if (page > 1 && page <= pages) reply.header("prev_page", page - 1);
        return reply;
    }

    /** A multipart body's fields: a text part gives its value, a file part its file name. */
    static void readParts(String body, String boundary, Map<String, List<String>> params, Map<String, byte[]> files) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String content = part.endsWith("\r\n") ? part.substring(split + 4, part.length() - 2) : part.substring(split + 4);
            boolean isFile = file.find();
            if (isFile) files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            String value = isFile ? file.group(1) : content;
            params.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** A general success body: status true with a message. */
    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("status_code", 200);
        o.addProperty("message", message);
        return o;
    }

    /** The signed-in member of the request, else a 401 failure. */
    public static JsonObject member(Req req) {
        if (req.member == null) throw new Fail(401, "Please sign in first");
        return req.member;
    }

    static int toInt(String s, int fallback) {
        if (s == null) return fallback;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static void readParams(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static void flatten(String prefix, JsonObject obj, Map<String, List<String>> into) {
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            String key = prefix.isEmpty() ? e.getKey() : prefix + "[" + e.getKey() + "]";
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                flatten(key, v.getAsJsonObject(), into);
                flatten("", v.getAsJsonObject(), into);
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray())
                    into.computeIfAbsent(key, k -> new ArrayList<>()).add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
            } else if (!v.isJsonNull()) {
                into.computeIfAbsent(key, k -> new ArrayList<>()).add(v.getAsString());
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JsonPrimitive str(Object value) {
        return new JsonPrimitive(String.valueOf(value));
    }

    /** Runs the server by itself: java server.StandInServer [port] (default 8080); prints its address. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in API server at " + server.url() + " (set -Dapp.server.url=" + server.url() + ")");
    }
}
