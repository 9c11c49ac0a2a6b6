/*
 * Two register overloads: one sends registration details, the other a VATUnRegister body that ends
 * the registration.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import android.content.Context;

public interface IVATRegistrationPresenter {
    void register(Context context, String token, int userId, VATRegistration vatRegistration);

    void register(Context context, String token, int userId, VATUnRegister vatUnRegister);
}
