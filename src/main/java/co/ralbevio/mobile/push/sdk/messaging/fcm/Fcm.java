package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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

    @Override
    public boolean register(final Context context) {
        final boolean[] registered = {false};
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String token) {
                        MessagingManager.reportToken(context, token);
                        registered[0] = true;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logger.e("Fcm", "Failed to get a token", e, "MsgSvc");
                    }
                });
        return registered[0];
    }
}
