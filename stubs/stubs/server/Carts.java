package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in API server's carts (see ApiServer): one per user, the product ids in it, when it
 * was last added to and whether its reservation was extended.
 */
final class Carts {

    private Carts() {
    }

    /** The user's cart, made empty on first use. */
    static JsonObject of(ApiData data, JsonObject user) {
        String userId = user.get("id").getAsString();
        for (JsonElement cart : data.array("carts")) {
            if (cart.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return cart.getAsJsonObject();
            }
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("user_id", user.get("id").getAsInt());
        cart.add("product_ids", new JsonArray());
        cart.addProperty("extended", 0);
        cart.addProperty("reserved_at", System.currentTimeMillis() / 1000);
        data.array("carts").add(cart);
        return cart;
    }

    /** The product ids on the user's wishlist. */
    static JsonArray wishlist(ApiData data, JsonObject user) {
        JsonObject wishlist = data.find("wishlists", "user_id", user.get("id").getAsString());
        return wishlist == null ? new JsonArray() : wishlist.getAsJsonArray("product_ids");
    }

    /**
     * Seconds left of the cart's reservation: the window runs from the last addition
     * ("reserved_at", or "reserved_ago" seconds before the data was loaded), one extension longer
     * once extended.
     */
    static int expiresIn(ApiData data, JsonObject cart) {
        JsonObject rules = data.object("cart");
        long reservedAt = cart.has("reserved_at") ? cart.get("reserved_at").getAsLong()
                : data.loadedAt / 1000 - cart.get("reserved_ago").getAsLong();
        long end = reservedAt + rules.get("reservation_seconds").getAsLong()
                + cart.get("extended").getAsInt() * rules.get("extension_seconds").getAsLong();
        return (int) Math.max(0, end - System.currentTimeMillis() / 1000);
    }
}
