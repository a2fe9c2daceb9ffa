// Stand-in for the app's backend and its sign-in service: a small HTTP server on 127.0.0.1 that
// answers the app's paths from JSON data held in memory (see Store), through a table of routes.
package backendstandin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server. Routes are "METHOD /path/{param}" patterns mapped to a {@link Handler}; each area
 * adds its own in a {@code XxxRoutes.register(Backend)} listed in {@link #AREAS}. Every path but
 * {@link #OPEN_PATHS} needs the session cookie that the sign-in route hands out.
 */
public final class Backend {

    /** The areas whose routes every backend serves. A part adds its {@code register} here. */
    private static final List<Consumer<Backend>> AREAS = List.of(
            SignInRoutes::register,
            CoreRoutes::register,
            CoreDataRoutes::register,
            StartRoutes::register,
            FeedRoutes::register,
            SupportRoutes::register,
            JobsRoutes::register,
            DevicesRoutes::register,
            AnalyzeRoutes::register,
            MenuRoutes::register,
            HomeRoutes::register,
            SuppliesRoutes::register,
            TrackAndTraceRoutes::register,
            HubRoutes::register,
            RankingRoutes::register,
            PBStoreRoutes::register,
            LearningRoutes::register,
            KZRoutes::register,
            InsightsRoutes::register,
            PersonaRoutes::register,
            OrganizationRoutes::register);

    /** Paths the app sends without a session (the ones AuthenticationInterceptor lets out). */
    private static final List<String> OPEN_PATHS = List.of(
            "/api/aaa/v4/users/login",
            "/api/mobile-gateway/v1/user-authentication/tokens",
            "/api/PrintbeatService/mobile/version",
            "/api/portal/v1/i18n/eula",
            "/api/portal/v1/summary/count",
            OrganizationRoutes.LOGOS);

    static final String SESSION_COOKIE = "Indigo-SmS-Auth-Token";
    private static final Pattern SESSION_IN_COOKIE = Pattern.compile(SESSION_COOKIE + "=([^;,\\s]+)");

    public static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Answers one request. Runs while holding the store's lock. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private final Store store;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Map<String, ObjectNode> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private Backend(Store store, HttpServer server) {
        this.store = store;
        this.server = server;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
    }

    /** Loads the data folder and serves it on 127.0.0.1:port (0 picks a free port). */
    public static Backend start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(Store.load(dataDir), server);
        AREAS.forEach(area -> area.accept(backend));
        server.createContext("/", backend::exchange);
        server.setExecutor(backend.executor);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /**
     * Adds a route. {@code pattern} is a path such as "/api/x/{id}/items"; a trailing slash is
     * ignored. When several routes match, the one with the fewest path parameters wins.
     */
    public void route(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        for (String segment : normalise(pattern).split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            regex.append('/');
            if (segment.startsWith("{") && segment.endsWith("}")) {
                names.add(segment.substring(1, segment.length() - 1));
                regex.append("([^/]+)");
            } else {
                regex.append(Pattern.quote(segment));
            }
        }
        routes.add(new Route(method, Pattern.compile(regex.length() == 0 ? "/" : regex.toString()),
                names, handler));
    }

    /** Starts a session for a users.json entry and returns its token. */
    public String openSession(ObjectNode userEntry) {
        String token = randomToken();
        sessions.put(token, userEntry);
        return token;
    }

    /** Ends every session, so the app's next call without signing in again answers 401. */
    public void expireSessions() {
        sessions.clear();
    }

    static String randomToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static String normalise(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private ObjectNode sessionOf(Headers headers) {
        for (String cookie : headers.getOrDefault("Cookie", List.of())) {
            Matcher m = SESSION_IN_COOKIE.matcher(cookie);
            while (m.find()) {
                ObjectNode user = sessions.get(m.group(1));
                if (user != null) {
                    return user;
                }
            }
        }
        return null;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (Exception e) {
                reply = Reply.error(500, String.valueOf(e), "INTERNAL_ERROR");
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach(h -> exchange.getResponseHeaders().add(h[0], h[1]));
            boolean empty = reply.bytes.length == 0;
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.bytes.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = normalise(exchange.getRequestURI().getPath());
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        ObjectNode session = sessionOf(exchange.getRequestHeaders());
        if (session == null && OPEN_PATHS.stream().noneMatch(path::startsWith)) {
            return Reply.error(401, "No valid session", "UNAUTHORIZED");
        }
        Route best = null;
        Matcher bestMatch = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (route.method.equalsIgnoreCase(method)
                    && (best == null || route.names.size() < best.names.size())) {
                best = route;
                bestMatch = m;
            }
        }
        if (best == null) {
            return Reply.error(pathKnown ? 405 : 404, method + " " + path + " is not served", "NOT_FOUND");
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < best.names.size(); i++) {
            params.put(best.names.get(i), bestMatch.group(i + 1));
        }
        Request request = new Request(method, path, params,
                parseQuery(exchange.getRequestURI().getRawQuery()),
                exchange.getRequestHeaders(), body, session);
        synchronized (store) {
            return best.handler.handle(request);
        }
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    /**
     * One request as a handler sees it: {@code params} are the path parameters by the names in the
     * route's {braces}; {@code session} is the users.json entry of the caller's session (null on an
     * open path without one).
     */
    public record Request(String method, String path, Map<String, String> params,
                          Map<String, List<String>> query, Headers headers, byte[] rawBody,
                          ObjectNode session) {

        public String param(String name) {
            return params.get(name);
        }

        /** The first value of a query parameter, or null. */
        public String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public int query(String name, int fallback) {
            String value = query(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        /** The body parsed as JSON; a missing node when there is none. */
        public JsonNode body() throws IOException {
            return rawBody.length == 0 ? MissingNode.getInstance() : JSON.readTree(rawBody);
        }
    }

    /** One answer: status, extra headers and a body. */
    public static final class Reply {
        final int status;
        final byte[] bytes;
        final String contentType;
        final List<String[]> headers = new ArrayList<>();

        private Reply(int status, byte[] bytes, String contentType) {
            this.status = status;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public static Reply json(JsonNode body) {
            return json(200, body);
        }

        public static Reply json(int status, JsonNode body) {
            try {
                return new Reply(status, body == null ? new byte[0] : JSON.writeValueAsBytes(body),
                        "application/json; charset=utf-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        /** A body that is not JSON, e.g. an HTML page. */
        public static Reply text(int status, String contentType, String body) {
            return bytes(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        /** A binary body, e.g. an image. */
        public static Reply bytes(int status, String contentType, byte[] body) {
            return new Reply(status, body, contentType);
        }

        /** No body, e.g. 204 after a DELETE. */
        public static Reply empty(int status) {
            return new Reply(status, new byte[0], "application/json; charset=utf-8");
        }

        /** An error with the body the app reads: {"message": ..., "smsError": {"statusCode", "subCode", "message"}}. */
        public static Reply error(int status, String message, String subCode) {
            ObjectNode body = JSON.createObjectNode().put("message", message);
            body.putObject("smsError").put("statusCode", status).put("subCode", subCode).put("message", message);
            return json(status, body);
        }

        public Reply header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    /** Arguments: the data folder, and the port (0 or none: a free one). */
    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, Path.of(args[0]));
        System.out.println("backend stand-in on " + backend.url());
    }
}
