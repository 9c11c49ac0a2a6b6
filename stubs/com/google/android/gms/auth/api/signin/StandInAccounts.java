// Part of the Google Sign-In stand-in (com.google.android.gms:play-services-auth): the one test
// account its sign-in screen signs in. The stand-in API server (stubs.server, api-data.json
// "social_accounts") knows its ID token.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class StandInAccounts {

    public static final String ID = "20001";
    public static final String ID_TOKEN = "stand-in-google-id-token-20001";
    public static final String EMAIL = "gg.tester@example.com";

    private StandInAccounts() {
    }

    public static void signInTestAccount(Context context, String clientId, boolean withEmail, boolean withProfile) {
        GoogleSignIn.signedIn(context, clientId, withEmail, withProfile, ID, ID_TOKEN, EMAIL, "Ghada", "Tester");
    }
}
