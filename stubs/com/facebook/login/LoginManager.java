// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login). There is no
// Facebook here: a login signs in the stand-in's one test account at once, with a token the
// stand-in API server (stubs.server, api-data.json "social_accounts") accepts; logOut forgets it.
package com.facebook.login;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    static final String TEST_USER_ID = "10001";
    static final String TEST_TOKEN = "stand-in-facebook-token-10001";

    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Signs in with the asked permissions and reports the token to the callback. */
    void logIn(Collection<String> permissions, FacebookCallback<LoginResult> callback) {
        // Permissions are ignored here, while the real LoginManager asks Facebook for them on its
        // login screen.
        current = new AccessToken(TEST_TOKEN, TEST_USER_ID);
        callback.onSuccess(new LoginResult(current));
    }

    public void logOut() {
        current = null;
    }
}
