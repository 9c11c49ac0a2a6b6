/*
 * Keeps the geofences of the locations database, one row per id, behind a lazily created shared
 * helper. Callers get the helper from the static accessor, then read and write rows through
 * GeofencesAccess.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;
import co.ralbevio.mobile.push.sdk.util.db.TableSelectionBuilder;

import java.util.List;

/**
 * The geofences of the current reference area, as the last sync with the server gave them.
 */
@Database(name = "mce.locations", tables = MceGeofence.class)
public class LocationsDatabaseHelper extends DatabaseHelper {

    public static LocationsDatabaseHelper instance;

    public LocationsDatabaseHelper(Context context) {
        super(context, LocationsDatabaseHelper.class);
    }

    public static synchronized LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context) {
        // Built once from the application context, so the shared instance holds no activity;
        // synchronized so two first calls build only one helper.
        if (instance == null) {
            instance = new LocationsDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public GeofencesAccess getGeofencesAccess() {
        return getClassAccess(GeofencesAccess.class);
    }

    public void clear() {
        // The cast picks the selection overload of delete over the one taking a geofence.
        getGeofencesAccess().delete((TableSelectionBuilder) null);
    }

    public void addGeofences(List<MceGeofence> geofences) {
        GeofencesAccess access = getGeofencesAccess();
        for (MceGeofence geofence : geofences) {
            // A stored row with the same id is deleted before the add, so the new copy replaces
            // it; an id repeated within the list ends with its last entry.
            if (access.getInstance(geofence.getId()) != null) {
                access.delete(geofence);
            }
            access.add(geofence);
        }
    }

    public static class GeofencesAccess extends DatabaseHelper.ClassAccess<MceGeofence> {
    }
}
