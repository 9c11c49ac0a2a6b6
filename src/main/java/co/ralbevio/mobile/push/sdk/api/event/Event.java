/*
 * Carries one custom event. Type, name and timestamp are required, while attributes, attribution
 * and mailing id may be null. Fields are public and mutable, so the constructor's checks hold only
 * at creation.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Event {
    public String type;
    public String name;
    public Date timestamp;
    public List<Attribute> attributes;
    public String attribution;
    public String mailingId;

    public Event(String type, String name, Date timestamp, List<Attribute> attributes, String attribution, String mailingId) {
        // Logging runs before validation, so rejected events still show up in verbose logs.
        Logger.v("Event", "new event created: type: " + type + ", name: " + name + ", attribution: " + attribution + ", mailingId: " + mailingId);
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        // A blank type or name such as "  " is rejected because trim leaves length 0; the checks
        // run in order, so only the first failure is reported.
        if (type == null || type.trim().length() == 0)
            throw new IllegalArgumentException("type must be defined");
        else if (name == null || name.trim().length() == 0)
            throw new IllegalArgumentException("name must be defined");
        else if (timestamp == null)
            throw new IllegalArgumentException("timestamp must be defined");

        // The caller's list reference is kept as is, so later changes to that list show up in this
        // event.
        this.attributes = attributes;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }

    /**
     * Creates a LinkedList on first use when no list was given, so events built with null
     * attributes can still collect them.
     */
    public void addAttribute(Attribute attribute) {
        if (this.attributes == null)
            this.attributes = new LinkedList<>();

        this.attributes.add(attribute);
    }

    @Override
    public String toString() {
        // Null fields print as the text null; attributes use the list's own toString.
        final StringBuilder sb = new StringBuilder("Event{");
        sb.append("type='").append(type).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", timestamp=").append(timestamp);
        sb.append(", attributes=").append(attributes);
        sb.append(", attribution='").append(attribution).append('\'');
        sb.append(", mailingId='").append(mailingId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
