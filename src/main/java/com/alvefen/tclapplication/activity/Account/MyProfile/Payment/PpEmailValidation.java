/*
 * Gson model of the answer from the PayPal e-mail check, read only through getters.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the PayPal e-mail check (check): whether the address is well formed, whether its
 * mail server answers (smtp_check) and whether it is a disposable address.
 */
public class PpEmailValidation {
    /**
     * A key missing from the answer leaves its flag false. That reads as an invalid format, no
     * answer from the mail server and not disposable.
     */
    @SerializedName("format_valid")
    private boolean formatValid;
    @SerializedName("smtp_check")
    private boolean smtpCheck;
    @SerializedName("disposable")
    private boolean disposable;

    public boolean isFormatValid() {
        return formatValid;
    }

    public boolean isSmtpCheck() {
        return smtpCheck;
    }

    public boolean isDisposable() {
        return disposable;
    }
}
