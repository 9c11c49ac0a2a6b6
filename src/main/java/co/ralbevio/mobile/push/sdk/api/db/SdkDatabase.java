/*
 * Declares the database calls the SDK makes, covering transactions, row insert, update and delete,
 * raw SQL and cursor queries, so storage can sit behind any implementation.
 */
package co.ralbevio.mobile.push.sdk.api.db;

import android.content.ContentValues;

/**
 * This is interface that abstract all SQL calls used by MCE SDK.
 */
public interface SdkDatabase {
    /**
     * Begin, mark-successful and end are separate calls, so each caller pairs them itself.
     */
    void beginTransaction();

    void endTransaction();

    void setTransactionSuccessful();

    void delete();

    int delete(String table, String whereClause, String[] whereArgs);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    void execSQL(String sql);

    long insert(String table, String nullColumnHack, ContentValues cv);

    SdkDatabaseCursor rawQuery(String sql, String[] params);

    SdkDatabaseCursor query(String table, String[] from, String selection, String[] argsIn, String groupBy, String having, String sort);
}
