// Stand-in for Google Play services location (com.google.android.gms:play-services-location).
// There is no location service here: the client keeps the pending intent updates are asked for,
// and nothing sends it locations.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    public PendingIntent updatesIntent;
    public LocationRequest request;

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.updatesIntent = pendingIntent;
        return Task.succeeded(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        // Ignores pendingIntent and drops whatever request is stored, where Play services removes
        // only that intent's updates.
        request = null;
        updatesIntent = null;
        return Task.succeeded(null);
    }
}
