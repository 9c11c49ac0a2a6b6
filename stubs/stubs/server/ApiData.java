package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

/**
 * The stand-in API server's data (see ApiServer), held in memory: a JSON tree seeded from
 * api-data.json on the class path, changed by the requests that post data, plus the access
 * tokens handed out and the photos uploaded.
 */
public final class ApiData {

    public static final String DATA_FILE = "/stubs/server/api-data.json";

    private final JsonObject root;
    private final Map<String, Integer> tokens = new HashMap<>();
    /** The bytes of the photos uploaded (sell flow), by the file name the upload answered. */
    public final Map<String, byte[]> uploaded = new HashMap<>();
    /** When the data was loaded; times in the data file ("added_ago") count back from it. */
    public final long loadedAt = System.currentTimeMillis();

    private ApiData(JsonObject root) {
        this.root = root;
        for (JsonElement user : array("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("access_token")) {
                tokens.put(u.get("access_token").getAsString(), u.get("id").getAsInt());
            }
        }
    }

    public static ApiData load() throws IOException {
        try (InputStream in = ApiData.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            return new ApiData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        return root.getAsJsonObject(name);
    }

    /** The secret the app's Utils.authenticate signs with. */
    public String hashSecret() {
        return root.get("hash_secret").getAsString();
    }

    /** A setting of the configuration, or "". */
    public String configValue(String key) {
        JsonElement value = object("configuration").get(key);
        return value == null ? "" : value.getAsString();
    }

    /** The first element of an array whose field equals value (compared as text), or null. */
    public JsonObject find(String arrayName, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : array(arrayName)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equalsIgnoreCase(value)) {
                return item;
            }
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    /** A new access token for the user (a login). */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Ends a login: the token opens no call any more. */
    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /**
     * A copy of item for the given language: a field "x_ar" gives "x" its Arabic value when the
     * language is "ar", and the "_ar" fields themselves are left out.
     */
    public static JsonObject localized(JsonObject item, String language) {
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> entry : item.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("_ar")) {
                continue;
            }
            JsonElement arabic = item.get(key + "_ar");
            copy.add(key, "ar".equals(language) && arabic != null ? arabic : entry.getValue().deepCopy());
        }
        return copy;
    }

    /** Whether some text of the data is value (an image path, say). */
    public boolean names(String value) {
        return root.toString().contains(new JsonPrimitive(value).toString());
    }
}
