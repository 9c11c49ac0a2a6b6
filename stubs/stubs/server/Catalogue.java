package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.ApiServer.ApiError;

/**
 * The stand-in API server's catalogue (see ApiServer): products of the data file with their
 * brand, categories and condition joined in, prices in US dollars (the app converts them) and image
 * addresses on the server the request came to.
 */
final class Catalogue {

    private Catalogue() {
    }

    /** A product as the app's lists show it; an unknown id is a 404. */
    static JsonObject product(ApiData data, String id, String language, String host) {
        JsonObject stored = data.find("products", "id", id);
        if (stored == null) {
            throw new ApiError(404, "Product " + id + " not found.");
        }
        JsonObject product = ApiData.localized(stored, language);
        product.remove("price");
        product.remove("orp");
        double price = stored.get("price").getAsDouble();
        product.addProperty("display_price", price);
        product.addProperty("estimated_price", price);
        product.addProperty("display_orp", stored.get("orp").getAsDouble());

        JsonObject brand = data.find("brands", "id", stored.get("brand_id").getAsString());
        product.addProperty("brand_name", brand.get("name").getAsString());
        JsonObject condition = data.find("conditions", "id", stored.get("condition_id").getAsString());
        product.addProperty("condition_name", ApiData.localized(condition, language).get("name").getAsString());

        // The category is the deepest level; its parents give levels two and one.
        String[] levels = {"category_level_three", "category_level_two", "category_level_one"};
        JsonObject category = data.find("categories", "id", stored.get("category_id").getAsString());
        for (String level : levels) {
            product.addProperty(level + "_id", category.get("id").getAsInt());
            product.addProperty(level + "_name", ApiData.localized(category, language).get("name").getAsString());
            if (category.has("parent_id")) {
                category = data.find("categories", "id", category.get("parent_id").getAsString());
            }
        }
        product.remove("category_id");

        product.add("images", images(stored.getAsJsonArray("images"), host));
        return product;
    }

    /** Copies of images (each with its "url" path) with their addresses on the server at host. */
    static JsonArray images(JsonArray stored, String host) {
        JsonArray images = new JsonArray();
        for (JsonElement image : stored) {
            JsonObject copy = image.getAsJsonObject().deepCopy();
            copy.addProperty("url", host + copy.get("url").getAsString());
            images.add(copy);
        }
        return images;
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
