/*
 * Builds cursor queries against tables chosen earlier through setTables; the second query overload
 * adds only a limit argument.
 */
package co.ralbevio.mobile.push.sdk.api.db;

public interface SdkDatabaseQueryBuilder {
    void setTables(String tables);

    SdkDatabaseCursor query(SdkDatabase db, String[] projectionIn, String selection, String[] selectionArgs, String groupBy, String having, String sortOrder);

    SdkDatabaseCursor query(SdkDatabase db, String[] projectionIn, String selection, String[] selectionArgs, String groupBy, String having,
                            String sortOrder, String limit);

}
