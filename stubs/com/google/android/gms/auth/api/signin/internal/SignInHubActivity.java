// Stand-in for Google Sign-In's sign-in screen (com.google.android.gms:play-services-auth): there is
// no Google account chooser here, so it signs in the stand-in's one test account, whose ID token the
// stand-in API server (stubs.server, "social_accounts") accepts, and finishes with RESULT_OK.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.StandInAccounts;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_CLIENT_ID = "client_id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PROFILE = "profile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StandInAccounts.signInTestAccount(this, getIntent().getStringExtra(EXTRA_CLIENT_ID),
                getIntent().getBooleanExtra(EXTRA_EMAIL, false), getIntent().getBooleanExtra(EXTRA_PROFILE, false));
        setResult(RESULT_OK);
        finish();
    }
}
