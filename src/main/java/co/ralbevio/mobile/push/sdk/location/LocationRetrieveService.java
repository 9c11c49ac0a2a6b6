package co.ralbevio.mobile.push.sdk.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Service for starting location updates.
 */
public class LocationRetrieveService extends Service {

    /**
     * This is a convenience method used to start location updates, unless they were
     * already requested.
     *
     * @param context App context.
     */
    public static void startLocationUpdates(final Context context, final boolean forceInvokeSearch) {
        // forceInvokeSearch bypasses the enabled flag but not the already-requested check below.
        if (!forceInvokeSearch && !LocationPreferences.isEnableLocations(context)) {
            Logger.d("@Location.@RetrieveService", "Locations are disabled", "Loc", "Geo");
            return;
        }
        // Lock on an interned string literal, so every caller in the process shares it and checks
        // of the requested flag do not race. Any other code locking the same literal also contends
        // for it.
        synchronized ("co.ralbevio.mobile.push.sdk.location.LocationRetrieveService") {
            Logger.v("@Location.@RetrieveService", "Location updates start request", "Loc", "Geo");
            if (!LocationPreferences.isLocationRequested(context)) {
                LocationBroadcastReceiver.startLocationUpdates(context);
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
