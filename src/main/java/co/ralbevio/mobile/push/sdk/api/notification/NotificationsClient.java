package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * Responsible for managing notification messages.
 */
public interface NotificationsClient {
    /**
     * Set notification to use custom layout.
     *
     * @param context
     *         SDK context
     * @param packageName
     *         Name of the package that contains the layout
     * @param layoutId
     *         Layout resource identifier
     * @param iconId
     *         ID of the view that shows the notification icon
     * @param titleId
     *         ID of the view that shows the notification title
     * @param payloadTypes
     *         IDs of the views that respond to notification actions, in the action order of the
     *         notification message
     */
    void setCustomNotificationLayout(Context context, String packageName, int layoutId, int iconId, int titleId, int... payloadTypes);

    /**
     * Get default notifications preference. This object can be used to set static configuration
     * for notification e.g. small icon, channel id.
     *
     * @return the default notifications preference
     */
    NotificationsPreference getNotificationsPreference();

    /**
     * Return the status of the default MCE notifications.
     *
     * @param context
     *         Use a context to query the Android Notification Manager
     *
     * @return true if the default notifications are enabled
     * */
    boolean isDefaultNotificationsEnabled(Context context);

    /**
     * Check whether notifications are enabled
     * @param context
     *        Use context to query Android Notification Manager
     * @return true if notifications are enabled, false otherwise
     */
    boolean isNotificationEnabled(Context context);
}
