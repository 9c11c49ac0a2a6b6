/*
 * The contract AddressPresenter implements: save a new primary address, or update the one with
 * addressId, echoing the request code back to the view.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address;

import android.content.Context;

public interface IAddressPresenter {
    void createAddress(Context context, int requestCode, String userId, String token, Address address);

    void updateAddress(Context context, int requestCode, String userId, String addressId, String token, Address address);
}
