/*
 * Maps one row of the geofences table to its fields, with id as the key column, and exposes it
 * through LocationApi. The fields are boxed so a row's columns can be null, while the getters
 * return primitives.
 */
package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * A circular geofence from the server's locations, kept in the locations database.
 */
@Database.Table(name = "geofences")
public class MceGeofence implements LocationApi {

    @Database.Column(name = "id", id = true)
    public String id;

    @Database.Column(name = "latitude")
    public Float latitude;

    @Database.Column(name = "longitude")
    public Float longitude;

    @Database.Column(name = "radius")
    public Integer radius;

    @Database.Column(name = "dwellTime")
    public Integer dwellTime;

    /**
     * Leaves every field null; the numeric getters need them set first.
     */
    public MceGeofence() {
    }

    public MceGeofence(String id, float latitude, float longitude, int radius, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public float getLatitude() {
        // Unboxing a null field throws NullPointerException; the same holds for every numeric
        // getter here.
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

    @Override
    public String toString() {
        return "MceGeofence{" + id + ", " + latitude + ", " + longitude + ", " + radius + ", " + dwellTime + "}";
    }
}
