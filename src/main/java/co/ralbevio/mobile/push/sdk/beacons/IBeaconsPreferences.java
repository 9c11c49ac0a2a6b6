/*
 * Stores the beacon scanner's settings and state as named values through the inherited preference
 * accessors: the on/off switch, foreground and background scan durations and intervals, the last
 * scan's beacons as a JSON array string, a beacon UUID, and the id and next time of the current
 * scan chain. Turning the scanner off also clears the chain id and next scan time, so pending scan
 * jobs stop at their next run.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class IBeaconsPreferences extends Preferences {
    public static void setBluetoothScannerEnabled(Context context, boolean enabled) {
        setBoolean(context, "bluetoothScannerEnabled", enabled);
        Logger.d("@Location.@Bluetooth.@Scanner", "Setting bluetooth scanner enabled: " + enabled, "Bcn");

        // Clearing the chain id makes any already scheduled scan job find no current id and abort,
        // and -1 is the same value the next-scan-time getter returns when nothing is stored.
        if (!enabled) {
            Logger.d("@Location.@Bluetooth.@Scanner", "Clearing scan data", "Bcn");

            setCurrentBluetoothScanId(context, null);
            setBluetoothNextScanTime(context, -1);
        }
    }

    public static boolean isBluetoothScannerEnabled(Context context) {
        try {
            // The lookup throws on a platform without this class, and the catch then reports the
            // scanner as disabled whatever the stored flag says.
            Class.forName("android.bluetooth.BluetoothManager");
            return getBoolean(context, "bluetoothScannerEnabled", false);
        }
        catch (Exception e) {
            return false;
        }
    }

    public static void setBluetoothForegroundScanDuration(Context context, long duration) {
        setLong(context, "bluetoothForegroundScanDuration", duration);
    }

    /**
     * Durations and intervals are in milliseconds; the scan job adds 1 to each before use, so the
     * default foreground scan lasts 5001 ms and repeats after 30001 ms.
     */
    public static long getBluetoothForegroundScanDuration(Context context) {
        return getLong(context, "bluetoothForegroundScanDuration", 5000L);
    }

    public static void setBluetoothForegroundScanInterval(Context context, long interval) {
        setLong(context, "bluetoothForegroundScanInterval", interval);
    }

    public static long getBluetoothForegroundScanInterval(Context context) {
        return getLong(context, "bluetoothForegroundScanInterval", 30000L);
    }

    public static void setBluetoothBackgroundScanDuration(Context context, long duration) {
        setLong(context, "bluetoothBackgroundScanDuration", duration);
    }

    public static long getBluetoothBackgroundScanDuration(Context context) {
        return getLong(context, "bluetoothBackgroundScanDuration", 30000L);
    }

    public static void setBluetoothBackgroundScanInterval(Context context, long interval) {
        setLong(context, "bluetoothBackgroundScanInterval", interval);
    }

    public static long getBluetoothBackgroundScanInterval(Context context) {
        return getLong(context, "bluetoothBackgroundScanInterval", 300000L);
    }

    public static void setLastScanIBeacons(Context context, Set<DetectedIBeacon> iBeacons) {
        try {
            JSONArray json = IBeaconsJson.iBeaconsSetToJSONArray(iBeacons);
            setString(context, "lastScanIBeacons", json.toString());
        } catch (JSONException e) {

        }
    }

    /**
     * A missing value parses as the default "[]", and unparsable stored text yields an empty set
     * instead of an exception, so callers always get a non-null set.
     */
    public static Set<DetectedIBeacon> getLastScanIBeacons(Context context) {
        Set<DetectedIBeacon> result;
        try {
            JSONArray json = new JSONArray(getString(context, "lastScanIBeacons", "[]"));
            result = IBeaconsJson.iBeaconsFromJSONArray(json);
        } catch (JSONException e) {
            result = new HashSet<DetectedIBeacon>();
        }
        return result;
    }

    public static void setBeaconsUUID(Context context, String uuid) {
        setString(context, "beaconsUUID", uuid);
    }

    public static String getBeaconsUUID(Context context) {
        return getString(context, "beaconsUUID", null);
    }

    public static void setCurrentBluetoothScanId(Context context, String taskId) {
        setString(context, "currentBluetoothScanId", taskId);
    }

    public static String getCurrentBluetoothScanId(Context context) {
        return getString(context, "currentBluetoothScanId", null);
    }

    public static void setBluetoothNextScanTime(Context context, long scanTime) {
        setLong(context, "bluetoothNextScanTime", scanTime);
    }

    /**
     * -1 means no scan time has been recorded; a caller subtracting it from the current time gets
     * a gap larger than the current time itself.
     */
    public static long getBluetoothNextScanTime(Context context) {
        return getLong(context, "bluetoothNextScanTime", -1);
    }
}
