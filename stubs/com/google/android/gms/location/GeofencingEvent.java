// Stand-in for Google Play services location (com.google.android.gms:play-services-location):
// the transition a geofence intent carries, with the location that triggered it under the extra
// EXTRA_TRIGGERING_LOCATION.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

public class GeofencingEvent {

    public static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.gms.location.EXTRA_TRIGGERING_LOCATION";

    private final Location triggeringLocation;

    private GeofencingEvent(Location triggeringLocation) {
        this.triggeringLocation = triggeringLocation;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        // Keeps only the triggering location; the transition type and triggering geofences that
        // Play services' event carries are not read.
        return intent == null ? null : new GeofencingEvent((Location) intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION));
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
