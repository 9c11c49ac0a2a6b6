package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the cart's vouchers: the vouchers offered to the
 * user for a cart (products and amounts) and the discount a code gives it. Vouchers live in the
 * data's "vouchers": a code, a title and description, a percentage ("discount_type" 1) or fixed
 * ("discount_type" 0) "amount" or free delivery ("discount_type" 2: the delivery fee of the country
 * named, "country_id"), the "min_spend" the cart's sub-total must reach, an expiry in
 * seconds and whether the server applies it by itself ("pre_applied"). The sub-total is that of
 * the products named ("product_ids"), in US dollars, as place-order works it out: the app sends
 * its own sub_total in the currency it shows at checkout, but in dollars from the bag.
 */
final class VoucherRoutes {

    private static final int PERCENTAGE = 1;
    private static final int FREE_DELIVERY = 2;

    private VoucherRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/users/cart-vouchers", VoucherRoutes::cartVouchers)
                .route("GET", "v3/checkouts/{id}/voucher", VoucherRoutes::validate);
    }

    /**
     * The vouchers not yet expired, each with the discount it gives the cart ("value") and whether
     * the cart may use it ("is_valid": its sub-total reaches the voucher's minimum spend).
     */
    private static Reply cartVouchers(Request request) {
        request.user();
        double subTotal = PaymentRoutes.subTotal(request, PaymentRoutes.ids(request.query("product_ids")));
        long now = System.currentTimeMillis() / 1000;
        JsonArray vouchers = new JsonArray();
        for (JsonElement element : request.data.array("vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (voucher.get("expiry").getAsLong() <= now) {
                continue;
            }
            JsonObject offered = ApiData.localized(voucher, request.language());
            offered.remove("amount");
            offered.remove("min_spend");
            offered.addProperty("value", discount(voucher, subTotal, 0));
            offered.addProperty("is_valid", subTotal >= voucher.get("min_spend").getAsDouble());
            vouchers.add(offered);
        }
        return Reply.ok(vouchers);
    }

    /**
     * The discount the code (any case) gives the cart of the user in the path. An unknown or
     * expired code, or a sub-total under the voucher's minimum spend, is a 422 with the reason.
     */
    private static Reply validate(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        String code = request.query("code") == null ? "" : request.query("code").trim();
        JsonObject voucher = null;
        for (JsonElement element : request.data.array("vouchers")) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                voucher = element.getAsJsonObject();
            }
        }
        if (voucher == null) {
            throw new ApiError(422, "The voucher code \"" + code + "\" is not valid.");
        }
        if (voucher.get("expiry").getAsLong() <= System.currentTimeMillis() / 1000) {
            throw new ApiError(422, "This voucher has expired.");
        }
        double subTotal = PaymentRoutes.subTotal(request, PaymentRoutes.ids(request.query("product_ids")));
        double minSpend = voucher.get("min_spend").getAsDouble();
        if (subTotal < minSpend) {
            throw new ApiError(422, String.format(Locale.US, "Spend at least %.2f to use this voucher.", minSpend));
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", voucher.get("code").getAsString());
        JsonObject country = request.data.find("countries", "id", request.query("country_id"));
        data.addProperty("value", discount(voucher, subTotal, country == null ? 0 : country.get("shipping_fee").getAsDouble()));
        return Reply.ok(data);
    }

    /** A percentage of the sub-total, the fixed amount up to the sub-total, or the delivery fee. */
    static double discount(JsonObject voucher, double subTotal, double deliveryFee) {
        double amount = voucher.get("amount").getAsDouble();
        if (voucher.get("discount_type").getAsInt() == FREE_DELIVERY) {
            return deliveryFee;
        }
        if (voucher.get("discount_type").getAsInt() == PERCENTAGE) {
            return Math.round(subTotal * amount) / 100.0;
        }
        return Math.min(amount, subTotal);
    }
}
