/*
 * The common read view of a tracked location. LocationManager uses it to measure distances and
 * sort candidates, whether the location is a geofence or a custom location.
 */
package co.ralbevio.mobile.push.sdk.location;

/**
 * A location the SDK tracks: a geofence, a custom location, or (any other kind) an iBeacon.
 */
public interface LocationApi extends MceLocation {

    String getId();

    float getLatitude();

    float getLongitude();

    int getRadius();

    /**
     * Seconds inside before a dwell is reported.
     */
    int getDwellTime();
}
