/*
 * Payfort card-payment settings read from JSON: the access code and merchant identifier, which
 * match the access_code and merchant_identifier fields of RequestSignature and RequestPaymentAPI,
 * plus the hosted payment page URL and the payment API URL. Setters exist alongside the getters,
 * so an instance can also be filled locally rather than only from a server reply.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

public class PaymentConfigCC {
    /**
     * These keys all carry the payfort_ prefix, while the request classes use bare names such as
     * access_code, so values have to be copied across explicitly and never map automatically.
     */
    @SerializedName("payfort_access_code")
    private String payfortAccessCode;
    @SerializedName("payfort_merchant_identifier")
    private String payfortMerchantIdentifier;
    @SerializedName("payfort_payment_page")
    private String payfortPaymentPage;
    @SerializedName("payfort_payment_api")
    private String payfortPaymentApi;

    public String getPayfortAccessCode() {
        return payfortAccessCode;
    }

    public String getPayfortMerchantIdentifier() {
        return payfortMerchantIdentifier;
    }

    public String getPayfortPaymentApi() {
        return payfortPaymentApi;
    }

    public void setPayfortAccessCode(String payfortAccessCode) {
        this.payfortAccessCode = payfortAccessCode;
    }

    public void setPayfortMerchantIdentifier(String payfortMerchantIdentifier) {
        this.payfortMerchantIdentifier = payfortMerchantIdentifier;
    }

    public void setPayfortPaymentPage(String payfortPaymentPage) {
        this.payfortPaymentPage = payfortPaymentPage;
    }

    public void setPayfortPaymentApi(String payfortPaymentApi) {
        this.payfortPaymentApi = payfortPaymentApi;
    }

    public String getPayfortPaymentPage() {
        return payfortPaymentPage;
    }
}
