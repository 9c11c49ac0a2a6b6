package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in API server routes (see ApiServer) for the user's alert settings: how alerts reach the
 * user (phone, email) and how often (when an item is available, once a day), each 1 or 0. They
 * live in the data's "alert_settings", one entry per user; a user without one has everything off.
 */
final class AlertRoutes {

    private static final String[] KEYS = {"receive_on_phone", "receive_on_email", "when_item_available", "once_a_day"};

    private AlertRoutes() {
    }

    static void register(ApiServer server) {
        server.route("GET", "v3/my-accounts/{id}/saved-search-settings", request -> Reply.ok(settings(request).deepCopy()))
                .route("PUT", "v3/my-accounts/{id}/saved-search-settings", AlertRoutes::update);
    }

    /**
     * A signed body with the four settings, each 0 or 1 (true/false accepted); a frequency without
     * any channel is refused with a 422. Answers the settings as saved.
     */
    private static Reply update(Request request) {
        JsonObject settings = settings(request);
        request.checkSignature(request.query("access-token"));
        JsonObject body = request.json();
        JsonObject updated = new JsonObject();
        for (String key : KEYS) {
            updated.addProperty(key, flag(body, key));
        }
        boolean channel = updated.get("receive_on_phone").getAsInt() == 1 || updated.get("receive_on_email").getAsInt() == 1;
        boolean frequency = updated.get("when_item_available").getAsInt() == 1 || updated.get("once_a_day").getAsInt() == 1;
        if (frequency && !channel) {
            throw new ApiError(422, "Choose how you want to receive your alerts.");
        }
        for (String key : KEYS) {
            settings.add(key, updated.get(key));
        }
        return Reply.ok(settings.deepCopy());
    }

    /** The settings of the user in the path, who must be the token's user. */
    private static JsonObject settings(Request request) {
        JsonObject user = request.user();
        if (!user.get("id").getAsString().equals(request.param("id"))) {
            throw new ApiError(403, "You are not allowed to perform this action.");
        }
        JsonObject settings = request.data.find("alert_settings", "user_id", request.param("id"));
        if (settings == null) {
            settings = new JsonObject();
            settings.addProperty("user_id", user.get("id").getAsInt());
            for (String key : KEYS) {
                settings.addProperty(key, 0);
            }
            request.data.array("alert_settings").add(settings);
        }
        return settings;
    }

    private static int flag(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) {
            throw new ApiError(422, key + " cannot be blank.");
        }
        String text = value.getAsString();
        if (text.equals("1") || text.equalsIgnoreCase("true")) {
            return 1;
        }
        if (text.equals("0") || text.equalsIgnoreCase("false")) {
            return 0;
        }
        throw new ApiError(422, key + " must be either 0 or 1.");
    }
}
