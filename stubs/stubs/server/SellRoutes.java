/*
 * Serves the sell flow from in-memory JSON data, covering catalogue lookups localized by the
 * request's language, multipart photo uploads kept under a random file name, signed step events
 * and seller vouchers. It also takes proposals that, once their category, brand, condition, phone
 * and uploaded photos check out, are added to "my_items" with the next free id, zero prices and an
 * AED currency.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for selling an item: the sell page, the sell
 * categories and brands, the category tree, the sub-data of a category and brand (sub-categories are the categories
 * whose "parent_id" it is; "styles" and "materials" name the "category_ids" and "brand_ids" they
 * apply to), the conditions, photo uploads (served back from memory at /uploads/{file}), the
 * flow's step events, seller vouchers and the proposals themselves, which become the user's items
 * awaiting a quotation in the data's "my_items" (see MyItemsRoutes).
 */
final class SellRoutes {

    private static final Pattern PART = Pattern.compile("Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)");

    private SellRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/sell", SellRoutes::sellPage)
                .route("GET", "v3/sell-categories", SellRoutes::sellCategories)
                .route("GET", "v1/brands", SellRoutes::brands)
                .route("GET", "v3/brands", SellRoutes::brands)
                .route("GET", "v3/categories", request -> Reply.ok(categoryTree(request, null)))
                .route("GET", "v3/conditions", request -> new Reply(200, localized(request, request.data.array("conditions"))))
                .route("GET", "v3/proposals/check-quotation-rule", SellRoutes::checkQuotationRule)
                .route("GET", "v3/categories/subcategories-by-brand-category", SellRoutes::subCategories)
                .route("GET", "v3/styles/styles-by-brand-category", request -> Reply.ok(forCategoryAndBrand(request, "styles")))
                .route("GET", "v3/materials/materials-by-brand-category", request -> Reply.ok(forCategoryAndBrand(request, "materials")))
                .route("POST", "v3/proposals/upload", SellRoutes::upload)
                .route("GET", "uploads/{file}", SellRoutes::uploaded)
                .route("POST", "v3/proposals/capture-event", SellRoutes::captureEvent)
                .route("GET", "v3/proposals/{id}/voucher", SellRoutes::sellerVoucher)
                .route("POST", "v3/proposals", SellRoutes::submit);
    }

    private static Reply sellPage(Request request) {
        return Reply.ok(request.data.object("sell_page"));
    }

    /** The top categories (no parent), each with its tile picture on this server. */
    private static Reply sellCategories(Request request) {
        JsonArray categories = new JsonArray();
        for (JsonElement element : request.data.array("categories")) {
            if (!element.getAsJsonObject().has("parent_id")) {
                JsonObject category = ApiData.localized(element.getAsJsonObject(), request.language());
                category.addProperty("image", "http://" + request.header("Host") + category.get("image").getAsString());
                categories.add(category);
            }
        }
        return Reply.ok(categories);
    }

    /** The categories under parentId (the top ones for null), each with its own under "children". */
    private static JsonArray categoryTree(Request request, String parentId) {
        JsonArray tree = new JsonArray();
        for (JsonElement element : request.data.array("categories")) {
            JsonObject category = element.getAsJsonObject();
            String parent = category.has("parent_id") ? category.get("parent_id").getAsString() : null;
            if (java.util.Objects.equals(parent, parentId)) {
                JsonObject shown = ApiData.localized(category, request.language());
                shown.add("children", categoryTree(request, category.get("id").getAsString()));
                tree.add(shown);
            }
        }
        return tree;
    }

    private static Reply brands(Request request) {
        return new Reply(200, request.data.array("brands").deepCopy());
    }

    /** The user must be logged in to sell; the category and brand must exist. */
    private static Reply checkQuotationRule(Request request) {
        request.user();
        if (request.data.find("categories", "id", request.query("category_id")) == null
                || request.data.find("brands", "id", request.query("brand_id")) == null) {
            throw new ApiError(422, "Unknown category or brand.");
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("category_id", request.query("category_id"));
        rule.addProperty("brand_id", request.query("brand_id"));
        return Reply.ok(rule);
    }

    private static Reply subCategories(Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement element : request.data.array("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.has("parent_id") && category.get("parent_id").getAsString().equals(request.query("category_id"))) {
                found.add(ApiData.localized(category, request.language()));
            }
        }
        return Reply.ok(found);
    }

    private static JsonArray forCategoryAndBrand(Request request, String name) {
        JsonArray found = new JsonArray();
        for (JsonElement element : request.data.array(name)) {
            JsonObject item = element.getAsJsonObject();
            if (listed(item, "category_ids", request.query("category_id")) && listed(item, "brand_ids", request.query("brand_id"))) {
                JsonObject shown = ApiData.localized(item, request.language());
                shown.remove("category_ids");
                shown.remove("brand_ids");
                found.add(shown);
            }
        }
        return found;
    }

    private static boolean listed(JsonObject item, String field, String id) {
        for (JsonElement element : item.getAsJsonArray(field)) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray localized(Request request, JsonArray items) {
        JsonArray shown = new JsonArray();
        for (JsonElement element : items) {
            shown.add(ApiData.localized(element.getAsJsonObject(), request.language()));
        }
        return shown;
    }

    /** A photo upload (multipart: "time" and "file"), signed with its time; answers the stored file name. */
    private static Reply upload(Request request) {
        request.user();
        String time = null;
        String fileName = null;
        byte[] photo = null;
        // Latin-1 keeps one character per byte, so the file's bytes are found at the same offsets.
        String raw = new String(request.bytes(), StandardCharsets.ISO_8859_1);
        Matcher part = PART.matcher(raw);
        while (part.find()) {
            if ("time".equals(part.group(1))) {
                time = part.group(3);
            } else if ("file".equals(part.group(1))) {
                fileName = part.group(2);
                String boundary = request.header("Content-Type").replaceAll(".*boundary=", "");
                photo = Arrays.copyOfRange(request.bytes(), part.start(3), raw.indexOf("\r\n--" + boundary, part.start(3)));
            }
        }
        if (time == null || fileName == null) {
            throw new ApiError(400, "A photo upload needs its time and file.");
        }
        request.checkSignature(time, request.query("access-token"));
        String stored = UUID.randomUUID() + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
        request.data.array("uploads").add(stored);
        request.data.uploaded.put(stored, photo);
        JsonObject answer = new JsonObject();
        answer.addProperty("file_name", stored);
        return Reply.ok(answer);
    }

    /** An uploaded photo, the bytes that were sent; another name is a 404. */
    private static Reply uploaded(Request request) {
        byte[] photo = request.data.uploaded.get(request.param("file"));
        if (photo == null) {
            throw new ApiError(404, "Upload " + request.param("file") + " not found.");
        }
        return new Reply(URLConnection.guessContentTypeFromName(request.param("file")), photo);
    }

    /** A step of the sell flow (signed body: field, value, source), kept in "sell_events" with the user, if any. */
    private static Reply captureEvent(Request request) {
        request.checkSignature(request.query("access-token"));
        JsonObject event = request.json();
        JsonObject user = request.data.userByToken(request.query("access-token"));
        event.addProperty("user_id", user == null ? 0 : user.get("id").getAsInt());
        request.data.array("sell_events").add(event);
        return Reply.ok(event);
    }

    /** A seller voucher code (any case) that is open to the item's brand and category, if it names any. */
    private static Reply sellerVoucher(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        for (JsonElement element : request.data.array("seller_vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (voucher.get("code").getAsString().equalsIgnoreCase(request.query("code"))
                    && (!voucher.has("brand_ids") || listed(voucher, "brand_ids", request.query("brand_id")))
                    && (!voucher.has("category_ids") || listed(voucher, "category_ids", request.query("category_id")))) {
                return Reply.ok(voucher.deepCopy());
            }
        }
        throw new ApiError(422, "The voucher code is not valid for this item.");
    }

    /**
     * The signed array of proposals: each needs a known category, brand and condition, a phone and
     * at least one uploaded photo. Answers the items made.
     */
    private static Reply submit(Request request) {
        JsonObject user = request.user();
        request.checkSignature(request.query("access-token"));
        JsonArray created = new JsonArray();
        for (JsonElement element : com.google.gson.JsonParser.parseString(request.body()).getAsJsonArray()) {
            JsonObject proposal = element.getAsJsonObject();
            if (request.data.find("categories", "id", text(proposal, "category_id")) == null
                    || request.data.find("brands", "id", text(proposal, "brand_id")) == null
                    || request.data.find("conditions", "id", text(proposal, "condition_id")) == null) {
                throw new ApiError(422, "Please choose the item's category, brand and condition.");
            }
            if (text(proposal, "phone_number").isEmpty()) {
                throw new ApiError(422, "Phone number cannot be blank.");
            }
            JsonArray images = proposal.getAsJsonArray("image_files");
            if (images == null || images.size() == 0) {
                throw new ApiError(422, "Please add at least one photo of the item.");
            }
            for (JsonElement image : images) {
                if (!request.data.array("uploads").contains(image.getAsJsonObject().get("file_name"))) {
                    throw new ApiError(422, "A photo of the item was not uploaded.");
                }
            }
            int id = 1;
            for (JsonElement mine : request.data.array("my_items")) {
                id = Math.max(id, mine.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject item = proposal.deepCopy();
            item.addProperty("id", String.valueOf(id));
            item.addProperty("proposal_id", "P-" + id);
            item.addProperty("user_id", user.get("id").getAsInt());
            // Without a description the item is named as the photo step names it: category, then brand.
            item.addProperty("name", !text(proposal, "description").isEmpty() ? text(proposal, "description")
                    : request.data.find("categories", "id", text(proposal, "category_id")).get("name").getAsString() + " "
                    + request.data.find("brands", "id", text(proposal, "brand_id")).get("name").getAsString());
            item.addProperty("item_type", "awaiting_quotation");
            item.addProperty("product_payout", "0.00");
            item.addProperty("product_selling_price", "0.00");
            item.addProperty("currency", "AED");
            item.addProperty("published_date", System.currentTimeMillis() / 1000);
            item.addProperty("charity_percent", proposal.has("donation_percent") ? proposal.get("donation_percent").getAsInt() : 0);
            JsonArray shown = new JsonArray();
            for (JsonElement image : images) {
                JsonObject url = new JsonObject();
                url.addProperty("url", "/uploads/" + image.getAsJsonObject().get("file_name").getAsString());
                shown.add(url);
            }
            item.add("images", shown);
            request.data.array("my_items").add(item);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", item.get("id").getAsString());
            created.add(answer);
        }
        return new Reply(200, created);
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
