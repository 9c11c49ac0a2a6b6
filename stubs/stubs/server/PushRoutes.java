/*
 * Answers the push SDK's calls from in-memory JSON data. Registration finds or creates a user and
 * a channel for an app key and install id. Later calls find that channel by the path's app key,
 * user id and channel id, answering 400 for an unknown app key and 404 for an unknown channel.
 * They then read or write its attributes, timezone, events, geofence matches and Zebra id.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import stubs.server.ApiServer.ApiError;
import stubs.server.ApiServer.Reply;

/**
 * Stand-in for the push SDK's server (co.ralbevio.mobile.push.sdk, paths built by MceServerUrl
 * under the SDK configuration's base URL, which tests set to this server's {@link ApiServer#url()}).
 * Data: "push_apps" (the app keys it knows, their phone home period and geofences),
 * "push_users" (user id, app key, user attributes), "push_channels" (one per registered device:
 * channel id, user id, install id, push token, channel attributes, timezone, Zebra device) and
 * "push_events" (the events devices sent).
 */
final class PushRoutes {

    private PushRoutes() {
    }

    static void register(ApiServer server) {
        server.route("POST", "3.0/registration/gcm/{appKey}", PushRoutes::register)
                .route("PUT", "3.0/registration/gcm/{appKey}", PushRoutes::updateRegistration)
                .route("PUT", "3.0/apps/{appKey}/users/{userId}/channels/{channelId}/timezoneId", PushRoutes::timezone)
                .route("GET", "3.0/apps/{appKey}/users/{userId}/channels/{channelId}/admin", PushRoutes::phoneHome)
                .route("POST", "3.0/apps/{appKey}/events/users/{userId}/channels/{channelId}", PushRoutes::events)
                .route("POST", "3.0/apps/{appKey}/users/{userId}/channels/{channelId}/attributes", PushRoutes::attributes)
                .route("PUT", "3.0/apps/{appKey}/users/{userId}/channels/{channelId}/attributes", PushRoutes::attributes)
                .route("DELETE", "3.0/apps/{appKey}/users/{userId}/channels/{channelId}/attributes", PushRoutes::attributes)
                .route("POST", "3.0/apps/{appKey}/users/{userId}/attributes", PushRoutes::attributes)
                .route("PUT", "3.0/apps/{appKey}/users/{userId}/attributes", PushRoutes::attributes)
                .route("DELETE", "3.0/apps/{appKey}/users/{userId}/attributes", PushRoutes::attributes)
                .route("POST", "dla/1.0/apps/{appKey}/users/{userId}/channels/{channelId}/locations", PushRoutes::locations)
                .route("POST", "dla/1.0/apps/{appKey}/users/{userId}/channels/{channelId}/register", PushRoutes::zebra)
                .route("PUT", "dla/1.0/apps/{appKey}/users/{userId}/channels/{channelId}/register", PushRoutes::zebra);
    }

    /**
     * Registers a device (by its install id) for an app key: the same device gets its channel and
     * user back unless it asks to drop its user ("invalidateExistingUser"), then it gets a new
     * user and channel. An unknown app key is a 400 "Invalid Application Key".
     */
    private static Reply register(Request request) {
        JsonObject app = app(request);
        JsonObject body = request.json();
        String installId = string(body, "installId");
        JsonObject channel = null;
        for (JsonElement element : request.data.array("push_channels")) {
            JsonObject candidate = element.getAsJsonObject();
            if (app.get("app_key").getAsString().equals(candidate.get("app_key").getAsString())
                    && installId != null && installId.equals(string(candidate, "install_id"))) {
                channel = candidate;
            }
        }
        boolean invalidate = body.has("invalidateExistingUser") && body.get("invalidateExistingUser").getAsBoolean();
        if (channel == null || invalidate) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", UUID.randomUUID().toString());
            user.addProperty("app_key", app.get("app_key").getAsString());
            user.add("attributes", new JsonObject());
            request.data.array("push_users").add(user);
            if (channel != null) {
                request.data.array("push_channels").remove(channel);
            }
            channel = new JsonObject();
            channel.addProperty("channel_id", UUID.randomUUID().toString());
            channel.addProperty("user_id", user.get("user_id").getAsString());
            channel.addProperty("app_key", app.get("app_key").getAsString());
            channel.addProperty("install_id", installId);
            channel.add("attributes", new JsonObject());
            request.data.array("push_channels").add(channel);
        }
        channel.addProperty("timezone", string(body, "timezoneId"));
        setToken(channel, body);
        if (body.has("attributes")) {
            merge(channel.getAsJsonObject("attributes"), body.getAsJsonArray("attributes"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", channel.get("user_id").getAsString());
        reply.addProperty("channelId", channel.get("channel_id").getAsString());
        return new Reply(200, reply);
    }

    /** A registered device's new push token (or push turned off). */
    private static Reply updateRegistration(Request request) {
        app(request);
        JsonObject body = request.json();
        JsonObject channel = channel(request, string(body, "userId"), string(body, "channelId"));
        setToken(channel, body);
        return new Reply(204, new JsonObject());
    }

    private static Reply timezone(Request request) {
        JsonObject channel = channel(request);
        channel.addProperty("timezone", string(request.json(), "timezoneId"));
        return accepted();
    }

    /** What the server knows of the device, and how often (hours) to ask again. */
    private static Reply phoneHome(Request request) {
        JsonObject app = app(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("phoneHomeFrequencyHours", app.get("phone_home_hours").getAsLong());
        reply.addProperty("userId", request.param("userId"));
        reply.addProperty("channelId", request.param("channelId"));
        JsonObject channel = findChannel(request, request.param("userId"), request.param("channelId"));
        if (channel == null) {
            reply.addProperty("channelState", "unknown");
            reply.addProperty("userState", user(request, request.param("userId")) == null ? "deleted" : "active");
            reply.addProperty("registrationState", "unregistered");
        } else {
            reply.addProperty("channelState", "active");
            reply.addProperty("userState", "active");
            boolean pushEnabled = channel.has("push_enabled") && channel.get("push_enabled").getAsBoolean();
            reply.addProperty("registrationState", pushEnabled ? "registered" : "unregistered");
            if (channel.has("registration_id")) {
                reply.addProperty("deviceToken", channel.get("registration_id").getAsString());
            }
        }
        return new Reply(200, reply);
    }

    /** Keeps the events a device sends ({"events": [...]}), each with its channel. */
    private static Reply events(Request request) {
        JsonObject channel = channel(request);
        JsonArray events = request.json().getAsJsonArray("events");
        if (events == null) {
            throw new ApiError(400, "No events.");
        }
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            event.addProperty("channel_id", channel.get("channel_id").getAsString());
            request.data.array("push_events").add(event);
        }
        return accepted();
    }

    /**
     * Channel or user attributes: POST adds to or changes them, PUT replaces them all, DELETE
     * ({"keys": [...]}) removes the keys.
     */
    private static Reply attributes(Request request) {
        JsonObject owner;
        if (request.param("channelId") != null) {
            owner = channel(request);
        } else {
            app(request);
            owner = user(request, request.param("userId"));
            if (owner == null) {
                throw new ApiError(404, "Unknown user.");
            }
        }
        JsonObject attributes = owner.getAsJsonObject("attributes");
        JsonObject body = request.json();
        switch (request.method()) {
            case "DELETE":
                JsonArray keys = body.getAsJsonArray("keys");
                if (keys == null) {
                    throw new ApiError(400, "No keys.");
                }
                for (JsonElement key : keys) {
                    attributes.remove(key.getAsString());
                }
                break;
            case "PUT":
                for (String key : attributes.deepCopy().keySet()) {
                    attributes.remove(key);
                }
                // fall through: the new set goes in
            default:
                JsonArray list = body.getAsJsonArray("attributes");
                if (list == null) {
                    throw new ApiError(400, "No attributes.");
                }
                merge(attributes, list);
        }
        return accepted();
    }

    /**
     * The app's geofences within the requested radius (meters) of the requested centre.
     */
    private static Reply locations(Request request) {
        JsonObject app = app(request);
        channel(request);
        JsonObject body = request.json();
        double latitude = body.get("latitude").getAsDouble();
        double longitude = body.get("longitude").getAsDouble();
        double radius = body.get("radius").getAsDouble();
        JsonArray found = new JsonArray();
        for (JsonElement element : app.getAsJsonArray("geofences")) {
            JsonObject geofence = element.getAsJsonObject();
            if (distance(latitude, longitude, geofence.get("latitude").getAsDouble(), geofence.get("longitude").getAsDouble())
                    <= radius + geofence.get("radius").getAsDouble()) {
                found.add(geofence);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("locations", found);
        return new Reply(200, reply);
    }

    /** Registers the device's Zebra MPact id (POST) or changes it (PUT; a POST over one is a 400). */
    private static Reply zebra(Request request) {
        JsonObject channel = channel(request);
        JsonObject body = request.json();
        if (!"zebra".equals(string(body, "type"))) {
            throw new ApiError(400, "Unknown device type.");
        }
        if ("POST".equals(request.method()) && channel.has("zebra_device_id")) {
            throw new ApiError(400, "Device already registered.");
        }
        channel.addProperty("zebra_device_id", string(body, "deviceId"));
        return accepted();
    }

    private static JsonObject app(Request request) {
        JsonObject app = request.data.find("push_apps", "app_key", request.param("appKey"));
        if (app == null) {
            throw new ApiError(400, "Invalid Application Key " + request.param("appKey"));
        }
        return app;
    }

    /** The channel of the path's app, user and channel; unknown is a 404. */
    private static JsonObject channel(Request request) {
        app(request);
        return channel(request, request.param("userId"), request.param("channelId"));
    }

    private static JsonObject channel(Request request, String userId, String channelId) {
        JsonObject channel = findChannel(request, userId, channelId);
        if (channel == null) {
            throw new ApiError(404, "Unknown channel.");
        }
        return channel;
    }

    private static JsonObject findChannel(Request request, String userId, String channelId) {
        JsonObject channel = request.data.find("push_channels", "channel_id", channelId);
        if (channel == null || !channel.get("user_id").getAsString().equals(userId)
                || !channel.get("app_key").getAsString().equals(request.param("appKey"))) {
            return null;
        }
        return channel;
    }

    private static JsonObject user(Request request, String userId) {
        JsonObject user = request.data.find("push_users", "user_id", userId);
        if (user == null || !user.get("app_key").getAsString().equals(request.param("appKey"))) {
            return null;
        }
        return user;
    }

    private static void setToken(JsonObject channel, JsonObject body) {
        if (body.has("registrationId")) {
            channel.addProperty("registration_id", body.get("registrationId").getAsString());
        }
        channel.addProperty("push_enabled", body.has("isPushEnabled") && body.get("isPushEnabled").getAsBoolean());
    }

    /** Attributes arrive as [{key, type, value}]; they are kept by key. */
    private static void merge(JsonObject attributes, JsonArray list) {
        for (JsonElement element : list) {
            JsonObject attribute = element.getAsJsonObject();
            String key = string(attribute, "key");
            if (key == null) {
                throw new ApiError(400, "Attribute without a key.");
            }
            attributes.add(key, attribute.get("value"));
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Reply accepted() {
        JsonObject body = new JsonObject();
        body.addProperty("status", "SUCCESS");
        return new Reply(202, body);
    }

    /** Great-circle distance in meters. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
