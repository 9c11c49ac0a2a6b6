/*
 * Maps one row of the places table, keyed by id, holding the place's centre.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * A place the user visits, by its centre.
 */
@Database.Table(name = "places")
public class Place {

    @Database.Column(name = "id", id = true)
    public String id;

    @Database.Column(name = "center_latitude")
    public Float centerLatitude;

    @Database.Column(name = "center_longitude")
    public Float centerLongitude;

    public float getCenterLatitude() {
        // Unboxes the field, so a row with a null centre makes the getters throw
        // NullPointerException.
        return centerLatitude;
    }

    public float getCenterLongitude() {
        return centerLongitude;
    }
}
