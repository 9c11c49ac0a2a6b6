/*
 * Builds and posts an Android notification from the extras of a push. getNotificationDetails
 * parses the alert and mce strings into NotificationDetails, with actionFromJSON turning each
 * action object into a type, a name and a string payload. showNotification then lets the action
 * registered for that type veto the display, ensures a channel exists, builds the notification
 * with its style, actions and optional custom layout, and posts it. Every tap target is a
 * broadcast PendingIntent from actionIntent. OS_NOTIFICATIONS separately tracks whether the user
 * allows the app's notifications.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;
import co.ralbevio.mobile.push.sdk.util.AvailabilityTracker;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a push into a notification. The push data holds two JSON strings:
 * <ul>
 * <li>{@code alert}: {@code subject}, {@code message}, {@code notification-action} (an action:
 * {@code type}, {@code name} and its payload values), optional {@code expandable}
 * ({@code type}: text, image or custom, {@code value}, {@code actions}, and for custom
 * {@code bigText}/{@code imageUrl}), {@code iconUrl}, {@code highPriority}, {@code sensitive},
 * {@code sound}, {@code vibrate}, {@code number} and the notification {@code type};</li>
 * <li>{@code mce}: {@code attribution} and {@code mailingId}.</li>
 * </ul>
 */
public class NotificationsUtility {

    private static final String TAG = "NotificationsUtility";

    public static final String DEFAULT_CHANNEL_ID = "mce_default";

    /**
     * Tracks the system setting under the name osNotifications, starting from false. Each reported
     * state becomes an application event, uiPushEnabled or uiPushDisabled, stamped with the
     * current time and carrying the given attributes.
     */
    private static final AvailabilityTracker OS_NOTIFICATIONS = new AvailabilityTracker("osNotifications", false) {
        @Override
        public Event generateEvent(boolean availability, List<Attribute> attributes) {
            return new Event("application", availability ? "uiPushEnabled" : "uiPushDisabled", new Date(), attributes, null, null);
        }
    };

    public static boolean isAndroidNorAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * Reports a change of the user's system setting for the app's notifications as an event.
     */
    public static void checkOsNotificationsStatus(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        OS_NOTIFICATIONS.updateAvailability(context, notificationManager.areNotificationsEnabled(), null);
    }

    public static NotificationDetails getNotificationDetails(Bundle extras) throws JSONException {
        String alertString = extras.getString("alert");
        // A push without an alert fails with JSONException, the same type as malformed alert text,
        // so callers catch one exception.
        if (alertString == null) {
            throw new JSONException("No alert in the message");
        }
        JSONObject alert = new JSONObject(alertString);
        String mceString = extras.getString("mce");
        // The mce part is optional: without it, attribution and mailingId are both null.
        JSONObject mce = mceString == null ? new JSONObject() : new JSONObject(mceString);
        final String attribution = mce.optString("attribution", null);
        final String mailingId = mce.optString("mailingId", null);
        MceNotificationPayload payload = new MceNotificationPayload() {
            @Override
            public String getAttribution() {
                return attribution;
            }

            @Override
            public String getMailingId() {
                return mailingId;
            }
        };
        Expandable expandable = null;
        JSONObject expandableJSON = alert.optJSONObject("expandable");
        if (expandableJSON != null) {
            JSONArray actionsJSON = expandableJSON.optJSONArray("actions");
            // A missing actions array gives an empty array, never null, so the loops over
            // getActions need no check.
            Action[] actions = new Action[actionsJSON == null ? 0 : actionsJSON.length()];
            for (int i = 0; i < actions.length; i++) {
                actions[i] = actionFromJSON(actionsJSON.getJSONObject(i));
            }
            // The type defaults to none. A name that is not a constant of ExpandableType makes
            // valueOf throw IllegalArgumentException, not JSONException.
            ExpandableImpl expandableImpl = new ExpandableImpl(ExpandableType.valueOf(expandableJSON.optString("type", "none")),
                    expandableJSON.optString("value", null), actions);
            if (ExpandableType.custom.equals(expandableImpl.getType())) {
                // bigText and imageUrl are read only for the custom type, before it is converted
                // to a regular type.
                expandableImpl.setCustomProperties(expandableJSON.optString("bigText", null), expandableJSON.optString("imageUrl", null));
                expandableImpl.convertToRegularTypeFromCustom();
            }
            expandable = expandableImpl;
        }
        JSONObject actionJSON = alert.optJSONObject("notification-action");
        // Without a notification-action, the push opens the app: the default object holds only
        // type openApp, so its name is null and its payload is empty.
        Action action = actionFromJSON(actionJSON == null ? new JSONObject().put("type", "openApp") : actionJSON);
        // Defaults when keys are absent: type simple, sound and vibrate on, sensitive and
        // highPriority off, number 0. The raw alert text is kept alongside the parsed fields.
        return new NotificationDetailsImpl(alert.optString("type", "simple"), alertString, action,
                alert.optString("subject", null), alert.optString("message", null), alert.optString("iconUrl", null),
                expandable, alert.optBoolean("sensitive", false), alert.optBoolean("highPriority", false),
                alert.optBoolean("sound", true), null, alert.optBoolean("vibrate", true), null, false, null,
                alert.optInt("number", 0), payload);
    }

    public static Action actionFromJSON(JSONObject json) throws JSONException {
        // Every key except type and name becomes a string payload entry. Example: {type: url,
        // name: Open, value: x, count: 3} gives type url, name Open and payload {value: x, count:
        // 3}, with the number turned into its text; nested objects become their JSON text.
        Map<String, String> payload = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!"type".equals(key) && !"name".equals(key)) {
                payload.put(key, json.get(key).toString());
            }
        }
        // type is required and throws JSONException when missing; name may be absent and is then
        // null.
        return new ActionImpl(json.getString("type"), json.optString("name", null), payload);
    }

    /**
     * Posts the SDK's notification for a push, unless the action registered for its type says
     * not to. Tapping it, or one of its expandable actions, goes to NotifActionReceiver.
     */
    public static void showNotification(Context context, Bundle extras) throws JSONException {
        NotificationDetails details = getNotificationDetails(extras);
        // Looked up by the main action's type; when no action is registered for it, the
        // notification is always shown.
        MceNotificationAction notificationAction = MceNotificationActionRegistry.getNotificationAction(details.getAction().getType());
        if (notificationAction != null && !notificationAction.shouldDisplayNotification(context, details, extras)) {
            Logger.d(TAG, "Notification action asked not to display the notification", "Notif");
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the app's channel id if one is set, else the SDK's default channel.
        String channelId = NotificationPreferences.getNotificationChannelId(context);
        if (channelId == null) {
            channelId = DEFAULT_CHANNEL_ID;
        }
        // On Android O and later the channel is created only when missing, named after the app
        // label. Its importance comes from the push that first creates it, since later pushes
        // reuse the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    details.isHighPriority() ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A random id per push, so each push posts a new notification instead of replacing the
        // last one. The id also seeds the request codes in actionIntent, and sourceId travels with
        // every target of this notification.
        int notificationId = UUID.randomUUID().hashCode();
        String sourceId = UUID.randomUUID().toString();
        NotificationsPreference preference = MceSdk.getNotificationsClient().getNotificationsPreference();
        // Auto-cancel removes the notification on tap. The tap goes to the main action with index
        // 0, leaving indexes 1 and up for the expandable actions.
        Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context))
                .setSmallIcon(preference.getIcon(context))
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage())
                .setAutoCancel(true)
                .setContentIntent(actionIntent(context, extras, details, details.getAction(), notificationId, sourceId, 0));
        // Only a positive number is set as the count; 0 leaves it unset.
        if (details.getNumber() > 0) {
            builder.setNumber(details.getNumber());
        }
        // Grouping needs both the setting and an attribution; notifications with the same
        // attribution share a group.
        if (NotificationPreferences.isGroupByAttribution(context) && details.getMceNotificationPayload().getAttribution() != null) {
            builder.setGroup(details.getMceNotificationPayload().getAttribution());
        }
        Expandable expandable = details.getExpandable();
        if (expandable != null) {
            // Only text expandables get a style here, and only when they have a value; that value
            // becomes the big text.
            if (ExpandableType.text.equals(expandable.getType()) && expandable.getValue() != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(expandable.getValue()));
            }
            Action[] actions = expandable.getActions();
            // Action i gets index i + 1 so its request code differs from the content intent's and
            // from the other actions'.
            for (int i = 0; i < actions.length; i++) {
                builder.addAction(new Notification.Action.Builder(null, actions[i].getName(),
                        actionIntent(context, extras, details, actions[i], notificationId, sourceId, i + 1)).build());
            }
        }
        // Read under the default type that NotificationsClientImpl stores it under; when present,
        // it replaces the standard collapsed view.
        CustomLayout customLayout = NotificationPreferences.getCustomNotificationLayout(context, NotificationsClientImpl.DEFAULT_LAYOUT_TYPE);
        if (customLayout != null) {
            RemoteViews views = new RemoteViews(customLayout.packageName, customLayout.layoutId);
            views.setImageViewResource(customLayout.iconId, preference.getIcon(context));
            views.setTextViewText(customLayout.titleId, details.getSubject());
            Action[] actions = expandable == null ? new Action[0] : expandable.getActions();
            // Binds views and actions by position, up to the shorter list: 3 action view ids and 2
            // actions bind only the first two views. Each view uses the same index as the matching
            // expandable action, so both share one PendingIntent.
            for (int i = 0; i < customLayout.actionIds.length && i < actions.length; i++) {
                views.setOnClickPendingIntent(customLayout.actionIds[i],
                        actionIntent(context, extras, details, actions[i], notificationId, sourceId, i + 1));
            }
            builder.setCustomContentView(views);
        }
        Logger.d(TAG, "Showing notification " + notificationId + ": " + details.getSubject(), "Notif");
        notificationManager.notify(notificationId, builder.build());
    }

    public static PendingIntent actionIntent(Context context, Bundle extras, NotificationDetails details, Action action,
                                             int notificationId, String sourceId, int index) {
        // Each target is a broadcast to NotifActionReceiver carrying the action, the attribution
        // and mailing id, the raw alert and mce strings, and the ids of this notification.
        Intent intent = new Intent(context, NotifActionReceiver.class);
        intent.putExtra("MCE.notif.type", action.getType());
        intent.putExtra("MCE.notif.name", action.getName());
        intent.putExtra("MCE.attribution", details.getMceNotificationPayload().getAttribution());
        intent.putExtra("MCE.mailingId", details.getMceNotificationPayload().getMailingId());
        Bundle payload = new Bundle();
        // The payload travels as a nested bundle of strings, one entry per payload key.
        for (String key : action.getPayloadKeys()) {
            payload.putString(key, action.getPayloadValue(key));
        }
        intent.putExtra("MCE.payload", payload);
        intent.putExtra("alert", extras.getString("alert"));
        intent.putExtra("mce", extras.getString("mce"));
        intent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_ID", sourceId);
        intent.putExtra("mce.notif.cancel", true);
        intent.putExtra("mce.notif.id", notificationId);
        // PendingIntents count as equal when their intents match apart from extras and their
        // request codes match. Without distinct codes, FLAG_UPDATE_CURRENT would let one target
        // overwrite another's extras. Example: id 1000 and index 2 give 31002; the product may
        // wrap around in int arithmetic. FLAG_IMMUTABLE meets Android 12's rule that every
        // PendingIntent state its mutability.
        return PendingIntent.getBroadcast(context, notificationId * 31 + index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A notification layout of the application: its views for the icon, the title and the
     * actions, in action order.
     */
    public static class CustomLayout {

        public final String packageName;
        public final int layoutId;
        public final int iconId;
        public final int titleId;
        public final int[] actionIds;

        public CustomLayout(String packageName, int layoutId, int iconId, int titleId, int[] actionIds) {
            this.packageName = packageName;
            this.layoutId = layoutId;
            this.iconId = iconId;
            this.titleId = titleId;
            // A null list of action view ids becomes an empty array, so the loops over actionIds
            // need no null check.
            this.actionIds = actionIds == null ? new int[0] : actionIds;
        }

        /**
         * Writes the exact form that fromJSON reads back.
         */
        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("packageName", packageName);
            json.put("layoutId", layoutId);
            json.put("iconId", iconId);
            json.put("titleId", titleId);
            JSONArray actions = new JSONArray();
            for (int actionId : actionIds) {
                actions.put(actionId);
            }
            json.put("actionIds", actions);
            return json;
        }

        public static CustomLayout fromJSON(JSONObject json) throws JSONException {
            // Every key is required; a missing one throws JSONException.
            JSONArray actions = json.getJSONArray("actionIds");
            int[] actionIds = new int[actions.length()];
            for (int i = 0; i < actionIds.length; i++) {
                actionIds[i] = actions.getInt(i);
            }
            return new CustomLayout(json.getString("packageName"), json.getInt("layoutId"), json.getInt("iconId"),
                    json.getInt("titleId"), actionIds);
        }
    }
}
