// Part of the Facebook SDK stand-in (com.facebook.android:facebook-login): lets the stand-in
// LoginButton reach LoginManager's login.
package com.facebook.login;

import com.facebook.FacebookCallback;

import java.util.Collection;

public final class StandInLogin {

    private StandInLogin() {
    }

    public static void logIn(Collection<String> permissions, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().logIn(permissions, callback);
    }
}
