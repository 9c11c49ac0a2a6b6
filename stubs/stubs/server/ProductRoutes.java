package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

import java.util.Map;

/**
 * The stand-in API server's product page (see ApiServer): a product with its page details and
 * whether Tamara takes it for the shipping country (PaymentRoutes.tamaraTakes), adding it to the
 * cart, similar and recently viewed products, shipping and payment details and delivery estimates,
 * offers (name your price) with their range and guide, and the spin-the-wheel game.
 *
 * Rules kept: a product in another shopper's live cart shows as in a cart and can't be added; a
 * product must be available to be added or offered on; an offer must lie between the product's
 * lowest offer (a share of its price) and its price, and a shopper has one open offer per
 * product; the wheel is spun once per shopper. Calls that change data need the shopper's token
 * and the request signature.
 */
final class ProductRoutes {

    private static final long DAY = 24 * 60 * 60;

    private ProductRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/products/{id}", ProductRoutes::product)
                .route("POST", "v3/carts", ProductRoutes::addToCart)
                .route("GET", "v3/products/similaritems", ProductRoutes::similar)
                .route("GET", "v3/users/recently-views-product", ProductRoutes::recentlyViewed)
                .route("GET", "v3/products/get-shipping-payment-info", ProductRoutes::shippingPayment)
                .route("GET", "v3/products/get-expected-time-range", ProductRoutes::expectedTimes)
                .route("GET", "v3/products/nyp-range/{id}", ProductRoutes::offerRange)
                .route("GET", "v3/buyer-offer-guide", ProductRoutes::offerGuide)
                .route("POST", "v3/make-an-offer", ProductRoutes::makeOffer)
                .route("GET", "v3/game/spinwheel", ProductRoutes::wheel)
                .route("POST", "v3/game-reward", ProductRoutes::spin);
    }

    private static String host(Request request) {
        return "http://" + request.header("Host");
    }

    /** The page details of the data file for a product (an empty object when it has none). */
    private static JsonObject details(ApiData data, String productId) {
        JsonObject details = data.find("product_details", "product_id", productId);
        return details == null ? new JsonObject() : details;
    }

    /** Whether the product is in the live cart of a shopper other than user. */
    private static boolean inOtherCart(ApiData data, String productId, JsonObject user) {
        for (JsonElement element : data.array("carts")) {
            JsonObject cart = element.getAsJsonObject();
            boolean own = user != null && cart.get("user_id").getAsString().equals(user.get("id").getAsString());
            if (!own && Carts.expiresIn(data, cart) > 0) {
                for (JsonElement id : cart.getAsJsonArray("product_ids")) {
                    if (id.getAsString().equals(productId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The product page: the listed product, its status, wishlist and cart state and its details. */
    private static Reply product(Request request) {
        String id = request.param("id");
        JsonObject user = request.data.userByToken(request.query("access-token"));
        JsonObject product = Catalogue.product(request.data, id, request.language(), host(request));
        JsonObject stored = request.data.find("products", "id", id);
        product.addProperty("current_status", stored.get("status").getAsString());
        product.addProperty("is_in_wishlist", user != null && Carts.wishlist(request.data, user).contains(stored.get("id")));
        product.addProperty("is_in_cart", inOtherCart(request.data, id, user));
        product.addProperty("web_link", host(request) + "/products/" + id);
        boolean tamara = false;
        for (JsonElement offer : request.data.array("tamara_offers")) {
            tamara |= PaymentRoutes.tamaraTakes(request.data, request.country(), offer.getAsJsonObject(), stored.get("price").getAsDouble());
        }
        product.addProperty("tamara_payment", tamara ? 1 : 0);
        if (user != null) {
            viewed(request.data, user, stored.get("id"));
        }

        JsonObject details = ApiData.localized(details(request.data, id), request.language());
        details.remove("product_id");
        JsonObject specification = new JsonObject();
        specification.addProperty("condition_name", product.get("condition_name").getAsString());
        if (details.has("condition_note")) {
            specification.add("condition_note", details.remove("condition_note"));
        }
        product.add("specification", specification);
        for (Map.Entry<String, JsonElement> entry : details.entrySet()) {
            product.add(entry.getKey(), entry.getValue());
        }
        return Reply.ok(product);
    }

    /**
     * Adds an available product to the shopper's cart and answers with the cart; the reservation
     * starts again. A product already in the cart is not added twice.
     */
    private static Reply addToCart(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String productId = body.has("product_id") ? body.get("product_id").getAsString() : null;
        JsonObject stored = request.data.find("products", "id", productId);
        if (stored == null) {
            throw new ApiError(404, "Product " + productId + " not found.");
        }
        if (!"available".equals(stored.get("status").getAsString()) || inOtherCart(request.data, productId, user)) {
            throw new ApiError(422, "This item is no longer available.");
        }
        JsonObject cart = Carts.of(request.data, user);
        if (Carts.expiresIn(request.data, cart) <= 0) {
            cart.add("product_ids", new JsonArray());
            cart.addProperty("extended", 0);
        }
        JsonArray ids = cart.getAsJsonArray("product_ids");
        if (!ids.contains(stored.get("id"))) {
            ids.add(stored.get("id"));
        }
        cart.remove("reserved_ago");
        cart.addProperty("reserved_at", System.currentTimeMillis() / 1000);

        JsonArray wishlist = Carts.wishlist(request.data, user);
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement id : ids) {
            JsonObject item = Catalogue.product(request.data, id.getAsString(), request.language(), host(request));
            item.addProperty("is_in_wishlist", wishlist.contains(id));
            subtotal += item.get("display_price").getAsDouble();
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("cartSubtotal", Catalogue.round(subtotal));
        data.addProperty("cartExpiresIn", Carts.expiresIn(request.data, cart));
        data.addProperty("cartExtended", cart.get("extended").getAsInt());
        return Reply.ok(data);
    }

    /** The shopper's viewed product ids, latest first (made empty on first use). */
    private static JsonArray viewedIds(ApiData data, JsonObject user) {
        JsonObject viewed = data.find("recently_viewed", "user_id", user.get("id").getAsString());
        if (viewed == null) {
            viewed = new JsonObject();
            viewed.add("user_id", user.get("id"));
            viewed.add("product_ids", new JsonArray());
            data.array("recently_viewed").add(viewed);
        }
        return viewed.getAsJsonArray("product_ids");
    }

    /** A product page seen by a shopper goes first in their recently viewed list (at most ten). */
    private static void viewed(ApiData data, JsonObject user, JsonElement productId) {
        JsonArray ids = viewedIds(data, user);
        ids.remove(productId);
        JsonArray updated = new JsonArray();
        updated.add(productId);
        for (int i = 0; i < ids.size() && updated.size() < 10; i++) {
            updated.add(ids.get(i));
        }
        while (ids.size() > 0) {
            ids.remove(0);
        }
        ids.addAll(updated);
    }

    private static Reply recentlyViewed(Request request) {
        JsonObject user = request.user();
        JsonArray wishlist = Carts.wishlist(request.data, user);
        JsonArray products = new JsonArray();
        for (JsonElement id : viewedIds(request.data, user)) {
            JsonObject item = Catalogue.product(request.data, id.getAsString(), request.language(), host(request));
            item.addProperty("is_in_wishlist", wishlist.contains(id));
            products.add(item);
        }
        return Reply.ok(products);
    }

    /** Available products of the same category as the given one, itself left out. */
    private static Reply similar(Request request) {
        JsonObject stored = request.data.find("products", "id", request.query("product_id"));
        if (stored == null) {
            throw new ApiError(404, "Product " + request.query("product_id") + " not found.");
        }
        JsonObject user = request.data.userByToken(request.query("access-token"));
        JsonArray wishlist = user != null ? Carts.wishlist(request.data, user) : new JsonArray();
        JsonArray similar = new JsonArray();
        for (JsonElement element : request.data.array("products")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.get("id").equals(stored.get("id")) && other.get("category_id").equals(stored.get("category_id"))
                    && "available".equals(other.get("status").getAsString())) {
                JsonObject item = Catalogue.product(request.data, other.get("id").getAsString(), request.language(), host(request));
                item.addProperty("is_in_wishlist", wishlist.contains(other.get("id")));
                similar.add(item);
            }
        }
        return Reply.ok(similar);
    }

    /** Delivery and pickup windows from now, in epoch seconds as text, as the app reads them. */
    private static JsonObject timeRange(ApiData data) {
        JsonObject days = data.object("shipping_payment");
        long now = System.currentTimeMillis() / 1000;
        JsonObject range = new JsonObject();
        range.addProperty("expected_delivery_from", String.valueOf(now + days.get("delivery_from_days").getAsLong() * DAY));
        range.addProperty("expected_delivery_to", String.valueOf(now + days.get("delivery_to_days").getAsLong() * DAY));
        range.addProperty("expected_pickup_from", String.valueOf(now + days.get("pickup_from_days").getAsLong() * DAY));
        range.addProperty("expected_pickup_to", String.valueOf(now + days.get("pickup_to_days").getAsLong() * DAY));
        return range;
    }

    /**
     * The shipping country (by id) with its fee in US dollars, whether prices include customs,
     * the product's delivery window and the payment methods: cash on delivery only where the
     * data allows it, installments only for products that offer them.
     */
    private static Reply shippingPayment(Request request) {
        JsonObject stored = request.data.find("products", "id", request.query("product_id"));
        if (stored == null) {
            throw new ApiError(404, "Product " + request.query("product_id") + " not found.");
        }
        JsonObject country = request.data.find("countries", "id", request.query("country_id"));
        if (country == null) {
            country = request.data.find("countries", "country_code", request.country());
        }
        if (country == null) {
            throw new ApiError(422, "Unknown shipping country.");
        }
        JsonObject rules = request.data.object("shipping_payment");
        JsonObject data = new JsonObject();
        data.addProperty("country_name", ApiData.localized(country, request.language()).get("name").getAsString());
        data.addProperty("shipping_fee", country.get("shipping_fee").getAsDouble());
        data.addProperty("customs_and_duties", rules.get(country.get("all_inclusive").getAsInt() == 1 ? "all_inclusive_text" : "customs_text").getAsString());
        JsonArray methods = new JsonArray();
        methods.add("Credit Card");
        if (rules.getAsJsonArray("cod_countries").contains(country.get("country_code"))) {
            methods.add("Cash On Delivery");
        }
        if (stored.has("installments") && stored.getAsJsonArray("installments").size() > 0) {
            methods.add("Buy In Installments");
        }
        data.add("payment_methods", methods);
        JsonObject timeRange = new JsonObject();
        timeRange.addProperty("show_express_logo", rules.getAsJsonArray("express_countries").contains(country.get("country_code")));
        timeRange.add("expected_time_range", timeRange(request.data));
        JsonArray ranges = new JsonArray();
        ranges.add(timeRange);
        data.add("time_range", ranges);
        return Reply.ok(data);
    }

    /** Each product's inventory and delivery window (product_ids is a comma-separated list). */
    private static Reply expectedTimes(Request request) {
        request.user();
        JsonArray times = new JsonArray();
        for (String id : request.query("product_ids").split(",")) {
            JsonObject stored = request.data.find("products", "id", id.trim());
            if (stored == null) {
                throw new ApiError(404, "Product " + id + " not found.");
            }
            JsonObject time = new JsonObject();
            time.addProperty("id", stored.get("id").getAsString());
            time.addProperty("inventory_id", stored.get("inventory_id").getAsString());
            time.addProperty("inventory_priority", "1");
            time.add("expected_time_range", timeRange(request.data));
            times.add(time);
        }
        return Reply.ok(times);
    }

    /** A product that takes offers, for a shopper: else 404 (unknown) or 422 (no offers). */
    private static JsonObject offerProduct(Request request, String productId) {
        JsonObject stored = request.data.find("products", "id", productId);
        if (stored == null) {
            throw new ApiError(404, "Product " + productId + " not found.");
        }
        JsonObject details = details(request.data, productId);
        if (!"available".equals(stored.get("status").getAsString())
                || !details.has("buyer_offer_available") || !details.get("buyer_offer_available").getAsBoolean()) {
            throw new ApiError(422, "This item does not take offers.");
        }
        return stored;
    }

    /**
     * The lowest offer, the starting bid and the highest offer (a dollar below the price), in US
     * dollars as the app's prices are.
     */
    private static Reply offerRange(Request request) {
        request.user();
        JsonObject stored = offerProduct(request, request.param("id"));
        JsonObject rules = request.data.object("buyer_offer");
        double price = stored.get("price").getAsDouble();
        JsonObject range = new JsonObject();
        range.addProperty("min_offer", Math.ceil(price * rules.get("min_ratio").getAsDouble()));
        range.addProperty("max_offer", price - 1);
        range.addProperty("starting_bid", Math.round(price * rules.get("starting_ratio").getAsDouble()));
        range.addProperty("call_us_number", rules.get("call_us_number").getAsString());
        return Reply.ok(range);
    }

    private static Reply offerGuide(Request request) {
        JsonObject guide = ApiData.localized(request.data.object("nyp_guide"), request.language());
        JsonArray steps = new JsonArray();
        for (JsonElement step : guide.getAsJsonArray("steps")) {
            JsonObject copy = ApiData.localized(step.getAsJsonObject(), request.language());
            copy.addProperty("image", host(request) + copy.get("image").getAsString());
            steps.add(copy);
        }
        guide.add("steps", steps);
        return Reply.ok(guide);
    }

    /**
     * An offer in US dollars: at least the product's lowest offer and below its price, one open
     * offer per shopper and product. Answers with the lines the app shows about it.
     */
    private static Reply makeOffer(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject stored = offerProduct(request, body.has("product_id") ? body.get("product_id").getAsString() : null);
        double offer;
        try {
            offer = Double.parseDouble(body.get("buyer_offer").getAsString());
        } catch (RuntimeException e) {
            throw new ApiError(422, "Offer amount is invalid.");
        }
        double price = stored.get("price").getAsDouble();
        JsonObject rules = request.data.object("buyer_offer");
        if (offer < price * rules.get("min_ratio").getAsDouble()) {
            throw new ApiError(422, "Your offer is too low.");
        }
        if (offer >= price) {
            throw new ApiError(422, "Your offer must be less than the price.");
        }
        for (JsonElement element : request.data.array("buyer_offers")) {
            JsonObject open = element.getAsJsonObject();
            if (open.get("user_id").equals(user.get("id")) && open.get("product_id").equals(stored.get("id"))
                    && "pending".equals(open.get("status").getAsString())) {
                throw new ApiError(422, "You already have an open offer for this item.");
            }
        }
        JsonObject saved = new JsonObject();
        saved.add("user_id", user.get("id"));
        saved.add("product_id", stored.get("id"));
        saved.addProperty("amount_usd", Catalogue.round(offer));
        saved.addProperty("status", "pending");
        request.data.array("buyer_offers").add(saved);

        JsonArray lines = new JsonArray();
        for (JsonElement line : rules.getAsJsonArray("ar".equals(request.language()) ? "submitted_lines_ar" : "submitted_lines")) {
            lines.add(line.getAsString().replace("{hours}", rules.get("answer_hours").getAsString()));
        }
        return Reply.ok(lines);
    }

    private static Reply wheel(Request request) {
        request.user();
        JsonObject wheel = ApiData.localized(request.data.object("spin_wheel"), request.language());
        wheel.remove("rewards");
        return Reply.ok(wheel);
    }

    /** One spin per shopper: the prize is the wheel's next reward in turn. */
    private static Reply spin(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject wheel = request.data.object("spin_wheel");
        JsonArray plays = request.data.array("game_plays");
        for (JsonElement play : plays) {
            if (play.getAsJsonObject().get("user_id").equals(user.get("id"))) {
                throw new ApiError(422, "You have already played this game.");
            }
        }
        JsonArray rewards = wheel.getAsJsonArray("rewards");
        JsonObject reward = ApiData.localized(rewards.get(plays.size() % rewards.size()).getAsJsonObject(), request.language());
        JsonObject play = new JsonObject();
        play.add("user_id", user.get("id"));
        play.add("code", reward.get("code"));
        plays.add(play);
        return Reply.ok(reward);
    }
}
