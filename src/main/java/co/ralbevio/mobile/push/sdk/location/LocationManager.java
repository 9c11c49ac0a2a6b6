/*
 * Drives geofence selection. syncCurrentReferenceArea replaces the stored geofences with the
 * server's list for the reference area, saves the area with its sync time, then calls
 * registerNearbyLocations. That method merges geofences and custom locations, keeps those within
 * the search radius, sorts them by distance and trims the list to the per-search maximum. It saves
 * the result in the locations state. Both paths end by asking GeofencesManager to run pending
 * geofence operations, so monitoring follows the saved state.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the geofences of the current reference area in step with the server and picks the nearby
 * ones the device monitors.
 */
public class LocationManager {

    private static final String TAG = "@Location.@Manager";

    private static final int HTTP_OK = 200;

    /**
     * Makes sure location updates are requested and pending geofence operations run.
     */
    public static void verifyLocationTasks(Context context, boolean forceInvokeSearch) {
        LocationRetrieveService.startLocationUpdates(context, forceInvokeSearch);
        GeofencesManager.getInstance(context).ensureGeofenceOperations();
    }

    /**
     * The stored locations with these ids; ids with the "custom_" prefix are custom locations.
     */
    public static List<LocationApi> getLocations(Context context, Set<String> ids) {
        List<LocationApi> locations = new LinkedList<>();
        for (String id : ids) {
            LocationApi location = getLocation(context, id);
            // Ids with no stored location are skipped, so the list can be shorter than the set.
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }

    public static LocationApi getLocation(Context context, String id) {
        // Example: "custom_abc" looks up custom location "abc", where 7 is the prefix length. Any
        // other id is looked up among the geofences.
        if (id.startsWith("custom_")) {
            return CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().getInstance(id.substring(7));
        }
        return LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).getGeofencesAccess().getInstance(id);
    }

    /**
     * Asks the server for the geofences of the reference area and stores them, then looks for the
     * ones near the device.
     */
    public static void syncCurrentReferenceArea(Context context, LocationPreferences.ReferenceArea refArea, Location location) throws IOException, JSONException {
        JSONObject request = new JSONObject();
        request.put("latitude", refArea.getLocation().getLatitude());
        request.put("longitude", refArea.getLocation().getLongitude());
        request.put("radius", refArea.getRadius());
        HttpHelper.Response response = HttpHelper.postJson(LocationPreferences.URL.getLocationsUrl(context), request.toString());
        // A non-200 answer is logged and leaves the stored geofences, the reference area and its
        // sync time as they were. No nearby search follows.
        if (response.getHttpResponseCode() != HTTP_OK) {
            Logger.e(TAG, "Locations sync failed: " + response.getHttpResponseCode(), "Loc", "Geo");
            return;
        }
        // getJSONArray throws JSONException when "locations" is missing. All parsing finishes
        // before the database is touched, so a bad answer leaves the old geofences in place.
        JSONArray locationsJSON = new JSONObject(response.getResponseMessage()).getJSONArray("locations");
        List<MceGeofence> geofences = new ArrayList<>(locationsJSON.length());
        for (int i = 0; i < locationsJSON.length(); i++) {
            JSONObject json = locationsJSON.getJSONObject(i);
            // dwellTime is optional per location and falls back to the configured default. A
            // missing id, latitude, longitude or radius throws.
            geofences.add(new MceGeofence(json.getString("id"),
                    (float) json.getDouble("latitude"),
                    (float) json.getDouble("longitude"),
                    json.getInt("radius"),
                    json.optInt("dwellTime", LocationPreferences.getDefaultDwellTime(context))));
        }
        LocationsDatabaseHelper helper = LocationsDatabaseHelper.geGeofencesDatabaseHelper(context);
        // Clearing before adding replaces the whole set, so geofences missing from the answer are
        // removed.
        helper.clear();
        helper.addGeofences(geofences);
        // The sync time is set, and the area saved, only after the new geofences are stored.
        refArea.setLastSynched(new Date());
        LocationPreferences.setCurrentRefArea(context, refArea);
        Logger.d(TAG, "Synced " + geofences.size() + " geofences", "Loc", "Geo");
        registerNearbyLocations(context, location);
    }

    /**
     * Monitors the stored locations within the search radius of the device, nearest first, at most
     * the maximum per search.
     */
    public static void registerNearbyLocations(Context context, final Location location) {
        int searchRadius = LocationPreferences.getLocationsSearchRadius(context);
        List<LocationApi> nearby = new ArrayList<>();
        nearby.addAll(LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).getGeofencesAccess().getAll(null));
        nearby.addAll(CognitiveLocationDatabaseHelper.getInstance(context).getCustomLocationAccess().getAll(null));
        List<LocationApi> found = new ArrayList<>();
        for (LocationApi candidate : nearby) {
            // Location.distanceTo measures in meters, so the search radius is compared as meters.
            // A location exactly on the radius is included.
            if (distance(candidate, location) <= searchRadius) {
                found.add(candidate);
            }
        }
        Collections.sort(found, new Comparator<LocationApi>() {
            @Override
            public int compare(LocationApi a, LocationApi b) {
                // Nearest first. Collections.sort is stable, so locations at equal distances keep
                // their order, with geofences before custom locations.
                return Float.compare(distance(a, location), distance(b, location));
            }
        });
        int max = LocationPreferences.getMaxLocationsPerSearch(context);
        if (found.size() > max) {
            // The subList view is copied so found no longer depends on the longer list. For
            // example, 12 matches with a maximum of 10 keep the 10 nearest.
            found = new ArrayList<>(found.subList(0, max));
        }
        LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
        // The trimmed list, the search radius and the device location go into the saved state that
        // GeofencesManager then acts on.
        state.updateSearch(context, location, searchRadius, found);
        LocationPreferences.setCurrentLocationsState(context, state);
        Logger.d(TAG, "Nearby locations: " + found, "Loc", "Geo");
        GeofencesManager.getInstance(context).ensureGeofenceOperations();
    }

    public static float distance(LocationApi locationApi, Location location) {
        // A throwaway Location holds the center so that Location.distanceTo can give the distance
        // in meters over the earth's ellipsoid.
        Location center = new Location("");
        center.setLatitude(locationApi.getLatitude());
        center.setLongitude(locationApi.getLongitude());
        return center.distanceTo(location);
    }
}
