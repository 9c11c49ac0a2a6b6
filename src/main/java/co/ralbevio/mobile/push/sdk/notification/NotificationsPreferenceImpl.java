/*
 * Stores the default look of notifications as SDK preferences and reads them back with defaults.
 * Icons and sounds are stored as numbers, with 0 standing for unset. The lights and vibration
 * arrays are stored as JSON array text. Grouping and the channel id go to NotificationPreferences
 * instead.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The default notification settings, kept in the SDK's preferences.
 */
public class NotificationsPreferenceImpl extends Preferences implements NotificationsPreference {

    @Override
    public void setSoundEnabled(Context context, Boolean isEnabled) {
        setBoolean(context, "NOTIF_SOUND_ENABLED", isEnabled);
    }

    @Override
    public void setLightsEnabled(Context context, Boolean isEnabled) {
        setBoolean(context, "NOTIF_LIGHTS_ENABLED", isEnabled);
    }

    @Override
    public void setVibrateEnabled(Context context, Boolean isEnabled) {
        setBoolean(context, "NOTIF_VIBRATE_ENABLED", isEnabled);
    }

    @Override
    public void setGroupByAttribution(Context context, boolean groupByAttribution) {
        NotificationPreferences.enableGroupByAttribution(context, groupByAttribution);
    }

    @Override
    public void setIcon(Context context, Integer icon) {
        // A null icon is stored as 0, which getIcon reads as unset, so setIcon(null) brings back
        // the application's icon.
        setInt(context, "NOTIF_ICON", icon == null ? 0 : icon);
    }

    @Override
    public void setSound(Context context, Integer sound) {
        // A null sound is stored as 0; getSound turns 0 back into null.
        setInt(context, "NOTIF_SOUND", sound == null ? 0 : sound);
    }

    @Override
    public void setLights(Context context, int[] lights) {
        JSONArray json = new JSONArray();
        if (lights != null) {
            for (int light : lights) {
                json.put(light);
            }
        }
        // A null array is written as null rather than "[]", so no array and an empty array stay
        // apart; [500, 200] is stored as "[500,200]".
        setString(context, "NOTIF_LIGHTS", lights == null ? null : json.toString());
    }

    @Override
    public void setVibrationPattern(Context context, long[] pattern) {
        JSONArray json = new JSONArray();
        if (pattern != null) {
            for (long step : pattern) {
                json.put(step);
            }
        }
        // Same encoding as setLights, with long steps.
        setString(context, "NOTIF_VIBRATION", pattern == null ? null : json.toString());
    }

    @Override
    public void setNotificationChannelId(Context context, String channelId) {
        NotificationPreferences.setNotificationChannelId(context, channelId);
    }

    /**
     * Flags of the activity intents a notification action starts; they start from a receiver, so
     * they need a new task.
     */
    @Override
    public Integer getFlags(Context context) {
        return getInt(context, "NOTIF_FLAGS", Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public boolean isSoundEnabled(Context context) {
        // Sound and vibration default to on, lights to off.
        return getBoolean(context, "NOTIF_SOUND_ENABLED", true);
    }

    @Override
    public boolean isLightsEnabled(Context context) {
        return getBoolean(context, "NOTIF_LIGHTS_ENABLED", false);
    }

    @Override
    public boolean isVibrateEnabled(Context context) {
        return getBoolean(context, "NOTIF_VIBRATE_ENABLED", true);
    }

    /**
     * The set icon, else the application's icon.
     */
    @Override
    public int getIcon(Context context) {
        int icon = getInt(context, "NOTIF_ICON", 0);
        // With nothing set, this falls back to the icon in the application's info.
        return icon != 0 ? icon : context.getApplicationInfo().icon;
    }

    @Override
    public int getLargeIcon(Context context) {
        return getInt(context, "NOTIF_LARGE_ICON", 0);
    }

    @Override
    public Integer getSound(Context context) {
        int sound = getInt(context, "NOTIF_SOUND", 0);
        // Maps the stored 0 to null so callers can tell that no sound was set.
        return sound == 0 ? null : sound;
    }

    @Override
    public int[] getLights(Context context) {
        String json = getString(context, "NOTIF_LIGHTS", null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            int[] lights = new int[array.length()];
            for (int i = 0; i < lights.length; i++) {
                lights[i] = array.getInt(i);
            }
            return lights;
        } catch (JSONException e) {
            // Text that is not a JSON array of numbers reads as null, the same as nothing stored,
            // rather than throwing.
            return null;
        }
    }

    @Override
    public long[] getVibrationPattern(Context context) {
        String json = getString(context, "NOTIF_VIBRATION", null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            long[] pattern = new long[array.length()];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = array.getLong(i);
            }
            return pattern;
        } catch (JSONException e) {
            // As in getLights, bad text reads as null.
            return null;
        }
    }
}
