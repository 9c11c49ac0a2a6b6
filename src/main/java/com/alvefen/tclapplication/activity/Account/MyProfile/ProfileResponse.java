/*
 * Wraps the profile found under an answer's data and, through keep, copies a new profile into the
 * app's stores.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" of the profile answer: the user's profile under "information". The profile
 * changes (personal info, addresses, phones, payout methods, VAT) answer with it too.
 */
public class ProfileResponse {
    @SerializedName("information")
    @Expose
    private ProfileInformation information;

    public ProfileInformation getInformation() {
        return information;
    }

    /**
     * Keeps the profile of an answer's "data" where the app reads it (user store, session, saved
     * addresses), as a profile load does; an answer without one changes nothing.
     */
    public static void keep(JsonObject data) {
        if (data == null || !data.has("information")) {
            return;
        }
        // data itself is parsed as a ProfileResponse, because it is the object that holds
        // information.
        ProfileInformation information = Utils.getGsonManager().fromJson(data, ProfileResponse.class).getInformation();
        // The user store, then the session, then the saved addresses are updated from the same
        // parsed profile, so all three agree once keep returns.
        MyApplication.getUserStorage().updateUserData(information);
        Helpers.udpateSessionManagerData(information);
        // Addresses are saved through the app-wide database helper using the application context,
        // not a screen's context.
        DatabaseHelper.getInstance(MyApplication.getContext()).saveUserAddresses(information.getAddress());
    }
}
