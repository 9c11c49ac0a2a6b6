/*
 * Holds one installment payment on a pay-and-reserve order as a Serializable value set field by
 * field. The stored figures are never recalculated here. The derived methods read them as they
 * stand: a total of the order from the product price and the fee fields, whether this is the first
 * installment from installmentMade, and whether the order is paid off from balanceRemaining.
 * DeliveryObject reads the product, the price, the super sale discount, fromCart and
 * installmentTotal from it.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderBilling;
import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.OrderDelivery;
import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;

import java.io.Serializable;
import java.util.List;

/**
 * One installment payment towards a pay-and-reserve order. Fees and amounts are in USD, except
 * installmentTotal (the amount paid now) and balanceRemaining, which are in the display currency.
 */
public class InstallmentCheckout implements Serializable {
    /**
     * Installments paid before this one, in USD. Zero or less marks the first installment.
     */
    private double installmentMade;
    private double installmentTotal;
    /**
     * Stored as given rather than computed. It alone decides getInstallmentPayFull.
     */
    private double balanceRemaining;
    private double shippingFee;
    /**
     * VAT and tax are kept apart, and both are added to the order total.
     */
    private double vat;
    private double extensionFee;
    private double dutiesFee;
    private double tax;
    /**
     * The reduction is subtracted from the total, like the voucher.
     */
    private double reduction;
    private double codFee;
    private double voucher;
    /**
     * Passed through as-is by DeliveryObject.getSuperSaleDiscount for installment orders. It is
     * not worked out from the product's prices.
     */
    private double superSaleDiscount;
    private boolean firstCODCharged;
    private boolean CODPaymentMethod;
    private boolean multiCountry;
    /**
     * Read by DeliveryObject.isFromCart. False means the order is paid from the purchases list.
     */
    private boolean fromCart;
    private boolean voucherApplied;
    /**
     * A long whose unit the code here does not fix. It is only stored and returned.
     */
    private long createDate;
    private int orderId;
    private String deliveryMethod;
    private OrderBilling orderBilling;
    private OrderDelivery orderDelivery;
    /**
     * Rates of the kind DeliveryInstalmentCounting's exchange-rate methods take. This class never
     * reads them.
     */
    private List<ExchangeRate> exchangeRateList;
    /**
     * The order's single product. It supplies getDisplayPrice, and DeliveryObject lists it as the
     * only product.
     */
    private ProductCheckout productCheckout;

    public double getInstallmentMade() {
        return installmentMade;
    }

    public void setInstallmentMade(double installmentMade) {
        this.installmentMade = installmentMade;
    }

    public double getInstallmentTotal() {
        return installmentTotal;
    }

    public void setInstallmentTotal(double installmentTotal) {
        this.installmentTotal = installmentTotal;
    }

    public double getBalanceRemaining() {
        return balanceRemaining;
    }

    public void setBalanceRemaining(double balanceRemaining) {
        this.balanceRemaining = balanceRemaining;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getExtensionFee() {
        return extensionFee;
    }

    public void setExtensionFee(double extensionFee) {
        this.extensionFee = extensionFee;
    }

    public double getDutiesFee() {
        return dutiesFee;
    }

    public void setDutiesFee(double dutiesFee) {
        this.dutiesFee = dutiesFee;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getReduction() {
        return reduction;
    }

    public void setReduction(double reduction) {
        this.reduction = reduction;
    }

    public double getCodFee() {
        return codFee;
    }

    public void setCodFee(double codFee) {
        this.codFee = codFee;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public double getSuperSaleDiscount() {
        return superSaleDiscount;
    }

    public void setSuperSaleDiscount(double superSaleDiscount) {
        this.superSaleDiscount = superSaleDiscount;
    }

    public boolean isFirstCODCharged() {
        return firstCODCharged;
    }

    public void setFirstCODCharged(boolean firstCODCharged) {
        this.firstCODCharged = firstCODCharged;
    }

    public boolean isCODPaymentMethod() {
        return CODPaymentMethod;
    }

    public void setCODPaymentMethod(boolean CODPaymentMethod) {
        this.CODPaymentMethod = CODPaymentMethod;
    }

    public boolean isMultiCountry() {
        return multiCountry;
    }

    public void setMultiCountry(boolean multiCountry) {
        this.multiCountry = multiCountry;
    }

    public boolean isFromCart() {
        return fromCart;
    }

    public void setFromCart(boolean fromCart) {
        this.fromCart = fromCart;
    }

    public boolean isVoucherApplied() {
        return voucherApplied;
    }

    public void setVoucherApplied(boolean voucherApplied) {
        this.voucherApplied = voucherApplied;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public OrderBilling getOrderBilling() {
        return orderBilling;
    }

    public void setOrderBilling(OrderBilling orderBilling) {
        this.orderBilling = orderBilling;
    }

    public OrderDelivery getOrderDelivery() {
        return orderDelivery;
    }

    public void setOrderDelivery(OrderDelivery orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public List<ExchangeRate> getExchangeRateList() {
        return exchangeRateList;
    }

    public void setExchangeRateList(List<ExchangeRate> exchangeRateList) {
        this.exchangeRateList = exchangeRateList;
    }

    public ProductCheckout getProductCheckout() {
        return productCheckout;
    }

    public void setProductCheckout(ProductCheckout productCheckout) {
        this.productCheckout = productCheckout;
    }

    /**
     * The product's price, in USD.
     */
    public double getDisplayPrice() {
        // An order without a product has a price of 0, so the total counts only its fees.
        return productCheckout != null ? productCheckout.getDisplayPriceValue() : 0;
    }

    /**
     * The whole order: price, shipping, VAT, duties, tax, COD and extension fees, less the voucher
     * and redemptions, in USD.
     */
    public double getTotalForPAndROrder() {
        // Example: price 200, shipping 20, VAT 10, duties 5, tax 0, COD 5, extension 0, voucher 15
        // and reduction 25 give 200.
        return getDisplayPrice() + shippingFee + vat + dutiesFee + tax + codFee + extensionFee
                - voucher - reduction;
    }

    /**
     * True until an installment has been paid on the order.
     */
    public boolean isFirstInstallment() {
        // Example: 0 or any negative amount gives true, and 50 gives false.
        return installmentMade <= 0;
    }

    /**
     * 1 when this installment pays the order off (nothing remains), 0 otherwise.
     */
    public int getInstallmentPayFull() {
        // Example: a balance of 0 or -3 gives 1, and 12.5 gives 0. The balance is whatever was
        // last set, in the display currency.
        return balanceRemaining <= 0 ? 1 : 0;
    }
}
