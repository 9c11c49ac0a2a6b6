/*
 * Every SDK setting goes through these static helpers. Each call opens the same preferences file
 * again, so no instance or cache is held and all callers share one store.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper class for the SDK's shared preferences. All SDK packages keep their values in the one
 * private "MCE" file; a null string removes the key, so it reads back as the default.
 */
public class Preferences {

    public static SharedPreferences getSharedPref(Context context) {
        // The file name is fixed, so subclasses write their keys into one namespace and must keep
        // the key names distinct. Private mode limits the file to this app.
        return context.getSharedPreferences("MCE", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getSharedPref(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        // commit writes to disk before it returns, so each setter blocks its thread on file I/O.
        // Its boolean result is ignored.
        getSharedPref(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPref(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSharedPref(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getSharedPref(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSharedPref(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getSharedPref(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        getSharedPref(context).edit().putLong(key, value).commit();
    }
}
