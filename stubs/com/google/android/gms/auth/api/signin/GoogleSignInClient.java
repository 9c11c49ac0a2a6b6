// Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms:play-services-auth): the
// sign-in screen's intent (the stand-in screen internal.SignInHubActivity) and sign-out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity.getApplicationContext();
        this.options = options;
    }

    /** Start it for a result; RESULT_OK means getLastSignedInAccount has the account. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_CLIENT_ID, options.serverClientId)
                .putExtra(SignInHubActivity.EXTRA_EMAIL, options.email)
                .putExtra(SignInHubActivity.EXTRA_PROFILE, options.profile);
    }

    /**
     * Returns nothing here, unlike Play services, where signOut returns a Task that completes once
     * the account is signed out.
     */
    public void signOut() {
        GoogleSignIn.signedOut(context);
    }
}
