/*
 * Lazily builds process-wide singletons for the configured database implementation and its open
 * helper, and checks whether the events content provider can be reached. getHelper depends on
 * getDatabaseImpl, which loads the implementation class named in SdkPreferences by reflection and
 * falls back to AndroidDatabaseImpl when that class reports it is unavailable. Both getters are
 * static synchronized methods sharing the class lock, so concurrent first calls produce a single
 * instance. A failed creation leaves the field null, and the next call tries again. deleteDatabase
 * truncates a file by path and then removes it.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.Context;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DbAdapter {

    public static SdkDatabaseOpenHelper instance;
    public static SdkDatabaseImpl sdkDatabaseImplInstance;

    /**
     * Returns true only when a helper can be built and the content resolver hands back a client
     * for the events URI. Any exception on the way is logged and turned into false.
     */
    public static boolean isDbAvailable(Context context) {
        boolean result = false;
        try {
            SdkDatabaseOpenHelper helper = getHelper(context);
            if (helper == null) {
                return result;
            }
            Provider.ContentUriData uriData = new Provider.ContentUriData(context);
            Uri eventsUri = uriData.getEventsContentURI();
            if (context.getContentResolver().acquireContentProviderClient(eventsUri) != null) {
                result = true;
            }

        } catch (Exception e) {
            Logger.e("DbAdapter", "DB not available", e, "DB");
        }

        return result;
    }

    public static synchronized SdkDatabaseOpenHelper getHelper(Context context) {
        // If no implementation can be created, instance stays null and null is returned. Nothing
        // is cached in that case, so the next call retries.
        if (instance == null) {
            SdkDatabaseImpl databaseImpl = getDatabaseImpl(context);
            if (databaseImpl != null) {
                // Schema name "mce3x", version 3. Raising the version triggers onUpgrade on
                // existing installs.
                instance = databaseImpl.createOpenHelper(context, "mce3x", 3, new SdkDatabaseOpenHelper.LifeCycleListener() {
                    @Override
                    public void onCreate(SdkDatabase database) {
                        Logger.d("DbAdapter", "Creating database", "DB");
                        new EventsTable().onCreate(database);
                        new RegistrationTasksTable().onCreate(database);
                        new AttributesTasksTable().onCreate(database);
                        new LocationEventsTasksTable().onCreate(database);
                    }

                    @Override
                    public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
                        // Delegates to the upgrade logic of three table classes, then calls
                        // onCreate to build all four tables again. As the log warning says,
                        // callers should expect existing rows to be lost on an upgrade.
                        Logger.w("DbAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data", "DB");
                        new EventsTable().onUpgrade(database, oldVersion, newVersion);
                        new RegistrationTasksTable().onUpgrade(database, oldVersion, newVersion);
                        new AttributesTasksTable().onUpgrade(database, oldVersion, newVersion);
                        onCreate(database);
                    }
                });
            }
        }
        return instance;
    }

    public static synchronized SdkDatabaseImpl getDatabaseImpl(Context context) {
        if (sdkDatabaseImplInstance == null) {
            try {
                String className = SdkPreferences.getDatabaseImpl(context);
                // A missing class name means no implementation is configured. The method then
                // returns null without caching anything, so a later call picks up the preference
                // once it has been set.
                if (className != null) {
                    // The encryption flag only changes which message is logged. The class that
                    // gets loaded is the same either way.
                    boolean isDatabaseEncrypted = EncryptionPreferences.isDatabaseEncrypted(context);

                    if (isDatabaseEncrypted) {
                        Logger.d("DbAdapter", "Using encrypted database impl: " + className + " , " +
                                EncryptionPreferences.getEncryptionImpl(context) + ", "
                                + EncryptionPreferences.getKeyGeneratorImpl(context), "DB");
                    } else {
                        Logger.d("DbAdapter", "Using database impl: " + className, "DB");
                    }
                    // The named class needs a public no-argument constructor and must implement
                    // SdkDatabaseImpl. Lookup, instantiation and cast failures are caught below
                    // and leave the field null.
                    sdkDatabaseImplInstance = (SdkDatabaseImpl) Class.forName(className).newInstance();

                    // Fall back to the plain Android database when the configured one is not available
                    if (!sdkDatabaseImplInstance.isAvailable(context)) {
                        sdkDatabaseImplInstance = new AndroidDatabaseImpl();
                    }
                }
            } catch (Exception e) {
                Logger.e("DbAdapter", "Failed to create database impl", e, "DB");
            }
        }

        return sdkDatabaseImplInstance;
    }

    public static void deleteDatabase(String path) {

        File databaseFile = new File(path);
        Logger.d("DbAdapter", "Database clear: " + databaseFile.getAbsolutePath(), "DB");

        if (databaseFile.exists()) {
            try {
                // Opening a FileWriter without append mode truncates the file to zero length
                // before it is deleted. If truncation fails, the error is logged and the delete is
                // still attempted.
                new PrintWriter(new FileWriter(databaseFile)).close();

            } catch (IOException e) {
                Logger.d("DbAdapter", "Clear error", e, "DB");
            }

            databaseFile.delete();
        } else {
            Logger.d("DbAdapter", databaseFile.getAbsolutePath() + " is already gone", "DB");
        }
    }
}
