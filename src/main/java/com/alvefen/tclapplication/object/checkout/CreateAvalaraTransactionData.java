package com.alvefen.tclapplication.object.checkout;

public class CreateAvalaraTransactionData {
    private String salesTax;
    private String id;
    private String message;
    private String messageAr;

    public String getSalesTax() {
        return salesTax;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageAr() {
        return messageAr;
    }

}
