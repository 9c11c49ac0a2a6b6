/*
 * Handles a push notification action by launching an activity. When the payload has a "value"
 * entry, the whole payload map goes to DeepLinkingActivity along with an open-for-action flag.
 * Otherwise the home screen opens. The init and update hooks keep no state, and any exception from
 * launching is caught and printed.
 */
package com.alvefen.tclapplication.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.alvefen.tclapplication.activity.DeepLinking.DeepLinkingActivity;
import com.alvefen.tclapplication.activity.Main.HomeActivity;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class TlcNotificationAction implements MceNotificationAction {

    public final String TAG = "TlcNotificationAction";

    /**
     * Intent extra keys; the handler below sets only payload and openForAction.
     */
    public static final String EXTRA_KEY_ATTRIBUTION = "attribution";
    public static final String EXTRA_KEY_MAILING_ID = "mailingId";
    public static final String EXTRA_KEY_PAYLOAD = "payload";
    public static final String EXTRA_KEY_SEND_CUSTOM_EVENT = "sendCustomEvent";
    public static final String EXTRA_KEY_OPEN_FOR_ACTION = "openForAction";



    @Override
    public void init(Context context, JSONObject unpackedPluginConfig) {
    }

    public void update(Context context, JSONObject unpackedPluginConfig) {
    }

    @Override
    public void handleAction(Context context, String actionType, String actionName,
                             String messageId, String mailingId, Map<String, String> payload,
                             boolean isSilent) {

        // The whole payload is serialized onto the intent; DeepLinkingActivity
        // decides which screen to open from it.

        try {

            // The "value" key alone picks the branch: payload {value: "x"} opens the deep-link
            // screen, while {} opens HomeActivity. A null payload throws NullPointerException
            // here, which the catch below absorbs, so nothing launches.
            String actionNameValue = payload.get("value");
            if (actionNameValue != null)
            {
                Intent intent = new Intent(context, DeepLinkingActivity.class);
                // The cast needs the map implementation to be Serializable; otherwise
                // ClassCastException is caught below and no activity starts.
                intent.putExtra(EXTRA_KEY_PAYLOAD, (Serializable) payload);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_KEY_OPEN_FOR_ACTION, true);
                context.startActivity(intent);
            }
        else
            {
                Logger.d(TAG, "no payload with value, do nothing");
                // A new task, as in the branch above, since the context may not be an Activity.
                context.startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }catch (Exception e)
        {
            // Failures are only printed, so the caller sees a normal return.
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle bundle) {
        // Every notification is displayed.
        return true;
    }
}
