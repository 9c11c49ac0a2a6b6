package co.ralbevio.mobile.push.sdk.events;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

/**
 * Database table handling for the events component.
 *
 */
public class EventsTable {

    /**
     * Execute the create method call.
     *
     * @param database the SDK database connection
     */
    public void onCreate(final SdkDatabase database) {
        // attributes is NOT NULL, while attribution, mailingId and requestId are nullable to match
        // the optional insert fields.
        String createTable = "create table if not exists events (" + "idcol integer primary key autoincrement, " + "type text not null, " + "name text not null, " + "timestamp text not null, " + "attributes text not null, " + "attribution text, " + "mailingId text, " + "requestId text " + ");";

        database.execSQL(createTable);
    }

    /**
     * Execute the upgrade method call.
     *
     * @param database   the SDK database connection
     * @param oldVersion the existing version of the database
     * @param newVersion the new version of the database
     */
    public void onUpgrade(final SdkDatabase database, int oldVersion, int newVersion) {
        String message = "Upgrading database from version " + oldVersion
                + " to " + newVersion + ", which will destroy all old data";

        // Every upgrade drops the table, so events queued but not yet sent are lost whatever the
        // old and new versions are.
        database.execSQL("DROP TABLE IF EXISTS events");
        onCreate(database);
    }

}
