/*
 * Defines the SQL schema for the attributes task queue table. onCreate builds it, if absent, with
 * an autoincrement id, a required task text column and an optional extra text column, and
 * onUpgrade drops the table and rebuilds it.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

/**
 * Creates the attributes tasks queue table.
 */
public class AttributesTasksTable {
    public AttributesTasksTable() {
    }

    public void onCreate(SdkDatabase db) {
        db.execSQL("create table if not exists MCEAttributesQueue"
                + " (idcol integer primary key autoincrement , "
                + "task text not null, "
                + "extra text );");
    }

    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        String message = "Upgrading database from version " + oldVersion
                + " to " + newVersion + ", which will destroy all old data";
        // Dropping the table before onCreate means any version change discards every queued task;
        // onCreate alone would keep the old table as it is, because of its "if not exists".
        db.execSQL("DROP TABLE IF EXISTS MCEAttributesQueue");
        onCreate(db);
    }
}
