/*
 * Performs the built-in actions a notification can carry: dialing a number, opening a URL, firing
 * an intent named by the payload, or launching the app. handleAction builds an Intent for the type
 * and starts it only if some activity can resolve it. It then broadcasts NOTIFICATION_ACTION
 * feedback with the time, type and value. For types in the click-event table it also sends an
 * event, and a failed send falls back to the queued events client. init does nothing, and
 * shouldDisplayNotification always allows display.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Built in notification action, which is used to perform the action defined by the campaign
 */
public class MceNotificationActionImpl implements MceNotificationAction {

    /**
     * Maps an action type to the event name and attribute name used for its click event. "custom"
     * has no entry, so custom actions still broadcast feedback but never send a click event or
     * attach an attribute. The map is a public, static, mutable HashMap.
     */
    public static Map<String, ClickEventDetails> ACTION_TYPE_TO_CLICK_EVENT_DETAILS = new HashMap<>();

    static {
        ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("openApp", new ClickEventDetails("appOpened", "payload"));
        ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("dial", new ClickEventDetails("phoneNumberClicked", "phoneNumber"));
        ACTION_TYPE_TO_CLICK_EVENT_DETAILS.put("url", new ClickEventDetails("urlClicked", "url"));
    }

    @Override
    public void init(Context context, JSONObject payload) {
        // no additional initialization required
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle extras) {
        return true;
    }

    /**
     * Default implementation of the acoustic notification action. In case campaign wants to include
     * custom data, it can specify a custom notification action in the payload.
     * This function can be overwritten for custom handling
     *
     * @param context context
     * @param notifType type of notification
     * @param notifName name of notification
     * @param attribution info
     * @param mailingId info
     * @param notificationPayload notification payload
     * @param sendEvent send event info
     */
    @Override
    public void handleAction(Context context, String notifType, String notifName, String attribution, String mailingId, Map<String, String> notificationPayload, boolean sendEvent) {
        Logger.v("MceNotificationActionImpl", "Handle action: " + notifType);
        Intent i = null;

        // The "value" entry holds the number, URL or intent action, depending on the type. For
        // openApp it is replaced below by the whole payload as JSON.
        String payloadString = notificationPayload.get("value");
        if ("dial".equals(notifType)) {
            // Dashes are removed before the tel: URI is built, so "12-34-56" becomes "tel:123456".
            payloadString = payloadString.replaceAll("-", "");
            i = new Intent(android.content.Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + payloadString));
        } else if ("url".equals(notifType)) {
            i = new Intent(Intent.ACTION_VIEW, Uri.parse(payloadString));
            // Bundle.putBinder exists only from API 18, so the Custom Tabs extra is added only on
            // those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setupChromeTabs(i);
            }
        } else if ("custom".equals(notifType)) {
            // If the campaign was defined as custom action - and no custom action was defined by
            // the application, we default the action to be a intent action, the payload name can
            // be used as the intent action
            i = new Intent(payloadString);
        } else if ("openApp".equals(notifType)) {
            // Every payload entry is copied onto the app's launch intent as a string extra, so the
            // launched activity can read the campaign data.
            Intent requestIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (String key : notificationPayload.keySet()) {
                requestIntent.putExtra(key, notificationPayload.get(key));
            }

            // For openApp the reported value is the full payload serialized as JSON, for example
            // {"value":"x"}, not just the value entry.
            payloadString = new JSONObject(notificationPayload).toString();
            i = requestIntent;
        } else {
            Logger.e("MceNotificationActionImpl", "Unknown type in default SDK notification action: " + notifType);
            return;
        }

        if (i != null) {
            // When no activity resolves the intent, nothing is started, broadcast or reported;
            // only an error is logged.
            if (isCallable(context, i)) {
                // The flags come from the notifications preference, so the app decides how the
                // activity is launched.
                i.addFlags(MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(context));

                // Closing system dialogs collapses the notification shade before the activity
                // appears.
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                context.startActivity(i);

                ClickEventDetails clickEventDetails = ACTION_TYPE_TO_CLICK_EVENT_DETAILS.get(notifType);
                List<Attribute> attributes = new LinkedList<>();
                // The attribute is named by the type's valueName, so a url action records "url"
                // with the opened address. Types without a table entry send no attributes.
                if (payloadString != null && clickEventDetails != null) {
                    attributes.add(new StringAttribute(clickEventDetails.valueName, payloadString));
                }

                // One timestamp is shared by the feedback broadcast and the event, so both report
                // the same time.
                Date triggerTime = new Date();
                // broadcast the action as feedback to the application
                Bundle extras = new Bundle();
                extras.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", triggerTime.getTime());
                extras.putString("co.ralbevio.mobile.push.sdk.PUSH_TYPE", "simple");
                extras.putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", notifType);
                extras.putString("co.ralbevio.mobile.push.sdk.ACTION_VALUE", payloadString);

                MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.NOTIFICATION_ACTION, extras, null);

                // The event is sent only when the caller asked for it and the type has a
                // click-event entry. A failed send is passed to the queued events client with the
                // same Event.
                if (sendEvent && clickEventDetails != null) {
                    Event event = new Event("simpleNotification", clickEventDetails.eventName, triggerTime, attributes, attribution, mailingId);
                    MceSdk.getEventsClient(false).sendEvent(context, event, new OperationCallback<Event>() {
                        @Override
                        public void onSuccess(Event result, OperationResult operationResult) {
                        }

                        @Override
                        public void onFailure(Event result, OperationResult operationResult) {
                            MceSdk.getQueuedEventsClient().sendEvent(context, result);
                        }
                    });
                }
            } else {
                Log.e(Logger.TAG, "No activity found to handle the notification notification.");
            }
        }
    }

    /**
     * Enable usage of chrome tabs when displaying URI
     *
     * @param i intent to invoke chrome for URL
     */
    @TargetApi(18)
    public final void setupChromeTabs(Intent i) {
        // The Custom Tabs session extra tells a capable browser to open the URL as a custom tab.
        // Only the presence of the key matters, so a null binder is enough.
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        i.putExtras(extras);
    }

    /**
     * Returns true when at least one activity matches the intent under default-category matching,
     * which is what startActivity needs. Checking first avoids an ActivityNotFoundException.
     */
    public final boolean isCallable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Pairs the event name sent for a click with the attribute name under which the action value
     * is recorded. Its private constructor means it is only created within this class, for the
     * static table.
     */
    public static class ClickEventDetails {
        public String eventName;
        public String valueName;

        private ClickEventDetails(String eventName, String valueName) {
            this.eventName = eventName;
            this.valueName = valueName;
        }
    }
}
