/*
 * The two checks a screen can start; both return nothing, and their answers arrive later through
 * IAddressZipCodeView.
 */
package com.alvefen.tclapplication.activity.address;

import android.content.Context;

import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;

public interface IAddressZipCodePresenter {
    void verifyPostalCodeState(String zipCode, boolean isContinueEnable);

    void verifyAddress(Context context, Address address);
}
