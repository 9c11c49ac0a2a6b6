package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utils for storing and retrieving location info related preferences.
 */
public class LocationPreferences extends Preferences {

    public static final LocationsUrl URL = new LocationsUrl();

    /**
     * Provider order gps then network; the array is mutable and shared across the process.
     */
    public static final JSONArray DEFAULT_PROVIDER_PREFERENCES = new JSONArray();
    static {
        DEFAULT_PROVIDER_PREFERENCES.put("gps");
        DEFAULT_PROVIDER_PREFERENCES.put("network");
    }

    /**
     * Process-wide cache behind getLocationEventsManager; assigning null forces the next call to
     * reload from preferences.
     */
    public static LocationEventsManager locationEventsManager = null;

    /**
     * Sets a boolean that indicates whether requesting location updates with a pending intent is
     * enabled.
     *
     * @param enableLocations Boolean indicating whether requesting location updates with a pending
     * intent is enabled.
     */
    public static void setEnableLocations(Context context, boolean enableLocations) {
        setBoolean(context, "ENABLE_LOCATIONS", enableLocations);
    }

    /**
     * Returns a boolean that indicates whether requesting location updates with a pending intent is
     * enabled.
     *
     * @return Boolean that indicates whether requesting location updates with a pending intent is
     * enabled.
     */
    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, "ENABLE_LOCATIONS", false);
    }

    /**
     * Sets a boolean that indicates whether current location has been requested.
     *
     * @param requested Boolean indicating whether current location has been requested.
     */
    public static void setLocationRequested(Context context, boolean requested) {
        setBoolean(context, "LOCATION_REQUESTED", requested);
    }

    /**
     * Returns a boolean that indicates whether current location has been requested. False by default.
     *
     * @return Boolean that indicates whether current location has been requested.
     */
    public static boolean isLocationRequested(Context context) {
        return getBoolean(context, "LOCATION_REQUESTED", false);
    }

    /**
     * Sets the requested location responsiveness in milliseconds.
     *
     * @param responsiveness Interval for location responsiveness in milliseconds.
     */
    public static void setLocationResponsiveness(Context context, long responsiveness) {
        setLong(context, "LOCATION_RESPONSIVENESS", responsiveness);
    }

    /**
     * Sets the interval between periodic syncing jobs, in milliseconds.
     *
     * @param interval Interval in milliseconds.
     */
    public static void setSyncInterval(Context context, long interval) {
        // Minimal 5 minutes
        interval = Math.max(300000L, interval);
        setLong(context, "SYNC_INTERVAL", interval);
    }

    /**
     * Returns the interval between periodic syncing jobs, in milliseconds.
     *
     * @return Sync interval in milliseconds.
     */
    public static long getSyncInterval(Context context) {
        return getLong(context, "SYNC_INTERVAL",
                900000L);
    }

    /**
     * Set the radius of a reference area, within which we won't search for locations.
     *
     * @param radius In meters.
     */
    public static void setRefAreaRadius(Context context, int radius) {
        setInt(context, "REF_AREA_RADIUS", radius);
    }

    /**
     * Returns the radius in meters of a reference area, within which we won't search for locations.
     *
     * @return Reference area radius, in meters.
     */
    public static int getRefAreaRadius(Context context) {
        return getInt(context, "REF_AREA_RADIUS",
                100000);
    }

    /**
     * Sets the current reference area, according to which nearby locations will be searched.
     */
    public static void setCurrentRefArea(Context context, ReferenceArea refArea) {
        // The exception is only used to log a stack trace of the caller.
        Logger.d("LocationPreferences", "Setting current reference area to " + refArea, new Exception("trace"));
        if (refArea == null) {
            setString(context, "CURRENT_REF_AREA", null);
        } else {
            // If serialization fails, the previous stored area is left unchanged.
            try {
                setString(context, "CURRENT_REF_AREA",
                        LocationUtil.refAreaToJSON(refArea).toString());
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Returns the current reference area, according to which nearby locations will be searched.
     *
     * @return The current reference area, or null if none is stored.
     */
    public static ReferenceArea getCurrentRefArea(Context context) {
        ReferenceArea result = null;
        String refAreaJSON = getString(context, "CURRENT_REF_AREA", null);
        if (refAreaJSON == null) {
            return null;
        }
        try {
            result = LocationUtil.refAreaFromJSON(new JSONObject(refAreaJSON));
        } catch (JSONException e) {
        }
        return result;
    }


    /**
     * Sets the associated locations state object.
     * In case passed object is null, it resets the internal object, without an NPE exception.
     *
     * @param locationsState - the new instance to save.
     */
    public static void setCurrentLocationsState(Context context, LocationsState locationsState) {
        if (locationsState == null) {
            // Null resets the stored state to an empty LocationsState.
            locationsState = new LocationsState(context);
        }
        try {
            setString(context, "CURRENT_LOCATIONS_STATE", locationsState.toJson().toString());
        } catch (JSONException e) {
        }
    }

    /**
     * Returns a instance of LocationsState object, which contains info about searches and currently
     * updated geofences.
     *
     * @return The current instance of LocationsState object, which contains info about searches
     * and currently updated geofences.
     */
    public static LocationsState getCurrentLocationsState(Context context) {
        // On missing or unparseable JSON, a fresh empty state is returned instead of null, so
        // callers never receive null.
        LocationsState locationsState = new LocationsState(context);
        try {
            String locationJSON = getString(context, "CURRENT_LOCATIONS_STATE", null);
            if (locationJSON != null) {
                locationsState.fromJSON(new JSONObject(locationJSON));
            }
        } catch (JSONException e) {
        }
        return locationsState;
    }

    public static void setLocationsSearchRadius(Context context, int locationsSearchRadius) {
        setInt(context, "LOCATIONS_SEARCH_RADIUS", locationsSearchRadius);
    }

    public static int getLocationsSearchRadius(Context context) {
        return getInt(context, "LOCATIONS_SEARCH_RADIUS",
                2000);
    }

    public static void setMaxLocationsPerSearch(Context context, int maxLocations) {
        setInt(context, "MAX_LOCATIONS_PER_SEARCH", maxLocations);
    }

    public static int getMaxLocationsPerSearch(Context context) {
        return getInt(context, "MAX_LOCATIONS_PER_SEARCH",
                10);
    }

    public static void setMinLocationsPerSearch(Context context, int minLocations) {
        setInt(context, "MIN_LOCATIONS_PER_SEARCH", minLocations);
    }

    public static int getMinLocationsPerSearch(Context context) {
        return getInt(context, "MIN_LOCATIONS_PER_SEARCH",
                1);
    }

    public static int getDefaultDwellTime(Context context) {
        return getInt(context,
                "defaultDwellTime", 60);
    }

    public static JSONObject geofenceStateToJSON(GeofenceState geofenceState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", geofenceState.getId());
        json.put("lat", geofenceState.getLatitude());
        json.put("lng", geofenceState.getLongitude());
        json.put("radius", geofenceState.getRadius());
        json.put("dwellTime", geofenceState.getDwellTime());
        json.put("entered", geofenceState.isEntered());
        json.put("dwelled", geofenceState.isDwelled());
        json.put("active", geofenceState.isActive());
        json.put("onDevice", geofenceState.isSetOnDevice());
        json.put("enterTime", geofenceState.getEnterTime());
        return json;
    }

    public static GeofenceState geofenceStateFromJSON(JSONObject json) throws JSONException {
        boolean active;
        GeofenceState geofenceState = new GeofenceState(
                json.getString("id"),
                (float) json.getDouble("lat"),
                (float) json.getDouble("lng"),
                json.getInt("radius"),
                json.getInt("dwellTime"),
                json.getBoolean("entered"),
                json.getBoolean("dwelled"),
                active = json.getBoolean("active")
        );
        // Older entries without "onDevice" fall back to the "active" flag. The assignment inside
        // the constructor arguments captures that value for reuse here.
        geofenceState.setSetOnDevice(json.optBoolean("onDevice", active));
        // Default enter time is -1 when none was stored
        geofenceState.setEnterTime(json.optLong("enterTime", -1));
        return geofenceState;
    }

    public static JSONArray geofenceStatesToJSONArray(List<GeofenceState> geofenceStates)
            throws JSONException {
        JSONArray json = new JSONArray();
        if (geofenceStates != null) {
            for (GeofenceState geofenceState : geofenceStates) {
                json.put(geofenceStateToJSON(geofenceState));
            }
        }
        return json;
    }

    public static List<GeofenceState> geofenceStatesFromJSONArray(JSONArray json)  throws JSONException {
        List<GeofenceState> geofenceStates = new LinkedList<>();
        for (int i = 0; i < json.length(); i++) {
            geofenceStates.add(geofenceStateFromJSON(json.getJSONObject(i)));
        }
        return geofenceStates;
    }

    public static List<GeofenceState> getGeofenceStates(Context context) {
        try {
            // A missing key parses as an empty array. Any malformed entry throws and discards the
            // whole list.
            return geofenceStatesFromJSONArray(new JSONArray(
                    getString(context, "geofence_states", "[]")));
        } catch (JSONException e) {
            return new LinkedList<>();
        }
    }

    public static void setGeofenceStates(Context context,
                                  List<GeofenceState> geofenceStates) {
        try {
            setString(context, "geofence_states",
                    geofenceStatesToJSONArray(geofenceStates).toString());
        } catch (JSONException e) {
        }
        Logger.d("LocationPreferences", "After geofence state save state is: " + getGeofenceStates(context),"Loc", "Geo");
    }

    public static List<Event> getLocationEvents(Context context) {
        try {
            // The "{}" default is not a JSON array, so a missing key throws here and yields an
            // empty list through the catch.
            return EventJson.fromJSONArray(new JSONArray(
                    getString(context, "location_events", "{}")));
        } catch (Exception e) {
            return new LinkedList<>();
        }
    }

    public static void setLocationEvents(Context context,
                                  List<Event> locationEvents) {
        try {
            setString(context, "location_events",
                    EventJson.toJSONArray(locationEvents).toString());
        } catch (JSONException e) {
        }
        Logger.d("LocationPreferences", "After save location events are : " + getLocationEvents(context), "Loc", "Geo");
    }

    /**
     * Lazily created once per process from the stored events; later changes to preferences do not
     * rebuild it.
     */
    public static LocationEventsManager getLocationEventsManager(Context context) {
        if (locationEventsManager == null) {
            locationEventsManager = new LocationEventsManager(getLocationEvents(context));
        }
        return locationEventsManager;
    }

    public static class LocationsUrl extends MceServerUrl {
        public final String getLocationsUrl(String baseUrl, Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            String uuid = IBeaconsPreferences.getBeaconsUUID(context);
            // The query string is passed as the final path component to buildURL; without a
            // beacons UUID it is an empty string.
            uuid =  uuid != null ? "?uuid=" + uuid : "";
            return buildURL(baseUrl,
                    "dla",
                    "1.0",
                    "apps",
                    MceSdk.getRegistrationClient().getAppKey(context),
                    "users",
                    details.getUserId(),
                    "channels",
                    details.getChannelId(),
                    "locations",
                    uuid);
        }

        public final String getLocationsUrl(Context context) {
            return getLocationsUrl(MceServerUrl.getBaseUrl(), context);
        }
    }

    /**
     * Class LocationState contains info about currently to add / removed geofences,
     * as well as about last location search center and radius.
     */
    public static class LocationsState {
        public Location lastSearchLocation = null;
        public int lastSearchRadius = -1;
        public boolean isTaskActive = false;
        public Set<String> activeGeofenceIds, geofencesToAdd, geofencesToRemove;
        public Set<String> currentGeofencesInTask;
        public Set<String> trackedIBeaconIds;
        public GeofenceStateManager geofenceStateManager;

        /**
         * Constructor for LocationState.
         */
        public LocationsState(Context context) {
            activeGeofenceIds = new HashSet<>();
            geofencesToAdd = new HashSet<>();
            geofencesToRemove = new HashSet<>();
            currentGeofencesInTask = new HashSet<>();
            trackedIBeaconIds = new HashSet<>();
            geofenceStateManager = GeofenceStateManager.getInstance(context);
        }


        /**
         * Update the set of updated locations. Those of them that are active geofences are
         * marked active again and queued to be added.
         * @param updatedLocations The updated locations.
         */
        public void setUpdatedLocations(Context context, List<LocationApi> updatedLocations) {
            // Only ids already in activeGeofenceIds are re-activated and queued; other locations
            // are ignored. Custom locations use a "custom_" prefix so their ids cannot collide
            // with plain geofence ids.
            for (LocationApi isInactive : updatedLocations) {
                String id = isInactive.getId();
                if (isInactive instanceof CustomLocation) {
                    id = "custom_" + id;
                }
                if (activeGeofenceIds.contains(id)) {
                    GeofenceStateManager geofenceStateManager =
                            GeofenceStateManager.getInstance(context);
                    GeofenceState fence =
                            geofenceStateManager.getGeofenceState(id);
                    geofenceStateManager.setGeofenceActive(id,
                            true, // (entered)
                            fence == null ? false : fence.isSetOnDevice());
                    geofencesToAdd.add(id);
                }
            }
        }

        /**
         * Updates the current last location search center, and fences to add / remove
         *
         * @param lastSearchLocation The center of the search.
         * @param lastSearchRadius The radius of the search.
         * @param locations The locations found by the search.
         */
        public void updateSearch(Context context, Location lastSearchLocation, int lastSearchRadius,
                          List<LocationApi> locations) {
            // Tracked beacons are rebuilt from scratch on each search. Geofence queues accumulate
            // across searches instead.
            trackedIBeaconIds.clear();
            this.lastSearchLocation = lastSearchLocation;
            this.lastSearchRadius = lastSearchRadius;
            Set<String> allIds = new HashSet<String>();
            for (LocationApi location : locations) {
                if (location instanceof MceGeofence ||
                        location instanceof CustomLocation) {
                    String id = location.getId();
                    if (location instanceof CustomLocation) {
                        id = "custom_" + id;
                    }
                    allIds.add(id);
                    GeofenceState state = GeofenceStateManager.getInstance(context)
                            .getGeofenceState(id);
                    // Queue when not yet active, or when active but its state says it was never
                    // registered on the device.
                    if (!activeGeofenceIds.contains(id) || (state != null && !state.isSetOnDevice())) {
                        Logger.d("LocationsState", "Geofence add queue: +" + id);
                        GeofenceStateManager geofenceStateManager =
                                GeofenceStateManager.getInstance(context);
                        GeofenceState fence =
                                geofenceStateManager.getGeofenceState(id);
                        geofenceStateManager.setGeofenceActive(id,
                                true, // (entered)
                                fence == null ? false : fence.isSetOnDevice());
                        geofencesToAdd.add(id);
                    } else {
                        Logger.d("LocationsState", "Geofence add queue: ignoring already active - " + id);
                    }
                } else {
                    trackedIBeaconIds.add(location.getId());
                }
            }
            // Remove geofences according to what you received.
            for (String activeId : activeGeofenceIds) {
                if (!allIds.contains(activeId)) {
                    geofencesToRemove.add(activeId);
                } else {
                    GeofenceState geofenceState = GeofenceStateManager.getInstance(context)
                            .getGeofenceState(activeId);

                    // Re-add geofences that are not set on the device
                    if (geofenceState != null && !geofenceState.isSetOnDevice()) {
                        geofencesToAdd.add(activeId);
                    }
                }
            }
        }

        /**
         * Returns the center of the last location search.
         *
         * @return The center of the last location search.
         */
        public Location getLastSearchLocation() {
            return lastSearchLocation;
        }

        /**
         * Returns the radius of the last location search (in meters).
         *
         * @return The radius of the last location search (in meters).
         */
        public int getLastSearchRadius() {
            return lastSearchRadius;
        }

        /**
         * Returns true if geofence add / remove task is currently active.
         */
        public boolean isTaskActive() {
            return isTaskActive;
        }

        /**
         * Returns a set of geofence ids that are currently being monitored.
         *
         * @return A set of geofence ids that are currently being monitored.
         */
        public Set<String> getActiveGeofenceIds() {
            return activeGeofenceIds;
        }

        /**
         * Returns a set of geofence ids that should soon be added to
         * monitored ids.
         *
         * @return A set of geofence ids that should soon be added to
         * monitored ids.
         */
        public Set<String> getGeofencesToAdd() {
            return geofencesToAdd;
        }

        /**
         * Returns a set of geofence ids that should soon be removed from the
         * set of monitored ids.
         *
         * @return A set of geofence ids that should soon be removed from the
         * set of monitored ids.
         */
        public Set<String> getGeofencesToRemove() {
            return geofencesToRemove;
        }

        /**
         * Returns a set of geofence ids that are currently in add / remove task.
         *
         * @return A set of geofence ids that are currently in add / remove task.
         */
        public Set<String> getCurrentGeofencesInTask() {
            return currentGeofencesInTask;
        }

        /**
         * Returns the set of tracked iBeacons' ids.
         *
         * @return the set of tracked iBeacons' ids.
         */
        public Set<String> getTrackedBeaconsIds() { return trackedIBeaconIds; }

        /**
         * Sets state of addOrRemoveGeofences task to either active or not active.
         *
         * @param isTaskActive Whether the task is active.
         */
        public void setIsTaskActive(boolean isTaskActive) {
            this.isTaskActive = isTaskActive;
        }

        /**
         * Called when remove task has started - the geofences to be removed become
         * the ones currently in the task.
         */
        public void removeTaskStarted() {
            // Snapshot copy, so changes to geofencesToRemove during the task do not alter the
            // task's set.
            currentGeofencesInTask = new HashSet<>(geofencesToRemove);
        }

        /**
         * Called when add task has started - the geofences to be added become
         * the ones currently in the task.
         */
        public void addTaskStarted() {
            currentGeofencesInTask = new HashSet<>(geofencesToAdd);
        }

        /**
         * Called when add/remove task is completed - clears the geofences in the task.
         */
        public void taskCompleted() {
            currentGeofencesInTask.clear();
        }

        /**
         * Called when some of the geofences have been successfully removed from monitoring.
         */
        public void geofencesRemoved() {
            // Every id in the task counts as removed; there is no per-id success check.
            for (String geofenceId : currentGeofencesInTask) {
                activeGeofenceIds.remove(geofenceId);
                geofencesToRemove.remove(geofenceId);
                geofenceStateManager.setGeofenceActive(geofenceId,
                        false, // (entered)
                        false); // Removed from device
            }
            currentGeofencesInTask.clear();
            try {
                Logger.d("LocationsState", "After geofences remove state is: " + toJson());
            } catch (JSONException e) {
            }
        }

        /**
         * Called when some of the geofences have been successfully added to monitoring.
         *
         * @param addedGeofenceIdsArr                Array of geofence ids that were added to a monitoring.
         * @param addGeofencesCompletedSuccessfully Indicates whether task of adding geofences has
         *                                          successfully completed, as opposed to failing, or
         *                                          only some of the geofences added successfully.
         *                                          Matters in isSetOnDevice
         */
        public void geofencesAdded(String[] addedGeofenceIdsArr,
                            boolean addGeofencesCompletedSuccessfully) {
            if (addedGeofenceIdsArr != null) {
                for (int i = 0; i < addedGeofenceIdsArr.length; i++) {
                    String geofenceId = addedGeofenceIdsArr[i];
                    activeGeofenceIds.add(geofenceId);
                    geofencesToAdd.remove(geofenceId);
                    // Partial success still marks ids active, but records them as not set on the
                    // device, so a later updateSearch queues them again.
                    geofenceStateManager.setGeofenceActive(geofenceId, true,
                            addGeofencesCompletedSuccessfully);
                }
            }

            currentGeofencesInTask.clear();
            try {
                Logger.d("LocationsState", "After geofences add state is: " + toJson());
            } catch (JSONException e) {
            }
        }

        /**
         * Converts an instance of LocationState to json object.
         *
         * @return An instance of LocationState, converted to json object.
         * @throws JSONException
         */
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            if (lastSearchLocation != null) {
                // Use of string instead of double to avoid inaccuracies.
                json.put("latitude", String.valueOf(lastSearchLocation.getLatitude()));
                json.put("longitude", String.valueOf(lastSearchLocation.getLongitude()));
            }
            json.put("radius", lastSearchRadius);
            json.put("active", isTaskActive);
            json.put("activeIds", new JSONArray(activeGeofenceIds));
            json.put("toAddIds", new JSONArray(geofencesToAdd));
            json.put("toRemoveIds", new JSONArray(geofencesToRemove));
            json.put("currentTaskIds", new JSONArray(currentGeofencesInTask));
            json.put("trackedIBeacons", new JSONArray(trackedIBeaconIds));
            return json;
        }

        /**
         * Initializes membership variables from an instance of LocationState converted to json object.
         *
         * @param json The json object, converted from LocationState, from which membership variables
         *             will be initialized.
         * @throws JSONException
         */
        public void fromJSON(JSONObject json) throws JSONException {
            if (json.has("latitude")) {
                // Empty provider name; only the coordinates are restored.
                this.lastSearchLocation = new Location("");
                // Stored as strings but parsed with Float.parseFloat, so precision is still
                // reduced to float. A "latitude" key without "longitude" throws JSONException.
                this.lastSearchLocation.setLatitude(Float.parseFloat(json.getString("latitude")));
                this.lastSearchLocation.setLongitude(Float.parseFloat(json.getString("longitude")));
            }
            // radius and all id arrays are required keys; a missing one throws, leaving this
            // object partly filled.
            this.lastSearchRadius = json.getInt("radius");
            JSONArray activeIds = json.getJSONArray("activeIds");
            for (int i = 0; i < activeIds.length(); i++) {
                this.activeGeofenceIds.add(activeIds.getString(i));
            }
            JSONArray toAddIds = json.getJSONArray("toAddIds");
            for (int i = 0; i < toAddIds.length(); i++) {
                this.geofencesToAdd.add(toAddIds.getString(i));
            }
            JSONArray toRemoveIds = json.getJSONArray("toRemoveIds");
            for (int i = 0; i < toRemoveIds.length(); i++) {
                this.geofencesToRemove.add(toRemoveIds.getString(i));
            }
            JSONArray currentTaskIds = json.getJSONArray("currentTaskIds");
            for (int i = 0; i < currentTaskIds.length(); i++) {
                this.currentGeofencesInTask.add(currentTaskIds.getString(i));
            }
            JSONArray trackedIBeaconIds = json.getJSONArray("trackedIBeacons");
            for (int i = 0; i < trackedIBeaconIds.length(); i++) {
                this.trackedIBeaconIds.add(trackedIBeaconIds.getString(i));
            }
        }
    }

    /**
     * Class ReferenceArea contains info about reference area.
     */
    public static class ReferenceArea {
        public Location location;
        public Location realLocation;
        public int radius;
        public Date lastSynched;

        /**
         * Constructor for ReferenceArea.
         */
        public ReferenceArea(Location location, Location realLocation, int radius,
                             Date lastSynched) {
            this.location = location;
            this.realLocation = realLocation;
            this.radius = radius;
            this.lastSynched = lastSynched;
        }

        /**
         * @return the location
         */
        public Location getLocation() {
            return location;
        }

        /**
         * @return the realLocation
         */
        public Location getRealLocation() {
            return realLocation;
        }

        /**
         * @return the radius
         */
        public int getRadius() {
            return radius;
        }

        /**
         * @return the lastSynched
         */
        public Date getLastSynched() {
            return lastSynched;
        }

        /**
         * @param lastSynched the lastSynched to set
         */
        public void setLastSynched(Date lastSynched) {
            this.lastSynched = lastSynched;
        }

        @Override
        public String toString() {
            return "ReferenceArea{" +
                    "location=" + location +
                    ", realLocation=" + realLocation +
                    ", radius=" + radius +
                    ", lastSynched=" + Iso8601.toPrintableString( lastSynched) +
                    '}';
        }
    }

    /**
     * Class LocationEventsManager is responsible for managing distinct sets
     * of events for each location, and merging repeated enter-exit events.
     */
    public static class LocationEventsManager {
        public List<Event> locationEvents;
        public Map<String, List<Event>> locationIdToEvents;

        /**
         * The given list is kept by reference, not copied, and becomes the master list that
         * merging and clearing modify.
         */
        public LocationEventsManager(List<Event> locationEvents) {
            this.locationEvents = locationEvents;
            this.locationIdToEvents = new HashMap<>();
            for (Event locationEvent : locationEvents) {
                String locationId = getLocationId(locationEvent);
                if (locationId != null) {
                    getEvents(locationId).add(locationEvent);
                }
            }
        }

        /**
         * Events without a locationId attribute are ignored entirely: they are not stored in
         * memory and not persisted. Accepted events are saved right away.
         */
        public void addEvent(Context context, Event locationEvent) {
            String locationId = getLocationId(locationEvent);
            if (locationId != null) {
                getEvents(locationId).add(locationEvent);
                locationEvents.add(locationEvent);
                setLocationEvents(context, locationEvents);
            }
        }

        public List<Event> getLocationEvents() {
            // Merging runs on every read and mutates locationEvents, so the returned list is
            // already reduced. The in-memory change is not persisted here.
            for (String locationId : locationIdToEvents.keySet()) {
                List<Event> pendingEvents = locationIdToEvents.get(locationId);
                Logger.d("LocationPreferences", "Pending events for id " + locationId + " are " +
                        pendingEvents, "Loc", "Evt");
                if (pendingEvents != null) {
                    processLocationIdEvents(pendingEvents);
                }
            }
            return locationEvents;
        }

        /**
         * Collapses repeated enter/exit events for one location in place, removing each discarded
         * event from both this per-id list and locationEvents. Pending events are kept in
         * insertion order, so indices reflect arrival order; events that are neither enter nor
         * exit are never indexed but can still be removed by the deletions below.
         */
        public final void processLocationIdEvents(List<Event> pendingEvents) {
            List<Integer> exitIndices = new LinkedList<>();
            List<Integer> enterIndices = new LinkedList<>();
            for (int i = 0; i < pendingEvents.size(); i++) {
                Event pendingEvent = pendingEvents.get(i);
                if (isEnter(pendingEvent)) {
                    enterIndices.add(i);
                } else if (isExit(pendingEvent)) {
                    exitIndices.add(i);
                }
            }

            Logger.d("LocationPreferences", "Events entries / exits indices: " +
                    enterIndices + ", " + exitIndices, "Loc", "Evt");

            // Nothing to merge unless both kinds exist and at least one kind occurs twice; a
            // single enter plus a single exit is kept as is.
            if (exitIndices.isEmpty() ||
                    enterIndices.isEmpty() ||
                    (enterIndices.size() <= 1 && exitIndices.size() <= 1)) {
                return;
            }
            Logger.d("LocationPreferences", "Detected multiple entries / exits", "Loc", "Evt");

            int lastExitIndex = exitIndices.get(exitIndices.size() - 1);
            int lastEnterIndex = enterIndices.get(enterIndices.size() - 1);
            int firstExitIndex = exitIndices.get(0);

            // Last event of interest is an enter: the location is currently entered.
            if (lastEnterIndex > lastExitIndex) {
                // More enters than exits, e.g. [enter, exit, enter] gives indices 0 and 2 against
                // 1, so the first 2 events are dropped and only the last enter remains.
                if (enterIndices.size() > exitIndices.size()) {
                    // Delete all events coming before last enter
                    for (int i = 0; i < lastEnterIndex; i++) {
                        // Always removes the head, since each removal shifts the list left;
                        // removing at i would skip events.
                        Event evt = pendingEvents.remove(0);
                        Logger.d("LocationPreferences", "Discarding event before last enter: " +
                                evt, "Loc", "Evt");
                        locationEvents.remove(evt);
                    }
                } else {
                    // Delete events after first exit and before last enter
                    int idx = firstExitIndex + 1;
                    for (int i = idx; i < lastEnterIndex; i++) {
                        // The same index is removed each time because later events shift down into
                        // it; the loop only counts how many to drop.
                        Event evt = pendingEvents.remove(idx);
                        Logger.d("LocationPreferences", "Discarding event after first exit " +
                                "and before last enter: " + evt, "Loc", "Evt");
                        locationEvents.remove(evt);
                    }
                }
            } else {
                // Last event of interest is an exit: the location is currently exited.
                if (exitIndices.size() > enterIndices.size()) {
                    // Delete events from the start, before last exit
                    for (int i = 0; i < lastExitIndex; i++) {
                        Event evt = pendingEvents.remove(0);
                        Logger.d("LocationPreferences", "Discarding event before last exit: " +
                                evt, "Loc", "Evt");
                        locationEvents.remove(evt);
                    }
                } else {
                    // Delete all events
                    locationEvents.removeAll(pendingEvents);
                    Logger.d("LocationPreferences", "Discarding all events: " + pendingEvents, "Loc", "Evt");
                    pendingEvents.clear();
                }
            }
        }

        public void clear(Context context) {
            locationEvents.clear();
            locationIdToEvents.clear();
            setLocationEvents(context, locationEvents);
        }

        public final boolean isExit(Event event) {
            return "exit".equals(event.getName());
        }

        public final boolean isEnter(Event event) {
            return "enter".equals(event.getName());
        }

        public final List<Event> getEvents(String locationId) {
            List<Event> val = locationIdToEvents.get(locationId);
            if (val == null) {
                val = new LinkedList<>();
                locationIdToEvents.put(locationId, val);
            }
            return val;
        }

        public final String getLocationId(Event event) {
            if (event.getAttributes() != null) {
                for (Attribute attr : event.getAttributes()) {
                    if ("locationId".equals(attr.getKey())) return (String) attr.getValue();
                }
            }
            return null;
        }
    }
}
