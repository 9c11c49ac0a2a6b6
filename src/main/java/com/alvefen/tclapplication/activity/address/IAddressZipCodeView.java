/*
 * AddressZipCodePresenter calls these from its network callbacks; onFailure receives
 * REQUEST_POSTAL_CODE or REQUEST_VERIFY_ADDRESS as requestCode.
 */
package com.alvefen.tclapplication.activity.address;

import com.alvefen.tclapplication.HandleError.MessageError;

/**
 * A screen that checks a US address before it is used: the state its postal code belongs to, then
 * the address itself (a null message in the answer means it is valid).
 */
public interface IAddressZipCodeView {
    /**
     * isContinueEnable is the flag the caller passed to verifyPostalCodeState.
     */
    void onVerifiedPostalCode(boolean isContinueEnable, VerifyPostalCodeResponse verifyPostalCodeResponse);

    void onVerifiedAddress(VerifyAddressResponse verifyAddressResponse);

    void onFailure(MessageError messageError, int requestCode);
}
