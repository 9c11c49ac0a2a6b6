/*
 * Handles the broadcast fired when a notification or one of its action buttons is tapped. It reads
 * the action type, name, attribution and mailing id from the intent extras, and merges the
 * notification's source fields and the "MCE.payload" bundle into one string map. It then looks up
 * the registered action for the type and dispatches to it. Input actions use system remote input
 * on Android N and above and the action's own custom input otherwise. Actions other than the
 * built-in one are recorded here as a "simpleNotification" event, and the notification is
 * cancelled when the intent asks for it. Any failure is caught and logged.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceCustomNotificationInput;
import co.ralbevio.mobile.push.sdk.api.notification.MceInputNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.events.EventsManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * NotifActionReceiver is used to handle notification clicks. It provide tracking of the action and
 * dispatch the action to the application for custom handling. It can also handled additional
 * defined internal actions.
 */
public class NotifActionReceiver extends BroadcastReceiver {
    private static final String TAG = "NotifActionReceiver";

    @Override
    public void onReceive(final Context context, final Intent action) {
        // A null intent is ignored without logging anything.
        if (action == null) return;

        try {
            for (String k : action.getExtras().keySet()) {
                Logger.d(TAG, "action extra: " + k + " -> " + action.getExtras().get(k));
            }

            String type = action.getStringExtra("MCE.notif.type");
            String name = action.getStringExtra("MCE.notif.name");
            String attribution = action.getStringExtra("MCE.attribution");
            String mailingId = action.getStringExtra("MCE.mailingId");

            Logger.v(TAG, "onReceive attribution: " + attribution + ", mailingId: " + mailingId);

            Bundle payloadBundle = action.getBundleExtra("MCE.payload");

            Map<String, String> payload = new HashMap<String, String>();
            // The source alert, the "mce" entry and the source id are added first, so a payload
            // bundle key with the same name overwrites them.
            payload.put("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE", action.getExtras().getString("alert"));
            payload.put("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_PAYLOAD", action.getExtras().getString("mce"));
            payload.put("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_ID", action.getExtras().getString("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_ID"));

            // Defaults to false when the extra is absent, so the notification stays in the shade
            // unless the sender set the flag.
            boolean clearNotification = action.getExtras().getBoolean("mce.notif.cancel");
            for (String key : payloadBundle.keySet()) {
                // Values are stored as their toString form, so non-string bundle values such as
                // numbers arrive as text.
                payload.put(key, payloadBundle.get(key).toString());
            }

            MceNotificationAction notifAction;

            notifAction = MceNotificationActionRegistry.getNotificationAction(type);
            Logger.d(TAG, "Handling notification action: type: " + type + ", name: " + name + " , attribution: " + attribution + ", payload: " + payload + " with action: " + notifAction);

            // Input actions take a text reply instead of running handleAction directly. Which
            // input path is used depends only on the Android version.
            if (notifAction instanceof MceInputNotificationAction) {
                //Handle the input action
                if (NotificationsUtility.isAndroidNorAbove()) {
                    handleInputAction(context, action, notifAction, type, name, attribution, mailingId, payload);
                } else {
                    handleCustomInputAction(context, action, notifAction, type, name, attribution, mailingId, payload);
                }
            } else {
                // The final true lets the action send its own event; the built-in action uses it
                // to send its click event.
                notifAction.handleAction(context, type, name, attribution, mailingId, payload, true);
            }

            // no report for builtin action
            if (!(notifAction instanceof MceNotificationActionImpl)) {
                List<Attribute> attributeList = new LinkedList<>();
                if (name != null) {
                    attributeList.add(new StringAttribute("name", name));
                }

                for (String key : payload.keySet()) {
                    attributeList.add(new StringAttribute(key, payload.get(key)));
                }

                EventsManager.addEvent(context, new Event("simpleNotification", type, new Date(), attributeList, attribution, mailingId), false);
            }

            if (clearNotification) {
                // The id defaults to 0 when "mce.notif.id" is missing, and that id is the one
                // passed to cancel.
                int notifId = action.getExtras().getInt("mce.notif.id");
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifId);

                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed notification action", t);
        }
    }

    /**
     * Reads the typed reply from the remote input results under "mce.input.value", cancels the
     * notification and collapses the shade. It then passes the text to the input action with
     * sendEvent true. The notification is cancelled on this path whatever the mce.notif.cancel
     * flag says.
     */
    @TargetApi(20)
    public final void handleInputAction(Context context, Intent action, MceNotificationAction notifAction, String type, String name, String attribution, String mailingId, Map<String, String> payload) {
        MceInputNotificationAction mceAction = (MceInputNotificationAction) notifAction;

        int notifId = action.getExtras().getInt("mce.notif.id");
        Bundle input = RemoteInput.getResultsFromIntent(action);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String resultsText = input.getCharSequence("mce.input.value").toString();

        notificationManager.cancel(notifId);
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        mceAction.handleAction(context, resultsText, type, name, attribution, mailingId, payload, true);
    }

    /**
     * Handle an input action without system remote input - cancel the notification and pass
     * the action to the custom input, if any
     *
     * @param context     Context
     * @param action      Intent
     * @param notifAction MceNotificationAction
     * @param type        type of action
     * @param name        name of action
     * @param attribution info
     * @param mailingId   info
     * @param payload     action payload
     */
    public final void handleCustomInputAction(Context context, Intent action, MceNotificationAction notifAction, String type, String name, String attribution, String mailingId, Map<String, String> payload) {
        // Like the remote-input path, this cancels the notification whatever the cancel flag says.
        // The custom input, when the action supplies one, receives the same type, name,
        // attribution, mailing id and payload. With no custom input, the tap only cancels the
        // notification and collapses the shade.
        MceInputNotificationAction mceAction = (MceInputNotificationAction) notifAction;

        int notifId = action.getExtras().getInt("mce.notif.id");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.cancel(notifId);
        MceCustomNotificationInput customInput = mceAction.getCustomInput();
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        if (customInput != null) {
            customInput.createCustomInput(context, type, name, attribution, mailingId, payload);
        }
    }
}
