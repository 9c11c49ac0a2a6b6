// Stand-in for Google Play services location (com.google.android.gms:play-services-location):
// one client of each kind per process.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private static GeofencingClient geofencingClient;
    private static FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * One client is shared per process and the context is ignored, whereas Play services hands out
     * a new client on each call.
     */
    public static synchronized GeofencingClient getGeofencingClient(Context context) {
        if (geofencingClient == null) {
            geofencingClient = new GeofencingClient();
        }
        return geofencingClient;
    }

    public static synchronized FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        if (fusedLocationProviderClient == null) {
            fusedLocationProviderClient = new FusedLocationProviderClient();
        }
        return fusedLocationProviderClient;
    }
}
