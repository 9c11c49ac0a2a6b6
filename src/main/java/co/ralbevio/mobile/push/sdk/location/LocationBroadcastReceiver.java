/*
 * Receives fused location updates and turns each usable fix into geofence state changes,
 * reference-area upkeep and a location feedback broadcast. onReceive first checks the enable
 * preference and unregisters through stopLocationUpdates when it is off. deviceLocationUpdate
 * normalizes geofence states, rebuilds or resyncs the reference area on background threads,
 * searches for nearby locations when the device has left the last search circle, and then runs
 * detectGeofences. detectGeofences queues enter, dwell and exit events through
 * LocationEventsIntentService. startLocationUpdates and stopLocationUpdates use the PendingIntent
 * from createLocationRequestsPendingIntent, and a requested flag in LocationPreferences records
 * whether updates are registered.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.Date;

import org.json.JSONException;

/**
 * Broadcast receiver for receiving location updates from GMS
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Only the last fix of a batched result is used. When locations are disabled, a late delivery
     * unregisters the request so no further updates arrive.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (LocationPreferences.isEnableLocations(context)) {
            if (LocationResult.hasResult(intent)) {
                LocationResult locationResult = LocationResult.extractResult(intent);
                // getLastLocation can give null for an empty result, which is why the update step
                // is guarded.
                Location location = locationResult.getLastLocation();
                Logger.d(LOG_SOURCE, "Received device location update: " + location, "Loc", "Geo");
                if (location != null) {
                    deviceLocationUpdate(context, location);
                }
            } else {
                Logger.d(LOG_SOURCE, "Locations update arrived with no result", "Loc", "Geo");
            }

        } else {
            Logger.d(LOG_SOURCE, "Locations are disabled - removing location requests", "Loc", "Geo");
            stopLocationUpdates(context);
        }

    }

    private static final String LOG_SOURCE = "@Location.@BroadcastReceiver";


    /**
     * Resets the stored locations state to a fresh one, so any last-search data is dropped, then
     * stores and returns a new reference area. The area is centred on a fuzzed copy of the fix and
     * keeps the unfuzzed fix as its mapped location.
     */
    public final LocationPreferences.ReferenceArea newReferenceArea(final Context context, final Location mapped) {
        //create a new reference area
        LocationPreferences.setCurrentLocationsState(context, new LocationPreferences.LocationsState(context));
        int refAreaRatio = LocationPreferences.getRefAreaRadius(context);

        // The fuzz distance is 5% of the radius, truncated to int. For example, radius 5000 gives
        // 250, and any radius below 20 gives 0.
        final Location location = LocationUtil.fuzzLocation(mapped, (int) (refAreaRatio * 0.05));
        // generate ref area with a fuzzed location; last synch is the epoch so it gets synchronized
        final LocationPreferences.ReferenceArea refArea = new LocationPreferences.ReferenceArea(location, mapped, refAreaRatio, new Date(0));

        // save the ref area object to the locations preferences
        LocationPreferences.setCurrentRefArea(context, refArea);

        return refArea;

    }

    /**
     * Holds GEOFENCE_OPERATIONS_SYNC so detection does not interleave with other geofence work
     * that takes the same lock. Each active geofence moves from outside to entered, then to
     * dwelled once it has been inside long enough, and back to outside with an exit event.
     */
    public static void detectGeofences(final Context context, final Location loc) {
        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
            Logger.d(LOG_SOURCE, "Programatically detecting geofences...");
            GeofenceStateManager mngr = GeofenceStateManager.getInstance(context);
            // With no state manager, nothing is detected for this fix.
            if(mngr != null) {
                for (GeofenceState state : mngr.geofenceStates) {
                    Logger.d(LOG_SOURCE, "Processing geofence state: " + state.getId() + ", " + state.isActive(), "Loc", "Geo");
                    if (state.isActive()) {
                        // Only the coordinates of this temporary Location matter, because it is
                        // used just for distanceTo.
                        Location geoFenceLocation = new Location("");
                        geoFenceLocation.setLongitude(state.getLongitude());
                        geoFenceLocation.setLatitude(state.getLatitude());
                        float distance = geoFenceLocation.distanceTo(loc);
                        float absDistance = Math.abs(distance);
                        // The comparison is inclusive, so a fix exactly on the radius counts as
                        // inside.
                        boolean isInside = absDistance <= state.getRadius();
                        Logger.d(LOG_SOURCE, "Checking active geofence state: " + state.getId() + ", " + state.isEntered() + ", " + state.isDwelled() + ", " + geoFenceLocation + ", " + state.getRadius() + ", " + absDistance + ", " + isInside, "Loc", "Geo");
                        if (isInside) {
                            if (!state.isEntered()) {
                                sendGeofenceEnterEvent(context, mngr, state);
                            } else if (!state.isDwelled()) {
                                long now = System.currentTimeMillis();
                                long entered = state.getEnterTime();
                                // An enter time of -1 gives no start to measure from, so no dwell
                                // is sent on this fix. The branch below marks the geofence entered
                                // again so a later fix can measure.
                                if (entered != -1) {
                                    long inside = now - entered;
                                    Logger.d(LOG_SOURCE, "Checking dwell: " + now + ", " + entered + ", " + inside + ", " + state.getDwellTime(), "Loc", "Geo");
                                    // Dwell time is in seconds and is scaled to milliseconds. For
                                    // example, dwell 60 with the device inside for 61000 ms sends
                                    // the dwell event, while 59000 ms waits for a later fix.
                                    if (inside >= (state.getDwellTime() * 1000)) {
                                        sendGeofenceDwellEvent(context, mngr, state);
                                    }
                                } else {
                                    // set the enter time
                                    mngr.setGeofenceEntered(state.getId(), true);
                                }
                            }
                        } else {
                            // An exit is only sent for a geofence that was entered, so an outside
                            // fix for a never-entered geofence sends nothing.
                            if (state.isEntered()) {
                                sendGeofenceExitEvent(context, mngr, state);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * State is updated before the event is queued, so the next detection pass sees the geofence as
     * entered and does not repeat the enter event.
     */
    public static void sendGeofenceEnterEvent(Context context, GeofenceStateManager mngr, GeofenceState state) {
        String loationId = getLocationId(state);
        Logger.d(LOG_SOURCE, "Sending enter event for " + loationId, "Loc", "Geo");
        mngr.setGeofenceEntered(state.getId(), true);
        LocationEventsIntentService.sendLocationEvent(context, "geofence", loationId, "enter");

    }

    /**
     * Clearing the entered flag lets a later inside fix send a fresh enter event.
     */
    public static void sendGeofenceExitEvent(Context context, GeofenceStateManager mngr, GeofenceState state) {
        String loationId = getLocationId(state);
        Logger.d(LOG_SOURCE, "Sending exit event for " + loationId, "Loc", "Geo");
        mngr.setGeofenceEntered(state.getId(), false);
        LocationEventsIntentService.sendLocationEvent(context, "geofence", loationId, "exit");

    }

    /**
     * Marking the geofence dwelled stops detectGeofences from sending dwell again while it stays
     * entered.
     */
    public static void sendGeofenceDwellEvent(Context context, GeofenceStateManager mngr, GeofenceState state) {
        String loationId = getLocationId(state);
        Logger.d(LOG_SOURCE, "Sending dwell event for " + loationId, "Loc", "Geo");
        mngr.setGeofenceDwelled(state.getId());
        LocationEventsIntentService.sendLocationEvent(context, "geofence", loationId, "dwell");

    }

    /**
     * Strips a leading "custom_" from the geofence id; other ids pass unchanged. For example,
     * "custom_store42" becomes "store42".
     */
    public static String getLocationId(GeofenceState state) {
        String loationId = state.getId();
        String custom = "custom_";
        if (loationId.startsWith(custom)) {
            loationId = loationId.substring(custom.length(), loationId.length());
        }
        return loationId;
    }

    /**
     * convert location priority name to a LocationRequest priority
     */
    public static int getLocationPriority(String priority) {
        int ret;
        // Matching is case-insensitive and is called on the literal, so a null name reaches the
        // final branch. Like any unknown name, it maps to high accuracy.
        if ("balanced".equalsIgnoreCase(priority)) {
            ret = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if ("highAccuracy".equalsIgnoreCase(priority)) {
            ret = LocationRequest.PRIORITY_HIGH_ACCURACY;
        } else if ("lowPower".equalsIgnoreCase(priority)) {
            ret = LocationRequest.PRIORITY_LOW_POWER;
        } else if ("noPower".equalsIgnoreCase(priority)) {
            ret = LocationRequest.PRIORITY_NO_POWER;
        } else {
            ret = LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        return ret;
    }

    /**
     * start register for location updates
     */
    public static void startLocationUpdates(Context context) {
        // An existing registration is removed first, so calling this twice does not leave two
        // requests behind.
        if (LocationPreferences.isLocationRequested(context)) {
            // stop pending location updates
            stopLocationUpdates(context);
        }
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = LocationRequest.create();
        final MceSdkConfiguration mceSdkConfiguration = SdkPreferences.getMceConfiguration(context);
        // Without a stored configuration, nothing is requested and the requested flag stays
        // unchanged.
        if (mceSdkConfiguration != null) {
            final MceSdkConfiguration.LocationConfiguration.RequestConfiguration reqConfig = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
            final long intervalMilise = reqConfig.getInterval();
            locationRequest.setInterval(intervalMilise);
            // A fastest interval or displacement of zero or less leaves the LocationRequest
            // default in place.
            if (reqConfig.getFastestInterval() > 0) {
                final long fastestIntervalMilise = reqConfig.getFastestInterval();
                locationRequest.setFastestInterval(fastestIntervalMilise);
            }
            if (reqConfig.getSmallestDisplacement() > 0) {
                final float smallestDisplacement = (float) reqConfig.getSmallestDisplacement();
                locationRequest.setSmallestDisplacement(smallestDisplacement);
            }

            int priority = reqConfig.getPriority();
            if (priority == -1) {// no priority configured: store the high accuracy default
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
                reqConfig.setPriority(priority);
                // The whole configuration is saved again, so later reads see the high-accuracy
                // value instead of -1.
                SdkPreferences.setMceConfiguration(context, mceSdkConfiguration);
            }
            locationRequest.setPriority(priority);
            Logger.d(LOG_SOURCE, "Generating location request " + reqConfig, "Loc", "Geo");

            // Updates are delivered as broadcasts to this receiver through the PendingIntent,
            // which is what brings fixes into onReceive.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, createLocationRequestsPendingIntent(context));

            LocationPreferences.setLocationRequested(context, true);
        }

    }

    /**
     * stop receiving location updates
     */
    public static void stopLocationUpdates(Context context) {
        // Cancels the broadcast PendingIntent, asks the fused client to drop updates tied to the
        // matching intent, and clears the requested flag so startLocationUpdates does not stop
        // again without need.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        createLocationRequestsPendingIntent(context).cancel();
        fusedLocationProviderClient.removeLocationUpdates(createLocationRequestsPendingIntent(context));
        LocationPreferences.setLocationRequested(context, false);

    }

    /**
     * Order matters here. Geofence states are normalized with the new fix first, then the
     * reference area is kept current, and only then are geofences detected and the fix broadcast.
     */
    public final void deviceLocationUpdate(Context context, Location location) {
        Logger.d(LOG_SOURCE, "Performing device location update procedure", "Loc", "Geo");

        GeofenceStateManager.getInstance(context).normalize(location);

        // check if the reference area is defined
        LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);
        // A new area is built when none is stored, it has no centre, or the fix lies beyond its
        // radius. For example, radius 5000 and distance 5200 gives a new area.
        if ((refArea == null) || (refArea.getLocation() == null) || (refArea.getLocation().distanceTo(location) > refArea.getRadius())) {
            Logger.v(LOG_SOURCE, "Reference area requires an update", "Loc", "Geo");
            // do we need to create a new ref area
            final LocationPreferences.ReferenceArea newRefArea = newReferenceArea(context, location);
            // The stored geofences are cleared before syncing, so entries from the old area are
            // gone before the new area's data is loaded. Failures are only logged, and this path
            // does no nearby search of its own.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.v(LOG_SOURCE, "Creating new reference area: " + newRefArea.getLocation() + ",  " + newRefArea.getRadius() + ", " + Iso8601.toString(newRefArea.getLastSynched()), "Loc", "Geo");
                        LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).clear();
                        LocationManager.syncCurrentReferenceArea(context, newRefArea, location);
                    } catch (Exception e) {
                        Logger.e(LOG_SOURCE, "Failed to sync reference area", e, "Loc", "Geo");
                    }

                }
            }).start();


        } else {

            // get synch period
            final long syncPeriod = LocationPreferences.getSyncInterval(context);
            // get last synch time
            long lastSynchMillis = refArea.getLastSynched().getTime();
            // check if synch is needed
            if ((System.currentTimeMillis() - lastSynchMillis) > syncPeriod) {
                // A resync runs off the calling thread once more than the sync interval has passed
                // since the last sync. Errors are only logged.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Logger.v(LOG_SOURCE, "Synchronizing current reference area: " + refArea.getLocation() + ",  " + refArea.getRadius() + ", " + Iso8601.toString(refArea.getLastSynched()), "Loc", "Geo");
                            LocationManager.syncCurrentReferenceArea(context, refArea, location);
                        } catch (Exception e) {
                            Logger.e(LOG_SOURCE, "Failed to synchronize ref area", e, "Loc", "Geo");

                        }

                    }
                }).start();

            }

            // A search is needed when there is no state, no last search location, or the fix lies
            // beyond the last search radius.
            boolean searchRequired;
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            if (currentLocationsState == null) {
                searchRequired = true;
            } else if (currentLocationsState.getLastSearchLocation() == null) {
                searchRequired = true;
            } else if (Math.abs(location.distanceTo(currentLocationsState.getLastSearchLocation())) > currentLocationsState.getLastSearchRadius()) {
                searchRequired = true;
            } else {
                searchRequired = false;
            }

            if (searchRequired) {
                Logger.v(LOG_SOURCE, "Searching for geofences...", "Loc", "Geo");
                LocationManager.registerNearbyLocations(context, location);
            }
        }
        // Detection runs for every fix on either branch. If the JSON conversion fails, detection
        // has already happened and only the broadcast is skipped.
        try {
            Bundle extras = new Bundle();
            detectGeofences(context, location);
            extras.putString("co.ralbevio.mobile.push.sdk.LOCATION", LocationUtil.locationToJSON(location).toString());
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.LOCATION_UPDATE, extras, null);
        } catch (JSONException e) {
            // do nothing
        }
    }

    /**
     * Request code 0 with an explicit intent to this receiver. With FLAG_UPDATE_CURRENT, Android
     * returns the existing matching PendingIntent while one exists.
     */
    public static PendingIntent createLocationRequestsPendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, LocationBroadcastReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
