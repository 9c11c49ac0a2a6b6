package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for what the app asks at its start: countries,
 * phone numbers, payment configuration, currencies, the app-version check, the cart and
 * Google's geolocation.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/countries", StartRoutes::countries)
                .route("GET", "v3/phone-numbers/all", StartRoutes::phoneNumbers)
                .route("GET", "v3/configuration", StartRoutes::configuration)
                .route("GET", "v3/currencies-list", StartRoutes::currencies)
                .route("POST", "v3/update-status", StartRoutes::updateStatus)
                .route("GET", "v3/carts/items", StartRoutes::cartItems)
                .route("POST", "geolocation/v1/geolocate", StartRoutes::geolocate);
    }

    /**
     * The countries, in the request's language, sorted by name: every country ("type=all"), or
     * with "type=multi_country" the featured ones the first country screen offers.
     */
    private static Reply countries(Request request) {
        boolean featured = "multi_country".equals(request.query("type"));
        List<JsonObject> countries = new ArrayList<>();
        for (JsonElement country : request.data.array("countries")) {
            JsonObject c = country.getAsJsonObject();
            if (!featured || (c.has("multi_country") && c.get("multi_country").getAsInt() == 1)) {
                countries.add(ApiData.localized(c, request.language()));
            }
        }
        countries.sort(Comparator.comparing(c -> c.get("name").getAsString()));
        JsonArray data = new JsonArray();
        countries.forEach(data::add);
        return Reply.ok(data);
    }

    /** The support numbers, by country code, with REST for every other country. */
    private static Reply phoneNumbers(Request request) {
        return Reply.ok(request.data.object("phone_numbers").deepCopy());
    }

    /**
     * The payment and app settings, one object of keys the app's session reads; PayFort's payment
     * page is on this server (PaymentRoutes).
     */
    private static Reply configuration(Request request) {
        JsonObject configuration = request.data.object("configuration").deepCopy();
        configuration.addProperty("payfort_payment_page", "http://" + request.header("Host") + configuration.get("payfort_payment_page").getAsString());
        return Reply.ok(configuration);
    }

    /** The currencies with their rates from US dollars, and the shipping country's currency. */
    private static Reply currencies(Request request) {
        JsonArray currencies = new JsonArray();
        for (JsonElement currency : request.data.array("currencies")) {
            currencies.add(ApiData.localized(currency.getAsJsonObject(), request.language()));
        }
        JsonObject country = request.data.find("countries", "country_code", request.country());
        JsonObject data = new JsonObject();
        data.add("currencies", currencies);
        data.addProperty("default_currency", country == null ? "USD" : country.get("currency").getAsString());
        return Reply.ok(data);
    }

    /**
     * The version check: the signed body names the app's version; status 2 when it is below the
     * lowest supported version, 1 when a newer one exists, 0 when it is current. The app settings
     * and the running super sales ride along.
     */
    private static Reply updateStatus(Request request) {
        request.checkSignature("");
        JsonObject body = request.json();
        if (!body.has("current_version")) {
            throw new ApiError(422, "Current version cannot be blank.");
        }
        String current = body.get("current_version").getAsString();
        JsonObject version = request.data.object("app_version");
        String latest = version.get("latestVersion").getAsString();
        int status = compareVersions(current, version.get("minimum_version").getAsString()) < 0 ? 2
                : compareVersions(current, latest) < 0 ? 1 : 0;

        JsonObject data = version.deepCopy();
        data.remove("minimum_version");
        data.addProperty("status", status);
        boolean clickable = !body.has("banners_clickable") || body.get("banners_clickable").getAsInt() != 0;
        String host = "http://" + request.header("Host");
        JsonArray running = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement sale : request.data.array("super_sales")) {
            JsonObject s = sale.getAsJsonObject();
            if (s.get("validFrom").getAsLong() <= now && now < s.get("validTo").getAsLong()) {
                JsonObject result = new JsonObject();
                result.addProperty("id", s.get("id").getAsString());
                result.addProperty("validFrom", s.get("validFrom").getAsString());
                result.addProperty("validTo", s.get("validTo").getAsString());
                // Each banner goes out as the JSON text of a poster, its image on this server.
                for (String banner : new String[]{"banner_en", "banner_ar"}) {
                    JsonObject poster = s.getAsJsonObject(banner).deepCopy();
                    poster.addProperty("image", host + poster.get("image").getAsString());
                    if (!clickable) {
                        poster.remove("deepLink");
                    }
                    result.addProperty(banner, poster.toString());
                }
                running.add(result);
            }
        }
        JsonObject superSales = new JsonObject();
        superSales.add("result", running);
        data.add("super_sales", superSales);
        return Reply.ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0;
            int q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    /**
     * The token holder's cart. Items stay reserved for the reservation window from the last
     * addition (longer once extended); when it has run out the cart is emptied. An empty cart is
     * answered as an empty list, like the real server.
     */
    private static Reply cartItems(Request request) {
        JsonObject user = request.user();
        JsonObject cart = Carts.of(request.data, user);
        int expiresIn = Carts.expiresIn(request.data, cart);
        if (expiresIn <= 0) {
            cart.add("product_ids", new JsonArray());
            cart.addProperty("extended", 0);
        }
        JsonArray productIds = cart.getAsJsonArray("product_ids");
        if (productIds.size() == 0) {
            return Reply.ok(new JsonArray());
        }

        String country = request.country() != null ? request.country() : user.get("country_code").getAsString();
        String host = "http://" + request.header("Host");
        JsonArray items = new JsonArray();
        double subtotal = 0;
        JsonArray wishlist = Carts.wishlist(request.data, user);
        for (JsonElement id : productIds) {
            JsonObject item = Catalogue.product(request.data, id.getAsString(), request.language(), host);
            item.addProperty("is_in_wishlist", wishlist.contains(id));
            item.addProperty("promoted_voucher_code", "");
            item.addProperty("installment_available_in", 0);
            item.addProperty("installments_payfort", String.valueOf(item.has("installments_payfort") && item.get("installments_payfort").getAsBoolean()));
            subtotal += item.get("display_price").getAsDouble();
            items.add(item);
        }
        JsonObject shipping = request.data.find("countries", "country_code", country);
        double shippingFee = !"delivery".equals(request.query("delivery_method")) || shipping == null
                ? 0 : shipping.get("shipping_fee").getAsDouble();

        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("cartSubtotal", Catalogue.round(subtotal));
        data.addProperty("shippingFee", shippingFee);
        data.addProperty("cartTotal", Catalogue.round(subtotal + shippingFee));
        data.addProperty("cartExpiresIn", expiresIn);
        data.addProperty("cartExtended", cart.get("extended").getAsInt());
        return Reply.ok(data);
    }

    /**
     * Google's geolocation: the key must be the one the configuration hands out; known Wi-Fi
     * access points give their place, else (with considerIp) the caller's address range does.
     * Answers and errors have Google's shape, not the app API's.
     */
    private static Reply geolocate(Request request) {
        JsonObject geo = request.data.object("geolocation");
        if (!request.data.configValue("google_address_api_key").equals(request.query("key"))) {
            return googleError(400, "API key not valid. Please pass a valid API key.", "keyInvalid");
        }
        JsonObject body = request.json();
        List<JsonObject> places = new ArrayList<>();
        // Only Wi-Fi access points are looked up, and only in the fixed "access_points" list of
        // the data; any "cellTowers" in the body are ignored, unlike Google's service, which also
        // locates by cell towers.
        if (body.has("wifiAccessPoints")) {
            for (JsonElement ap : body.getAsJsonArray("wifiAccessPoints")) {
                JsonElement mac = ap.getAsJsonObject().get("macAddress");
                JsonObject place = mac == null ? null
                        : find(geo.getAsJsonArray("access_points"), mac.getAsString());
                if (place != null) {
                    places.add(place);
                }
            }
        }
        // The fallback to the caller's address runs only when "considerIp" is sent and is true;
        // with "considerIp" left out there is no fallback here, unlike Google's service, where it
        // defaults to true.
        if (places.isEmpty() && body.has("considerIp") && body.get("considerIp").getAsString().equals("true")) {
            for (JsonElement range : geo.getAsJsonArray("ip_ranges")) {
                if (request.remoteAddress().startsWith(range.getAsJsonObject().get("prefix").getAsString())) {
                    places.add(range.getAsJsonObject());
                    break;
                }
            }
        }
        if (places.isEmpty()) {
            return googleError(404, "Not Found", "notFound");
        }
        double lat = 0, lng = 0, accuracy = 0;
        for (JsonObject place : places) {
            lat += place.get("lat").getAsDouble() / places.size();
            lng += place.get("lng").getAsDouble() / places.size();
            accuracy = Math.max(accuracy, place.get("accuracy").getAsDouble());
        }
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        JsonObject answer = new JsonObject();
        answer.add("location", location);
        answer.addProperty("accuracy", accuracy);
        return new Reply(200, answer);
    }

    private static JsonObject find(JsonArray accessPoints, String mac) {
        for (JsonElement ap : accessPoints) {
            if (ap.getAsJsonObject().get("mac_address").getAsString().equalsIgnoreCase(mac)) {
                return ap.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply googleError(int code, String message, String reason) {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", "global");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.add("errors", errors);
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Reply(code, body);
    }
}
