/*
 * Converts events between API objects and the JSON sent to the server, and has two sources. A live
 * Event has its Date timestamp formatted as ISO 8601 here. A stored DbEvent already holds its
 * timestamp and attributes as strings. Both sources use the same keys from the Key enum, so a
 * batch read from the database serializes the same way as one built in memory. Parsing exists only
 * for Event and rebuilds the Date with Iso8601.toDate.
 */
package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.util.Iso8601;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for converting events to and from JSON.
 */
public class EventJson {
    // json keys
    public enum Key {

        /**
         * Each constant's name() is the literal JSON key. Renaming a constant changes the wire
         * format and breaks parsing of JSON written earlier.
         */
        type,

        name,

        attribution,

        mailingId,

        timestamp,

        attributes
    }

    public static JSONObject toJSON(Event e) throws JSONException {
        JSONObject evt = new JSONObject();
        evt.put(Key.type.name(), e.getType());
        evt.put(Key.name.name(), e.getName());
        evt.put(Key.timestamp.name(), Iso8601.toString(e.getTimestamp()));
        // putOpt leaves out the key when the value is null, so an event without attribution or
        // mailingId has no such keys.
        evt.putOpt(Key.attribution.name(), e.getAttribution());
        evt.putOpt(Key.mailingId.name(), e.getMailingId());

        // default to an empty array when there are no attributes
        JSONArray attrs = new JSONArray();
        List<Attribute> attributes = e.getAttributes();
        if (attributes != null) {
            attrs = AttributeJson.toJSONArray(attributes);
        }
        evt.putOpt(Key.attributes.name(), attrs);
        return evt;
    }

    public static JSONObject toJSON(EventsDataAccess.DbEvent e) throws JSONException, java.text.ParseException {
        JSONObject evt = new JSONObject();
        evt.put(Key.type.name(), e.getType());
        evt.put(Key.name.name(), e.getName());
        // The stored string is copied without being parsed, so it must already be in the ISO 8601
        // form that toDbEvent writes.
        evt.put(Key.timestamp.name(), e.getTimestamp());
        evt.putOpt(Key.attribution.name(), e.getAttribution());
        evt.putOpt(Key.mailingId.name(), e.getMailingId());

        // default to an empty array when there are no attributes
        JSONArray attrs = new JSONArray();
        String attributesJSON = e.getAttributesJSON();
        if (attributesJSON != null) {
            // The stored text is parsed back into a JSONArray so the attributes nest as an array
            // rather than as a quoted string. Malformed text throws JSONException.
            attrs = new JSONArray(attributesJSON);
        }
        evt.putOpt(Key.attributes.name(), attrs);
        return evt;
    }

    public static JSONArray toJSONArray(List<Event> events) throws JSONException {
        if (events == null) {
            // A null list gives an empty array, not null, so callers can always nest the result.
            return new JSONArray();
        }

        JSONArray arr = new JSONArray();
        for (Event evt : events) {
            arr.put(toJSON(evt));
        }

        return arr;
    }

    public static JSONArray toJSONArrayFromDbEvents(List<EventsDataAccess.DbEvent> events) throws JSONException, ParseException {
        if (events == null) {
            return new JSONArray();
        }

        JSONArray arr = new JSONArray();
        for (EventsDataAccess.DbEvent evt : events) {
            arr.put(toJSON(evt));
        }

        return arr;
    }

    public static JSONArray toJSONArray(Event[] evts) throws JSONException {
        if (evts == null) {
            return new JSONArray();
        }

        JSONArray arr = new JSONArray();
        for (Event evt : evts) {
            arr.put(toJSON(evt));
        }

        return arr;
    }

    public static Event fromJSON(JSONObject json) throws JSONException, ParseException {
        String type = json.getString(Key.type.name());
        String name = json.getString(Key.name.name());
        Date timestamp = Iso8601.toDate(json.getString(Key.timestamp.name()));
        // optString returns a default string instead of null when the key is absent. Attribution
        // and mailingId are therefore never null after parsing, even when toJSON left them out.
        String attribution = json.optString(Key.attribution.name());
        String mailingId = json.optString(Key.mailingId.name());
        List<Attribute> attributes = AttributeJson.fromJSONArray(json.optJSONArray(Key.attributes.name()));

        return new Event(type, name, timestamp, attributes, attribution, mailingId);
    }

    public static List<Event> fromJSONArray(JSONArray json) throws JSONException, ParseException {
        if (json == null) {
            // Unlike the toJSONArray methods, a null input gives null here rather than an empty
            // collection.
            return null;
        }

        List<Event> model = new ArrayList<Event>(json.length());
        for (int i = 0; i < json.length(); ++i) {
            model.add(fromJSON(json.getJSONObject(i)));
        }

        return model;
    }
}
