/*
 * Registers and unregisters geofences with the Play services GeofencingClient, driven by the
 * pending add and remove id sets kept in LocationPreferences.LocationsState. performGeofenceUpdate
 * sends one batch per call, adds before removals. Each batch's success callback saves the outcome
 * and calls performGeofenceUpdate again, so batches chain until both sets are empty, and then the
 * task-active flag is cleared. A failure callback marks the task completed and clears the flag,
 * which stops the chain until ensureGeofenceOperations is called. The constructor starts such an
 * update on a new thread, so pending work stored in preferences resumes as soon as the instance
 * exists.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GeofencesManager {

    /**
     * Guards the creation of the shared instance in getInstance.
     */
    public static final Object LOCK = new Object();
    public static GeofencesManager instance;
    /**
     * Held by ensureGeofenceOperations, performGeofenceUpdate and disconnectClient around reading,
     * changing and storing the LocationsState; the monitor is reentrant, so
     * ensureGeofenceOperations can call performGeofenceUpdate while holding it.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();
    public GeofencingClient geofencingClient;
    public Context context;

    /**
     * Returns whatever is stored, which is null until getInstance has run.
     */
    public static GeofencesManager instance() {
        return instance;
    }

    /**
     * The unsynchronized check returns quickly once the instance exists; the second check under
     * LOCK stops two concurrent first callers from each building one.
     */
    public static GeofencesManager getInstance(final Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (LOCK) {
            if (instance() == null) {
                instance = new GeofencesManager(context);
            }
            return instance();
        }
    }

    /**
     * Creating the client and then starting the thread means any add or remove left pending from
     * an earlier run is resumed without a separate call.
     */
    public GeofencesManager(final Context context) {
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.v("@Location.$Geofence.@Manager", "performGeofenceUpdate in thread", "Loc", "Geo");
                performGeofenceUpdate();
            }
        })).start();
    }

    /**
     * Starts the add/remove chain only when no task is marked active and something is pending. The
     * flag is set and stored before performGeofenceUpdate runs, so a later caller sees the task as
     * active and does not start a second chain.
     */
    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences
                    .getCurrentLocationsState(context);
            if (!currentLocationsState.isTaskActive()) {
                if (!currentLocationsState.getGeofencesToAdd().isEmpty()
                        || !currentLocationsState.getGeofencesToRemove().isEmpty()) {
                    currentLocationsState.setIsTaskActive(true);
                    LocationPreferences.setCurrentLocationsState(
                            context, currentLocationsState);
                    performGeofenceUpdate();
                }
            }
        }
    }

    /**
     * Clears only the stored task-active flag, letting ensureGeofenceOperations start a new chain;
     * it takes no lock itself, so callers hold GEOFENCE_OPERATIONS_SYNC.
     */
    public final void setInactiveState() {
        LocationPreferences.LocationsState state = LocationPreferences
                .getCurrentLocationsState(context);
        state.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, state);
    }

    /**
     * Returns true when a batch was handed on for adding or removing, and false when both sets are
     * empty. Example: with 2 ids to add and 1 to remove, the first call only adds the 2; their
     * success callback calls this again, and that call removes the 1.
     */
    public final boolean performGeofenceUpdate() {
        Logger.v("@Location.$Geofence.@Manager", "performGeofenceUpdate", "Loc", "Geo");
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v("@Location.$Geofence.@Manager", "performGeofenceUpdate in sync", "Loc", "Geo");
            final LocationPreferences.LocationsState state = LocationPreferences
                    .getCurrentLocationsState(context);
            if (!state.getGeofencesToAdd().isEmpty()) {
                // addTaskStarted runs before the request is queued, and the state is stored once
                // addNewGeofences returns; the actual result arrives later in a callback.
                state.addTaskStarted();
                addNewGeofences(LocationManager.getLocations(context, state
                        .getGeofencesToAdd()));
                LocationPreferences.setCurrentLocationsState(context, state);
                return true;
            } else {
                Logger.v("@Location.$Geofence.@Manager",
                        "performGeofenceUpdate - thread: no geofences found",
                        "Loc", "Geo");
            }

            if (!state.getGeofencesToRemove().isEmpty()) {
                Logger.v("@Location.$Geofence.@Manager",
                        "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences",
                        "Loc", "Geo");
                state.removeTaskStarted();
                // removeGeofences returns false when it gets an empty list or hits an exception;
                // in that case the raw ids from the stored set are removed directly instead.
                if (!removeGeofences(LocationManager.getLocations(context, state.getGeofencesToRemove()))) {
                    List<String> geofenceIds = new LinkedList<>();
                    geofenceIds.addAll(state.getGeofencesToRemove());
                    if (!geofenceIds.isEmpty()) {
                        removeGeofencesByIds(geofenceIds);
                    } else {
                        state.taskCompleted();
                    }
                }
                LocationPreferences.setCurrentLocationsState(context, state);
                return true;
            } else {
                Logger.d("@Location.$Geofence.@Manager",
                        "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting",
                        "Loc", "Geo");
                // Nothing is left to add or remove, so the chain ends here with the task-active
                // flag cleared.
                disconnectClient();
                return false;
            }
        }
    }

    /**
     * Play services Task listeners added without an executor run on the main thread. This records
     * the removal, stores it, and calls performGeofenceUpdate for any further batch.
     */
    public final void onSuccessfulGeofenceRemove(String[] geofenceIds) {
        LocationPreferences.LocationsState state = LocationPreferences
                .getCurrentLocationsState(context);
        state.geofencesRemoved();
        Logger.d("@Location.$Geofence.@Manager",
                "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: "
                        + state.getCurrentGeofencesInTask(),
                "Loc", "Geo");
        LocationPreferences.setCurrentLocationsState(context, state);
        performGeofenceUpdate();
    }

    /**
     * Passes the ids to geofencesAdded with false, marks the task completed and clears the active
     * flag; no further batch is started.
     */
    public final void onFailedGeofencesRemove(String[] geofenceIds) {
        final LocationPreferences.LocationsState state = LocationPreferences
                .getCurrentLocationsState(context);
        state.geofencesAdded(geofenceIds, false);
        Logger.e("@Location.$Geofence.@Manager",
                "Removing deprecated geofences failed -> " + state.getCurrentGeofencesInTask(),
                "Loc", "Geo");
        state.taskCompleted();
        LocationPreferences.setCurrentLocationsState(context, state);
        disconnectClient();
    }

    /**
     * Stores the added ids, then calls performGeofenceUpdate, which picks up pending removals or
     * ends the chain.
     */
    public final void onSuccessfulGeofenceAdd(String[] geofenceIds) {
        LocationPreferences.LocationsState state = LocationPreferences
                .getCurrentLocationsState(context);
        state.geofencesAdded(geofenceIds, false);
        Logger.d("@Location.$Geofence.@Manager", "onAddGeofencesResult: adding geofences succeeded: "
                + Arrays.asList(geofenceIds), "Loc", "Geo");
        LocationPreferences.setCurrentLocationsState(context, state);
        performGeofenceUpdate();
    }

    /**
     * Same handling as a failed removal: the ids are passed to geofencesAdded with false, the task
     * is completed, and the chain stops.
     */
    public final void onFailedGeofencesAdd(String[] geofenceIds) {
        final LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
        state.geofencesAdded(geofenceIds, false);
        Logger.e("@Location.$Geofence.@Manager", "Adding geofences failed -> " + Arrays.asList(geofenceIds),
                "Loc", "Geo");
        state.taskCompleted();
        LocationPreferences.setCurrentLocationsState(context, state);
        disconnectClient();
    }

    /**
     * Does not release geofencingClient; it only clears the task-active flag under the operations
     * lock.
     */
    public final void disconnectClient() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
        }
    }

    /**
     * Returns true once an asynchronous removal has been queued, and its outcome is delivered
     * through the success or failure callback. Returns false, without queuing anything, for an
     * empty list or on an exception.
     */
    public final boolean removeGeofences(final List<LocationApi> geofencesToRemove) {
        try {
            Logger.v("@Location.$Geofence.@Manager",
                    "removeGeofences: removing geofence trigger for: " + geofencesToRemove,
                    "Loc", "Geo");
            List<String> geofenceIdsToRemove = new ArrayList<>(geofencesToRemove.size());
            for (LocationApi geofence : geofencesToRemove) {
                geofenceIdsToRemove.add(geofence.getId());
            }
            // One id is added for each entry, so the sizes match and only an empty list reaches
            // the false branch.
            if (!geofenceIdsToRemove.isEmpty() &&
                    geofenceIdsToRemove.size() == geofencesToRemove.size()) {
                final String[] geofenceIdsToRemoveArray =
                        geofenceIdsToRemove.toArray(new String[geofenceIdsToRemove.size()]);
                geofencingClient.removeGeofences(geofenceIdsToRemove)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                onSuccessfulGeofenceRemove(geofenceIdsToRemoveArray);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e("@Location.$Geofence.@Manager", "Failed remove reason", e, "Loc", "Geo");
                                onFailedGeofencesRemove(geofenceIdsToRemoveArray);
                            }
                        });
            } else {
                //some or all gefences for delete were not found - deleting by ids
                Logger.d("@Location.$Geofence.@Manager",
                        "Some or all gefences for delete were not found - deleting by ids",
                        "Loc", "Geo");
                return false;
            }
            return true;
        } catch (Exception ex) {
            Logger.e("@Location.$Geofence.@Manager", "Error during remove geofences", ex, "Loc", "Geo");
            return false;
        }
    }

    /**
     * Removes by raw ids and uses the same callbacks as removeGeofences. Exceptions are logged
     * here and not passed on to the caller.
     */
    public final void removeGeofencesByIds(final List<String> geofencesIds) {
        try {
            Logger.v("@Location.$Geofence.@Manager",
                    "removeGeofences: removing geofence trigger for ids: " + geofencesIds,
                    "Loc", "Geo");
            final String[] geofenceIdsToRemoveArray = geofencesIds.toArray(new String[geofencesIds.size()]);
            geofencingClient.removeGeofences(geofencesIds)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            onSuccessfulGeofenceRemove(geofenceIdsToRemoveArray);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Logger.e("@Location.$Geofence.@Manager", "Failed remove reason", e, "Loc", "Geo");
                            onFailedGeofencesRemove(geofenceIdsToRemoveArray);
                        }
                    });
        } catch (Exception exc) {
            Logger.e("@Location.$Geofence.@Manager", "Error during remove geofences by ids", exc, "Loc", "Geo");
        }
    }

    /**
     * Builds one Geofence per location with enter, exit and dwell transitions and registers them
     * all in one request. The success or failure callback then updates the stored state. Any error
     * while building or submitting is logged and clears the task-active flag.
     */
    public final void addNewGeofences(final List<LocationApi> geofencesToAdd) {
        try {
            List<Geofence> geofences = new ArrayList<>(geofencesToAdd.size());
            for (LocationApi geofence : geofencesToAdd) {
                Logger.v("@Location.$Geofence.@Manager",
                        "[qamark] addNewGeofences: added geofence trigger for: " + geofence,
                        "Loc", "Geo");
                String id = geofence.getId();
                if (geofence instanceof CustomLocation) {
                    // The prefix lets GeofenceStateManager tell custom locations apart from plain
                    // geofences with the same id.
                    id = "custom_" + id;
                }

                // geofences expire after one year
                Geofence newGeofence = new Geofence.Builder()
                        .setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius())
                        .setRequestId(id)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                                | Geofence.GEOFENCE_TRANSITION_EXIT
                                | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setLoiteringDelay(geofence.getDwellTime() * 1000)
                        .setExpirationDuration(31536000000L)
                        .build();
                geofences.add(newGeofence);
            }

            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.addGeofences(geofences);
            // With INITIAL_TRIGGER_ENTER, an enter event fires at once for any geofence the device
            // is already inside when it is added.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

            Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
            // Request code 0 with the same intent means every call reuses one PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes it; all transitions are delivered to
            // GeofenceBroadcastReceiver.
            PendingIntent geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The ids are read from the built geofences, so custom ones carry the "custom_" prefix
            // in the callbacks.
            final String[] geofenceIds = new String[geofences.size()];
            int i = 0;
            for (Geofence geofence : geofences) {
                geofenceIds[i++] = geofence.getRequestId();
            }
            try {
                geofencingClient.addGeofences(builder.build(), geofencePendingIntent)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                onSuccessfulGeofenceAdd(geofenceIds);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e("@Location.$Geofence.@Manager", "Failed add reason", e, "Loc", "Geo");
                                onFailedGeofencesAdd(geofenceIds);
                            }
                        });
            } catch (SecurityException e) {
                // A rethrown SecurityException is caught by the outer Throwable handler, so it is
                // logged and the active flag is cleared like any other error.
                throw e;
            }
        } catch (Throwable t) {
            Logger.e("@Location.$Geofence.@Manager",
                    "unexpected error while building geofences triggers",
                    t, "Loc", "Geo");
            // Clearing the flag lets a later ensureGeofenceOperations call retry the pending adds.
            disconnectClient();
        }
    }
}
