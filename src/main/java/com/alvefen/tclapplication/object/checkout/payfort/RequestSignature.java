package com.alvefen.tclapplication.object.checkout.payfort;

public class RequestSignature {
    private String returnUrl;
    private String accessCode;
    private String merchantIdentifier;
    private String customerEmail;
    private String customerName;
    private String language;
    private String merchantReference;
    private String amount;
    private String currency;
    private String installment;
    private String command;
    private String orderDescription;
    private String serviceCommand;
    private String tokenName;
    private String eci;
    private String check3ds;
    private String plan_code;
    private String issue_code;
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
