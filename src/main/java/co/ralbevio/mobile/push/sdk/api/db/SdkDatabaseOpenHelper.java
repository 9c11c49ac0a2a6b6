/*
 * Hands out readable or writable database handles and query builders; creation and version
 * upgrades are reported to LifeCycleListener.
 */
package co.ralbevio.mobile.push.sdk.api.db;

public interface SdkDatabaseOpenHelper {

    SdkDatabase getReadableDatabase();

    SdkDatabase getWritableDatabase();

    SdkDatabaseQueryBuilder createQueryBuilder();

    void beginTransaction();

    interface LifeCycleListener {
        void onCreate(SdkDatabase db);

        void onUpgrade(SdkDatabase db, int oldVersion, int newVersion);
    }

}
