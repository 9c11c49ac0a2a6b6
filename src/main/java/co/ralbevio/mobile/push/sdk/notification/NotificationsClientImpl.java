/*
 * Exposes notification settings to the application by passing layout and setting calls on to
 * NotificationPreferences and NotificationsPreferenceImpl, which hold the stored values.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

/**
 * The notification settings of the SDK.
 */
public class NotificationsClientImpl implements NotificationsClient {

    /**
     * Custom layouts are kept per notification type; this one is the type of plain notifications.
     */
    public static final String DEFAULT_LAYOUT_TYPE = "default";

    /**
     * getNotificationsPreference always returns this same object.
     */
    private final NotificationsPreference notificationsPreference = new NotificationsPreferenceImpl();

    @Override
    public void setCustomNotificationLayout(Context context, String packageName, int layoutId, int iconId, int titleId, int... payloadTypes) {
        // Stored under the default type, which is the one showNotification reads. The payload
        // types become the layout's action view ids, matched to actions by position.
        NotificationPreferences.setCustomNotificationLayout(context, DEFAULT_LAYOUT_TYPE,
                new NotificationsUtility.CustomLayout(packageName, layoutId, iconId, titleId, payloadTypes));
    }

    @Override
    public NotificationsPreference getNotificationsPreference() {
        return notificationsPreference;
    }

    @Override
    public boolean isDefaultNotificationsEnabled(Context context) {
        return NotificationPreferences.isDefaultNotificationEnabled(context);
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        return NotificationPreferences.isNotificationEnabled(context);
    }
}
