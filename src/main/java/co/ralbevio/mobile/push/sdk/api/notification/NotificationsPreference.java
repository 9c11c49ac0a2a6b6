package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * Store profiles for default system notifications
 */
public interface NotificationsPreference {
    /**
     * Set default sound enabled parameter
     *
     * @param context
     *         Application context
     * @param isEnabled
     *         True if sound is enabled
     */
    void setSoundEnabled(Context context, Boolean isEnabled);

    /**
     * Set default lights enabled parameter
     *
     * @param context
     *         Application context
     * @param isEnabled
     *         True if lights are enabled
     */
    void setLightsEnabled(Context context, Boolean isEnabled);

    /**
     * Set default vibrate enabled parameter
     *
     * @param context
     *         Application context
     * @param isEnabled
     *         True if vibrate is enabled
     */
    void setVibrateEnabled(Context context, Boolean isEnabled);

    /**
     * Set default group by attribution parameter
     *
     * @param context
     *         Application context
     * @param groupByAttribution
     *         True if notifications with one attribution should be grouped together
     */
    void setGroupByAttribution(Context context, boolean groupByAttribution);

    /**
     * Set default icon parameter
     *
     * @param context
     *         Application context
     * @param icon
     *         Icon id
     */
    void setIcon(Context context, Integer icon);

    /**
     * Set default sound parameter
     *
     * @param context
     *         Application context
     * @param sound
     *         Sound id
     */
    void setSound(Context context, Integer sound);

    /**
     * Set default lights parameter
     *
     * @param context
     *         Application context
     * @param lights
     *         Array of lights parameters
     */
    void setLights(Context context, int[] lights);

    /**
     * Set default vibration pattern
     *
     * @param context
     *         Application context
     * @param pattern
     *         Vibration pattern
     */
    void setVibrationPattern(Context context, long[] pattern);

    /**
     * Set default channel  ID
     *
     * @param context
     *         Application context
     * @param channelId
     *         Channel ID
     */
    void setNotificationChannelId(Context context, String channelId);

    /**
     * Query for default flags stored preferences
     */
    Integer getFlags(Context context);

    /**
     * Query for default sound enabled parameter stored in preferences
     */
    boolean isSoundEnabled(Context context);

    /**
     * Query for default light enabled parameter stored in preferences
     */
    boolean isLightsEnabled(Context context);

    /**
     * Query for default vibrate enabled parameter stored in preferences
     */
    boolean isVibrateEnabled(Context context);

    /**
     * Query for default small icon id stored in preferences
     */
    int getIcon(Context context);

    /**
     * Query for default large icon id stored in preferences
     */
    int getLargeIcon(Context context);

    /**
     * Query for default sound value stored in preferences
     */
    Integer getSound(Context context);

    /**
     * Query for default lights values stored in preferences
     */
    int[] getLights(Context context);

    /**
     * Query for default vibration pattern values stored in preferences
     */
    long[] getVibrationPattern(Context context);
}
