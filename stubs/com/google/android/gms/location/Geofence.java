// Stand-in for Google Play services location (com.google.android.gms:play-services-location):
// a circular geofence as the app builds it.
package com.google.android.gms.location;

public class Geofence {

    public static final int GEOFENCE_TRANSITION_ENTER = 1;
    public static final int GEOFENCE_TRANSITION_EXIT = 2;
    public static final int GEOFENCE_TRANSITION_DWELL = 4;

    private String requestId;
    private double latitude;
    private double longitude;
    private float radius;
    private int transitionTypes;
    private int loiteringDelay;
    private long expirationDuration;

    public String getRequestId() {
        return requestId;
    }

    public static class Builder {

        private final Geofence geofence = new Geofence();

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            geofence.latitude = latitude;
            geofence.longitude = longitude;
            geofence.radius = radius;
            return this;
        }

        public Builder setRequestId(String requestId) {
            geofence.requestId = requestId;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            geofence.transitionTypes = transitionTypes;
            return this;
        }

        public Builder setLoiteringDelay(int loiteringDelay) {
            geofence.loiteringDelay = loiteringDelay;
            return this;
        }

        public Builder setExpirationDuration(long expirationDuration) {
            geofence.expirationDuration = expirationDuration;
            return this;
        }

        public Geofence build() {
            // Only the request id is checked here; Play services' build also throws when the
            // region, the transition types or the expiration duration are unset.
            if (geofence.requestId == null) {
                throw new IllegalArgumentException("Request ID not set.");
            }
            return geofence;
        }
    }
}
