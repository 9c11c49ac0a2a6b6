/*
 * Stores queued events through the SDK content provider and reads them back for upload. toDbEvent
 * flattens an Event into a DbEvent of plain strings. It also moves a trailing MCE_REQUEST_ID
 * attribute into its own column, so the callback can be matched after sending. addEvent inserts
 * one row, getAllEvents reads every row and removeAllEvents deletes them all. A failure in any of
 * these three disables the SDK alarms and is rethrown as IOException.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.alarm.AlarmHelper;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Data access object for events.
 */
public class EventsDataAccess {

    /**
     * Used for the content resolver in every call and for disabling alarms on failure.
     */
    public Context context;
    /**
     * Resolved once in the constructor from Provider. All inserts, queries and deletes go through
     * this URI.
     */
    public final Uri eventsContentUri;

    /**
     * Standard constructor.
     *
     * @param context an Android context
     */
    public EventsDataAccess(final Context context) {
        this.context = context;
        eventsContentUri = new Provider.ContentUriData(context).getEventsContentURI();
    }

    /**
     * Internal class describing the database version of an {@code Event}.
     */
    public static class DbEvent {
        /**
         * Each field holds a column value as stored. The timestamp is the ISO 8601 string, and
         * attributesJSON is the serialized attribute array, or null when no array was built.
         */
        public String type;
        public String name;
        public String timestamp;
        public String attributesJSON;
        public String attribution;
        public String mailingId;
        public String requestId;

        /**
         * The constructor is private, so rows are only built inside EventsDataAccess, by toDbEvent
         * or by a cursor read.
         */
        private DbEvent(String type,
                        String name,
                        String timestamp,
                        String attributesJSON,
                        String attribution,
                        String mailingId,
                        String requestId) {
            Logger.v(EventsDataAccess.class.getSimpleName(), "new DB event created: type: " + type + ", name: " + name + ", attribution: " + attribution + ", mailingId: " + mailingId,"Evt","DB");
            this.type = type;
            this.name = name;
            this.timestamp = timestamp;
            this.attributesJSON = attributesJSON;
            this.attribution = attribution;
            this.mailingId = mailingId;
            this.requestId = requestId;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getAttributesJSON() {
            return attributesJSON;
        }

        public String getAttribution() {
            return attribution;
        }

        public String getMailingId() {
            return mailingId;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    /**
     * Add an event to the DB.
     *
     * @param event the event
     */
    public void addEvent(Event event) throws IOException {
        try {
            DbEvent dbEvent = toDbEvent(event);

            // The attributes value is always put, even when null. The three optional columns are
            // added only when set, so absent values are left out of the row.
            ContentValues values = new ContentValues();
            values.put("type", dbEvent.getType());
            values.put("name", dbEvent.getName());
            values.put("timestamp", dbEvent.getTimestamp());
            values.put("attributes", dbEvent.getAttributesJSON());
            if (dbEvent.getAttribution() != null) {
                values.put("attribution", dbEvent.getAttribution());
            }
            if (dbEvent.getMailingId() != null) {
                values.put("mailingId", dbEvent.getMailingId());
            }
            if (dbEvent.getRequestId() != null) {
                values.put("requestId", dbEvent.getRequestId());
            }

            Logger.d(EventsDataAccess.class.getSimpleName(), "Adding event to db: type = " + event.getType() + ", name = " + event.getName() + ", timestamp = " + dbEvent.getTimestamp() + ", attribution = " + event.getAttribution() + ", mailingId = " + event.getMailingId() + " attributes json = " + dbEvent.getAttributesJSON(), "Evt", "DB");
            context.getContentResolver().insert(eventsContentUri, values);
            Logger.d(EventsDataAccess.class.getSimpleName(), "Event added successfully to db", "Evt", "DB");
        } catch (Throwable e) {
            Logger.d(EventsDataAccess.class.getSimpleName(), "Event addition to db failed", e, "Evt", "DB");
            // Any Throwable, including a runtime error from the provider, calls
            // AlarmHelper.disableSdkAlarms first. It is then wrapped in IOException, the only
            // checked type callers see.
            AlarmHelper.disableSdkAlarms(context);
            throw new IOException(e);
        }
    }

    /**
     * Removes all events from the event queue.
     */
    public void removeAllEvents() throws IOException {
        try {
            Logger.d(EventsDataAccess.class.getSimpleName(), "Removing all events from db","Evt","DB");
            // Null selection and arguments delete every row under the URI, including rows inserted
            // after the caller last read the queue.
            context.getContentResolver().delete(eventsContentUri, null, null);
            Logger.d(EventsDataAccess.class.getSimpleName(), "All events were removed successfully from db","Evt","DB");
        } catch (Throwable e) {
            Logger.e(EventsDataAccess.class.getSimpleName(), "Removing all events from db failed", e,"Evt","DB");
            AlarmHelper.disableSdkAlarms(context);
            throw new IOException(e);
        }
    }

    /**
     * Get all the events from the event queue.
     *
     * @return the list of queued events, or null if the query returned no cursor
     */
    public ArrayList<DbEvent> getAllEvents() throws IOException {
        try {
            Logger.d(EventsDataAccess.class.getSimpleName(), "Retrieving all events from db","Evt","DB");
            // Columns are read by position below (index 1 is type, up to 7 for requestId); idcol
            // at index 0 is fetched but not used.
            final String[] attribs = new String[]{"idcol",
                    "type",
                    "name",
                    "timestamp",
                    "attributes",
                    "attribution",
                    "mailingId",
                    "requestId"};

            // No selection or sort order is given, so rows come back in whatever order the
            // provider returns.
            Cursor cursor = context.getContentResolver().query(eventsContentUri,
                    attribs,
                    null,
                    null,
                    null);

            if (cursor != null) {
                cursor.moveToFirst();
                ArrayList<DbEvent> result = new ArrayList<DbEvent>();
                if (cursor.getCount() > 0) {
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        // These indices must match the order of attribs. Reordering that array
                        // shifts every index here, so the two must change together.
                        DbEvent event = new DbEvent(cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                cursor.getString(5),
                                cursor.getString(6),
                                cursor.getString(7));
                        result.add(event);
                    }
                }
                cursor.close();
                Logger.d(EventsDataAccess.class.getSimpleName(), "All events were retrieved successfully from db: " + result.size(), "Evt","DB");
                // An empty table gives an empty list, not null.
                return result;
            }
        } catch (Throwable e) {
            Logger.e(EventsDataAccess.class.getSimpleName(), "Retrieving all events from db failed",e,"Evt","DB");
            AlarmHelper.disableSdkAlarms(context);
            throw new IOException(e);
        }
        // Reached only when the resolver returned no cursor.
        return null;
    }

    public static DbEvent toDbEvent(Event event) throws JSONException {
        // Example: attributes [color=red, MCE_REQUEST_ID=abc] give requestId "abc", and only
        // [color=red] is serialized.
        String timestamp = Iso8601.toString(event.getTimestamp());
        // if the last attribute is the request ID, extract it and store its value.
        String requestId = null;
        List<Attribute> attributes = event.getAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            // Only the last attribute is checked, which is where sendEvent in EventsClientImpl
            // appends the ID. If another attribute is added after the ID, the ID stays in the
            // JSON, requestId stays null, and sendAllEvents fires no callback for that event.
            Attribute attribute = attributes.get(attributes.size() - 1);
            if (attribute.getKey().equals("MCE_REQUEST_ID")) {
                requestId = attribute.getValue().toString();
                // The ID is removed from the list returned by getAttributes before serializing, so
                // it is stored once, in the requestId column.
                attributes.remove(attribute);
            }
        }

        JSONArray attributesJSON = AttributesUtil.createJSONAttributesArray(attributes);
        String attributesJSONString = null;
        // The helper's result is checked for null. When it is null, the string stays null and is
        // passed on as the attributes value.
        if (attributesJSON != null) {
            attributesJSONString = attributesJSON.toString();
        }
        return new DbEvent(event.getType(),
                event.getName(),
                timestamp,
                attributesJSONString,
                event.getAttribution(),
                event.getMailingId(),
                requestId);
    }
}
