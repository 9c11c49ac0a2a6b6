/*
 * Collects the Payfort parameters that the server signs. Gson serialises them with the keys in
 * @SerializedName, and the object carries no signature of its own. Its keys cover all of
 * RequestPaymentAPI's signed keys and add service_command, which a tokenisation request uses in
 * place of command. Unset fields stay null and are left out by Gson's default, so only the fields
 * actually set take part in the signature.
 */
package com.alvefen.tclapplication.object.checkout.payfort;

import com.google.gson.annotations.SerializedName;

/**
 * The Payfort parameters the server signs before a tokenisation or purchase request is sent.
 */
public class RequestSignature {
    /**
     * Each value here must equal, key for key, the one later sent in the request itself. Any
     * mismatch, even in formatting such as the amount string, means the signed values differ from
     * the sent ones.
     */
    @SerializedName("return_url")
    private String returnUrl;
    @SerializedName("access_code")
    private String accessCode;
    @SerializedName("merchant_identifier")
    private String merchantIdentifier;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("language")
    private String language;
    @SerializedName("merchant_reference")
    private String merchantReference;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    /**
     * The field is named installment but the key is installments, the same key RequestPaymentAPI
     * uses, and the setter is setInstallment.
     */
    @SerializedName("installments")
    private String installment;
    @SerializedName("command")
    private String command;
    @SerializedName("order_description")
    private String orderDescription;
    /**
     * service_command and command are alternatives. Set the one that fits the request and leave
     * the other null so that it is not sent or signed.
     */
    @SerializedName("service_command")
    private String serviceCommand;
    @SerializedName("token_name")
    private String tokenName;
    @SerializedName("eci")
    private String eci;
    @SerializedName("check_3ds")
    private String check3ds;
    @SerializedName("plan_code")
    private String plan_code;
    /**
     * The JSON key is issuer_code, while the field and setter use issue_code, just as in
     * RequestPaymentAPI.
     */
    @SerializedName("issuer_code")
    private String issue_code;
    /**
     * The IP is part of the signed set, so the same string has to go into
     * RequestPaymentAPI.setCustomerIp.
     */
    @SerializedName("customer_ip")
    private String customerIp;

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInstallment(String installment) {
        this.installment = installment;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setServiceCommand(String serviceCommand) {
        this.serviceCommand = serviceCommand;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public void setEci(String eci) {
        this.eci = eci;
    }

    public void setCheck3ds(String check3ds) {
        this.check3ds = check3ds;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setIssue_code(String issue_code) {
        this.issue_code = issue_code;
    }

    public void setCustomerIp(String customerIp) {
        this.customerIp = customerIp;
    }
}
