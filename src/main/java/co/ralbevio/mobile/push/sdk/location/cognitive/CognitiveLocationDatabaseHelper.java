/*
 * Holds the learned places, visits and custom locations in one database, shared through a lazily
 * built helper. Callers get the helper with getInstance(Context) and reach the places and
 * custom-location tables through their access classes.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DatabaseHelper;

/**
 * The places, visits and custom locations the SDK learns on the device.
 */
@Database(name = "mce.cognitive", tables = {Place.class, Visit.class, CustomLocation.class})
public class CognitiveLocationDatabaseHelper extends DatabaseHelper {

    public static CognitiveLocationDatabaseHelper instance;

    public CognitiveLocationDatabaseHelper(Context context) {
        super(context, CognitiveLocationDatabaseHelper.class);
    }

    public static synchronized CognitiveLocationDatabaseHelper getInstance(Context context) {
        // Built once from the application context and guarded by synchronized, so concurrent first
        // calls share one helper.
        if (instance == null) {
            instance = new CognitiveLocationDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public CustomLocationAccess getCustomLocationAccess() {
        return getClassAccess(CustomLocationAccess.class);
    }

    public PlaceAccess getPlaceAccess() {
        return getClassAccess(PlaceAccess.class);
    }

    public static class CustomLocationAccess extends DatabaseHelper.ClassAccess<CustomLocation> {
    }

    public static class PlaceAccess extends DatabaseHelper.ClassAccess<Place> {

        public Place getPlaceById(String id) {
            // Inside this nested class the call resolves to the inherited lookup by id, not to the
            // outer getInstance(Context).
            return getInstance(id);
        }
    }
}
