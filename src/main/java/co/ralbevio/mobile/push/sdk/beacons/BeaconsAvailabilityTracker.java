/*
 * Turns a change in iBeacon scanning availability into an application event. The tracking itself
 * is done by AvailabilityTracker; this subclass passes it the name "ibeacons" and false, and
 * builds the event to send.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.util.AvailabilityTracker;

import java.util.Date;
import java.util.List;

/**
 * Reports when Bluetooth scanning for iBeacons becomes available or unavailable.
 */
public class BeaconsAvailabilityTracker extends AvailabilityTracker {

    public static final BeaconsAvailabilityTracker INSTANCE = new BeaconsAvailabilityTracker();

    public BeaconsAvailabilityTracker() {
        super("ibeacons", false);
    }

    @Override
    public Event generateEvent(boolean availability, List<Attribute> attributes) {
        // Only the event name depends on availability. The event is stamped with the current time
        // and carries the given attributes.
        return new Event("application", availability ? "iBeaconsEnabled" : "iBeaconsDisabled", new Date(), attributes, null, null);
    }
}
