/*
 * Fixes the event type to "application" and passes null for the last two event fields; the caller
 * supplies the name, time and attributes.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

import java.util.Date;
import java.util.List;

/**
 * An event of type "application", such as a session start or end.
 */
public class ApplicationEvent extends Event {

    public ApplicationEvent(String name, Date timestamp, List<Attribute> attributes) {
        super("application", name, timestamp, attributes, null, null);
    }
}
