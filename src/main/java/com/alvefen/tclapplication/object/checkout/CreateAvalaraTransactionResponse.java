/*
 * Outer envelope of the Avalara transaction reply: a top-level message and, under the data key,
 * the CreateAvalaraTransactionData. When the key is missing, getData returns null, so check it
 * before reading salesTax or id.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

public class CreateAvalaraTransactionResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private CreateAvalaraTransactionData data;

    public String getMessage() {
        return message;
    }

    public CreateAvalaraTransactionData getData() {
        return data;
    }
}
