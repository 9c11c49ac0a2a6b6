/*
 * Result callbacks for the address and contact screen, each with the request code that started the
 * work.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IAddressAndContactView {
    void onSuccess(int requestCode);

    void onFailed(MessageError error, int requestCode);
}
