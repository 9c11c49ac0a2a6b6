/*
 * Handles geofence transition broadcasts by reusing the location update path: the triggering
 * location is handed to LocationBroadcastReceiver.detectGeofences.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.GeofencingEvent;

/**
 * Receives the geofence transitions of the monitored geofences. The transition is checked against
 * the geofence states with the location that triggered it, the same way a location update is.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // With locations disabled, the broadcast is dropped before the intent is even parsed.
        if (!LocationPreferences.isEnableLocations(context)) {
            return;
        }
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // fromIntent can give null for an intent that carries no geofencing data. A missing
        // triggering location means nothing is checked.
        Location location = event == null ? null : event.getTriggeringLocation();
        Logger.d("@Location.$Geofence.@Receiver", "Geofence transition at " + location, "Loc", "Geo");
        if (location != null) {
            LocationBroadcastReceiver.detectGeofences(context, location);
        }
    }
}
