/*
 * Maps one order JSON object onto fields through Gson @SerializedName names, with nested billing,
 * delivery, order lines and exchange rates. Instances come from the presenters' Gson parsing. They
 * implement Serializable, so they can be put in an Intent or Bundle along with the nested types
 * declared here, which are Serializable too. After parsing, only paymentMethod and iqmaRequired
 * can be changed.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order as the purchases lists, the order details and the checkout result give it. Amounts are
 * in USD; exchangeRates are the rates the order was made with. The fees read as text are numbers
 * the screens parse.
 */
public class CompletedOrder implements Serializable {
    /**
     * Ids arrive as text; compare them with equals, not ==.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("created")
    private String created;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("delivery_id")
    private String deliveryId;
    @SerializedName("delivery_method")
    private String deliveryMethod;
    @SerializedName("payment_method")
    private String paymentMethod;
    @SerializedName("subtotal")
    private String subTotal;
    @SerializedName("subtotal_multi_country")
    private String subtotalMultiCountry;
    /**
     * Numeric fees read as double, and a missing key leaves 0.0, so a zero fee cannot be told from
     * an absent one.
     */
    @SerializedName("cod_fee")
    private double codFee;
    @SerializedName("duties")
    private double duties;
    /**
     * Amounts kept as text stay null when the key is absent; code parsing them must handle null
     * and empty values.
     */
    @SerializedName("shipping_fee")
    private String shippingFee;
    @SerializedName("vat")
    private String vat;
    @SerializedName("tax")
    private String tax;
    @SerializedName("total_sales_tax")
    private double totalSalesTax;
    @SerializedName("extension_fees")
    private String extensionFees;
    @SerializedName("voucher_amount")
    private String voucherAmount;
    @SerializedName("redemptions")
    private String redemptions;
    @SerializedName("tlc_cash")
    private String tlcCash;
    @SerializedName("paid_amount")
    private String paidAmount;
    @SerializedName("total_amount")
    private double totalAmount;
    /**
     * Missing boolean keys leave false.
     */
    @SerializedName("multi_country")
    private boolean multiCountry;
    @SerializedName("installments")
    private boolean installments;
    @SerializedName("completed_installment")
    private boolean completedInstallment;
    @SerializedName("first_cod_charged")
    private boolean firstCODCharged;
    @SerializedName("cod_payment_method")
    private boolean CODPaymentMethod;
    @SerializedName("voucher_applied")
    private boolean voucherApplied;
    @SerializedName("iqma_required")
    private boolean iqmaRequired;
    /**
     * Null, not an empty list, when the key is absent; the same holds for the other lists here.
     */
    @SerializedName("exchange_rates")
    private List<ExchangeRate> exchangeRates;
    @SerializedName("order_product")
    private List<OrderProduct> orderProduct;
    @SerializedName("order_billing")
    private OrderBilling orderBilling;
    @SerializedName("order_delivery")
    private OrderDelivery orderDelivery;
    /**
     * The element type is left open, so Gson builds generic maps, lists, strings, doubles,
     * booleans or nulls for each entry.
     */
    @SerializedName("payment_history")
    private List<Object> payment_history;

    public String getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Replaces the parsed value on this instance only.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getSubtotalMultiCountry() {
        return subtotalMultiCountry;
    }

    public double getCodFee() {
        return codFee;
    }

    public double getDuties() {
        return duties;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getVat() {
        return vat;
    }

    public String getTax() {
        return tax;
    }

    public double getTotalSalesTax() {
        return totalSalesTax;
    }

    public String getExtensionFees() {
        return extensionFees;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public String getRedemptions() {
        return redemptions;
    }

    public String getTlcCash() {
        return tlcCash;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public boolean isMultiCountry() {
        return multiCountry;
    }

    /**
     * True for a pay-and-reserve order, paid in installments.
     */
    public boolean isInstallments() {
        return installments;
    }

    public boolean isCompletedInstallment() {
        return completedInstallment;
    }

    public boolean isFirstCODCharged() {
        return firstCODCharged;
    }

    public boolean isCODPaymentMethod() {
        return CODPaymentMethod;
    }

    public boolean isVoucherApplied() {
        return voucherApplied;
    }

    public boolean isIqmaRequired() {
        return iqmaRequired;
    }

    /**
     * Changes only this object; a copy already serialized into an Intent keeps the old value.
     */
    public void setIqmaRequired(boolean iqmaRequired) {
        this.iqmaRequired = iqmaRequired;
    }

    public List<ExchangeRate> getExchangeRates() {
        return exchangeRates;
    }

    public List<OrderProduct> getOrderProduct() {
        return orderProduct;
    }

    public OrderBilling getOrderBilling() {
        return orderBilling;
    }

    public OrderDelivery getOrderDelivery() {
        return orderDelivery;
    }

    /**
     * Returns the field itself, not a copy, so changes by callers show up in this order.
     */
    public List<Object> getPayment_history() {
        return payment_history;
    }
}
