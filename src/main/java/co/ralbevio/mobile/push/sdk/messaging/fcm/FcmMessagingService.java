/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and passes them into
 * the SDK. For each message it first runs SDK initialization through reflection and makes sure the
 * messaging manager's active implementation is the FCM one. It then copies the message's data map
 * into a Bundle and hands it to MessagingManager, but only when the data has an "alert" key.
 * Messages and token changes are both dropped until the registration client reports a channel id,
 * so registration must finish before anything is forwarded or reported. Every failure is caught
 * and logged rather than reaching the Firebase service.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Method;
import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService {

    /**
     * Handle messages received from the FCM service.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Initialization runs before any SDK client is used, because the later steps read
        // registration details and the messaging implementation.
        initSdk(getApplicationContext());
        // When a different implementation is active, or none is, switching to fcm keeps the
        // manager consistent with the service that actually delivered this message.
        if (!(MessagingManager.getMessagingServiceImpl(getApplicationContext()) instanceof Fcm)) {
            MessagingManager.setMessagingServiceImpl(getApplicationContext(), MceSdkConfiguration.MessagingService.fcm);
        }

        // Throwable rather than Exception is caught, so no error from handling ever leaves the
        // Firebase callback.
        try {
            super.onMessageReceived(remoteMessage);
            FcmMessagingService.handleMessage(getApplicationContext(), remoteMessage);
        } catch (Throwable t) {
            Logger.e("Fcm", "Failed handleMessage", t, "MsgSvc");
        }
    }

    /**
     * This function is called as part of the FCM service when new registration token is received
     * for the device
     */
    @Override
    public void onNewToken(String s) {
        try {
            // only report token changes once the device is registered
            if (MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getChannelId() != null) {

                String oldToken = MceSdk.getRegistrationClient().getRegistrationDetails(getApplicationContext()).getPushToken();

                Logger.d("Fcm", "Fcm onToken refresh: current token: " + oldToken + " new token: " + s, "MsgSvc");
                // A token is reported when it differs from the stored one, including a change to
                // or from null. Two nulls or two equal strings report nothing: stored "abc" with
                // new "abc" is ignored, while stored "abc" with new null reports null.
                if ((s == null && oldToken != null) || (s != null && !s.equals(oldToken))) {
                    Logger.d("Fcm", "Fcm onToken refresh: token update detected", "MsgSvc");
                    MessagingApi.reportToken(getApplicationContext(), s);
                }
            }
        } catch (Throwable t) {
            Logger.e("Fcm", "Failed onTokenRefresh", t, "MsgSvc");
        }
    }

    public static void handleMessage(Context context, RemoteMessage remoteMessage) {
        // messages are ignored until the device is registered
        if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
            return;
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Logger.d("Fcm", "Message received: " + remoteMessage.getFrom() + ", " + remoteMessage.getMessageId() + " , " + remoteMessage.getMessageType() + " , " + (notification != null ? notification.getBody() : "NULL"));
        Map<String, String> remoteMessageData = remoteMessage.getData();

        if (remoteMessage.getData() != null) {
            Logger.d("Fcm", "data size: " + remoteMessageData.size(), "MsgSvc");

            Bundle payload = new Bundle();

            // Every data entry becomes a string extra under the same key, so the forwarded Intent
            // carries the whole data map, not only the alert.
            for (String ds : remoteMessageData.keySet()) {
                payload.putString(ds, remoteMessageData.get(ds));
                Logger.d("Fcm", "Message data key " + ds + " = " + remoteMessageData.get(ds), "MsgSvc");
            }

            // The "alert" key marks the messages the SDK handles. isMceMessage applies the same
            // test, so the two checks must stay in step.
            if (remoteMessageData.containsKey("alert")) {
                Intent newIntent = new Intent();
                newIntent.putExtras(payload);

                Logger.d("Fcm", "Forwarding message to sdk", "MsgSvc");
                // propagate to the messaging manager for internal handling
                MessagingManager.handleReceivedMassages(context, newIntent);
            }
        }
    }

    /**
     * Lets a caller test a message with the same "alert" rule that handleMessage uses. A message
     * without data is never counted as one.
     */
    public static boolean isMceMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getData() != null)
            return remoteMessage.getData().containsKey("alert");
        return false;
    }

    /**
     * Looks up MceApplication's "initVerification" by reflection and makes it accessible before
     * calling it. It is invoked with a null receiver, so it must be static. A missing method or a
     * failure inside it is logged, and message handling continues.
     */
    public final void initSdk(Context context) {
        try {
            Method m = MceApplication.class.getDeclaredMethod("initVerification", Context.class);
            m.setAccessible(true);
            m.invoke(null, context);
        } catch (Exception e) {
            Logger.e("Fcm", "Failed to init sdk", e, "MsgSvc");
        }

    }
}
