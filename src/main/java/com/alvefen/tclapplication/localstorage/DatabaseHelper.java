/*
 * Singleton SQLiteOpenHelper with two tables. user_address keeps each address as one JSON text
 * row, and its autoincrement id fixes the order. photo_file maps a photo path to its uploaded file
 * name and is keyed by path, so a second record for the same path replaces the first. Every
 * address read parses all rows again; the country and default lookups filter that list in memory.
 */
package com.alvefen.tclapplication.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.TlcGson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database: the logged user's addresses, as the profile last gave them, and the
 * upload records of the photos picked in the sell wizard (one file name per photo path, or
 * "PHOTO_FAILED").
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tlc.db";
    /**
     * Raising this runs onUpgrade, which drops both tables and rebuilds them empty.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_ADDRESS = "user_address";
    private static final String COLUMN_ADDRESS_ID = "id";
    private static final String COLUMN_ADDRESS_DATA = "data";

    private static final String TABLE_PHOTO = "photo_file";
    private static final String COLUMN_PHOTO_PATH = "path";
    private static final String COLUMN_PHOTO_FILE_NAME = "file_name";

    /**
     * The shared helper. It is replaced only when asked for with a different application context.
     */
    private static DatabaseHelper instance;

    private final Context appContext;

    private DatabaseHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /** One helper per application instance. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Only the application context is kept, so passing an Activity does not hold on to that
        // Activity.
        Context appContext = context.getApplicationContext();
        // Contexts are compared by identity, so a different application context gets a new helper
        // in place of the old one.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This id only orders the rows. The address's own id lives inside the JSON.
        db.execSQL("CREATE TABLE " + TABLE_ADDRESS + " (" + COLUMN_ADDRESS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ADDRESS_DATA + " TEXT NOT NULL)");
        // The path is the primary key, so there is at most one record per path.
        db.execSQL("CREATE TABLE " + TABLE_PHOTO + " (" + COLUMN_PHOTO_PATH + " TEXT PRIMARY KEY, "
                + COLUMN_PHOTO_FILE_NAME + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all stored addresses and photo records instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADDRESS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHOTO);
        onCreate(db);
    }

    /**
     * Replaces the stored addresses with the profile's, each kept as its JSON (the JSON of
     * MyAddressItemVo).
     */
    public void saveUserAddresses(List<MyAddressItemVo> addresses) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and the inserts run in one transaction. If anything throws, endTransaction
        // rolls back to the old list instead of leaving a partial one.
        db.beginTransaction();
        try {
            // A null list still clears the table, leaving it empty.
            db.delete(TABLE_ADDRESS, null, null);
            if (addresses != null) {
                for (MyAddressItemVo address : addresses) {
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_ADDRESS_DATA, TlcGson.gson().toJson(address));
                    // Autoincrement gives later rows higher ids, so the table keeps the list's
                    // order.
                    db.insert(TABLE_ADDRESS, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored addresses, in the order the profile gave them. */
    public List<MyAddressItemVo> getUserAllAddresses() {
        List<MyAddressItemVo> addresses = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_ADDRESS, new String[]{COLUMN_ADDRESS_DATA},
                null, null, null, null, COLUMN_ADDRESS_ID)) {
            while (cursor.moveToNext()) {
                // Each row is the JSON that saveUserAddresses wrote, parsed back with TlcGson.
                addresses.add(TlcGson.gson().fromJson(cursor.getString(0), MyAddressItemVo.class));
            }
        }
        return addresses;
    }

    /** The stored addresses in the country the user shops in. */
    public List<MyAddressItemVo> getUserAllSelectedCountryAddresses() {
        // The shipping country setting must not be null. It is compared, ignoring case, with the
        // code Helpers gives for each address's country id.
        String country = MyApplication.getSessionManager().getSettingsShippingCountry();
        List<MyAddressItemVo> addresses = new ArrayList<>();
        for (MyAddressItemVo address : getUserAllAddresses()) {
            if (country.equalsIgnoreCase(Helpers.getCountryCodeByCountryID(address.getCountryId()))) {
                addresses.add(address);
            }
        }
        return addresses;
    }

    /** The address marked default ("1"), or null when there is none. */
    public MyAddressItemVo getUserDefaultAddress() {
        for (MyAddressItemVo address : getUserAllAddresses()) {
            // If more than one address is marked "1", the first in stored order wins. "1".equals
            // also copes with a null flag.
            if ("1".equals(address.isDefault())) {
                return address;
            }
        }
        return null;
    }

    public void clearUserAddressesData() {
        getWritableDatabase().delete(TABLE_ADDRESS, null, null);
    }

    /** Records the uploaded file name of a picked photo, or "PHOTO_FAILED". */
    public void savePhotoFile(String path, String fileName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_PHOTO_PATH, path);
        values.put(COLUMN_PHOTO_FILE_NAME, fileName);
        // With CONFLICT_REPLACE, saving a path again overwrites its file name, so a "PHOTO_FAILED"
        // record can be replaced by a later success.
        getWritableDatabase().insertWithOnConflict(TABLE_PHOTO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The upload records of the given photo paths, in their order; paths not yet done are left out. */
    public List<String> getPhotoFiles(List<String> paths) {
        List<String> fileNames = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // One query per path, adding only the paths found. For example, paths [a, b, c] with only
        // a and c recorded give [name of a, name of c], two entries whose positions no longer line
        // up with the paths.
        for (String path : paths) {
            try (Cursor cursor = db.query(TABLE_PHOTO, new String[]{COLUMN_PHOTO_FILE_NAME},
                    COLUMN_PHOTO_PATH + " = ?", new String[]{path}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    fileNames.add(cursor.getString(0));
                }
            }
        }
        return fileNames;
    }

    public void clearImageFile() {
        // Removes every photo record, so getPhotoFiles then returns an empty list for any paths.
        getWritableDatabase().delete(TABLE_PHOTO, null, null);
    }
}
