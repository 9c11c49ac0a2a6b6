/*
 * Typed accessors over the shared preferences file. Configuration-backed getters parse the stored
 * configuration JSON on every call, while phone home, session and log values live under their own
 * keys. Dates are kept as epoch milliseconds, and a missing key reads as null. The session
 * tracking in MceApplication writes pause and resume times here and reads whether tracking is on.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.property.PropertyJson;

import java.util.Date;

/**
 * SDK wide settings. Values that come from the SDK configuration are read from the stored
 * {@link MceSdkConfiguration}; the rest are state kept by the SDK itself.
 */
public class SdkPreferences extends Preferences {

    private static final String MCE_CONFIGURATION = "mceConfiguration";
    private static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";
    private static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";
    private static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
    private static final String SESSION_START_TIME = "sessionStartTime";
    private static final String LAST_PAUSE_TIME = "lastPauseTime";
    private static final String LAST_RESUME_TIME = "lastResumeTime";
    private static final String CURRENT_LOG_FOLDER = "currentLogFolder";
    private static final String CURRENT_LOG_ITERATION = "currentLogIteration";
    private static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";

    /**
     * The stored configuration, or the default one when none was stored.
     */
    public static MceSdkConfiguration getMceConfiguration(Context context) {
        // The null default separates a key that was never stored from a stored one. Passing null
        // to setMceConfiguration removes the key, which also leads to the default configuration.
        String json = getString(context, MCE_CONFIGURATION, null);
        if (json == null) {
            return new MceSdkConfiguration();
        }
        // The JSON is parsed anew on every call, so each configuration-backed getter below pays
        // for a full parse.
        return PropertyJson.fromJson(json, MceSdkConfiguration.class);
    }

    public static void setMceConfiguration(Context context, MceSdkConfiguration configuration) {
        setString(context, MCE_CONFIGURATION, configuration == null ? null : PropertyJson.toJson(configuration));
    }

    /**
     * Class name of the database implementation; null means no database.
     */
    public static String getDatabaseImpl(Context context) {
        return getMceConfiguration(context).getDatabaseConfiguration().getDatabaseImplClassName();
    }

    /**
     * Phone home interval in hours; 0 means phone home runs on every app start.
     */
    public static long getPhoneHomeInterval(Context context) {
        // Returns 24 hours when nothing was stored. The value lives under its own key, apart from
        // the stored configuration.
        return getLong(context, PHONE_HOME_INTERVAL, 24L);
    }

    public static void setPhoneHomeInterval(Context context, long hours) {
        setLong(context, PHONE_HOME_INTERVAL, hours);
    }

    /**
     * Interval between events flushes in milliseconds (the configured metric interval).
     */
    public static long getEventsInterval(Context context) {
        return getMceConfiguration(context).getMetricTimeIntervalInMillis();
    }

    public static boolean isSessionTrackingEnabled(Context context) {
        return getMceConfiguration(context).isSessionsEnabled();
    }

    /**
     * Session timeout in milliseconds.
     */
    public static long getSessionDuration(Context context) {
        return getMceConfiguration(context).getSessionTimeoutInMillis();
    }

    /**
     * The session check runs once the session could have timed out.
     */
    public static long getSessionTrackingInterval(Context context) {
        // The check interval equals the session timeout. For example, a timeout of 1800000 ms
        // makes the check run every 1800000 ms.
        return getSessionDuration(context);
    }

    public static boolean isSessionServiceEnabled(Context context) {
        // Defaults to true. No setter in this class writes this key; the session code only writes
        // the separate activated flag.
        return getBoolean(context, SESSION_SERVICE_ENABLED, true);
    }

    public static void setSessionServiceActivated(Context context, boolean activated) {
        setBoolean(context, SESSION_SERVICE_ACTIVATED, activated);
    }

    public static Date getSessionStarTime(Context context) {
        return getDate(context, SESSION_START_TIME);
    }

    public static void setSessionStarTime(Context context, Date date) {
        setDate(context, SESSION_START_TIME, date);
    }

    public static Date getLastPauseTime(Context context) {
        return getDate(context, LAST_PAUSE_TIME);
    }

    public static void setLastPauseTime(Context context, Date date) {
        setDate(context, LAST_PAUSE_TIME, date);
    }

    public static void setLastResumeTime(Context context, Date date) {
        setDate(context, LAST_RESUME_TIME, date);
    }

    public static String getCurrentLogFolder(Context context) {
        return getString(context, CURRENT_LOG_FOLDER, null);
    }

    public static void setCurrentLogFolder(Context context, String folder) {
        setString(context, CURRENT_LOG_FOLDER, folder);
    }

    /**
     * -1 when no log iteration was started.
     */
    public static int getCurrentLogIteration(Context context) {
        return getInt(context, CURRENT_LOG_ITERATION, -1);
    }

    public static void setCurrentLogIteration(Context context, int iteration) {
        setInt(context, CURRENT_LOG_ITERATION, iteration);
    }

    public static long getNextLogIterationTime(Context context) {
        // Returns 0 when nothing was stored, an epoch time earlier than any current time.
        return getLong(context, NEXT_LOG_ITERATION_TIME, 0L);
    }

    public static void setNextLogIterationTime(Context context, long time) {
        setLong(context, NEXT_LOG_ITERATION_TIME, time);
    }

    private static Date getDate(Context context, String key) {
        // -1 marks a missing key. Any negative stored time also reads as null, so dates before
        // 1970 do not round-trip.
        long time = getLong(context, key, -1L);
        return time < 0 ? null : new Date(time);
    }

    private static void setDate(Context context, String key, Date date) {
        // A null date removes the key instead of storing a value, and getDate then reads it back
        // as null.
        if (date == null) {
            getSharedPref(context).edit().remove(key).commit();
        } else {
            setLong(context, key, date.getTime());
        }
    }
}
