// Stand-in for Google Play services location (com.google.android.gms:play-services-location).
// There is no location service here: the client keeps the monitored geofences by request id and
// completes each call at once.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    public final Map<String, Geofence> monitored = new LinkedHashMap<>();

    /**
     * The pendingIntent is ignored, so no transition is ever delivered, unlike Play services,
     * which sends one through it.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        for (Geofence geofence : request.getGeofences()) {
            monitored.put(geofence.getRequestId(), geofence);
        }
        return Task.succeeded(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        for (String id : requestIds) {
            monitored.remove(id);
        }
        return Task.succeeded(null);
    }
}
