/*
 * An immutable request body. Gson writes its three final fields under the keys name, email and
 * message, and there are no getters.
 */
package com.alvefen.tclapplication.fragment.my_account.AboutUs.ContactUs;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Apis.contactUs: who writes (name and email to answer to) and the message.
 */
public class RequestContactUs {

    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    @SerializedName("message")
    private final String message;

    public RequestContactUs(String name, String email, String message) {
        this.name = name;
        this.email = email;
        this.message = message;
    }
}
