/*
 * A plain holder with no logic: a public completedOrder plus string rows, each set and read as
 * given. It is Serializable, so serializing it also writes completedOrder, and that fails unless
 * CompletedOrder and everything it holds are serializable too.
 */
package com.alvefen.tclapplication.activity.checkout.confirmation;

import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;

import java.io.Serializable;

/**
 * The price rows of the payment step, already formatted, passed on to the confirmation screen.
 */
public class SummaryOrderConfirmationObject implements Serializable {
    /**
     * Public and has a setter but no getter, so readers use the field itself; it stays null until
     * set.
     */
    public CompletedOrder completedOrder;
    private String supperSalePrice;
    /**
     * Every row is a String and is never parsed here; a row that was never set stays null, and its
     * getter returns null, so readers must allow for that.
     */
    private String totalFee;
    private String codFee;
    private String superSaleDiscount;
    private String total_sales_tax;
    private String salesTitle;
    private String voucher;
    private String tlcCashRedeem;
    /**
     * The three installment rows are independent strings; nothing here checks that they add up
     * with totalFee or balanceRemainingFee.
     */
    private String installmentPayment;
    private String balanceRemainingFee;
    private String installmentPaymentMade;
    private String totalPandR;
    private String shippingFee;
    private String dutiesFee;
    private String extensionFee;
    private String reduction;
    private String vatFee;
    private String subtotalFee;

    public void setCompletedOrder(CompletedOrder completedOrder) {
        this.completedOrder = completedOrder;
    }

    public String getSupperSalePrice() {
        return supperSalePrice;
    }

    public void setSupperSalePrice(String supperSalePrice) {
        this.supperSalePrice = supperSalePrice;
    }

    /**
     * totalFee is whatever string the caller stored, not a sum of the rows here.
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Setters store the reference as passed, with no check, trimming or formatting, so an empty
     * string or null goes through unchanged.
     */
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getCodFee() {
        return codFee;
    }

    public void setCodFee(String codFee) {
        this.codFee = codFee;
    }

    public String getSuperSaleDiscount() {
        return superSaleDiscount;
    }

    public void setSuperSaleDiscount(String superSaleDiscount) {
        this.superSaleDiscount = superSaleDiscount;
    }

    public String getTotal_sales_tax() {
        return total_sales_tax;
    }

    public void setTotal_sales_tax(String total_sales_tax) {
        this.total_sales_tax = total_sales_tax;
    }

    public String getSalesTitle() {
        return salesTitle;
    }

    public void setSalesTitle(String salesTitle) {
        this.salesTitle = salesTitle;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getTlcCashRedeem() {
        return tlcCashRedeem;
    }

    public void setTlcCashRedeem(String tlcCashRedeem) {
        this.tlcCashRedeem = tlcCashRedeem;
    }

    public String getInstallmentPayment() {
        return installmentPayment;
    }

    public void setInstallmentPayment(String installmentPayment) {
        this.installmentPayment = installmentPayment;
    }

    public String getBalanceRemainingFee() {
        return balanceRemainingFee;
    }

    public void setBalanceRemainingFee(String balanceRemainingFee) {
        this.balanceRemainingFee = balanceRemainingFee;
    }

    public String getInstallmentPaymentMade() {
        return installmentPaymentMade;
    }

    public void setInstallmentPaymentMade(String installmentPaymentMade) {
        this.installmentPaymentMade = installmentPaymentMade;
    }

    public String getTotalPandR() {
        return totalPandR;
    }

    public void setTotalPandR(String totalPandR) {
        this.totalPandR = totalPandR;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(String shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getDutiesFee() {
        return dutiesFee;
    }

    public void setDutiesFee(String dutiesFee) {
        this.dutiesFee = dutiesFee;
    }

    public String getExtensionFee() {
        return extensionFee;
    }

    public void setExtensionFee(String extensionFee) {
        this.extensionFee = extensionFee;
    }

    public String getReduction() {
        return reduction;
    }

    /**
     * reduction, like voucher and tlcCashRedeem, is stored as given; any sign or prefix comes from
     * the caller that formats it.
     */
    public void setReduction(String reduction) {
        this.reduction = reduction;
    }

    public String getVatFee() {
        return vatFee;
    }

    public void setVatFee(String vatFee) {
        this.vatFee = vatFee;
    }

    public String getSubtotalFee() {
        return subtotalFee;
    }

    /**
     * subtotalFee is not tied to any other row; setting it does not change totalFee, which the
     * caller must set to match.
     */
    public void setSubtotalFee(String subtotalFee) {
        this.subtotalFee = subtotalFee;
    }
}
