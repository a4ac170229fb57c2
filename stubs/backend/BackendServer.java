// Backend stand-in for the app's server (tests and local runs only). Not the real server: a small
// JDK HttpServer on 127.0.0.1 that keeps its state in memory (Store, seeded from seed.json) and
// answers the endpoints of WebService.kt that the app calls. Each area registers its routes
// in its own class (see LoginApi) with route(method, "/api/path/{param}", handler).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The header that carries the token, as NetworkInterceptor sends it. */
    public static final String AUTH_HEADER = "X-Auth-Token";

    public interface Handler {
        /** Returns a Map/List (JSON), a String (text), a byte[] (raw bytes), a Reply, or null (200, empty body). */
        Object handle(Request request) throws Exception;
    }

    /** A response with its own status, body and content type. */
    public record Reply(int status, Object body, Map<String, String> headers) {
        public Reply(int status, Object body) { this(status, body, Map.of()); }
    }

    /** One part of a multipart/form-data body. */
    public record Part(String name, String filename, String contentType, byte[] data) {}

    /** Thrown by handlers: answered as {"message": ...} with the X-UserMessage header the app reads. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        public HttpError(int status, String message) { super(message); this.status = status; }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String rawBody;
        /** The body as sent (for multipart and binary uploads). */
        public byte[] bodyBytes = new byte[0];
        /** The signed-in user's record (collection "users"); null on open routes. */
        public Map<String, Object> user;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String rawBody) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.rawBody = rawBody;
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) { return params.get(name); }
        public String query(String name) { return query.get(name); }
        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        public String userId() { return user == null ? null : (String) user.get("userId"); }

        /** The body parsed as JSON (Map/List/...), or null when empty. 400 when it is not JSON. */
        public Object json() {
            if (rawBody == null || rawBody.isBlank()) return null;
            try {
                return Store.parse(rawBody);
            } catch (Exception e) {
                throw new HttpError(400, "The request body is not valid JSON");
            }
        }

        @SuppressWarnings("unchecked")
        public Map<String, Object> jsonObject() {
            Object body = json();
            if (!(body instanceof Map)) throw new HttpError(400, "A JSON object body is required");
            return (Map<String, Object>) body;
        }

        /** The parts of a multipart/form-data body; 400 when the body is not multipart. */
        public List<Part> parts() {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) throw new HttpError(400, "A multipart/form-data body is required");
            String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
            String body = new String(bodyBytes, StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            for (String chunk : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String data = chunk.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = null, filename = null, contentType = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        java.util.regex.Matcher n = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                        java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                        if (n.find()) name = n.group(1);
                        if (f.find()) filename = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        contentType = line.substring(13).trim();
                    }
                }
                parts.add(new Part(name, filename, contentType, data.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }

        @SuppressWarnings("unchecked")
        public List<Object> jsonArray() {
            Object body = json();
            if (!(body instanceof List)) throw new HttpError(400, "A JSON array body is required");
            return (List<Object>) body;
        }
    }

    private record Route(String method, String[] segments, boolean open, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(Store store) {
        this.store = store;
        LoginApi.register(this);
        ShellApi.register(this);
        TimeApi.register(this);
        PeopleApi.register(this);
        GoogleApi.register(this);
    }

    // ---- start / stop ----

    /** Starts a server with the seeded store on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        BackendServer backend = new BackendServer(Store.seeded());
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(System.getProperty("backend.port", "8765"));
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    public void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() { return store; }

    /** The live records of a collection, for tests to check what was stored. */
    public List<Map<String, Object>> collection(String name) { return store.collection(name); }

    // ---- routing ----

    /** A route that needs the X-Auth-Token header with a token this server issued. */
    public void route(String method, String pattern, Handler handler) { add(method, pattern, false, handler); }

    /** A route that anyone may call (no token). */
    public void open(String method, String pattern, Handler handler) { add(method, pattern, true, handler); }

    private void add(String method, String pattern, boolean open, Handler handler) {
        routes.add(new Route(method, pattern.split("/", -1), open, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Request request = new Request(exchange, new String(raw, StandardCharsets.UTF_8));
            request.bodyBytes = raw;
            Object result;
            int status = 200;
            try {
                Route route = match(request);
                if (route == null) {
                    System.err.println("backend: no route for " + request.method + " " + request.path);
                    throw new HttpError(404, "No route for " + request.method + " " + request.path);
                }
                synchronized (store) {
                    if (!route.open()) {
                        request.user = Tokens.verify(store, request.header(AUTH_HEADER));
                        if (request.user == null) throw new HttpError(401, "Missing or invalid " + AUTH_HEADER);
                    }
                    result = route.handler().handle(request);
                }
            } catch (HttpError e) {
                status = e.status;
                result = Map.of("message", e.getMessage());
                exchange.getResponseHeaders().add("X-UserMessage", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = Map.of("message", String.valueOf(e));
            }
            if (result instanceof Reply reply) {
                status = reply.status();
                result = reply.body();
                reply.headers().forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            }
            send(exchange, status, result);
        } finally {
            exchange.close();
        }
    }

    /** The matching route with the fewest {params} (a literal segment such as "bulk" beats "{id}"); first registered on ties. */
    private Route match(Request request) {
        String[] actual = request.path.split("/", -1);
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route route : routes) {
            if (!route.method().equals(request.method) || route.segments().length != actual.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < actual.length && ok; i++) {
                String want = route.segments()[i];
                String got = decodeSegment(actual[i]);
                if (want.startsWith("{") && want.endsWith("}")) {
                    ok = !got.isEmpty();
                    params.put(want.substring(1, want.length() - 1), got);
                } else {
                    ok = want.equals(got);
                }
            }
            if (ok && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) request.params.putAll(bestParams);
        return best;
    }

    /** Percent-decodes a path segment ("+" stays a plus in paths). */
    private static String decodeSegment(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, Object result) throws IOException {
        byte[] bytes;
        if (result == null) {
            bytes = new byte[0];
        } else if (result instanceof byte[] raw) {
            bytes = raw;
            if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            }
        } else if (result instanceof String s) {
            bytes = s.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        } else {
            bytes = Store.write(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    // ---- tokens ----

    /** JWT-shaped tokens (HS256) whose payload carries the claims AuthTokenDecoder reads into User. */
    public static final class Tokens {
        private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();

        public static String issue(Store store, Map<String, Object> user) {
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> claims = new LinkedHashMap<>();
            claims.put("nameid", user.get("userId"));
            claims.put("unique_name", user.get("email"));
            claims.put("given_name", user.get("givenName"));
            claims.put("family_name", user.get("familyName"));
            claims.put("email", user.get("email"));
            claims.put("DisplayPictureUri", user.get("displayPictureUri"));
            claims.put("iat", now);
            claims.put("exp", now + 30L * 24 * 3600);
            String head = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            String payload = ENC.encodeToString(Store.write(claims).getBytes(StandardCharsets.UTF_8));
            return head + "." + payload + "." + sign(store, head + "." + payload);
        }

        /** The user record for a valid, unexpired token this server signed; else null. */
        @SuppressWarnings("unchecked")
        public static Map<String, Object> verify(Store store, String token) {
            if (token == null) return null;
            String[] parts = token.trim().split("\\.");
            if (parts.length != 3) return null;
            if (!MessageDigest.isEqual(sign(store, parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8),
                    parts[2].getBytes(StandardCharsets.UTF_8))) return null;
            try {
                Map<String, Object> claims = (Map<String, Object>) Store.parse(
                        new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                Object exp = claims.get("exp");
                if (exp instanceof Number n && n.longValue() < System.currentTimeMillis() / 1000) return null;
                return store.find("users", "userId", claims.get("nameid"));
            } catch (Exception e) {
                return null;
            }
        }

        private static String sign(Store store, String data) {
            try {
                Map<String, Object> instance = store.collection("instance").get(0);
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(String.valueOf(instance.get("tokenSecret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                return ENC.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
