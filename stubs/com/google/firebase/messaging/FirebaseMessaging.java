// Stand-in for Firebase Cloud Messaging's token source (com.google.firebase:firebase-messaging).
// With no Google push connection, the token is made here: one random token per process until it
// is deleted.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "stand-in-" + UUID.randomUUID();
        }
        return Task.succeeded(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Task.succeeded(null);
    }
}
