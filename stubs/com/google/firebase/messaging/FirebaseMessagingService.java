// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). There
// is no Google push connection here: a test or the start launcher hands a message to
// onMessageReceived itself, as the messaging library would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * FirebaseMessaging here does not call this when it makes a new token, as Firebase does.
     */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
