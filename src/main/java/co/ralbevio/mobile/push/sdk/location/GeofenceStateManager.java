/*
 * Keeps one persisted record per geofence (active, entered, dwelled and on-device flags, plus
 * centre, radius and dwell time), loaded from LocationPreferences when the object is built and
 * indexed by id in a map that shares the same objects as the list. The setGeofence* methods are
 * called as geofences are activated, entered, left or dwelled in, and each one that changes a
 * record writes the whole list back through save. normalize reconciles the records against the
 * last known location and the set of active ids, and sends "exit" events through
 * LocationEventsIntentService for geofences the device has left. Ids starting with "custom_" stand
 * for custom locations; they are reported with that prefix stripped and the type "custom".
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.location.cognitive.Place;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Maintain the current state of geofences.
 */
public class GeofenceStateManager {
    /**
     * Created lazily by getInstance with the first context passed in; later calls get this object
     * whatever context they supply.
     */
    public static GeofenceStateManager instance;
    /**
     * Held by normalize and the setGeofence* methods, so a read or change of a record and the save
     * that follows it happen as one step.
     */
    public static final Object SYNC_OBJ = new Object();

    public Context context;
    /**
     * Order of this list is the order persisted by save; each change must be made here and in
     * geofenceIdToState together, or lookups and the saved data drift apart.
     */
    public List<GeofenceState> geofenceStates;
    public Map<String, GeofenceState> geofenceIdToState;

    /**
     * The only instance of this class.
     * @return the shared state manager
     */
    public static GeofenceStateManager getInstance(Context context) {
        if (instance == null) instance = new GeofenceStateManager(context);
        return instance;
    }

    public GeofenceStateManager(Context context) {
        this.context = context;
        // Restored from preferences, so entered and dwelled flags survive a process restart.
        geofenceStates = LocationPreferences.getGeofenceStates(context);
        geofenceIdToState = new HashMap<>();
        for (GeofenceState state : geofenceStates) {
            // If the stored list holds an id twice, the later record wins in the map while both
            // stay in the list.
            geofenceIdToState.put(state.getId(), state);
        }
        Logger.d("@Location.$Geofence.@State", "Current geofences state: " + geofenceStates,
                "Loc", "Geo");
    }

    /**
     * Persists the full list, not just the record that changed.
     */
    public final void save() {
        LocationPreferences.setGeofenceStates(context, geofenceStates);
    }

    /**
     * Only the on-device flag is cleared; the active, entered and dwelled flags are kept.
     */
    public void setAllNotOnDevice() {
        for (GeofenceState s : geofenceStates) {
            s.setSetOnDevice(false);
        }
        Logger.d("@Location.$Geofence.@State", "setAllNotOnDevice: " + geofenceStates, "Loc", "Geo");
        save();
    }

    /**
     * For each record, first reactivates it if its id is in the stored active set, then checks
     * entered records against lastLocation. An entered record whose centre is more than its radius
     * away gets an exit event: an inactive one is dropped from the list and the map, while an
     * active one is kept with entered and dwelled reset. Records that are not entered are left as
     * they are.
     */
    public void normalize(Location lastLocation) {
        synchronized (SYNC_OBJ) {
            List<GeofenceState> toRemove = new LinkedList<>();
            List<GeofenceState> toExit = new LinkedList<>();
            LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            Logger.d("@Location.$Geofence.@State", "Normalize start: " + locationsState + " , " + geofenceStates, "Loc", "Geo");
            boolean needSave = false;
            for (GeofenceState state : geofenceStates) {
                // Reactivating first means an id listed as active is handled by the active branch
                // in this same pass.
                if (!state.isActive() && locationsState.getActiveGeofenceIds().contains(state.getId())) {
                    state.setActive(true);
                    needSave = true;
                    Logger.d("@Location.$Geofence.@State", "Reactivating geofence " + state, "Loc", "Geo");
                }

                if (!state.isActive()) {
                    if (state.isEntered()) {
                        // The empty-provider Location is only a point for distanceTo, which
                        // returns metres.
                        Location location = new Location("");
                        location.setLatitude(state.getLatitude());
                        location.setLongitude(state.getLongitude());
                        // Strict comparison: with radius 100 and distance 150 the geofence counts
                        // as exited, while a distance of exactly 100 still counts as inside.
                        if (location.distanceTo(lastLocation) > state.getRadius()) {
                            Logger.d("@Location.$Geofence.@State", "Entered geofence not active and exited " + state.getId(), "Loc", "Geo");
                            toExit.add(state);
                            Logger.d("@Location.$Geofence.@State", "Removing deactivated geofence " + state.getId(), "Loc", "Geo");
                            // An inactive geofence the device is still inside is kept, so its exit
                            // can still be reported on a later pass.
                            toRemove.add(state);
                        }
                    }
                } else {
                    if (state.isEntered()) {
                        Location location = new Location("");
                        location.setLatitude(state.getLatitude());
                        location.setLongitude(state.getLongitude());
                        if (location.distanceTo(lastLocation) > state.getRadius()) {
                            Logger.d("@Location.$Geofence.@State", "Entered geofence active and exited " + state.getId(), "Loc", "Geo");
                            toExit.add(state);
                            // Active geofences stay tracked but are reset, so the next enter
                            // starts a fresh dwell.
                            state.setEntered(false);
                            state.setDwelled(false);
                            needSave = true;
                        }
                    }
                }
            }

            // Removal is deferred until the loop ends, because removing from the list while the
            // for-each runs over it would throw ConcurrentModificationException.
            if (!toRemove.isEmpty()) {
                for (GeofenceState state : toRemove) {
                    geofenceStates.remove(state);
                    geofenceIdToState.remove(state.getId());
                }
                needSave = true;
            }

            if (!toExit.isEmpty()) {
                for (GeofenceState state : toExit) {
                    // custom locations are reported without their id prefix
                    String type = "geofence";
                    String id = state.getId();
                    // The 7 characters dropped are the "custom_" prefix; for example "custom_42"
                    // is sent as id "42" with type "custom".
                    if (id.startsWith("custom_")) {
                        id = id.substring(7);
                        type = "custom";
                    }
                    LocationEventsIntentService.sendLocationEvent(context, type, id, "exit");
                }
            }

            // A write happens only when a record was reactivated, reset or removed.
            if (needSave) {
                save();
            }
            Logger.d("@Location.$Geofence.@State", "After normalize: " + geofenceStates, "Loc", "Geo");
        }
    }

    /**
     * Activating an unknown id builds its record from stored data; activating a known id just
     * updates its flags. Deactivating drops the record, saves, and sends an exit event if the
     * device was inside. Deactivating an unknown id does nothing.
     */
    public void setGeofenceActive(String geofenceId, boolean active, boolean setOnDevice) {
        synchronized (SYNC_OBJ) {
            GeofenceState state = geofenceIdToState.get(geofenceId);
            Logger.d("@Location.$Geofence.@State", "Setting geofence active " + state + " (" + active + ")",
                    "Loc", "Geo");
            if (active) {
                if (state == null) {
                    // For a custom id the centre comes from the linked Place, while the radius and
                    // dwell time come from the custom location itself.
                    if (geofenceId.startsWith("custom_")) {
                        String id = geofenceId.substring(7);
                        CognitiveLocationDatabaseHelper helper = CognitiveLocationDatabaseHelper.getInstance(context);
                        CustomLocation customLocation = helper.getCustomLocationAccess().getInstance(id);
                        Place place = helper.getPlaceAccess().getPlaceById(customLocation.getPlaceId());
                        state = new GeofenceState(geofenceId, place.getCenterLatitude(), place.getCenterLongitude(), customLocation.getRadius(), customLocation.getDwellTime(), false, false, false);
                    } else {
                        // A plain id is expected to resolve to an MceGeofence; any other
                        // LocationApi type makes the cast throw.
                        MceGeofence mceGeofence = (MceGeofence) LocationManager.getLocation(context, geofenceId);
                        state = new GeofenceState(mceGeofence.getId(), mceGeofence.getLatitude(), mceGeofence.getLongitude(), mceGeofence.getRadius(), mceGeofence.getDwellTime(), false, false, false);
                    }
                    geofenceStates.add(state);
                    geofenceIdToState.put(geofenceId, state);
                }
                // An existing record also has its active and on-device flags overwritten here.
                state.setActive(true);
                state.setSetOnDevice(setOnDevice);
                save();
            } else {
                if (state != null) {
                    geofenceStates.remove(state);
                    geofenceIdToState.remove(geofenceId);
                    // The removal is saved before the exit event is sent.
                    save();
                    if (state.isEntered()) {
                        String type = "geofence";
                        String id = state.getId();
                        if (id.startsWith("custom_")) {
                            id = id.substring(7);
                            type = "custom";
                        }
                        LocationEventsIntentService.sendLocationEvent(context, type, id, "exit");
                    }
                }
            }
        }
    }

    /**
     * Entering stores the current time as the enter time, and leaving stores -1. Both clear the
     * dwelled flag, so a dwell only counts after the latest transition. An unknown id is ignored.
     */
    public void setGeofenceEntered(String geofenceId, boolean entered) {
        synchronized (SYNC_OBJ) {
            GeofenceState state = geofenceIdToState.get(geofenceId);
            Logger.d("@Location.$Geofence.@State", "Setting geofence entered " + state + " (" + entered + ")",
                    "Loc", "Geo");
            if (state != null) {
                state.setEntered(entered);
                state.setEnterTime(entered ? System.currentTimeMillis() : -1L);
                state.setDwelled(false);
                save();
            }
        }
    }

    /**
     * Sets only the dwelled flag and does not check whether the record is entered; an unknown id
     * is ignored.
     */
    public void setGeofenceDwelled(String geofenceId) {
        synchronized (SYNC_OBJ) {
            GeofenceState state = geofenceIdToState.get(geofenceId);
            Logger.d("@Location.$Geofence.@State", "Setting geofence dwelled " + state, "Loc", "Geo");
            if (state != null) {
                state.setDwelled(true);
                save();
            }
        }
    }

    /**
     * Returns the live record held in the map, so changes to it show up in the next save.
     */
    public GeofenceState getGeofenceState(String geofenceId) {
        return geofenceIdToState.get(geofenceId);
    }
}
