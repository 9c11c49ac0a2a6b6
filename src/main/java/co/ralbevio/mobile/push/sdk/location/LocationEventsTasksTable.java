/*
 * Creates the LocationEventsQueue table if it is absent, with an autoincrement id, a required task
 * text column and optional extra text.
 */
package co.ralbevio.mobile.push.sdk.location;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

public class LocationEventsTasksTable {

    public void onCreate(SdkDatabase sdkDatabase) {
        final String createTable = "create table if not exists LocationEventsQueue (idcol integer primary key autoincrement , task text not null, extra text );";

        sdkDatabase.execSQL(createTable);
    }
}
