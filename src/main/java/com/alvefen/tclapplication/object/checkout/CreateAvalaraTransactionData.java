/*
 * Payload of a created Avalara tax transaction, filled from JSON by Gson: the sales tax, the
 * transaction id, and a message plus its message_ar variant.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

public class CreateAvalaraTransactionData {
    /**
     * A primitive double, so a missing sales_tax reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    @SerializedName("sales_tax")
    private double salesTax;
    @SerializedName("id")
    private int id;
    @SerializedName("message")
    private String message;
    @SerializedName("message_ar")
    private String messageAr;

    public double getSalesTax() {
        return salesTax;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageAr() {
        return messageAr;
    }
}
