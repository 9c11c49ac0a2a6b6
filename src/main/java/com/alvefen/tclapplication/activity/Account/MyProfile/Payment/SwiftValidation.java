/*
 * Gson model of the answer from the SWIFT code check, read only through getters.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the SWIFT code check (swift/): whether the code is valid, the country it names
 * (its fifth and sixth letters), and what is wrong with an invalid one ("format", or "not_found"
 * for a well-formed code of no known country).
 */
public class SwiftValidation {
    /**
     * A missing key leaves valid false and the two texts null, so error is null whenever the
     * server sends none.
     */
    @SerializedName("valid")
    private boolean valid;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("error")
    private String error;

    public boolean isValid() {
        return valid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getError() {
        return error;
    }
}
