// Stand-in for Google Sign-In's GoogleSignIn entry point (play-services-auth): hands out a
// client for the given options. No Google account is ever signed in on this stand-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
