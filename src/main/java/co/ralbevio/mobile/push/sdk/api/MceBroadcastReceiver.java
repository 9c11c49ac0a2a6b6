/*
 * Decodes the SDK's feedback broadcasts into typed callbacks for the application's subclass.
 * onReceive turns the FEEDBACK_KEY extra into a BroadcastAction and reads the payload from the
 * prefixed bundle extra. It then converts JSON strings back into events, attributes or a location
 * and calls one handler method. Missing or unknown feedback goes to onNonMceBroadcast, and any
 * failure while decoding or handling is logged rather than thrown to the system.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.attributes.AttributeJson;
import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.location.LocationUtil;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The application's receiver of the SDK's feedback broadcasts (action
 * co.ralbevio.mobile.push.sdk.NOTIFIER): each broadcast is handed to the matching
 * EventBroadcastHandler method, a broadcast without SDK feedback to onNonMceBroadcast.
 */
public abstract class MceBroadcastReceiver extends BroadcastReceiver implements EventBroadcastHandler {

    private static final String TAG = "MceBroadcastReceiver";

    /**
     * Every payload key is this prefix plus a name; for example, the event time is read from
     * PREFIX + "EVENT_TIME".
     */
    private static final String PREFIX = "co.ralbevio.mobile.push.sdk.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String feedback = intent.getStringExtra("FEEDBACK_KEY");
        Constants.Feedback.BroadcastAction action = null;
        if (feedback != null) {
            try {
                // valueOf is case sensitive and throws on an unknown name. The catch leaves action
                // null, so the intent falls through to onNonMceBroadcast.
                action = Constants.Feedback.BroadcastAction.valueOf(feedback);
            } catch (IllegalArgumentException e) {
                Logger.e(TAG, "Unknown feedback " + feedback);
            }
        }
        if (action == null) {
            onNonMceBroadcast(context, intent);
            return;
        }
        Bundle extras = intent.getBundleExtra(PREFIX + "BUNDLE_EXTRAS");
        // The empty bundle lets the cases read missing extras as 0 or null instead of failing on a
        // null bundle. For example, SESSION_START without EVENT_TIME reports new Date(0), and
        // SESSION_END without SESSION_LENGTH reports a length of 0.
        if (extras == null) {
            extras = new Bundle();
        }
        try {
            switch (action) {
                case SDK_REGISTERED:
                    onSdkRegistered(context);
                    break;
                case SDK_REGISTRATION_CHANGED:
                    onSdkRegistrationChanged(context);
                    break;
                case SDK_REGISTRATION_UPDATED:
                    onSdkRegistrationUpdated(context);
                    break;
                case DELIVERY_CHANNEL_REGISTERED:
                    onMessagingServiceRegistered(context);
                    break;
                case MESSAGE_RECEIVED:
                    onMessage(context, NotificationsUtility.getNotificationDetails(extras), extras);
                    break;
                case ILLEGAL_MESSAGE_RECEIVED:
                    onIllegalNotification(context, intent);
                    break;
                case SESSION_START:
                    onSessionStart(context, new Date(extras.getLong(PREFIX + "EVENT_TIME")));
                    break;
                case SESSION_END:
                    onSessionEnd(context, new Date(extras.getLong(PREFIX + "EVENT_TIME")), extras.getLong(PREFIX + "SESSION_LENGTH"));
                    break;
                case NOTIFICATION_ACTION:
                    // the action feedback carries no attribution or mailing id
                    onNotificationAction(context, new Date(extras.getLong(PREFIX + "EVENT_TIME")), null, null,
                            extras.getString(PREFIX + "ACTION_TYPE"));
                    break;
                case SEND_EVENTS:
                    // The events arrive as one JSON array string. A malformed string throws
                    // JSONException, which the catch below logs, and onEventsSend is then never
                    // called.
                    onEventsSend(context, EventJson.fromJSONArray(new JSONArray(extras.getString(PREFIX + "EVENTS"))));
                    break;
                case ATTRIBUTES_OPERATION:
                    onAttributesOperation(context, attributesOperation(context, extras));
                    break;
                case LOCATION_UPDATE:
                    onLocationUpdate(context, LocationUtil.locationFromJSON(new JSONObject(extras.getString(PREFIX + "LOCATION"))));
                    break;
            }
        } catch (Exception e) {
            // Catching Exception keeps a bad payload or a throwing handler from escaping
            // onReceive. The handler is either never called or ends early, and only a log line
            // remains.
            Logger.e(TAG, "Failed to handle feedback " + feedback, e);
        }
    }

    private static AttributesOperation attributesOperation(Context context, Bundle extras) throws Exception {
        // Enum valueOf throws when the type extra is missing or unknown. That ends the
        // ATTRIBUTES_OPERATION case in the logging catch of onReceive.
        AttributesOperation.Type type = AttributesOperation.Type.valueOf(extras.getString(PREFIX + "OPERATION_TYPE"));
        String attributes = extras.getString(PREFIX + "ATTRIBUTES");
        String keys = extras.getString(PREFIX + "ATTRIBUTE_KEYS");
        // An absent attributes or keys extra becomes a null list rather than an empty one. The
        // other constructor arguments are fixed at null or false.
        return new AttributesClientImpl.AttributesOperationImpl(null, context,
                attributes == null ? null : AttributeJson.fromJSONArray(new JSONArray(attributes)),
                keys == null ? null : MessagingManager.StringJson.fromJSONArray(new JSONArray(keys)),
                type, null, false);
    }
}
