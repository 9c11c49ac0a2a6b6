/*
 * Content provider that exposes four SDK tables (events, registration tasks, attribute tasks and
 * location events) under an authority built from the app's package name. onCreate builds
 * ContentUriData and the static UriMatcher. Each CRUD method maps the match code of the URI to a
 * table name, obtains the shared helper from DbAdapter when it has none, and gets a writable
 * database through getfailSafeWritableDatabase, which turns any error into null. With no database,
 * delete and update return 0 while insert and query return null. Successful writes notify
 * observers of the affected URI.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Arrays;

public class Provider extends ContentProvider {

    /**
     * The matcher is static and is rebuilt on every onCreate, so all provider instances in the
     * process share the most recent one.
     */
    public static UriMatcher MATCHER = null;

    public SdkDatabaseOpenHelper dbHelper;
    public ContentUriData uriData;

    public void setupUriMatcher() {
        // The match codes are repeated as bare literals in every switch below, so changing a value
        // here means changing each switch to match. Code 101 (events/<id>) is accepted only by
        // getType; every other method throws UnsupportedOperationException for it.
        int KEY = 100;
        int KEY_ID = 101;
        int REGISTRATION = 300;
        int ATTRIBUTE = 400;

        MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        MATCHER.addURI(uriData.getAuthority(), "events", KEY);
        MATCHER.addURI(uriData.getAuthority(), "events/#", KEY_ID);
        MATCHER.addURI(uriData.getAuthority(), "registrations", REGISTRATION);
        MATCHER.addURI(uriData.getAuthority(), "attributes", ATTRIBUTE);
        MATCHER.addURI(uriData.getAuthority(), "locationEvents", 500);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The helper is fetched lazily and can stay null when no database implementation exists.
        // getfailSafeWritableDatabase tries again in that case.
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        String tableName;
        switch (MATCHER.match(uri)) {
            case 100:
                tableName = "events";
                break;
            case 300:
                tableName = "RegistrationQueue";
                break;
            case 400:
                tableName = "MCEAttributesQueue";
                break;
            case 500:
                tableName = "LocationEventsQueue";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        int count = 0;
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);

        if (db != null) {
            count = db.delete(tableName, selection, selectionArgs);
            // Observers are notified whenever a database was available, even if no rows matched.
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        String mimeType = "";
        // The MIME type distinguishes the events collection from a single event row; the other
        // three tables only have collection types.
        switch (MATCHER.match(uri)) {

            case 100:
                mimeType = "vnd.ibm.mce.cursor.dir/events";
                break;
            case 101:
                mimeType = "vnd.ibm.mce.cursor.item/events";
                break;
            case 300:
                mimeType = "vnd.ibm.mce.cursor.dir/registrations";
                break;
            case 400:
                mimeType = "vnd.ibm.mce.cursor.dir/attributes";
                break;
            case 500:
                mimeType = "vnd.ibm.mce.cursor.dir/locationEvents";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return mimeType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        Logger.d("Provider", "insert(uri=" + uri + ", values=" + initialValues.toString() + ")", "DB");

        long rowId;
        Uri rowUri;

        // The URI is matched before the database check but only acted on inside it. An unknown URI
        // therefore throws only when a database is available; otherwise the method returns null.
        int matched = MATCHER.match(uri);
        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);

        if (db != null) {

            switch (matched) {
                case 100:
                    rowId = db.insert("events", null, initialValues);
                    rowUri = uriData.getEventsContentURI();
                    break;

                case 300:
                    rowId = db.insert("RegistrationQueue", null, initialValues);
                    rowUri = uriData.getRegistrationTasksContentURI();
                    break;

                case 400:
                    rowId = db.insert("MCEAttributesQueue", null, initialValues);
                    rowUri = uriData.getAttributesTasksContentURI();
                    break;

                case 500:
                    rowId = db.insert("LocationEventsQueue", null, initialValues);
                    rowUri = uriData.getLocationEventsContentURI();
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
            }

            // A non-positive row id is treated as a failed insert and raised as
            // SdkDatabaseException instead of being returned as a URI.
            if (rowId <= 0) {
                throw new SdkDatabaseException("Failed to insert row into " + uri);
            }
            Uri returnUri = ContentUris.withAppendedId(rowUri, rowId);
            getContext().getContentResolver().notifyChange(returnUri, null);
            return returnUri;
        }

        return null;
    }

    @Override
    public boolean onCreate() {
        // uriData must be set before setupUriMatcher, because the matcher is registered under its
        // authority.
        uriData = new ContentUriData(getContext());
        setupUriMatcher();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        Logger.d("Provider", "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")", "DB");
        SdkDatabaseQueryBuilder queryBuilder = dbHelper.createQueryBuilder();

        Cursor cursor = null;

        int matched = MATCHER.match(uri);

        // An unknown URI throws here, before any database is opened.
        switch (matched) {
            case 100:
                queryBuilder.setTables("events");
                break;

            case 300:
                queryBuilder.setTables("RegistrationQueue");
                break;

            case 400:
                queryBuilder.setTables("MCEAttributesQueue");
                break;

            case 500:
                queryBuilder.setTables("LocationEventsQueue");
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        if (db != null) {
            // The caller's sortOrder is passed on, so rows come back in the requested order.
            cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // Ties the cursor to the query URI, so notifyChange calls from later writes to this
            // table reach observers of this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        Logger.d("Provider", "update(uri=" + uri + ", values=" + values.toString() + ")", "DB");
        String tableName;

        switch (MATCHER.match(uri)) {
            case 100:
                tableName = "events";
                break;
            case 300:
                tableName = "RegistrationQueue";
                break;
            case 400:
                tableName = "MCEAttributesQueue";
                break;
            case 500:
                tableName = "LocationEventsQueue";
                break;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        int count = 0;

        SdkDatabase db = getfailSafeWritableDatabase(dbHelper);
        if (db != null) {
            count = db.update(tableName, values, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * The parameter shadows the field. A helper looked up here is not stored back, so later calls
     * look it up again through DbAdapter's cached instance. Any exception from getWritableDatabase
     * is logged without its stack trace and becomes a null result.
     */
    public final SdkDatabase getfailSafeWritableDatabase(SdkDatabaseOpenHelper dbHelper) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        SdkDatabase db = null;
        if (dbHelper != null) {
            try {
                db = dbHelper.getWritableDatabase();
            } catch (Exception e) {
                Logger.e("Provider", "Error while getting writableDataBase", "DB");
                //we will just override with null
                db = null;
            }
        }

        return db;
    }


    public static class ContentUriData {

        public final String authority;

        public ContentUriData(Context context) {
            authority = context.getPackageName() + ".MCE_PROVIDER";
        }

        public String getAuthority() {
            return authority;
        }

        public Uri getRegistrationTasksContentURI() {
            return Uri.parse("content://" + authority + "/registrations");
        }

        public Uri getAttributesTasksContentURI() {
            return Uri.parse("content://" + authority + "/attributes");
        }

        public Uri getEventsContentURI() {
            return Uri.parse("content://" + authority + "/events");
        }

        public Uri getLocationEventsContentURI() {
            return Uri.parse("content://" + authority + "/locationEvents");
        }

    }

}
