package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the home screen's tabs: the landing page's
 * components ("landing_pages"), the sections of the shop menu pages ("shop_pages": promo bars,
 * main banners, collections, editor's picks; the designers and categories pages list the data's
 * brands and top categories), the value propositions, the product list with its filters, sort
 * and pages, the filter criteria of a list, the wishlist (add, remove, pages), the "notify me"
 * saved searches, the product search's home and suggestions (asked of the server's root, "/")
 * and the images the data names. Products come from the data's "products" (see Catalogue).
 */
final class ListingRoutes {

    private static final int PER_PAGE = 20;
    private static final int WISHLIST_PER_PAGE = 10;
    /** Light shades for the image placeholders, so text over a picture stays readable. */
    private static final int[] SHADES = {0xD8E2DC, 0xFFE5D9, 0xCDEAC0, 0xBDE0FE, 0xE2CFEA, 0xFDE2B0};
    private static final String[] LEVEL_KEYS = {"category_level_one_ids", "category_level_two_ids", "category_level_three_ids"};

    private ListingRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/page/{targetValue}", ListingRoutes::landingPage)
                .route("GET", "v3/promo-bars", ListingRoutes::promoBars)
                .route("GET", "v3/main-banners", ListingRoutes::mainBanners)
                .route("GET", "v3/collections", ListingRoutes::collections)
                .route("GET", "v3/editor-choices", ListingRoutes::editorChoices)
                .route("GET", "v3/value-proposition", request -> Reply.ok(images(request, request.data.array("value_propositions"))))
                .route("GET", "v3/products", ListingRoutes::products)
                .route("GET", "v3/search/criterias", ListingRoutes::criterias)
                .route("POST", "v3/users/{id}/wish-list", ListingRoutes::addToWishlist)
                .route("DELETE", "v3/users/{id}/wish-list/{productId}", ListingRoutes::removeFromWishlist)
                .route("GET", "v3/my-accounts/{id}/my-wishlist", ListingRoutes::wishlist)
                .route("POST", "v3/my-accounts/{id}/saved-searches", ListingRoutes::notifyMe)
                .route("GET", "v3/page/search-home", ListingRoutes::searchHome)
                .route("GET", "", ListingRoutes::suggestions)
                .route("GET", "images/{folder}/{file}", ListingRoutes::image);
    }

    /**
     * The search screen's home: a block of the top categories and one of the designers, each
     * entry a banner leading to its products.
     */
    private static Reply searchHome(Request request) {
        JsonArray blocks = new JsonArray();
        for (String table : new String[]{"categories", "brands"}) {
            JsonArray banners = new JsonArray();
            for (JsonElement element : request.data.array(table)) {
                JsonObject item = ApiData.localized(element.getAsJsonObject(), request.language());
                if (item.has("parent_id")) {
                    continue;
                }
                String id = item.get("id").getAsString();
                JsonObject banner = new JsonObject();
                banner.addProperty("id", id);
                banner.addProperty("name", item.get("name").getAsString());
                banner.addProperty("title", item.get("name").getAsString());
                banner.addProperty("image", "/images/" + table + "/" + id + ".jpg");
                banner.addProperty("target_type", table.equals("brands") ? "brand" : "category_level_one");
                banner.addProperty("target_value", id);
                banner.addProperty("target_name", item.get("name").getAsString());
                banners.add(banner);
            }
            JsonObject block = new JsonObject();
            block.addProperty("block_type", table.equals("brands") ? "designers" : "categories");
            block.add("banners", images(request, banners));
            blocks.add(block);
        }
        return Reply.ok(blocks);
    }

    /** The names of the designers and of the products that contain the query ("q"), each once. */
    private static Reply suggestions(Request request) {
        String query = request.query("q") == null ? "" : request.query("q").trim().toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<>();
        if (!query.isEmpty()) {
            for (String table : new String[]{"brands", "products"}) {
                for (JsonElement element : request.data.array(table)) {
                    String name = ApiData.localized(element.getAsJsonObject(), request.language()).get("name").getAsString();
                    if (name.toLowerCase(Locale.ROOT).contains(query)) {
                        names.add(name);
                    }
                }
            }
        }
        JsonArray suggestions = new JsonArray();
        names.forEach(suggestions::add);
        return Reply.ok(suggestions);
    }

    /**
     * An image the data names (or a brand's or top category's poster, see collections) as a plain
     * placeholder: a small PNG of one solid shade, picked by its path; another path is a 404.
     */
    private static Reply image(Request request) throws IOException {
        String folder = request.param("folder");
        String file = request.param("file");
        String path = "/images/" + folder + "/" + file;
        boolean poster = ("brands".equals(folder) || "categories".equals(folder)) && file.endsWith(".jpg")
                && request.data.find(folder, "id", file.substring(0, file.length() - ".jpg".length())) != null;
        if (!poster && !request.data.names(path)) {
            throw new ApiError(404, "Image " + path + " not found.");
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int shade = SHADES[Math.floorMod(path.hashCode(), SHADES.length)];
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, shade);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Reply("image/png", png.toByteArray());
    }

    /** The components of a landing page; an unknown page is a 404. */
    private static Reply landingPage(Request request) {
        JsonObject pages = request.data.object("landing_pages");
        if (!pages.has(request.param("targetValue"))) {
            throw new ApiError(404, "Page not found.");
        }
        JsonArray components = new JsonArray();
        for (JsonElement element : pages.getAsJsonArray(request.param("targetValue"))) {
            JsonObject component = ApiData.localized(element.getAsJsonObject(), request.language());
            if (component.has("banners")) {
                component.add("banners", images(request, component.getAsJsonArray("banners")));
            }
            components.add(component);
        }
        return Reply.ok(components);
    }

    private static Reply promoBars(Request request) {
        JsonObject promoBars = shopPage(request).getAsJsonObject("promo_bars");
        JsonObject bars = new JsonObject();
        bars.add("topBarTitle", promoBars == null ? new JsonArray() : images(request, promoBars.getAsJsonArray("topBarTitle")));
        bars.add("promotionalBanner", promoBars == null ? new JsonArray() : images(request, promoBars.getAsJsonArray("promotionalBanner")));
        return Reply.ok(bars);
    }

    private static Reply mainBanners(Request request) {
        JsonArray banners = shopPage(request).getAsJsonArray("main_banners");
        return Reply.ok(banners == null ? new JsonArray() : images(request, banners));
    }

    /**
     * The page's collections: a large poster for each of the data's brands (the designers page)
     * or top categories (the categories page), leading to its products, and the page's own small
     * collections.
     */
    private static Reply collections(Request request) {
        JsonObject page = shopPage(request);
        boolean brands = "brands".equals(page.get("collections_of").getAsString());
        JsonArray posters = new JsonArray();
        for (JsonElement element : request.data.array(brands ? "brands" : "categories")) {
            JsonObject item = ApiData.localized(element.getAsJsonObject(), request.language());
            if (item.has("parent_id")) {
                continue;
            }
            String id = item.get("id").getAsString();
            JsonObject poster = new JsonObject();
            poster.addProperty("id", id);
            poster.addProperty("name", item.get("name").getAsString());
            poster.addProperty("title", item.get("name").getAsString());
            poster.addProperty("image", (brands ? "/images/brands/" : "/images/categories/") + id + ".jpg");
            poster.addProperty("target_type", brands ? "brand" : "category_level_one");
            poster.addProperty("target_value", id);
            if (!brands) {
                poster.addProperty("category_level", "1");
            }
            posters.add(poster);
        }
        JsonObject result = new JsonObject();
        result.add("collection", images(request, posters));
        result.add("smallCollection", images(request, page.getAsJsonArray("small_collections")));
        return Reply.ok(result);
    }

    private static Reply editorChoices(Request request) {
        JsonArray ids = shopPage(request).getAsJsonArray("editor_pick");
        JsonArray products = new JsonArray();
        if (ids != null) {
            Set<String> wishlist = wishlistOf(request);
            for (JsonElement id : ids) {
                products.add(listed(request, id.getAsString(), wishlist));
            }
        }
        return Reply.ok(products);
    }

    /**
     * A page of the products the query selects: the listing's own options ("initial_params",
     * "k=v" pairs joined by "#") and the filters over them, sorted by sort_by (newest, price
     * low/high; else the data's order), PER_PAGE ("per-page") a page. product_ids lists given
     * products in that order.
     */
    private static Reply products(Request request) {
        Set<String> wishlist = wishlistOf(request);
        JsonArray items = new JsonArray();
        if (request.query("product_ids") != null) {
            for (String id : request.query("product_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    items.add(listed(request, id.trim(), wishlist));
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.add("_meta", meta(items.size(), 1, 1));
            return Reply.ok(data);
        }

        Map<String, String> filters = filters(request, true);
        List<JsonObject> selected = select(request.data, filters);
        String sortBy = request.query("sort_by") == null ? "suggested" : request.query("sort_by");
        if ("newest".equals(sortBy)) {
            selected.sort(Comparator.comparing((JsonObject p) -> p.get("created_at").getAsString()).reversed());
        } else if ("price_low_high".equals(sortBy)) {
            selected.sort(Comparator.comparingDouble(p -> p.get("price").getAsDouble()));
        } else if ("price_high_low".equals(sortBy)) {
            selected.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        } else if (!"suggested".equals(sortBy)) {
            throw new ApiError(422, "Unknown sort option " + sortBy + ".");
        }

        int perPage = request.queryInt("per-page", PER_PAGE);
        int page = request.queryInt("page", 1);
        if (perPage < 1 || page < 1) {
            throw new ApiError(400, "Invalid page.");
        }
        int pageCount = Math.max(1, (selected.size() + perPage - 1) / perPage);
        for (int i = (page - 1) * perPage; i < Math.min(selected.size(), page * perPage); i++) {
            items.add(listed(request, selected.get(i).get("id").getAsString(), wishlist));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("_meta", meta(selected.size(), pageCount, page));
        JsonArray sortOptions = new JsonArray();
        for (JsonElement option : request.data.array("sort_options")) {
            sortOptions.add(ApiData.localized(option.getAsJsonObject(), request.language()));
        }
        data.add("sort_options", sortOptions);
        return Reply.ok(data);
    }

    /**
     * The filter criteria of a listing: its categories (as a tree), brands, conditions and sizes
     * as found among the listing's own products, the price range and the in-stock toggle. Values
     * the query filters by come back selected; the applied price range comes back in the unit the
     * query gives it in (US dollars, as the app converts what the shopper typed), not converted
     * with the shipping country's rate, which need not be the currency the app shows.
     */
    private static Reply criterias(Request request) {
        List<JsonObject> listing = select(request.data, filters(request, false));
        Map<String, String> applied = filters(request, true);
        String language = request.language();

        Map<String, JsonObject> nodes = new HashMap<>();
        JsonArray levelOne = new JsonArray();
        for (JsonObject product : listing) {
            List<JsonObject> chain = chain(request.data, product);
            JsonArray siblings = levelOne;
            for (int level = 0; level < chain.size(); level++) {
                String id = chain.get(level).get("id").getAsString();
                JsonObject node = nodes.get(id);
                if (node == null) {
                    node = new JsonObject();
                    node.addProperty("id", id);
                    node.addProperty("name", ApiData.localized(chain.get(level), language).get("name").getAsString());
                    node.addProperty("key", LEVEL_KEYS[Math.min(level + 1, 2)]);
                    node.addProperty("selected", ids(applied.get(LEVEL_KEYS[level])).contains(id));
                    node.add("filterValues", new JsonArray());
                    nodes.put(id, node);
                    siblings.add(node);
                }
                siblings = node.getAsJsonArray("filterValues");
            }
        }

        JsonArray criterias = new JsonArray();
        criterias.add(criteria("category", "Category", "category_filter", levelOne));
        criterias.add(criteria("brands", "Designers", "brand_filter",
                values(request.data, listing, "brands", "brand_id", applied.get("brands"), language)));
        criterias.add(criteria("conditions", "Condition", "condition_filter",
                values(request.data, listing, "conditions", "condition_id", applied.get("conditions"), language)));
        JsonArray sizes = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject product : listing) {
            String size = product.get("size").getAsString();
            if (!size.isEmpty() && seen.add(size)) {
                JsonObject value = new JsonObject();
                value.addProperty("id", size);
                value.addProperty("name", size);
                value.addProperty("selected", ids(applied.get("sizes")).contains(size));
                sizes.add(value);
            }
        }
        criterias.add(criteria("sizes", "Size", "size_filter", sizes));
        JsonObject price = criteria("price", "Price", "price_filter", new JsonArray());
        if (applied.get("price") != null) {
            String[] range = applied.get("price").split("-");
            price.addProperty("applied_min", String.valueOf(Math.round(Double.parseDouble(range[0]))));
            price.addProperty("applied_max", String.valueOf(Math.round(Double.parseDouble(range[range.length - 1]))));
        }
        criterias.add(price);
        criterias.add(criteria("only_available", "Items in stock", "toggle_filter", new JsonArray()));
        return Reply.ok(criterias);
    }

    /** Adds a product to the user's wishlist and answers with its wishlist row. */
    private static Reply addToWishlist(Request request) {
        JsonObject user = owner(request);
        JsonObject body = request.json();
        String productId = body.has("product_id") ? body.get("product_id").getAsString() : "";
        if (productId.isEmpty()) {
            throw new ApiError(422, "Product Id cannot be blank.");
        }
        if (request.data.find("products", "id", productId) == null) {
            throw new ApiError(404, "Product " + productId + " not found.");
        }
        JsonArray wishlist = wishlistArray(request.data, user);
        if (!contains(wishlist, productId)) {
            wishlist.add(Integer.parseInt(productId));
        }
        return Reply.ok(wishlistRow(request, user, productId));
    }

    private static Reply removeFromWishlist(Request request) {
        JsonObject user = owner(request);
        JsonArray wishlist = wishlistArray(request.data, user);
        String productId = request.param("productId");
        for (int i = 0; i < wishlist.size(); i++) {
            if (wishlist.get(i).getAsString().equals(productId)) {
                wishlist.remove(i);
                JsonObject data = new JsonObject();
                data.addProperty("message", "The item was removed from your wishlist.");
                return Reply.ok(data);
            }
        }
        throw new ApiError(404, "Product " + productId + " is not in your wishlist.");
    }

    /** A page of the user's wishlist, the item added last first. */
    private static Reply wishlist(Request request) {
        JsonObject user = owner(request);
        JsonArray ids = wishlistArray(request.data, user);
        int page = request.queryInt("page", 1);
        int perPage = request.queryInt("per-page", WISHLIST_PER_PAGE);
        if (page < 1 || perPage < 1) {
            throw new ApiError(400, "Invalid page.");
        }
        JsonArray items = new JsonArray();
        for (int i = ids.size() - 1 - (page - 1) * perPage; i >= 0 && i > ids.size() - 1 - page * perPage; i--) {
            items.add(wishlistRow(request, user, ids.get(i).getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("_meta", meta(ids.size(), Math.max(1, (ids.size() + perPage - 1) / perPage), page));
        return Reply.ok(data);
    }

    /** Saves a search the user is told about; a second one for the same product is a 422. */
    private static Reply notifyMe(Request request) {
        JsonObject user = owner(request);
        JsonObject body = request.json();
        String productId = body.has("product_id") ? body.get("product_id").getAsString() : "";
        if (request.data.find("products", "id", productId) == null) {
            throw new ApiError(404, "Product " + productId + " not found.");
        }
        JsonArray searches = request.data.array("saved_searches");
        for (JsonElement element : searches) {
            JsonObject saved = element.getAsJsonObject();
            if (saved.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && productId.equals(saved.get("product_id").getAsString())) {
                throw new ApiError(422, "You will already be told when this item is back.");
            }
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("id", searches.size() + 1);
        saved.addProperty("user_id", user.get("id").getAsInt());
        saved.addProperty("search", body.has("search") ? body.get("search").getAsString() : "");
        saved.addProperty("product_id", productId);
        searches.add(saved);
        JsonObject data = new JsonObject();
        data.addProperty("message", "We will tell you when this item is back.");
        return new Reply(201, wrap(data));
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** The token's user, who must be the one the path names. */
    private static JsonObject owner(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        return user;
    }

    private static JsonObject shopPage(Request request) {
        String id = request.query("page_menu_id");
        JsonObject page = id == null ? null : request.data.find("shop_pages", "id", id);
        if (page == null) {
            throw new ApiError(404, "Page menu " + id + " not found.");
        }
        return page;
    }

    /** Copies of the items with their images on this server. */
    private static JsonArray images(Request request, JsonArray items) {
        String host = "http://" + request.header("Host");
        JsonArray copies = new JsonArray();
        if (items == null) {
            return copies;
        }
        for (JsonElement element : items) {
            JsonObject copy = ApiData.localized(element.getAsJsonObject(), request.language());
            if (copy.has("image") && copy.get("image").getAsString().startsWith("/")) {
                copy.addProperty("image", host + copy.get("image").getAsString());
            }
            copies.add(copy);
        }
        return copies;
    }

    /** The query's filters: with applied, the user's filters over the listing's own options. */
    private static Map<String, String> filters(Request request, boolean applied) {
        Map<String, String> filters = new HashMap<>();
        String initial = request.query("initial_params");
        if (initial != null) {
            for (String pair : initial.split("#")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    filters.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        if (applied || initial == null) {
            for (String key : new String[]{"category_level_one_ids", "category_level_two_ids", "category_level_three_ids",
                    "brands", "conditions", "sizes", "price", "only_available", "search", "whats-new"}) {
                if (request.query(key) != null && !request.query(key).isEmpty()) {
                    filters.put(key, request.query(key));
                }
            }
        }
        return filters;
    }

    /** The products that pass every filter, in the data's order. */
    private static List<JsonObject> select(ApiData data, Map<String, String> filters) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonElement element : data.array("products")) {
            JsonObject product = element.getAsJsonObject();
            if (matches(data, product, filters)) {
                selected.add(product);
            }
        }
        return selected;
    }

    private static boolean matches(ApiData data, JsonObject product, Map<String, String> filters) {
        List<JsonObject> chain = chain(data, product);
        for (int level = 0; level < LEVEL_KEYS.length; level++) {
            Set<String> wanted = ids(filters.get(LEVEL_KEYS[level]));
            if (!wanted.isEmpty() && (chain.size() <= level || !wanted.contains(chain.get(level).get("id").getAsString()))) {
                return false;
            }
        }
        if (!in(filters.get("brands"), product.get("brand_id").getAsString())
                || !in(filters.get("conditions"), product.get("condition_id").getAsString())
                || !in(filters.get("sizes"), product.get("size").getAsString())) {
            return false;
        }
        if ("1".equals(filters.get("only_available")) && !"available".equals(product.get("status").getAsString())) {
            return false;
        }
        String price = filters.get("price");
        if (price != null) {
            String[] range = price.split("-");
            try {
                double amount = product.get("price").getAsDouble();
                if (amount < Double.parseDouble(range[0]) || (range.length > 1 && amount > Double.parseDouble(range[1]))) {
                    return false;
                }
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid value for price.");
            }
        }
        String search = filters.get("search");
        if (search != null) {
            String text = (product.get("name").getAsString() + " "
                    + data.find("brands", "id", product.get("brand_id").getAsString()).get("name").getAsString())
                    .toLowerCase(Locale.ROOT);
            for (String word : search.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A product's categories from the top level down. */
    private static List<JsonObject> chain(ApiData data, JsonObject product) {
        List<JsonObject> chain = new ArrayList<>();
        JsonObject category = data.find("categories", "id", product.get("category_id").getAsString());
        while (category != null) {
            chain.add(0, category);
            category = category.has("parent_id") ? data.find("categories", "id", category.get("parent_id").getAsString()) : null;
        }
        return chain;
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        if (list != null) {
            for (String id : list.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    private static boolean in(String list, String value) {
        return list == null || ids(list).contains(value);
    }

    private static JsonObject criteria(String key, String name, String filterType, JsonArray values) {
        JsonObject criteria = new JsonObject();
        criteria.addProperty("key", key);
        criteria.addProperty("name", name);
        criteria.addProperty("filter_type", filterType);
        criteria.add("filterValues", values);
        return criteria;
    }

    /** The brands or conditions the products have, each once, selected when filtered by. */
    private static JsonArray values(ApiData data, List<JsonObject> products, String table, String field, String applied, String language) {
        JsonArray values = new JsonArray();
        Set<String> seen = new HashSet<>();
        Set<String> selected = ids(applied);
        for (JsonObject product : products) {
            String id = product.get(field).getAsString();
            if (seen.add(id)) {
                JsonObject value = new JsonObject();
                value.addProperty("id", id);
                value.addProperty("name", ApiData.localized(data.find(table, "id", id), language).get("name").getAsString());
                value.addProperty("selected", selected.contains(id));
                values.add(value);
            }
        }
        return values;
    }

    private static JsonObject meta(int totalCount, int pageCount, int page) {
        JsonObject meta = new JsonObject();
        meta.addProperty("totalCount", String.valueOf(totalCount));
        meta.addProperty("pageCount", pageCount);
        meta.addProperty("currentPage", page);
        return meta;
    }

    /** A product as the lists show it, with its wishlist flag. */
    private static JsonObject listed(Request request, String id, Set<String> wishlist) {
        JsonObject product = Catalogue.product(request.data, id, request.language(), "http://" + request.header("Host"));
        product.addProperty("is_in_wishlist", wishlist.contains(id));
        return product;
    }

    /** The ids on the wishlist of the token's user; none without a user. */
    private static Set<String> wishlistOf(Request request) {
        JsonObject user = request.data.userByToken(request.query("access-token"));
        Set<String> ids = new HashSet<>();
        if (user != null) {
            for (JsonElement id : Carts.wishlist(request.data, user)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The user's wishlist ids, made empty on first use. */
    private static JsonArray wishlistArray(ApiData data, JsonObject user) {
        JsonObject wishlist = data.find("wishlists", "user_id", user.get("id").getAsString());
        if (wishlist == null) {
            wishlist = new JsonObject();
            wishlist.addProperty("user_id", user.get("id").getAsInt());
            wishlist.add("product_ids", new JsonArray());
            data.array("wishlists").add(wishlist);
        }
        return wishlist.getAsJsonArray("product_ids");
    }

    private static boolean contains(JsonArray ids, String id) {
        for (JsonElement element : ids) {
            if (element.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A wishlist row: the product with its first image, and its state for this user: "SOLD" when
     * no longer available, "Unavailable" while in the user's bag (its reservation not run out),
     * else "Available".
     */
    private static JsonObject wishlistRow(Request request, JsonObject user, String productId) {
        JsonObject product = Catalogue.product(request.data, productId, request.language(), "http://" + request.header("Host"));
        JsonObject row = new JsonObject();
        row.addProperty("id", productId);
        row.addProperty("name", product.get("name").getAsString());
        row.addProperty("brand_name", product.get("brand_name").getAsString());
        row.addProperty("web_link", "http://" + request.header("Host") + "/products/" + productId);
        JsonArray images = product.getAsJsonArray("images");
        if (images.size() > 0) {
            row.addProperty("image", images.get(0).getAsJsonObject().get("url").getAsString());
        }
        row.addProperty("display_price", product.get("display_price").getAsDouble());
        row.addProperty("product_size", product.has("product_size") ? product.get("product_size").getAsString() : "");
        row.addProperty("condition_name", product.get("condition_name").getAsString());
        String status;
        if (!"available".equals(product.get("status").getAsString())) {
            status = "SOLD";
        } else if (Carts.expiresIn(request.data, Carts.of(request.data, user)) > 0
                && contains(Carts.of(request.data, user).getAsJsonArray("product_ids"), productId)) {
            status = "Unavailable";
        } else {
            status = "Available";
        }
        row.addProperty("current_status", status);
        return row;
    }
}
