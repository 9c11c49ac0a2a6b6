// Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms:play-services-auth): the client
// factory and the last signed-in account, kept in this app's preferences by the stand-in sign-in
// screen (internal.SignInHubActivity).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class GoogleSignIn {

    private static final String STORE = "google_sign_in_stand_in";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** The account the last sign-in gave, or null when nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains("id")) {
            return null;
        }
        return new GoogleSignInAccount(store.getString("id", null), store.getString("id_token", null),
                store.getString("email", null), store.getString("given_name", null),
                store.getString("family_name", null));
    }

    /** Records a sign-in; the ID token and email only when the options asked for them. */
    static void signedIn(Context context, String clientId, boolean withEmail, boolean withProfile,
                         String id, String idToken, String email, String givenName, String familyName) {
        store(context).edit()
                .putString("id", id)
                .putString("id_token", clientId != null ? idToken : null)
                .putString("email", withEmail ? email : null)
                .putString("given_name", withProfile ? givenName : null)
                .putString("family_name", withProfile ? familyName : null)
                .apply();
    }

    static void signedOut(Context context) {
        store(context).edit().clear().apply();
    }

    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
