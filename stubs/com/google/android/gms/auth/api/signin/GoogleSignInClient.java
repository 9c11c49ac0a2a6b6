// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth). Nobody is signed in
// through this stand-in, so signing out has nothing to undo.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public void signOut() {
    }
}
