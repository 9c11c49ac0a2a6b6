/*
 * Gson body with only a setter; the activity sets 0 before sending, and an unset field would
 * serialize as 0 as well.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import com.google.gson.annotations.SerializedName;

/**
 * The body of users/{id}/register-vat that ends a VAT registration (vat_registered 0).
 */
public class VATUnRegister {
    @SerializedName("vat_registered")
    private int vat_registered;

    public void setVat_registered(int vat_registered) {
        this.vat_registered = vat_registered;
    }
}
