/*
 * Read-only holder; a location that was never filled is null, and coordinates that were never
 * filled are 0.0, so a caller cannot tell a real 0.0 from a missing value.
 */
package com.alvefen.tclapplication.activity.SplashScreen.UserLocationResponse;

/**
 * The answer of a Google geolocation request: the estimated place.
 */
public class UserLocation {
    private Location location;

    public Location getLocation() {
        return location;
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
