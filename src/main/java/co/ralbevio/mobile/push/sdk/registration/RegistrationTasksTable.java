/*
 * Creates the RegistrationQueue table of queued task rows.
 */
package co.ralbevio.mobile.push.sdk.registration;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;

public class RegistrationTasksTable{

	public void onCreate(SdkDatabase database) {

		// Columns: an autoincrement id, the task text (required) and optional extra text.
		database.execSQL("create table if not exists "
				+ "RegistrationQueue" + " ("
				+ "idcol"
				+ " integer primary key autoincrement , "
				+ "task" + " text not null, "
				+ "extra" + " text " + ");");
	}

	public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {

		String text = "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data";

		// Any version change drops and recreates the table, discarding every queued registration
		// task.
		database.execSQL("DROP TABLE IF EXISTS "
				+ "RegistrationQueue" + "");

		onCreate(database);

	}

}
