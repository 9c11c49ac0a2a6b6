/*
 * Gson writes both fields under the snake_case keys below. LoginRegisterActivity also serializes
 * this same object to compute the request's security header.
 */
package com.alvefen.tclapplication.activity.Login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Apis.googleLoginV3: the ID token Google Sign-In gave, which the server checks with
 * Google, and the account's email.
 */
public class GoogleLogin {

    @SerializedName("id_token")
    private final String idToken;

    @SerializedName("email")
    private final String email;

    public GoogleLogin(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }
}
