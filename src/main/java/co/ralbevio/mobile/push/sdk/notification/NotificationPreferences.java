/*
 * Reads and writes notification settings through the inherited Preferences helpers. It covers
 * whether notifications and the SDK's default notification are enabled, custom layouts per type,
 * grouping by attribution, and the notification channel id. Custom layouts are stored as JSON
 * strings under "customNotifLayout." followed by the type. The setter and getter must therefore
 * agree on that key and on the CustomLayout JSON form.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPreferences extends Preferences {

    public static boolean isNotificationEnabled(Context context) {
        // Both enable flags default to true until a value is stored.
        return getBoolean(context, "ENABLE_NOTIF", true);
    }

    public static boolean isDefaultNotificationEnabled(Context context) {
        return getBoolean(context, "ENABLE_SDK_DEF_NOTIF", true);
    }

    public static void setCustomNotificationLayout(Context context, String type, NotificationsUtility.CustomLayout layout) {
        try {
            // The key joins the prefix and the type, so type "promo" uses
            // "customNotifLayout.promo". If a layout fails to serialize, the error is logged and
            // nothing is stored.
            setString(context, "customNotifLayout." + type, layout.toJSON().toString());
        } catch (JSONException e) {
            Logger.e("NotificationPreferences", "Failed to create custom layout " + type, e);
        }
    }

    public static NotificationsUtility.CustomLayout getCustomNotificationLayout(Context context, String type) {
        try {
            // Returns null both when no layout was saved for the type and when the stored JSON
            // cannot be parsed.
            String customLayoutString = getString(context, "customNotifLayout." + type, null);
            if (customLayoutString == null) {
                return null;
            }

            return NotificationsUtility.CustomLayout.fromJSON(new JSONObject(customLayoutString));
        } catch (JSONException e) {
            Logger.e("NotificationPreferences", "Failed to re-create custom layout " + type, e);
            return null;
        }
    }

    public static boolean isGroupByAttribution(Context context) {
        // Off until enableGroupByAttribution stores true.
        return getBoolean(context, "GROUP_BY_ATTRIBUTION", false);
    }

    public static void enableGroupByAttribution(Context context, boolean enable) {
        setBoolean(context, "GROUP_BY_ATTRIBUTION", enable);
    }

    public static String getNotificationChannelId(Context context) {
        // Null until setNotificationChannelId stores a value.
        return getString(context, "NOTIFICATION_CHANNEL_ID", null);
    }

    public static void setNotificationChannelId(Context context, String channelId) {
        setString(context, "NOTIFICATION_CHANNEL_ID", channelId);
    }

}
