/*
 * Immutable pair of login credentials with no getters; its final fields are read only when Gson
 * turns the object into the request JSON.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Apis.loginV3: the email and password the user logs in with.
 */
public class GSUser {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    public GSUser(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
