package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import java.util.LinkedList;
import java.util.List;

/**
 * Remembers the last reported availability of a named resource in preferences, and sends an event
 * only when that value changes. Subclasses decide what the event looks like.
 */
public abstract class AvailabilityTracker extends Preferences {
	private static final String LOG_TAG = "AvailabilityTracker";

	public String name;
	public boolean sendInitialEvent;

	public AvailabilityTracker(String name, boolean sendInitialEvent) {
		this.name = name;
		this.sendInitialEvent = sendInitialEvent;
	}

    /**
     * If the availability for a resource has changed from the previously
     * seen availability, send an event.
     *
     * @param context
     * @param available
     * @param reason
     */
	public void updateAvailability(Context context, boolean available, String reason) {
		// The attributes list stays null when there is no reason, so generateEvent must accept a
		// null list.
		List<Attribute> attributes = null;
		if (reason != null) {
			attributes = new LinkedList<Attribute>();
			attributes.add(new StringAttribute("reason", reason));
		}

		// The preference key is built from the name, so each tracker needs its own name. Two
		// trackers with the same name would share one stored state.
		final String key = "ibm.mce.sdk.availability." + name;
		String previousAvailabilityString = Preferences.getString(context, key, null);
		// When nothing is stored yet, the current value is saved without comparing. An event is
		// sent on this first call only if sendInitialEvent is true.
		if (previousAvailabilityString == null) {
            if (sendInitialEvent) {
                Logger.d(LOG_TAG, "Sending initial availability for "+name+": "+available);
                // No previous availability found, so this must be the first time
                // this resource component has been started.  Seed the value
                // we are using now.
                MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, attributes));
            }
            Preferences.setString(context, key, String.valueOf(available));
        } else {
            // The stored text is "true" or "false" from String.valueOf. Any other text parses as
            // false.
            boolean previousAvailability = Boolean.parseBoolean(previousAvailabilityString);
            // The value is stored again only after the event has been handed to the queued client.
            // Repeated calls with the same value send nothing.
            if (previousAvailability != available) {
                Logger.d(LOG_TAG, "Sending availability for "+name+": "+available);
                // If different, send out event.
                MceSdk.getQueuedEventsClient().sendEvent(context, generateEvent(available, attributes));
                // Store new availability.
                Preferences.setString(context, key, String.valueOf(available));
			}
		}
	}

	public abstract Event generateEvent(boolean availability, List<Attribute> attributes);
}
