/*
 * Holds the order-level values sent with a checkout: amounts (total, tax, VAT, duty), the chosen
 * payment and delivery methods, ids for the order, the temporary order, the transaction and
 * Avalara, and client details such as app version, customer IP and captcha token.
 * CheckoutObject.setData attaches it, and getData returns it. Only the payment method and the
 * return and cancel URLs can be read back, so those three are the values other code can consult
 * after the object is built.
 */
package com.alvefen.tclapplication.object.checkout;

public class Data {
    /**
     * Amounts are Strings, not numbers, so they go out exactly as the caller formatted them.
     * Nothing here parses, rounds or range-checks them, and an unset amount stays null.
     */
    private String dutyAmount;
    private String vat;
    /**
     * The only primitive field. Unset, it is false rather than null, so it is always present even
     * when no setter ran.
     */
    private boolean is_last_installment;
    private String installmentPayment;
    private String avalaraId;
    private String super_fast_delivery;
    private String signifyd_session_id;
    /**
     * The product ids travel inside a Product wrapper rather than as a bare list.
     */
    private Product product;
    private String is_payfort_installments;
    private String deliveryMethod;
    private String paymentMethod;
    private String appVersion;
    private String countryCode;
    private String transaction_id;
    private String tmp_order_id;
    private String customer_ip;
    private String captcha_token;
    private String return_url;
    private String cancel_url;
    private String tax;
    private String totalAmount;
    private String orderId;
    private String currency;
    private String cc_key;

    public void setDutyAmount(String dutyAmount) {
        this.dutyAmount = dutyAmount;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setIs_last_installment(boolean is_last_installment) {
        this.is_last_installment = is_last_installment;
    }

    public void setInstallmentPayment(String installmentPayment) {
        this.installmentPayment = installmentPayment;
    }

    public void setAvalaraId(String avalaraId) {
        this.avalaraId = avalaraId;
    }

    public void setSuper_fast_delivery(String super_fast_delivery) {
        this.super_fast_delivery = super_fast_delivery;
    }

    public void setSignifyd_session_id(String signifyd_session_id) {
        this.signifyd_session_id = signifyd_session_id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setIs_payfort_installments(String is_payfort_installments) {
        this.is_payfort_installments = is_payfort_installments;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTmp_order_id(String tmp_order_id) {
        this.tmp_order_id = tmp_order_id;
    }

    public void setCustomer_ip(String customer_ip) {
        this.customer_ip = customer_ip;
    }

    public void setCaptcha_token(String captcha_token) {
        this.captcha_token = captcha_token;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCc_key(String cc_key) {
        this.cc_key = cc_key;
    }
}
