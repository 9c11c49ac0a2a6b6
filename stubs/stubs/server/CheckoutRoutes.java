package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the cart and the delivery step of checkout:
 * taking an item out of the cart, extending the cart's reservation, moving an item to the
 * wishlist, the user's addresses (the profile's address book, the data's "user_addresses"), the US address checks (Google's
 * geocoding of a postal code and the server's address resolution, from "us_postal_codes"), the
 * payment methods an order may use and the user's TLC cash for an order (a buyer's iqama is
 * ProfileRoutes'). The rules are the data's "checkout_rules": the countries with pick-up and
 * with cash on delivery, the card gateway and Tamara's payment types by country, and the share
 * of an order's price it earns as TLC cash.
 */
final class CheckoutRoutes {

    private CheckoutRoutes() {
    }

    static void register(ApiServer server) {
        server.route("DELETE", "v3/carts/items/{productId}", CheckoutRoutes::removeFromCart)
                .route("POST", "v3/carts/update-cart-time", CheckoutRoutes::updateCartTime)
                .route("POST", "v1/users/{id}/wish-list", CheckoutRoutes::addToWishlist)
                .route("POST", "v3/users/{id}/address", request -> saveAddress(request, null))
                .route("PUT", "v3/users/{id}/address/{addressId}", request -> saveAddress(request, request.param("addressId")))
                .route("GET", "json", CheckoutRoutes::geocode)
                .route("POST", "v3/avalara/resolve-address", CheckoutRoutes::resolveAddress)
                .route("POST", "v3/checkouts/valid-payment-methods", CheckoutRoutes::validPaymentMethods)
                .route("GET", "v3/storecredit/usertlccash", CheckoutRoutes::userTlcCash);
    }

    /** Takes a product out of the token holder's cart; a product not in it is a 404. */
    private static Reply removeFromCart(Request request) {
        JsonObject user = request.user();
        JsonArray productIds = Carts.of(request.data, user).getAsJsonArray("product_ids");
        for (int i = 0; i < productIds.size(); i++) {
            if (productIds.get(i).getAsString().equals(request.param("productId"))) {
                productIds.remove(i);
                JsonObject data = new JsonObject();
                data.addProperty("product_id", request.param("productId"));
                return Reply.ok(data);
            }
        }
        throw new ApiError(404, "This item is not in your bag.");
    }

    /**
     * "extend" (signed) gives the cart one extension (ten minutes), once; a cart whose window has
     * run out, or one already extended, is refused. Any other type keeps the cart as it is.
     */
    private static Reply updateCartTime(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject cart = Carts.of(request.data, user);
        if (cart.getAsJsonArray("product_ids").size() == 0 || Carts.expiresIn(request.data, cart) <= 0) {
            throw new ApiError(422, "Your bag has expired.");
        }
        if ("extend".equals(text(request.json(), "type"))) {
            if (cart.get("extended").getAsInt() > 0) {
                throw new ApiError(422, "Your bag has already been extended.");
            }
            cart.addProperty("extended", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartExpiresIn", Carts.expiresIn(request.data, cart));
        data.addProperty("cartExtended", cart.get("extended").getAsInt());
        return Reply.ok(data);
    }

    /** Adds a product (signed body "product_id") to the wishlist of the user in the path. */
    private static Reply addToWishlist(Request request) {
        JsonObject user = ownUser(request);
        request.checkSignature(request.query("access-token"));
        String productId = text(request.json(), "product_id");
        if (request.data.find("products", "id", productId) == null) {
            throw new ApiError(404, "The product was not found.");
        }
        JsonObject wishlist = request.data.find("wishlists", "user_id", user.get("id").getAsString());
        if (wishlist == null) {
            wishlist = new JsonObject();
            wishlist.addProperty("user_id", user.get("id").getAsInt());
            wishlist.add("product_ids", new JsonArray());
            request.data.array("wishlists").add(wishlist);
        }
        JsonArray ids = wishlist.getAsJsonArray("product_ids");
        boolean listed = false;
        for (JsonElement id : ids) {
            listed |= id.getAsString().equals(productId);
        }
        if (!listed) {
            ids.add(Integer.parseInt(productId));
        }
        JsonObject data = new JsonObject();
        data.addProperty("product_id", productId);
        return Reply.ok(data);
    }

    /** The addresses of a user, as the profile gives them. */
    static JsonArray addressesOf(ApiData data, JsonObject user) {
        JsonArray addresses = new JsonArray();
        for (JsonElement element : data.array("user_addresses")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                JsonObject address = element.getAsJsonObject().deepCopy();
                address.remove("user_id");
                addresses.add(address);
            }
        }
        return addresses;
    }

    /**
     * Creates an address (or updates the user's address addressId) from the signed body. Names,
     * street, city, state, country and phone are required, and for the United States the postal
     * code too. The primary address is the only one marked so. A changed address is no longer
     * taken as checked ("avalara_validated" "0"). The answer is the address, with the user's
     * profile under "information" as the profile's changes give it.
     */
    private static Reply saveAddress(Request request, String addressId) {
        JsonObject user = ownUser(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        for (String field : new String[]{"first_name", "last_name", "street", "city", "state", "country_id", "phone"}) {
            if (text(body, field).isEmpty()) {
                throw new ApiError(422, field.replace('_', ' ') + " cannot be blank.");
            }
        }
        JsonObject country = request.data.find("countries", "id", text(body, "country_id"));
        if (country == null) {
            throw new ApiError(422, "We don't deliver to this country.");
        }
        if ("US".equals(country.get("country_code").getAsString()) && text(body, "zip").isEmpty()) {
            throw new ApiError(422, "zip cannot be blank.");
        }
        JsonObject address = null;
        if (addressId != null) {
            for (JsonElement element : request.data.array("user_addresses")) {
                JsonObject stored = element.getAsJsonObject();
                if (stored.get("id").getAsString().equals(addressId) && stored.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    address = stored;
                }
            }
            if (address == null) {
                throw new ApiError(404, "The address was not found.");
            }
        } else {
            int nextId = 1;
            for (JsonElement element : request.data.array("user_addresses")) {
                nextId = Math.max(nextId, element.getAsJsonObject().get("id").getAsInt() + 1);
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(nextId));
            address.addProperty("user_id", user.get("id").getAsInt());
            request.data.array("user_addresses").add(address);
        }
        for (String field : new String[]{"first_name", "last_name", "street", "city", "state", "state_code", "country_id", "zip", "dial_code", "phone"}) {
            address.addProperty(field, text(body, field));
        }
        address.addProperty("avalara_validated", "0");
        boolean primary = body.has("primary") && body.get("primary").getAsInt() == 1;
        if (primary) {
            for (JsonElement element : request.data.array("user_addresses")) {
                if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    element.getAsJsonObject().addProperty("primary", "0");
                }
            }
        }
        address.addProperty("primary", primary ? "1" : "0");
        JsonObject data = address.deepCopy();
        data.remove("user_id");
        data.add("information", AccountRoutes.information(request, user));
        return Reply.ok(data);
    }

    /**
     * Google's geocoding of "postal_code:{code}|country:US": the postal code, city, state (long
     * and short name) and country of a known US postal code; ZERO_RESULTS for another. A key other
     * than the configuration's is refused as Google does. Answers have Google's shape.
     */
    private static Reply geocode(Request request) {
        JsonObject body = new JsonObject();
        if (!request.data.configValue("google_address_api_key").equals(request.query("key"))) {
            body.addProperty("status", "REQUEST_DENIED");
            body.addProperty("error_message", "The provided API key is invalid.");
            body.add("results", new JsonArray());
            return new Reply(200, body);
        }
        String postalCode = "";
        String countryCode = "";
        // Only the postal_code and country filters of "components" are read in this stub; the
        // address, latlng, region and language parameters and any other component filters are
        // ignored, whereas Google's Geocoding API uses them to find and localize results. A
        // request naming none of address, components or latlng gets INVALID_REQUEST from Google
        // but ZERO_RESULTS here.
        for (String filter : (request.query("components") == null ? "" : request.query("components")).split("\\|")) {
            if (filter.startsWith("postal_code:")) {
                postalCode = filter.substring("postal_code:".length()).trim();
            } else if (filter.startsWith("country:")) {
                countryCode = filter.substring("country:".length()).trim();
            }
        }
        JsonArray results = new JsonArray();
        JsonObject place = request.data.find("us_postal_codes", "zip", postalCode);
        // Here a known postal code without the filter "country:US" gives no result, while Google,
        // given a postal code and no country filter, looks for it in every country.
        if (place != null && "US".equalsIgnoreCase(countryCode)) {
            JsonArray components = new JsonArray();
            components.add(component(postalCode, postalCode, "postal_code"));
            components.add(component(text(place, "city"), text(place, "city"), "locality"));
            components.add(component(text(place, "state"), text(place, "state_code"), "administrative_area_level_1"));
            components.add(component("United States", "US", "country"));
            // Each result here has only "address_components", unlike Google's results, which also
            // carry "formatted_address", "geometry", "place_id" and "types".
            JsonObject result = new JsonObject();
            result.add("address_components", components);
            results.add(result);
        }
        body.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        body.add("results", results);
        return new Reply(200, body);
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    /**
     * The server's check of a US address (signed body): a known postal code in the address's state
     * and a street make it valid (a null "message"), and a stored address of the user is marked
     * checked; otherwise "message" names what is wrong ("postal_code" or "street"). Addresses
     * elsewhere are not checked.
     */
    private static Reply resolveAddress(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject country = request.data.find("countries", "id", text(body, "country_id"));
        String error = null;
        if (country != null && "US".equals(country.get("country_code").getAsString())) {
            String zip = text(body, "zip").split("-")[0];
            JsonObject place = request.data.find("us_postal_codes", "zip", zip);
            if (place == null || !text(place, "state").equalsIgnoreCase(text(body, "state"))) {
                error = "postal_code";
            } else if (text(body, "street").isEmpty()) {
                error = "street";
            }
        }
        JsonObject data = new JsonObject();
        if (error == null) {
            data.add("message", JsonNull.INSTANCE);
            for (JsonElement element : request.data.array("user_addresses")) {
                JsonObject stored = element.getAsJsonObject();
                if (stored.get("id").getAsString().equals(text(body, "id")) && stored.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    stored.addProperty("avalara_validated", "1");
                }
            }
        } else {
            JsonObject message = new JsonObject();
            message.addProperty("error_type", error);
            data.add("message", message);
        }
        return Reply.ok(data);
    }

    /**
     * The payment methods an order may use (signed body): an installment order is paid by its
     * installments; otherwise card, PayPal and bank transfer, plus cash on delivery where the
     * country has it, or cash on pick-up for a pick-up, and Tamara where the rules give the
     * country Tamara's payment types (with their limits, in the country's currency). The gateway
     * is the one cards go through in the country. A pick-up where there is none, or products
     * no longer for sale, is refused; a later instalment ("order_id") pays into the user's order
     * instead (PaymentRoutes.instalmentOrder).
     */
    private static Reply validPaymentMethods(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject rules = request.data.object("checkout_rules");
        boolean laterInstalment = PaymentRoutes.instalmentOrder(request, user, text(body, "order_id")) != null;
        for (String id : laterInstalment ? new String[0] : text(body, "product_ids").split(",")) {
            JsonObject product = request.data.find("products", "id", id.trim());
            if (product == null || !"available".equals(product.get("status").getAsString())) {
                throw new ApiError(422, "Sorry, a product in your bag has been sold.");
            }
        }
        String shipTo = text(body, "ship_to_country").toUpperCase(Locale.US);
        boolean pickUp = text(body, "delivery_method").toLowerCase(Locale.US).startsWith("pick");
        if (pickUp && !contains(rules.getAsJsonArray("pickup_countries"), shipTo)) {
            throw new ApiError(422, "Pick-up is not available in your country.");
        }
        JsonArray methods = new JsonArray();
        if (body.has("is_installment") && body.get("is_installment").getAsInt() == 1) {
            methods.add("Buy In Installments");
        } else {
            methods.add("Credit Card");
            methods.add("Paypal");
            methods.add("Bank Transfer");
            if (pickUp) {
                methods.add("Cash On Location");
            } else if (contains(rules.getAsJsonArray("cash_on_delivery_countries"), shipTo)) {
                methods.add("Cash On Delivery");
            }
            if (rules.getAsJsonObject("tamara").has(shipTo)) {
                methods.add("Tamara");
            }
        }
        JsonObject data = new JsonObject();
        data.add("methods", methods);
        data.addProperty("gateway", cardGateway(request.data, shipTo));
        JsonObject gatewayProperties = new JsonObject();
        JsonElement tamara = rules.getAsJsonObject("tamara").get(shipTo);
        gatewayProperties.add("tamara", tamara == null ? new JsonArray() : tamara.deepCopy());
        data.add("gateway_properties", gatewayProperties);
        return Reply.ok(data);
    }

    /** The gateway a card is paid through in the country ("card_gateways"): "checkout" unless the rules name another. */
    static String cardGateway(ApiData data, String countryCode) {
        JsonElement gateway = data.object("checkout_rules").getAsJsonObject("card_gateways").get(countryCode);
        return gateway == null ? "checkout" : gateway.getAsString();
    }

    /**
     * The user's TLC cash on the products of an order (US dollars, as the data keeps amounts): what
     * may be redeemed is the balance up to the order's price less the voucher's discount, taken
     * first from the cash of refunds; the order earns its share of the price ("earn_percent").
     */
    private static Reply userTlcCash(Request request) {
        JsonObject user = request.user();
        JsonObject rules = request.data.object("checkout_rules");
        double price = 0;
        for (String id : (request.query("product_id") == null ? "" : request.query("product_id")).split(",")) {
            JsonObject product = request.data.find("products", "id", id.trim());
            price += product == null ? 0 : product.get("price").getAsDouble();
        }
        String code = request.query("voucher_code");
        if (code != null && !code.isEmpty()) {
            JsonObject voucher = request.data.find("vouchers", "code", code);
            if (voucher != null && price >= voucher.get("min_spend").getAsDouble()) {
                double amount = voucher.get("amount").getAsDouble();
                price -= voucher.get("discount_type").getAsInt() == 1 ? Math.round(price * amount) / 100.0 : Math.min(amount, price);
            }
        }
        double myCash = user.has("tlc_cash") ? user.get("tlc_cash").getAsDouble() : 0;
        double promoCash = user.has("tlc_promo_cash") ? user.get("tlc_promo_cash").getAsDouble() : 0;
        double redeemable = Math.max(0, Math.min(myCash + promoCash, price));
        double fromMyCash = Math.min(myCash, redeemable);

        JsonObject data = new JsonObject();
        data.addProperty("total_redeemable", Catalogue.round(redeemable));
        data.add("my_cash", cash(fromMyCash));
        data.add("promo_cash", cash(redeemable - fromMyCash));
        JsonObject future = new JsonObject();
        future.addProperty("rule_id", rules.get("earn_rule_id").getAsString());
        future.addProperty("amount", Catalogue.round(Math.max(0, price) * rules.get("earn_percent").getAsDouble() / 100));
        data.add("future_cash", future);
        return Reply.ok(data);
    }

    private static JsonObject cash(double amount) {
        JsonObject cash = new JsonObject();
        cash.addProperty("redeemable_amount", String.format(Locale.US, "%.2f", amount));
        return cash;
    }

    /** The token holder, who must be the user in the path. */
    private static JsonObject ownUser(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        return user;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
