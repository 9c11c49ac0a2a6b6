/*
 * Computes retry delays from a table of minutes that each subclass supplies. The current table
 * index and a one-time override are kept in Preferences, under keys built from getClassName.
 * getBackoffInMs reads a delay, increaseBackoff moves to the next entry and resetBackOff returns
 * to the first.
 */
package co.ralbevio.mobile.push.sdk.alarm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.property.Property;

public abstract class BackOff {

    public Context context;

    @Property
    public int backOffIndex;

    @Property
    public long override;

    public BackOff(Context c) {
        context = c;
        // backOffTimeInMin is still unset while this constructor runs, so the stored override
        // (default -1) and index (default 0) are copied into the fields. The getters below read
        // Preferences directly.
        if (backOffTimeInMin == null) {
            override = Preferences.getLong(context, getOverridePrefKey(), -1);
            backOffIndex = Preferences.getInt(context, getPrefKey(), 0);
        }
    }

    public long getBackoffInMs() {
        long override = getOverride();
        if (override >= 0) {
            // A one-time override is consumed on first use
            setOverride(-1);
            return override;
        } else {
            int backoff = getBackoffIndex();
            // Example: with a table of {1, 5, 30} minutes and a stored index of 1, this returns
            // 1000 * 60 * 5 = 300000 ms.
            return 1000L * 60 * getBackOffTimeInMin()[backoff];
        }
    }

    public final String getPrefKey() {
        return getClassName() + "_Index";
    }

    public final String getOverridePrefKey() {
        return getClassName() + "_Override";
    }

    public void setOverride(long l) {
        Preferences.setLong(context, getOverridePrefKey(), l);
    }

    public final long getOverride() {
        return Preferences.getLong(context, getOverridePrefKey(), -1);
    }

    public final int getBackoffIndex() {
        return Preferences.getInt(context, getPrefKey(), 0);
    }

    public void resetBackOff() {
        Preferences.setInt(context, getPrefKey(), 0);
    }


    public void increaseBackoff() {
        int index = getBackoffIndex();
        // The index stops at the last entry, so with three entries an index of 2 stays 2 and the
        // longest delay repeats.
        if (index < getBackOffTimeInMin().length - 1) {
            index++;
        }
        Preferences.setInt(context, getPrefKey(), index);
    }

    public abstract String getClassName();

    public abstract long[] getBackOffTimeInMin();


    @Property
    public long[] backOffTimeInMin;
}
