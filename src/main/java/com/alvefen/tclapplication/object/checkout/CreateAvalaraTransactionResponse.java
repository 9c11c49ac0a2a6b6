package com.alvefen.tclapplication.object.checkout;

public class CreateAvalaraTransactionResponse {
    private String message;
    private CreateAvalaraTransactionData data;

    public String getMessage() {
        return message;
    }

    public CreateAvalaraTransactionData getData() {
        return data;
    }

}
