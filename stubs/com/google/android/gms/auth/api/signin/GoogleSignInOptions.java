// Stand-in for Google Sign-In's GoogleSignInOptions (com.google.android.gms:play-services-auth):
// what the app asks of the sign-in (an ID token for its client id, email and profile).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {

    /**
     * Asks for no profile here, while Play services' DEFAULT_SIGN_IN already requests the basic
     * profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    final String serverClientId;
    final boolean email;
    final boolean profile;

    private GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            profile = options.profile;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email, profile);
        }
    }
}
