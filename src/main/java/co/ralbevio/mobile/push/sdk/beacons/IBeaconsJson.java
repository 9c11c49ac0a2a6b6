/*
 * Converts a beacon set to and from a JSON array of objects with uuid, major and minor, so the set
 * can be stored as text and read back.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a set of detected iBeacons.
 */
public class IBeaconsJson {

    public static JSONArray iBeaconsSetToJSONArray(Set<DetectedIBeacon> iBeacons) throws JSONException {
        JSONArray json = new JSONArray();
        for (DetectedIBeacon iBeacon : iBeacons) {
            JSONObject beaconJSON = new JSONObject();
            beaconJSON.put("uuid", iBeacon.uuid);
            beaconJSON.put("major", iBeacon.major);
            beaconJSON.put("minor", iBeacon.minor);
            json.put(beaconJSON);
        }
        return json;
    }

    public static Set<DetectedIBeacon> iBeaconsFromJSONArray(JSONArray json) throws JSONException {
        // Entries whose UUIDs differ only in case collapse into one, because DetectedIBeacon
        // equality ignores case.
        Set<DetectedIBeacon> iBeacons = new HashSet<>();
        for (int i = 0; i < json.length(); i++) {
            // getJSONObject, getString and getInt throw JSONException on a missing or wrongly
            // typed entry, so one bad entry fails the whole read.
            JSONObject beaconJSON = json.getJSONObject(i);
            iBeacons.add(new DetectedIBeacon(beaconJSON.getString("uuid"), beaconJSON.getInt("major"), beaconJSON.getInt("minor")));
        }
        return iBeacons;
    }
}
