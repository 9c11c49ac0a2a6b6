/*
 * Tamara checkout data sent with an order: a type, a payment id, and the success, failure and
 * cancel URLs. Only the three URLs can be read back, for example through
 * CheckoutObject.getTamaraCheckout, while type and paymentId can only be written. The snake_case
 * field names have no @SerializedName, so under Gson they are the keys themselves.
 */
package com.alvefen.tclapplication.object.checkout;

public class TamaraCheckout {
    private String type;
    private String success_url;
    private String failure_url;
    private String cancel_url;
    private String paymentId;

    public String getSuccess_url() {
        return success_url;
    }

    public String getFailure_url() {
        return failure_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSuccess_url(String success_url) {
        this.success_url = success_url;
    }

    public void setFailure_url(String failure_url) {
        this.failure_url = failure_url;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
}
