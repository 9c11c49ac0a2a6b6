/*
 * Adapts Android's SQLiteOpenHelper, SQLiteDatabase, SQLiteQueryBuilder and Cursor to the SDK's
 * database interfaces, so code above it uses only those interfaces. The open helper creates or
 * upgrades the database through the lifecycle listener and hands out wrapped databases. Each
 * wrapper forwards calls straight to the SQLite object it holds. The query builder must be given
 * an AndroidDatabase, because it unwraps it to reach the SQLiteDatabase.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;

import java.io.File;

/**
 * The plain (not encrypted) database implementation over Android's SQLite.
 */
public class AndroidDatabaseImpl implements SdkDatabaseImpl {

    @Override
    public boolean isAvailable(Context context) {
        // Always true, since plain SQLite is part of Android and needs no extra library or key.
        return true;
    }

    @Override
    public SdkDatabaseOpenHelper createOpenHelper(Context context, String dbName, int version, SdkDatabaseOpenHelper.LifeCycleListener lifeCycleListener) {
        return new AndroidOpenHelper(context, dbName, version, lifeCycleListener);
    }

    public static class AndroidOpenHelper implements SdkDatabaseOpenHelper {

        public final SQLiteOpenHelper helper;

        public AndroidOpenHelper(Context context, String dbName, int version, final LifeCycleListener lifeCycleListener) {
            // SQLiteOpenHelper compares the stored version with the given one when a database is
            // first requested. A new file triggers onCreate, and a lower stored version triggers
            // onUpgrade. The null argument selects the default cursor factory.
            helper = new SQLiteOpenHelper(context, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Each callback wraps the raw database in a new AndroidDatabase, so the
                    // listener only ever sees the SDK interface.
                    lifeCycleListener.onCreate(new AndroidDatabase(db));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    lifeCycleListener.onUpgrade(new AndroidDatabase(db), oldVersion, newVersion);
                }
            };
        }

        @Override
        public SdkDatabase getReadableDatabase() {
            // SQLiteOpenHelper keeps one open database, so repeated calls return new wrappers
            // around the same connection.
            return new AndroidDatabase(helper.getReadableDatabase());
        }

        @Override
        public SdkDatabase getWritableDatabase() {
            return new AndroidDatabase(helper.getWritableDatabase());
        }

        @Override
        public SdkDatabaseQueryBuilder createQueryBuilder() {
            return new AndroidQueryBuilder();
        }

        @Override
        public void beginTransaction() {
            // Begins the transaction on the helper's writable database, the same one
            // getWritableDatabase wraps. It must be ended through a wrapper of that database, on
            // the same thread, as SQLite transactions require.
            helper.getWritableDatabase().beginTransaction();
        }
    }

    public static class AndroidDatabase implements SdkDatabase {

        public final SQLiteDatabase database;

        public AndroidDatabase(SQLiteDatabase database) {
            this.database = database;
        }

        @Override
        public void beginTransaction() {
            database.beginTransaction();
        }

        @Override
        public void endTransaction() {
            database.endTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            database.setTransactionSuccessful();
        }

        /**
         * Closes the database and deletes its files.
         */
        @Override
        public void delete() {
            // The path is read first so the files can still be found after close. deleteDatabase
            // removes the main file together with its journal and other side files.
            String path = database.getPath();
            database.close();
            SQLiteDatabase.deleteDatabase(new File(path));
        }

        @Override
        public int delete(String table, String whereClause, String[] whereArgs) {
            // Returns the number of rows removed.
            return database.delete(table, whereClause, whereArgs);
        }

        @Override
        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return database.update(table, values, whereClause, whereArgs);
        }

        @Override
        public void execSQL(String sql) {
            database.execSQL(sql);
        }

        @Override
        public long insert(String table, String nullColumnHack, ContentValues cv) {
            // Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does.
            return database.insert(table, nullColumnHack, cv);
        }

        @Override
        public SdkDatabaseCursor rawQuery(String sql, String[] params) {
            // Every cursor is wrapped so callers get an SdkDatabaseCursor. Closing the wrapper
            // closes the underlying cursor.
            return new AndroidCursor(database.rawQuery(sql, params));
        }

        @Override
        public SdkDatabaseCursor query(String table, String[] from, String selection, String[] argsIn, String groupBy, String having, String sort) {
            return new AndroidCursor(database.query(table, from, selection, argsIn, groupBy, having, sort));
        }
    }

    public static class AndroidQueryBuilder implements SdkDatabaseQueryBuilder {

        /**
         * Each AndroidQueryBuilder has its own SQLiteQueryBuilder. setTables must be called before
         * query.
         */
        public final SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        @Override
        public void setTables(String tables) {
            builder.setTables(tables);
        }

        @Override
        public SdkDatabaseCursor query(SdkDatabase db, String[] projectionIn, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder) {
            // Because of the cast, db must come from this implementation; any other SdkDatabase
            // throws ClassCastException.
            return new AndroidCursor(builder.query(((AndroidDatabase) db).database, projectionIn, selection, selectionArgs, groupBy, having, sortOrder));
        }

        @Override
        public SdkDatabaseCursor query(SdkDatabase db, String[] projectionIn, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
            // Same as the query above, with a limit clause added, for example "10".
            return new AndroidCursor(builder.query(((AndroidDatabase) db).database, projectionIn, selection, selectionArgs, groupBy, having, sortOrder, limit));
        }
    }

    /**
     * CursorWrapper already forwards every Cursor method, so this class needs no code of its own.
     */
    public static class AndroidCursor extends CursorWrapper implements SdkDatabaseCursor {

        public AndroidCursor(Cursor cursor) {
            super(cursor);
        }
    }
}
