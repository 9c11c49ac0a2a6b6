/*
 * Built one field at a time through setters and then serialised by Gson into the purchase body,
 * with the keys fixed by @SerializedName. Fields that are never set stay null, and Gson omits null
 * fields by default, so an option such as installments simply does not appear. It shares every key
 * with RequestSignature except signature, and signature carries the server's result for those
 * values, so the two objects need matching values for the request to verify.
 */
package com.alvefen.tclapplication.object.checkout.payfort;

import com.google.gson.annotations.SerializedName;

/**
 * A Payfort purchase request with a card token, sent to the Payfort payment API. The
 * parameters carry Payfort's own names.
 */
public class RequestPaymentAPI {
    /**
     * The amount is a string sent exactly as formatted. Nothing here converts it to Payfort's
     * units or checks it against currency.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("return_url")
    private String returnUrl;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_name")
    private String customerName;
    @SerializedName("access_code")
    private String accessCode;
    @SerializedName("merchant_identifier")
    private String merchantIdentifier;
    /**
     * The card token from tokenisation, which lets the purchase run without raw card data.
     */
    @SerializedName("token_name")
    private String tokenName;
    @SerializedName("order_description")
    private String orderDescription;
    @SerializedName("currency")
    private String currency;
    /**
     * eci, check_3ds and command are passed through as the caller's strings, and no value is
     * validated here.
     */
    @SerializedName("eci")
    private String eci;
    @SerializedName("check_3ds")
    private String check3ds;
    @SerializedName("command")
    private String command;
    /**
     * plan_code, issuer_code and installments are sent only when set. For a plain purchase they
     * stay null and drop out of the JSON.
     */
    @SerializedName("plan_code")
    private String plan_code;
    /**
     * The JSON key is issuer_code, but the field and setter say issue_code, so search by the key
     * when matching server-side names.
     */
    @SerializedName("issuer_code")
    private String issue_code;
    @SerializedName("installments")
    private String installments;
    @SerializedName("language")
    private String language;
    /**
     * customer_ip is also one of the signed values, so the string here must equal the one given to
     * RequestSignature.
     */
    @SerializedName("customer_ip")
    private String customerIp;
    @SerializedName("merchant_reference")
    private String merchantReference;
    /**
     * Set this last, once the other values are final, because it is computed over them. Changing
     * any signed field afterwards leaves the signature stale.
     */
    @SerializedName("signature")
    private String signature;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEci(String eci) {
        this.eci = eci;
    }

    public void setCheck3ds(String check3ds) {
        this.check3ds = check3ds;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setIssue_code(String issue_code) {
        this.issue_code = issue_code;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCustomerIp(String customerIp) {
        this.customerIp = customerIp;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
