/*
 * Plugs Firebase Cloud Messaging into the SDK's MessagingService role. initialize only logs, while
 * register fetches the current token and hands it to MessagingManager.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Firebase Cloud Messaging as the SDK's messaging service. Messages arrive through
 * FcmMessagingService; registering gets the device's FCM token and reports it.
 */
public class Fcm implements MessagingService {

    @Override
    public String getServiceName() {
        return "fcm";
    }

    @Override
    public void initialize(Context context, MceSdkConfiguration config) {
        Logger.d("Fcm", "Fcm messaging service selected", "MsgSvc");
    }

    /**
     * Waits for the FCM token (so it must run off the main thread) and reports it.
     */
    @Override
    public boolean register(Context context) {
        try {
            // Tasks.await blocks until the token task ends, and throws if the task fails or the
            // thread is interrupted. The catch turns any such failure into false, with no token
            // reported.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            MessagingManager.reportToken(context, token);
            return true;
        } catch (Exception e) {
            Logger.e("Fcm", "Failed to get a token", e, "MsgSvc");
            return false;
        }
    }
}
