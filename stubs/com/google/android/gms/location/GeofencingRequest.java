// Stand-in for Google Play services location (com.google.android.gms:play-services-location).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {

    public static final int INITIAL_TRIGGER_ENTER = 1;

    private final List<Geofence> geofences = new ArrayList<>();
    private int initialTrigger;

    public List<Geofence> getGeofences() {
        return geofences;
    }

    public static class Builder {

        private final GeofencingRequest request = new GeofencingRequest();

        public Builder addGeofences(List<Geofence> geofences) {
            request.geofences.addAll(geofences);
            return this;
        }

        public Builder setInitialTrigger(int initialTrigger) {
            request.initialTrigger = initialTrigger;
            return this;
        }

        /**
         * Builds even with no geofences, while Play services' build throws when none were added.
         */
        public GeofencingRequest build() {
            return request;
        }
    }
}
