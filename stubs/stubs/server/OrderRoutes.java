package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for a buyer's orders: the purchases tabs (ongoing,
 * completed, cancelled, returned), what an order line can have refunded, the reasons offered for
 * a cancel or a return, the cancel and return requests themselves, the courier's tracking of a
 * delivery, and the tracking id of a return's parcel with the couriers it can be sent by. Orders
 * live in the data's "orders" (each with its lines in "order_product"), deliveries in "deliveries", the
 * reasons in "order_reasons" and the couriers in "couriers". Amounts are in USD; times are Unix seconds.
 */
final class OrderRoutes {

    private static final int PAGE_SIZE = 10;
    private static final String[] TABS = {"ongoing", "completed_orders", "cancelled_orders", "returned_orders"};

    private OrderRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/my-accounts/{id}/new-my-purchases", OrderRoutes::purchases)
                .route("GET", "v3/order-product/refundable-amount/{id}", OrderRoutes::refundable)
                .route("GET", "v3/reasons", OrderRoutes::reasons)
                .route("POST", "v3/order-product/cancel-item", request -> request(request, false))
                .route("POST", "v3/order-product/return-item", request -> request(request, true))
                .route("GET", "v3/my-account/tracking-info/{id}", OrderRoutes::tracking)
                .route("GET", "v3/couriers", OrderRoutes::couriers)
                .route("POST", "v3/order-product/submit-tracking-id", OrderRoutes::submitTrackingId);
    }

    /**
     * One page of the user's orders of the tab asked for ({tab}=1, its page in page_{tab}): each
     * order with only its lines of that tab, newest first. A line is completed (delivered or
     * collected), cancelled, returned, or else ongoing (being prepared or shipped).
     */
    private static Reply purchases(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        String tab = null;
        for (String candidate : TABS) {
            if ("1".equals(request.query(candidate))) {
                tab = candidate;
            }
        }
        if (tab == null) {
            throw new ApiError(400, "Missing required parameters: ongoing, completed_orders, cancelled_orders or returned_orders.");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : request.data.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                continue;
            }
            JsonArray lines = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("order_product")) {
                if (tab.equals(tabOf(line.getAsJsonObject()))) {
                    JsonObject copy = line.deepCopy().getAsJsonObject();
                    expectedWindow(request.data, order, copy.getAsJsonObject("order_tracking"));
                    lines.add(copy);
                }
            }
            if (lines.size() > 0) {
                JsonObject copy = order.deepCopy();
                copy.add("order_product", withImages(request, lines));
                orders.add(copy);
            }
        }
        orders.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));

        int pageCount = Math.max(1, (orders.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = request.queryInt("page_" + tab, 1);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            items.add(orders.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("orders", items);
        result.addProperty("page_count", pageCount);
        result.addProperty("current_page", page);
        result.addProperty("total_count", orders.size());
        JsonObject data = new JsonObject();
        data.add(tab, result);
        return Reply.ok(data);
    }

    /**
     * A line placed without its expected window (an order just checked out) is due within the
     * shop's delivery or pickup days (shipping_payment) from the order's time.
     */
    private static void expectedWindow(ApiData data, JsonObject order, JsonObject tracking) {
        boolean pickUp = !"Delivery".equalsIgnoreCase(order.get("delivery_method").getAsString());
        String kind = pickUp ? "pickup" : "arrival";
        if (tracking.has("expected_" + kind + "_to")) {
            return;
        }
        JsonObject days = data.object("shipping_payment");
        long created = order.get("created").getAsLong();
        String from = pickUp ? "pickup_from_days" : "delivery_from_days";
        String to = pickUp ? "pickup_to_days" : "delivery_to_days";
        tracking.addProperty("expected_" + kind + "_from", String.valueOf(created + days.get(from).getAsLong() * 86400));
        tracking.addProperty("expected_" + kind + "_to", String.valueOf(created + days.get(to).getAsLong() * 86400));
    }

    private static String tabOf(JsonObject line) {
        String status = line.get("status").getAsString();
        return status.equals("delivered") || status.equals("collected") ? "completed_orders"
                : status.equals("cancelled") ? "cancelled_orders" : status.equals("returned") ? "returned_orders" : "ongoing";
    }

    /** The refundable amounts of one of the user's order lines (the body itself, no envelope). */
    private static Reply refundable(Request request) {
        JsonObject user = request.user();
        JsonObject[] found = line(request, user, request.param("id"));
        return new Reply(200, refund(found[0], found[1]));
    }

    /**
     * What a line gives back. The share of the order paid so far (paid_amount of total_amount)
     * refunds the item, its VAT and, for a cancel, its share of shipping; the TLC cash the order
     * used comes back as my cash; a return (of a delivered line) loses its restock fee.
     */
    static JsonObject refund(JsonObject order, JsonObject line) {
        int lines = order.getAsJsonArray("order_product").size();
        double total = number(order, "total_amount");
        double paidShare = total > 0 ? number(order, "paid_amount") / total : 0;
        boolean isReturn = "delivered".equals(line.get("status").getAsString());

        double item = number(line, "pricing_without_vat") * paidShare;
        double vat = (number(line, "pricing") - number(line, "pricing_without_vat")) * paidShare;
        double shipping = isReturn ? 0 : number(order, "shipping_fee") / lines * paidShare;
        double myCash = number(order, "tlc_cash") / lines;
        double restock = isReturn ? number(line, "pricing_without_vat") * number(line, "restock_fee_rate") : 0;
        double paid = item + vat + shipping;

        JsonObject refund = new JsonObject();
        refund.addProperty("refundable_amount", round(Math.max(0, paid + myCash - restock)));
        refund.addProperty("amount_paid", round(paid));
        refund.addProperty("item_amount", round(item));
        refund.addProperty("total_installment_paid", order.get("installments").getAsBoolean() ? round(number(order, "paid_amount") / lines) : 0);
        refund.addProperty("refund_vat", round(vat));
        refund.addProperty("refund_shipping_fee", round(shipping));
        refund.addProperty("refund_my_cash", round(myCash));
        refund.addProperty("restock_fee", round(restock));
        return refund;
    }

    /** The reasons offered for a cancel (type cancel_order) or a return (return_order). */
    private static Reply reasons(Request request) {
        request.user();
        JsonElement reasons = request.data.object("order_reasons").get(request.query("type") == null ? "" : request.query("type"));
        if (reasons == null) {
            throw new ApiError(422, "Type must be cancel_order or return_order.");
        }
        return Reply.ok(reasons.deepCopy());
    }

    /**
     * A signed cancel or return of one of the user's lines, with its reason, feedback and the
     * payment method the refund goes to. The line must allow it (able_cancel / able_return) and a
     * reason must be given. A cancelled line moves to the cancelled tab, a returned one to the
     * returned tab (a return outside the GCC then asks for the tracking id of its parcel); a line
     * with money to give back has its refund initiated ("Pending").
     */
    private static Reply request(Request request, boolean isReturn) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject[] found = line(request, user, body.has("id") ? body.get("id").getAsString() : "");
        JsonObject order = found[0];
        JsonObject line = found[1];
        if (!line.get(isReturn ? "able_return" : "able_cancel").getAsBoolean()) {
            throw new ApiError(422, isReturn ? "This item cannot be returned." : "This item cannot be cancelled.");
        }
        String reason = body.has("reason") && !body.get("reason").isJsonNull() ? body.get("reason").getAsString().trim() : "";
        if (reason.isEmpty()) {
            throw new ApiError(422, "Reason cannot be blank.");
        }
        JsonObject refund = refund(order, line);
        long now = System.currentTimeMillis() / 1000;
        JsonObject tracking = line.getAsJsonObject("order_tracking");
        if (isReturn) {
            line.addProperty("status", "returned");
            tracking.addProperty("return_requested_at", String.valueOf(now));
            line.addProperty("is_show_submit_tracking_id", !line.get("is_gcc").getAsBoolean());
        } else {
            line.addProperty("status", "cancelled");
            tracking.addProperty("cancelled_at", String.valueOf(now));
        }
        if (refund.get("refundable_amount").getAsDouble() > 0) {
            tracking.addProperty("item_refund_status", "Pending");
        }
        line.addProperty("able_cancel", false);
        line.addProperty("able_return", false);
        line.addProperty("able_refund", false);
        JsonObject requested = new JsonObject();
        requested.addProperty("reason", reason);
        requested.add("feedback", body.get("feedback"));
        requested.add("payment_id", body.get("payment_id"));
        requested.add("payment_method", body.get("payment_method"));
        requested.add("amount", refund.get("refundable_amount"));
        line.add(isReturn ? "return_request" : "cancel_request", requested);
        return new Reply(201, wrap(line.deepCopy()));
    }

    /** The courier's tracking of one of the user's deliveries: the step reached and its events. */
    private static Reply tracking(Request request) {
        JsonObject user = request.user();
        JsonObject delivery = request.data.find("deliveries", "id", request.param("id"));
        if (delivery == null || delivery.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Delivery not found.");
        }
        JsonObject copy = delivery.deepCopy();
        copy.remove("user_id");
        return Reply.ok(copy);
    }

    /** The couriers a return can be sent by (a bare array). */
    private static Reply couriers(Request request) {
        request.user();
        return new Reply(200, request.data.array("couriers").deepCopy());
    }

    /**
     * A signed tracking id for the parcel of one or more returned lines of one of the user's
     * orders (named by product id), sent by a known courier. Each line must be awaiting it
     * (is_show_submit_tracking_id); it then keeps the id and the courier and no longer asks.
     */
    private static Reply submitTrackingId(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String trackingId = body.has("tracking_id") ? body.get("tracking_id").getAsString().trim() : "";
        String courier = body.has("courier_name") ? body.get("courier_name").getAsString().trim() : "";
        if (trackingId.isEmpty()) {
            throw new ApiError(422, "Tracking ID cannot be blank.");
        }
        if (request.data.find("couriers", "name", courier) == null) {
            throw new ApiError(422, "Courier is invalid.");
        }
        JsonObject order = request.data.find("orders", "id", body.has("order_id") ? body.get("order_id").getAsString() : "");
        if (order == null || order.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new ApiError(404, "Order not found.");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement productId : body.has("product_id") ? body.getAsJsonArray("product_id") : new JsonArray()) {
            JsonObject found = null;
            for (JsonElement line : order.getAsJsonArray("order_product")) {
                if (line.getAsJsonObject().getAsJsonObject("product").get("id").getAsString().equals(productId.getAsString())) {
                    found = line.getAsJsonObject();
                }
            }
            if (found == null || !found.get("is_show_submit_tracking_id").getAsBoolean()) {
                throw new ApiError(422, "Item " + productId.getAsString() + " is not awaiting a return tracking ID.");
            }
            lines.add(found);
        }
        if (lines.isEmpty()) {
            throw new ApiError(422, "Product cannot be blank.");
        }
        JsonArray updated = new JsonArray();
        for (JsonObject line : lines) {
            line.getAsJsonObject("order_tracking").addProperty("tracking_id", trackingId);
            line.getAsJsonObject("order_tracking").addProperty("courier_name", courier);
            line.addProperty("is_show_submit_tracking_id", false);
            updated.add(line.deepCopy());
        }
        return new Reply(201, wrap(updated));
    }

    /** The lines (copies) with their products' images on this server. */
    static JsonArray withImages(Request request, JsonArray lines) {
        for (JsonElement line : lines) {
            JsonObject product = line.getAsJsonObject().getAsJsonObject("product");
            product.add("images", Catalogue.images(product.getAsJsonArray("images"), "http://" + request.header("Host")));
        }
        return lines;
    }

    /** The order and line of the user's order line with this id; another's or none is a 404. */
    private static JsonObject[] line(Request request, JsonObject user, String orderProductId) {
        for (JsonElement element : request.data.array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                continue;
            }
            for (JsonElement line : order.getAsJsonArray("order_product")) {
                JsonObject product = line.getAsJsonObject().getAsJsonObject("product");
                if (product.get("order_product_id").getAsString().equals(orderProductId)) {
                    return new JsonObject[]{order, line.getAsJsonObject()};
                }
            }
        }
        throw new ApiError(404, "Order item not found.");
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
