/*
 * Stores a Date as a Long of epoch milliseconds and rebuilds the Date from that Long.
 */
package co.ralbevio.mobile.push.sdk.util.db;

import java.util.Date;

public class DateTypeTemplate implements DatabaseHelper.TypeTemplate<Date, Long> {

    @Override
    public Object toDatabaseContent(Date value) {
        return value.getTime();
    }

    @Override
    public Date fromDatabaseContent(Long value) {
        return new Date(value);
    }
}
