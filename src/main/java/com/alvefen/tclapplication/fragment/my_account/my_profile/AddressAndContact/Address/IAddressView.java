/*
 * Callbacks AddressPresenter makes once a save ends, each carrying back the request code it was
 * given.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IAddressView {
    /** The address was created (request code 0) or updated (1). */
    void OnSuccess(int requestCode);

    void OnFailed(MessageError error, int requestCode);
}
