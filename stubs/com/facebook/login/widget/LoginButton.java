// Stand-in for the Facebook SDK's LoginButton (com.facebook.android:facebook-login): a button that,
// when clicked, logs in through the stand-in LoginManager and reports to the registered callback.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.login.StandInLogin;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {

    private List<String> permissions = Arrays.asList("public_profile");
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (callback != null) {
                StandInLogin.logIn(permissions, callback);
            }
        });
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored here, while in the Facebook SDK it passes the login
        // screen's result on to this callback.
        this.callback = callback;
    }
}
