/*
 * Results of a VAT request: success, or failure with a MessageError.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IVATRegistrationView {
    void onSuccess();

    void onFailed(MessageError messageError);
}
