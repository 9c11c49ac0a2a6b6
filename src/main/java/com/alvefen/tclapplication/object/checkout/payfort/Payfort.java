/*
 * Payfort payment result attached through CheckoutObject.setPayfort: merchant identifier, access
 * code, language, merchant reference, fort id, and the full response kept as a single string. It
 * can only be written and is Serializable, so it can be stored or passed as a Java-serialized
 * object.
 */
package com.alvefen.tclapplication.object.checkout.payfort;

import java.io.Serializable;

public class Payfort implements Serializable {
    private String merchantIdentifier;
    private String accessCode;
    private String language;
    private String merchantReference;
    private String fortId;
    private String fullResponse;

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setFortId(String fortId) {
        this.fortId = fortId;
    }

    public void setFullResponse(String fullResponse) {
        this.fullResponse = fullResponse;
    }
}
