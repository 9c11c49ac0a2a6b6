/*
 * Storage backend entry: reports availability and builds an open helper for a named, versioned
 * database.
 */
package co.ralbevio.mobile.push.sdk.api.db;

import android.content.Context;

public interface SdkDatabaseImpl {

    boolean isAvailable(Context context);

    SdkDatabaseOpenHelper createOpenHelper(Context context, String dbName, int version, SdkDatabaseOpenHelper.LifeCycleListener lifeCycleListener);

}
