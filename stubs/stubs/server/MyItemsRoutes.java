/*
 * Answers the seller's item requests from the JSON held in request.data, grouping the caller's
 * "my_items" entries by their "item_type" string to build stage counts, filtered, sorted and
 * ten-per-page lists, and a list of super sales whose validTo has not passed. Each handler begins
 * by getting the user through request.user() or through owner(), which answers 403 when the path
 * id differs from the token's user. The item handlers then look items up with itemsOf and item(),
 * which match on user_id and proposal_id. Action handlers check the current stage with
 * requireStage and then change the item or user objects in place, so later requests on the same
 * data see the new stage, payout or flags. Rejected requests are thrown as ApiError with a status
 * and message, and answers are built with Reply.ok or with a Reply of status 200.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the seller's items ("My items"). Items live in
 * the data's "my_items", each with its owner ("user_id"), its proposal, its stage ("item_type":
 * awaiting_quotation, quotation_ready, unaccepted_items, pending_pickup, in_process,
 * to_be_returned, on_sale, under_price_reduction, buyer_offer, payment_not_ready, payment_ready,
 * paid, returned, withdrawn, archived, ss_pending_action, ss_approval, ss_reject), payout and
 * selling price. Counts are made from the stages; the seller's actions move items between them.
 */
final class MyItemsRoutes {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 60 * 60;
    /** The stages an item listed for sale can be in; the on-sale list shows all of them. */
    private static final String[] LISTED = {"on_sale", "under_price_reduction", "buyer_offer"};

    private MyItemsRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/my-accounts/{id}/my-items", MyItemsRoutes::counts)
                .route("GET", "v3/my-accounts/{id}/new-my-items", MyItemsRoutes::items)
                .route("PUT", "v3/my-accounts/{id}/payouts/{proposalId}", MyItemsRoutes::payout)
                .route("POST", "v3/my-accounts/return-item", MyItemsRoutes::returnItem)
                .route("POST", "v3/my-accounts/{id}/request-payments", MyItemsRoutes::requestPayment)
                .route("POST", "v3/my-accounts/update-product-next-pr-status", MyItemsRoutes::delayPriceReduction)
                .route("POST", "v3/my-accounts/super-sales", MyItemsRoutes::joinSuperSale)
                .route("POST", "v3/my-accounts/super-sales/{proposalId}", MyItemsRoutes::superSaleAction)
                .route("GET", "v3/my-accounts/seller-proceed", request -> {
                    request.user();
                    return Reply.ok(new JsonObject());
                })
                .route("GET", "v3/proposal/{proposalId}", MyItemsRoutes::proposal)
                .route("PUT", "v3/proposal/{proposalId}", MyItemsRoutes::updateProposal)
                .route("POST", "v3/users/update-user-popup-notification-status", MyItemsRoutes::popupSeen)
                .route("GET", "v3/users/optin", request -> managePrices(request, 1))
                .route("GET", "v3/users/optout", request -> managePrices(request, 0))
                .route("GET", "v3/got-communication-link/{communicationId}", request -> {
                    // The message whose link the seller followed is kept as opened, on the user.
                    JsonObject user = request.user();
                    if (!user.has("opened_communications")) {
                        user.add("opened_communications", new JsonArray());
                    }
                    user.getAsJsonArray("opened_communications").add(request.param("communicationId"));
                    return Reply.ok(new JsonObject());
                });
    }

    /** The user of the token, who must be the one in the path. */
    private static JsonObject owner(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        return user;
    }

    private static List<JsonObject> itemsOf(Request request, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : request.data.array("my_items")) {
            if (element.getAsJsonObject().get("user_id").getAsInt() == user.get("id").getAsInt()) {
                items.add(element.getAsJsonObject());
            }
        }
        return items;
    }

    private static String stage(JsonObject item) {
        return item.get("item_type").getAsString();
    }

    private static int count(List<JsonObject> items, String... stages) {
        int count = 0;
        for (JsonObject item : items) {
            for (String stage : stages) {
                if (stage.equals(stage(item))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static JsonObject counts(String[] names, int[] values) {
        JsonObject counts = new JsonObject();
        for (int i = 0; i < names.length; i++) {
            counts.addProperty(names[i], values[i]);
        }
        return counts;
    }

    /**
     * count=true: without "tab", the stages ("summary") and pending actions ("notification");
     * with "tab", the counts of the tabs of that group and the on-sale filter labels.
     */
    private static Reply counts(Request request) {
        List<JsonObject> items = itemsOf(request, owner(request));
        String tab = request.query("tab");
        JsonObject data = new JsonObject();
        if (tab == null) {
            data.add("summary", counts(
                    new String[]{"all_submitted", "all_received", "all_onsale", "all_sold", "all_returnwithdrawn", "archived"},
                    new int[]{count(items, "awaiting_quotation", "quotation_ready", "unaccepted_items", "pending_pickup"),
                            count(items, "in_process", "to_be_returned"), count(items, LISTED),
                            count(items, "payment_not_ready", "payment_ready", "paid"), count(items, "returned", "withdrawn"),
                            count(items, "archived")}));
            int[] actions = {count(items, "payment_ready"), count(items, "quotation_ready"),
                    count(items, "under_price_reduction"), count(items, "buyer_offer"), count(items, "ss_pending_action")};
            JsonObject notification = counts(
                    new String[]{"payment_ready", "ready_for_quotation_approval", "price_reduction", "buyer_offers", "super_sales"},
                    actions);
            notification.addProperty("amount", actions[0] + actions[1] + actions[2] + actions[3] + actions[4]);
            boolean cashBuy = false;
            for (JsonObject item : items) {
                cashBuy |= "quotation_ready".equals(stage(item)) && item.has("cashbuy_price");
            }
            notification.addProperty("cashbuy", cashBuy ? "1" : "0");
            data.add("notification", notification);
            return Reply.ok(data);
        }
        switch (tab.toLowerCase(Locale.US)) {
            case "itemsubmitted":
                data.add("itemsubmitted", counts(
                        new String[]{"awaiting_quotation", "ready_for_quotation_approval", "unaccepted_items", "pending_pickup"},
                        new int[]{count(items, "awaiting_quotation"), count(items, "quotation_ready"),
                                count(items, "unaccepted_items"), count(items, "pending_pickup")}));
                break;
            case "itemreceived":
                data.add("itemreceived", counts(new String[]{"being_processed", "being_returned"},
                        new int[]{count(items, "in_process"), count(items, "to_be_returned")}));
                break;
            case "onsale":
                data.add("onsale", counts(new String[]{"on_sale", "price_reduction", "buyer_offers"},
                        new int[]{count(items, LISTED), count(items, "under_price_reduction"), count(items, "buyer_offer")}));
                data.addProperty("toggle_for_older_items", "Listed for over 180 days");
                break;
            case "onsold":
                data.add("onsold", counts(new String[]{"payment_not_ready", "payment_ready", "paid"},
                        new int[]{count(items, "payment_not_ready"), count(items, "payment_ready"), count(items, "paid")}));
                break;
            case "returnwithdrawn":
                data.add("returnwithdrawn", counts(new String[]{"returned", "withdrawn"},
                        new int[]{count(items, "returned"), count(items, "withdrawn")}));
                break;
            case "supersale":
                data.add("supersale", counts(new String[]{"super_sale_pending", "super_sale_approved", "super_sale_rejected"},
                        new int[]{count(items, "ss_pending_action"), count(items, "ss_approval"), count(items, "ss_reject")}));
                break;
            default:
                throw new ApiError(422, "Unknown tab \"" + tab + "\".");
        }
        return Reply.ok(data);
    }

    /**
     * A page of one list ("item_type", sorted by "sort_by", "filter_by" older_than_180D), the items
     * of one super sale ("super_sale"), the items matching "search" (name, proposal or product
     * number), or the super sales the seller has items in ("super_sale_list"). Items go out in the
     * request's language with their images on this server.
     */
    private static Reply items(Request request) {
        List<JsonObject> items = itemsOf(request, owner(request));
        if ("true".equals(request.query("super_sale_list"))) {
            return Reply.ok(superSaleList(request, items));
        }
        String search = request.query("search");
        String type = request.query("item_type");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject item : items) {
            if (search != null) {
                String key = search.trim().toLowerCase(Locale.US);
                if (!key.isEmpty() && (text(item, "name").toLowerCase(Locale.US).contains(key)
                        || text(item, "proposal_id").toLowerCase(Locale.US).contains(key)
                        || text(item, "id").toLowerCase(Locale.US).contains(key))) {
                    chosen.add(item);
                }
            } else if (type == null) {
                throw new ApiError(422, "Item type cannot be blank.");
            } else if (type.equals(stage(item)) || ("on_sale".equals(type) && count(List.of(item), LISTED) == 1)) {
                chosen.add(item);
            }
        }
        String superSale = request.query("super_sale");
        if (superSale != null && !superSale.isEmpty()) {
            chosen.removeIf(item -> !superSale.equals(text(item, "super_sale_id")));
        }
        if ("older_than_180D".equals(request.query("filter_by"))) {
            long now = System.currentTimeMillis() / 1000;
            chosen.removeIf(item -> now - item.get("published_date").getAsLong() < 180 * DAY);
        }
        chosen.sort(order(request.query("sort_by")));
        int page = Math.max(1, request.queryInt("page", 1));
        JsonArray pageItems = new JsonArray();
        int promo = 0;
        int cashBuy = 0;
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject item = chosen.get(i);
            promo += item.has("promo_quote") ? 1 : 0;
            cashBuy += item.has("cashbuy_price") ? 1 : 0;
            if (search != null || (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE)) {
                JsonObject shown = ApiData.localized(item, request.language());
                shown.add("images", Catalogue.images(item.getAsJsonArray("images"), "http://" + request.header("Host")));
                pageItems.add(shown);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", pageItems);
        data.addProperty("count", chosen.size());
        data.addProperty("promo_quote_count", promo);
        data.addProperty("cash_buy_count", cashBuy);
        return Reply.ok(data);
    }

    private static Comparator<JsonObject> order(String sortBy) {
        Comparator<JsonObject> newest = Comparator.comparingLong(item -> -item.get("published_date").getAsLong());
        if (sortBy == null) {
            return newest;
        }
        switch (sortBy) {
            case "Oldest":
                return newest.reversed();
            case "PriceLow":
                return Comparator.comparingDouble(item -> item.get("product_selling_price").getAsDouble());
            case "PriceHigh":
                return Comparator.comparingDouble(item -> -item.get("product_selling_price").getAsDouble());
            case "NameAsc":
                return Comparator.comparing(item -> text(item, "name"));
            case "NameDesc":
                return Comparator.<JsonObject, String>comparing(item -> text(item, "name")).reversed();
            default:
                return newest;
        }
    }

    /** The running super sales with the number of the seller's items waiting for an answer in each. */
    private static JsonObject superSaleList(Request request, List<JsonObject> items) {
        JsonArray sales = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : request.data.array("super_sales")) {
            JsonObject sale = element.getAsJsonObject();
            if (sale.get("validTo").getAsLong() < now) {
                continue;
            }
            int pending = 0;
            for (JsonObject item : items) {
                if (sale.get("id").getAsString().equals(text(item, "super_sale_id")) && "ss_pending_action".equals(stage(item))) {
                    pending++;
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", sale.get("id").getAsString());
            result.addProperty("title", sale.getAsJsonObject("ar".equals(request.language()) ? "banner_ar" : "banner_en").get("title").getAsString());
            result.addProperty("valid_from", sale.get("validFrom").getAsString());
            result.addProperty("valid_to", sale.get("validTo").getAsString());
            result.addProperty("pending_count", pending);
            sales.add(result);
        }
        JsonObject superSales = new JsonObject();
        superSales.add("result", sales);
        JsonObject notifications = new JsonObject();
        notifications.add("super_sales", superSales);
        JsonObject data = new JsonObject();
        data.add("notifications", notifications);
        return data;
    }

    private static JsonObject item(Request request, JsonObject user, String proposalId) {
        for (JsonObject item : itemsOf(request, user)) {
            if (text(item, "proposal_id").equals(proposalId)) {
                return item;
            }
        }
        throw new ApiError(404, "The item \"" + proposalId + "\" was not found.");
    }

    private static void requireStage(JsonObject item, String message, String... stages) {
        for (String stage : stages) {
            if (stage.equals(stage(item))) {
                return;
            }
        }
        throw new ApiError(422, message);
    }

    /**
     * The seller's answer on a payout: approving a quotation (the item goes to pickup at the quoted
     * payout), lowering the payout of a listed item, or approving or rejecting a price reduction or
     * buyer offer the seller was asked about.
     */
    private static Reply payout(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject item = item(request, user, request.param("proposalId"));
        JsonObject body = request.json();
        String action = text(body, "action");
        JsonObject data = new JsonObject();
        switch (action) {
            case "approve_quoted":
            case "approve_cashbuy":
                requireStage(item, "This quotation is no longer open.", "quotation_ready");
                item.addProperty("product_payout", money(body.get("payout").getAsDouble()));
                item.addProperty("item_type", "pending_pickup");
                break;
            case "reduce_payout": {
                requireStage(item, "Only the payout of an item on sale can be lowered.", LISTED);
                double payout = item.get("product_payout").getAsDouble();
                double newPayout = body.get("new_payout").getAsDouble();
                if (newPayout <= 0 || newPayout >= payout) {
                    throw new ApiError(422, "The new payout must be lower than the current payout.");
                }
                double price = item.get("product_selling_price").getAsDouble() * newPayout / payout;
                item.addProperty("product_payout", money(newPayout));
                item.addProperty("product_selling_price", money(price));
                data.addProperty("new_product_payout", newPayout);
                data.addProperty("new_product_selling_price", Math.round(price * 100) / 100.0);
                break;
            }
            case "approve_requested_payout":
                requireStage(item, "There is no request waiting for an answer on this item.", "under_price_reduction", "buyer_offer");
                item.addProperty("product_payout", text(item, "requested_payout"));
                item.addProperty("item_type", "buyer_offer".equals(stage(item)) ? "payment_not_ready" : "on_sale");
                item.remove("requested_payout");
                break;
            case "reject_requested_payout":
                requireStage(item, "There is no request waiting for an answer on this item.", "under_price_reduction", "buyer_offer");
                item.addProperty("item_type", "on_sale");
                item.remove("requested_payout");
                break;
            default:
                throw new ApiError(422, "Unknown action \"" + action + "\".");
        }
        data.addProperty("proposal_id", text(item, "proposal_id"));
        data.addProperty("item_type", stage(item));
        return Reply.ok(data);
    }

    /** A listed item the seller takes back: it is to be returned. */
    private static Reply returnItem(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject item = item(request, user, text(request.json(), "proposal_id"));
        requireStage(item, "Only an item on sale can be returned.", LISTED);
        item.addProperty("item_type", "to_be_returned");
        JsonObject data = new JsonObject();
        data.addProperty("proposal_id", text(item, "proposal_id"));
        return Reply.ok(data);
    }

    /** Payment of a sold item whose payment is ready, to one of the seller's payment methods. */
    private static Reply requestPayment(Request request) {
        JsonObject user = owner(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject item = item(request, user, text(body, "proposal_id"));
        requireStage(item, "The payment of this item is not ready.", "payment_ready");
        if (text(body, "payment_method_id").isEmpty()) {
            throw new ApiError(422, "Payment method cannot be blank.");
        }
        item.addProperty("payment_requested", "true");
        item.addProperty("payment_requested_time", System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        data.addProperty("proposal_id", text(item, "proposal_id"));
        return Reply.ok(data);
    }

    /** Puts off the next automatic price reduction of a listed item. */
    private static Reply delayPriceReduction(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject item = item(request, user, text(body, "proposal_id"));
        requireStage(item, "Only an item on sale has price reductions.", LISTED);
        item.addProperty("next_pr_delay", body.get("delay_option").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "success");
        JsonObject data = new JsonObject();
        data.addProperty("message", "The next price reduction of this item is put off.");
        answer.add("data", data);
        return new Reply(200, answer);
    }

    /**
     * Joins the given items ("product_ids", comma separated) to their super sale at "reduction"
     * percent: that option of each item is approved.
     */
    private static Reply joinSuperSale(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String reduction = text(body, "reduction");
        if (reduction.isEmpty()) {
            throw new ApiError(422, "Reduction cannot be blank.");
        }
        int joined = 0;
        for (String id : text(body, "product_ids").split(",")) {
            for (JsonObject item : itemsOf(request, user)) {
                if (text(item, "id").equals(id.trim()) && count(List.of(item), "ss_pending_action", "ss_reject") == 1) {
                    item.addProperty("item_type", "ss_approval");
                    if (item.has("saleProducts")) {
                        for (JsonElement option : item.getAsJsonArray("saleProducts")) {
                            boolean chosen = reduction.equals(text(option.getAsJsonObject(), "reduction"));
                            option.getAsJsonObject().addProperty("status", chosen ? "approved" : "not approved");
                        }
                    }
                    joined++;
                }
            }
        }
        if (joined == 0) {
            throw new ApiError(422, "None of these items can join the super sale.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("joined", joined);
        JsonObject answer = Reply.ok(data).body.getAsJsonObject();
        answer.addProperty("message", joined == 1 ? "Your item joins the super sale." : "Your " + joined + " items join the super sale.");
        return new Reply(200, answer);
    }

    /** Approves or rejects one item's place in its super sale. */
    private static Reply superSaleAction(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject item = item(request, user, request.param("proposalId"));
        requireStage(item, "This item is not waiting for a super sale answer.", "ss_pending_action");
        String action = text(request.json(), "action");
        if (!"approve".equals(action) && !"reject".equals(action)) {
            throw new ApiError(422, "Unknown action \"" + action + "\".");
        }
        item.addProperty("item_type", "approve".equals(action) ? "ss_approval" : "ss_reject");
        JsonObject data = new JsonObject();
        data.addProperty("proposal_id", text(item, "proposal_id"));
        data.addProperty("item_type", stage(item));
        JsonObject answer = Reply.ok(data).body.getAsJsonObject();
        answer.addProperty("message", "approve".equals(action) ? "Your item joins the super sale." : "Your item stays out of the super sale.");
        return new Reply(200, answer);
    }

    private static JsonObject proposalData(JsonObject item) {
        JsonObject data = new JsonObject();
        data.addProperty("proposal_id", text(item, "proposal_id"));
        data.addProperty("name", text(item, "name"));
        data.addProperty("description", text(item, "description"));
        return data;
    }

    private static Reply proposal(Request request) {
        return Reply.ok(proposalData(item(request, request.user(), request.param("proposalId"))));
    }

    /** A new description for an item still waiting for its quotation. */
    private static Reply updateProposal(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject item = item(request, user, request.param("proposalId"));
        requireStage(item, "Only an item waiting for its quotation can be edited.", "awaiting_quotation");
        String description = text(request.json(), "description").trim();
        if (description.isEmpty()) {
            throw new ApiError(422, "Description cannot be blank.");
        }
        item.addProperty("description", description);
        return Reply.ok(proposalData(item));
    }

    /** Records that the seller answered one of the My items notices ("notification_type"). */
    private static Reply popupSeen(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        String type = text(body, "notification_type");
        if (type.isEmpty()) {
            throw new ApiError(400, "Notification type cannot be blank.");
        }
        if (!user.has("popup_status")) {
            user.add("popup_status", new JsonObject());
        }
        user.getAsJsonObject("popup_status").addProperty(type, body.get("status").getAsInt());
        return Reply.ok(new JsonObject());
    }

    private static Reply managePrices(Request request, int optIn) {
        JsonObject user = request.user();
        user.addProperty("manage_your_prices", optIn);
        JsonObject data = new JsonObject();
        data.addProperty("manage_your_prices", optIn);
        return Reply.ok(data);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
