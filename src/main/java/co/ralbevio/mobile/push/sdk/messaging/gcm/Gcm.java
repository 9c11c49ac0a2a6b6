/*
 * Fills the MessagingService role under the name gcm without doing any work: both initialize and
 * register only log a warning.
 */
package co.ralbevio.mobile.push.sdk.messaging.gcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Google Cloud Messaging as the SDK's messaging service. GCM is gone (its library is not
 * available), so it gives no token: registering fails and the device has push disabled.
 */
public class Gcm implements MessagingService {

    @Override
    public String getServiceName() {
        return "gcm";
    }

    @Override
    public void initialize(Context context, MceSdkConfiguration config) {
        Logger.w("Gcm", "GCM is not supported; use fcm", "MsgSvc");
    }

    @Override
    public boolean register(Context context) {
        Logger.w("Gcm", "GCM is not supported; no token", "MsgSvc");
        // Always false, and no token is reported.
        return false;
    }
}
