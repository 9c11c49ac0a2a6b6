/*
 * Moves a location by a random amount, and converts locations and reference areas to and from
 * JSON. fuzzLocation works on a copy and leaves its argument untouched. Each to/from JSON pair is
 * built as an inverse: what one side writes, the other reads back, with absent keys standing for
 * null or unset fields.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.location.Location;

import co.ralbevio.mobile.push.sdk.util.Iso8601;

import java.text.ParseException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Location helpers: fuzzing a position and the JSON forms of locations and reference areas.
 */
public class LocationUtil {

    private static final Random RANDOM = new Random();

    /**
     * Meters in one degree of latitude, used to turn the meter offsets into degrees; a degree of
     * longitude is this much times the cosine of the latitude.
     */
    private static final double METERS_PER_DEGREE = 111320d;

    /**
     * A copy of the location moved by up to the given number of meters in a random direction.
     */
    public static Location fuzzLocation(Location location, int meters) {
        Location fuzzed = new Location(location);
        // The distance is uniform in [0, meters) and the bearing is uniform over a full turn. With
        // 0 as north, cos gives the north part and sin the east part.
        double distance = RANDOM.nextDouble() * meters;
        double bearing = RANDOM.nextDouble() * 2 * Math.PI;
        double latOffset = distance * Math.cos(bearing) / METERS_PER_DEGREE;
        // The clamp at 0.01 keeps the divisor above zero at the poles. Example: distance 500 at
        // bearing pi/2 and latitude 60 gives a latOffset of about 0 and a lngOffset of 500 /
        // (111320 * 0.5), about 0.00898 degrees.
        double lngOffset = distance * Math.sin(bearing) / (METERS_PER_DEGREE * Math.max(0.01, Math.cos(Math.toRadians(location.getLatitude()))));
        fuzzed.setLatitude(location.getLatitude() + latOffset);
        fuzzed.setLongitude(location.getLongitude() + lngOffset);
        return fuzzed;
    }

    public static JSONObject locationToJSON(Location location) throws JSONException {
        if (location == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("provider", location.getProvider());
        json.put("latitude", location.getLatitude());
        json.put("longitude", location.getLongitude());
        json.put("time", location.getTime());
        // Accuracy is written only when set, so locationFromJSON leaves it unset on the way back.
        if (location.hasAccuracy()) {
            json.put("accuracy", location.getAccuracy());
        }
        return json;
    }

    public static Location locationFromJSON(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Location location = new Location(json.optString("provider", ""));
        // latitude and longitude are required and throw JSONException when absent; provider
        // defaults to an empty string and time to 0.
        location.setLatitude(json.getDouble("latitude"));
        location.setLongitude(json.getDouble("longitude"));
        location.setTime(json.optLong("time", 0));
        if (json.has("accuracy")) {
            location.setAccuracy((float) json.getDouble("accuracy"));
        }
        return location;
    }

    public static JSONObject refAreaToJSON(LocationPreferences.ReferenceArea refArea) throws JSONException {
        JSONObject json = new JSONObject();
        // A null location makes locationToJSON return null, and org.json's put with a null value
        // removes the key, so refAreaFromJSON reads it back through optJSONObject as null.
        json.put("location", locationToJSON(refArea.getLocation()));
        json.put("realLocation", locationToJSON(refArea.getRealLocation()));
        json.put("radius", refArea.getRadius());
        if (refArea.getLastSynched() != null) {
            json.put("lastSynched", Iso8601.toString(refArea.getLastSynched()));
        }
        return json;
    }

    public static LocationPreferences.ReferenceArea refAreaFromJSON(JSONObject json) throws JSONException {
        try {
            // radius is required; lastSynched becomes a date only when the key is present, else
            // null.
            return new LocationPreferences.ReferenceArea(
                    locationFromJSON(json.optJSONObject("location")),
                    locationFromJSON(json.optJSONObject("realLocation")),
                    json.getInt("radius"),
                    json.has("lastSynched") ? Iso8601.toDate(json.getString("lastSynched")) : null);
        } catch (ParseException e) {
            // Rethrown as JSONException so callers handle one exception type for any bad reference
            // area.
            throw new JSONException("Bad lastSynched: " + e.getMessage());
        }
    }
}
