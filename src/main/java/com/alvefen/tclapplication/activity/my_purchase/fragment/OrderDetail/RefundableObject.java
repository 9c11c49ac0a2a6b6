package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What an order line can have refunded (order-product/refundable-amount/{id}): the refundable
 * total, what was paid, and the parts the total is made of (amounts in USD; fees are deducted).
 */
public class RefundableObject implements Serializable {
    @SerializedName("refundable_amount")
    private double refundableAmount;
    @SerializedName("amount_paid")
    private double amountPaid;
    @SerializedName("item_amount")
    private double itemAmount;
    @SerializedName("total_installment_paid")
    private double totalInstallmentPaid;
    @SerializedName("refund_vat")
    private double refundVat;
    @SerializedName("refund_redemption_amount")
    private double refundRedemptionAmount;
    @SerializedName("refund_voucher_amount")
    private double refundVoucherAmount;
    @SerializedName("refund_shipping_fee")
    private double refundShippingFee;
    @SerializedName("late_fee")
    private double lateFee;
    @SerializedName("cancellation_fee")
    private double cancellationFee;
    @SerializedName("refund_store_credit")
    private double refundStoreCredit;
    @SerializedName("refund_my_cash")
    private double refundMyCash;
    @SerializedName("refund_tlc_cash")
    private double refundTlcCash;
    @SerializedName("restock_fee")
    private double restockFee;
    @SerializedName("duty")
    private double duty;

    public double getRefundableAmount() {
        return refundableAmount;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public double getTotalInstallmentPaid() {
        return totalInstallmentPaid;
    }

    public double getRefundVat() {
        return refundVat;
    }

    public double getRefundRedemptionAmount() {
        return refundRedemptionAmount;
    }

    public double getRefundVoucherAmount() {
        return refundVoucherAmount;
    }

    public double getRefundShippingFee() {
        return refundShippingFee;
    }

    public double getLateFee() {
        return lateFee;
    }

    public double getCancellationFee() {
        return cancellationFee;
    }

    public double getRefundStoreCredit() {
        return refundStoreCredit;
    }

    public double getRefundMyCash() {
        return refundMyCash;
    }

    public double getRefundTlcCash() {
        return refundTlcCash;
    }

    public double getRestockFee() {
        return restockFee;
    }

    public double getDuty() {
        return duty;
    }
}
