/*
 * Maps one row of the visits table, keyed by id and tied to a Place through placeId.
 */
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;
import co.ralbevio.mobile.push.sdk.util.db.DateTypeTemplate;

import java.util.Date;

/**
 * One stay at a place: from arrival to departure (none while it lasts), and its length in hours.
 */
@Database.Table(name = "visits")
public class Visit {

    @Database.Column(name = "id", id = true)
    public String id;

    @Database.Column(name = "place_id")
    public String placeId;

    /**
     * Stored through DateTypeTemplate, which converts between Date and the column value.
     */
    @Database.Column(name = "arrival_date", typeTemplate = DateTypeTemplate.class)
    public Date arrivalDate;

    @Database.Column(name = "departure_date", typeTemplate = DateTypeTemplate.class)
    public Date departureDate;

    /**
     * Boxed, so like departureDate it can be null.
     */
    @Database.Column(name = "hours")
    public Double hours;
}
