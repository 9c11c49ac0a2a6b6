package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * One request to the stand-in API server (see ApiServer): path parameters, query, headers and
 * body, with the checks the real server makes on them (access token, request signature).
 */
public final class Request {

    private final HttpExchange exchange;
    private final Map<String, String> params;
    private final Map<String, String> query = new HashMap<>();
    private final String body;
    private final byte[] bytes;
    public final ApiData data;

    Request(HttpExchange exchange, Map<String, String> params, ApiData data) throws IOException {
        this.exchange = exchange;
        this.params = params;
        this.data = data;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        // the push SDK gzips its request bodies
        boolean gzip = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"));
        try (InputStream in = gzip ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            bytes = out.toByteArray();
            body = out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** A "{name}" segment of the route's pattern. */
    public String param(String name) {
        return params.get(name);
    }

    /** A query value, or null when absent. */
    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int fallback) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(400, "Invalid value for " + name + ".");
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** "ar" when the app asks for Arabic (Content-Language), else "en". */
    public String language() {
        return "ar".equalsIgnoreCase(header("Content-Language")) ? "ar" : "en";
    }

    /** The shipping country the app sends (Content-Country), upper case, or null. */
    public String country() {
        String country = header("Content-Country");
        return country == null || country.isEmpty() ? null : country.toUpperCase();
    }

    public String body() {
        return body;
    }

    /** The body as sent (an upload's file). */
    public byte[] bytes() {
        return bytes;
    }

    /** The body as a JSON object; a body that is not one is a 400. */
    public JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiServer.ApiError(400, "Invalid JSON data in request body.");
    }

    /**
     * The user whose token the request carries (query "access-token"); a missing or unknown token
     * is the 401 the app treats as an expired session.
     */
    public JsonObject user() {
        JsonObject user = data.userByToken(query("access-token"));
        if (user == null) {
            throw new ApiServer.ApiError(401, "Your request was made with invalid credentials.");
        }
        return user;
    }

    /**
     * Checks the "authorization" header: the app signs the body it sends with
     * Utils.authenticate(body, token), a SHA-256 of "android_app", the Base64 of the body, the
     * shared secret and the token. A wrong signature is a 401.
     */
    public void checkSignature(String token) {
        checkSignature(body, token);
    }

    /** The same check for a request that signs another text than its body (an upload signs its time). */
    public void checkSignature(String signed, String token) {
        String text = "android_app"
                + Base64.getEncoder().encodeToString(signed.trim().getBytes(StandardCharsets.UTF_8))
                + data.hashSecret() + (token == null ? "" : token);
        if (!sha256Hex(text).equals(header("authorization"))) {
            throw new ApiServer.ApiError(401, "The request signature is not valid.");
        }
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The caller's address, for IP-based lookups. */
    public String remoteAddress() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }
}
