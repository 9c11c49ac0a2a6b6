package co.ralbevio.mobile.push.sdk.api.db;

import android.database.Cursor;

/**
 * A cursor over the rows an SdkDatabase query returned.
 */
public interface SdkDatabaseCursor extends Cursor {
}
