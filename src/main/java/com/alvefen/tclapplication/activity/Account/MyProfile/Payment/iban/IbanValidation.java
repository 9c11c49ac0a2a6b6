/*
 * Gson model of the answer from the IBAN check, read only through getters.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment.iban;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the IBAN check (ibanv2.php): whether the IBAN is valid, the country its first two
 * letters name, and what is wrong with an invalid one ("format" or "checksum", the check digits).
 */
public class IbanValidation {
    /**
     * Missing keys leave valid false and countryCode and error null. error names the kind of
     * failure only when the server sends it.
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
