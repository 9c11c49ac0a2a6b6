/*
 * Forwards a push token from the app's messaging service straight to MessagingManager, adding no
 * checks of its own.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

/**
 * Lets a messaging service hand the SDK a new push token.
 */
public class MessagingApi {

    public static void reportToken(Context context, String token) {
        MessagingManager.reportToken(context, token);
    }
}
