package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handles push notification actions.
 */
public interface MceNotificationAction {
    /**
     * Loads whatever is needed to execute the handleAction at a later point.
     * @param context
     *        the context
     * @param config
     *        json with custom configurations
     */
    void init(Context context, JSONObject config);

    /**
     * Handle anything related to the notification action, called upon a user action/click on the
     * message notification.
     * @param context
     *        the context
     * @param type
     *        type of action
     * @param name
     *        name of notification action
     * @param label
     *        label used for notification action display
     * @param value
     *        optional prefilled value
     * @param payload
     *        optional payload config
     * @param isForeground
     *        whether or not the app is in the foreground
     */
    void handleAction(Context context, String type, String name, String label, String value, Map<String, String> payload, boolean isForeground);

    /**
     * Whether or not to display a notification to the user on a message event.
     * @param context
     *        the context
     * @param details
     *        notification details about message (title, type, payload etc.)
     * @param extras
     *        extra bundle information (attribution, mailing ID, etc.)
     * @return
     *         true to display notification, false to cancel notification
     */
    boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle extras);
}
