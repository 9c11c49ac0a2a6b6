package com.alvefen.tclapplication.object.checkout.payfort;

public class RequestPaymentAPI {
    private String amount;
    private String returnUrl;
    private String customerEmail;
    private String customerName;
    private String accessCode;
    private String merchantIdentifier;
    private String tokenName;
    private String orderDescription;
    private String currency;
    private String eci;
    private String check3ds;
    private String command;
    private String plan_code;
    private String issue_code;
    private String installments;
    private String language;
    private String customerIp;
    private String merchantReference;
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
