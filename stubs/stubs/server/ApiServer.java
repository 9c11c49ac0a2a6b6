package stubs.server;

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
 * Stand-in for the app's API server (the mobile_api / ios hosts of ApiChannelActivity's channels),
 * for Google's geolocation API that SplashModel calls and for PayFort's payment page. It listens
 * on 127.0.0.1 at a free port; the app reaches it through SessionManager's base-URL setting
 * (setBaseUrlServer with {@link #url()}). Its data lives in memory, seeded from api-data.json beside this file.
 *
 * Requests come in as /{channel}/api/web/v3/... (the app's API), /geolocation/v1/... (Google) or
 * /payfort/page (PayFort).
 * Routes are a table of method + path pattern; a pattern is matched against the path after
 * "/{channel}/api/web/" (so "v3/countries", "v3/users/{id}/profile") or, for other hosts'
 * paths, after the first "/" ("geolocation/v1/geolocate"). Each area of the API registers its
 * routes in its own class (see {@link StartRoutes}).
 */
public final class ApiServer {

    /** Answers one request; throw {@link ApiError} for the error bodies the app reads. */
    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    private static final String API_MARK = "/api/web/";

    private final HttpServer http;
    private final ApiData data;
    private final List<Route> routes = new ArrayList<>();

    private ApiServer(ApiData data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::dispatch);
        StartRoutes.register(this);
        AccountRoutes.register(this);
        VerificationRoutes.register(this);
        VoucherRoutes.register(this);
        SellRoutes.register(this);
        PushRoutes.register(this);
        ProductRoutes.register(this);
        CheckoutRoutes.register(this);
        AlertRoutes.register(this);
        TlcCashRoutes.register(this);
        OrderRoutes.register(this);
        PaymentRoutes.register(this);
        ProfileRoutes.register(this);
        MyItemsRoutes.register(this);
        PayoutRoutes.register(this);
        ListingRoutes.register(this);
    }

    /** Starts a server seeded from the data file on the class path. */
    public static ApiServer start() throws IOException {
        return start(ApiData.load());
    }

    public static ApiServer start(ApiData data) throws IOException {
        ApiServer server = new ApiServer(data);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for SessionManager.setBaseUrlServer: scheme, host and port of this server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public ApiData data() {
        return data;
    }

    /** Adds a route; a pattern segment in braces ("{id}") matches any one segment. */
    public ApiServer route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.split("/"), handler));
        return this;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            int mark = path.indexOf(API_MARK);
            path = mark >= 0 ? path.substring(mark + API_MARK.length()) : path.substring(1);
            reply = answer(exchange, path);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, "Internal server error: " + e);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.contentType : "application/json; charset=UTF-8");
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(HttpExchange exchange, String path) throws IOException {
        String[] segments = path.split("/");
        boolean pathKnown = false;
        // A route naming the segment ("v3/products/similaritems") wins over one that takes any
        // segment there ("v3/products/{id}"), whatever order they were added in.
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equals(exchange.getRequestMethod()) && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) {
            synchronized (data) {
                return best.handler.handle(new Request(exchange, bestParams, data));
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "Method Not Allowed. This URL can only handle other methods.");
        }
        throw new ApiError(404, "Page not found.");
    }

    /** A status and a JSON body, or the bytes of a file (an image) with their content type. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        /** Where a redirect sends the browser, or null. */
        public String location;
        final byte[] bytes;
        final String contentType;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
            this.bytes = null;
            this.contentType = null;
        }

        Reply(String contentType, byte[] bytes) {
            this.status = 200;
            this.body = null;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** 302 to another address, as a web page that hands the user back answers. */
        public static Reply redirect(String location) {
            Reply reply = new Reply(302, new JsonObject());
            reply.location = location;
            return reply;
        }

        /** 200 with the app's envelope: the result under "data". */
        public static Reply ok(JsonElement data) {
            JsonObject body = new JsonObject();
            body.add("data", data);
            return new Reply(200, body);
        }

        /** The error body the app's error path reads: "message" (with name, code and status). */
        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("name", reason(status));
            body.addProperty("message", message);
            body.addProperty("code", 0);
            body.addProperty("status", status);
            return new Reply(status, body);
        }

        private static String reason(int status) {
            switch (status) {
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                case 422: return "Data Validation Failed.";
                default: return "Internal Server Error";
            }
        }
    }

    /** Thrown by handlers to answer with {@link Reply#error}. */
    public static final class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String[] pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }

        Map<String, String> match(String[] segments) {
            if (segments.length != pattern.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }
}
