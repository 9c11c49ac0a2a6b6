package com.alvefen.tclapplication.object.checkout;

public class PaymentConfigCC {
    private String payfortAccessCode;
    private String payfortMerchantIdentifier;
    private String payfortPaymentPage;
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
