/*
 * Maps one row of the custom_locations table, keyed by id, and exposes it through the same
 * LocationApi as MceGeofence. placeId ties the row to the id of a Place row.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.location.LocationApi;
import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * A location the SDK learned on the device: a geofence around a place the user visits.
 */
@Database.Table(name = "custom_locations")
public class CustomLocation implements LocationApi {

    @Database.Column(name = "id", id = true)
    public String id;

    @Database.Column(name = "place_id")
    public String placeId;

    @Database.Column(name = "latitude")
    public Float latitude;

    @Database.Column(name = "longitude")
    public Float longitude;

    @Database.Column(name = "radius")
    public Integer radius;

    @Database.Column(name = "dwell_time")
    public Integer dwellTime;

    @Override
    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public float getLatitude() {
        // Each numeric getter unboxes its field, so a null column makes it throw
        // NullPointerException.
        return latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public int getRadius() {
        return radius;
    }

    @Override
    public int getDwellTime() {
        return dwellTime;
    }
}
