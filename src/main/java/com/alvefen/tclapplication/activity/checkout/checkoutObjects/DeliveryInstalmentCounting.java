/*
 * Works out the figures for an installment payment from values set one by one. Callers set the USD
 * order figures, the installments already made and the amount entered, then read the total, the
 * minimum, the balance and the validity from the getters. Each getter has two forms. The plain
 * form converts through AppSettings.currencyConvert, and the ExchangeRate form converts with the
 * rate list given. Anything left unset counts as 0, so every value must be set before reading.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import android.content.Context;

import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.object.AppSettings;

import java.util.List;

/**
 * Counts an installment (pay-and-reserve) payment. The order's price and fees are given in USD;
 * the amount entered for this installment is in the display currency. The order total is the
 * subtotal plus shipping, duties, extension and COD fees, less the voucher and reduction. An
 * installment must be at least a quarter of that total and may not exceed what remains.
 */
public class DeliveryInstalmentCounting {
    /**
     * The minimum installment is this share of the whole order total.
     */
    private static final double MIN_INSTALLMENT_SHARE = 0.25;

    private final Context context;
    private double subtotal;
    private double subtotalWithoutVAT;
    private double shippingFee;
    private double codFee;
    private double dutiesFee;
    private double extensionFee;
    /**
     * The voucher and the reduction are subtracted from the total. The fee fields are added.
     */
    private double voucher;
    private double reduction;
    /**
     * These are the earlier installments in USD. They are converted before being added to the
     * entered amount.
     */
    private double installmentMade;
    private boolean firstCODCharge;
    private boolean CODPaymentMethod;
    /**
     * The amount entered for this installment, in the display currency. It is never converted.
     */
    private double installment;

    public DeliveryInstalmentCounting(Context context) {
        this.context = context;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setSubtotalWithoutVAT(double subtotalWithoutVAT) {
        this.subtotalWithoutVAT = subtotalWithoutVAT;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setCodFee(double codFee) {
        this.codFee = codFee;
    }

    public void setDutiesFee(double dutiesFee) {
        this.dutiesFee = dutiesFee;
    }

    public void setExtensionFee(double extensionFee) {
        this.extensionFee = extensionFee;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public void setReduction(double reduction) {
        this.reduction = reduction;
    }

    public void setInstallmentMade(double installmentMade) {
        this.installmentMade = installmentMade;
    }

    public void setFirstCODCharge(boolean firstCODCharge) {
        this.firstCODCharge = firstCODCharge;
    }

    public void setCODPaymentMethod(boolean CODPaymentMethod) {
        this.CODPaymentMethod = CODPaymentMethod;
    }

    /**
     * The amount entered for this installment, in the display currency.
     */
    public void setInstallmentTotal(double installment) {
        this.installment = installment;
    }

    /** The order total in USD. */
    private double getOrderTotal() {
        // Example: subtotal 100, shipping 10, duties 5, extension 0, COD 5, voucher 20 and
        // reduction 0 give 100.
        return subtotal + shippingFee + dutiesFee + extensionFee + codFee - voucher - reduction;
    }

    /**
     * What has been paid once this installment is made: the earlier installments plus the one
     * entered, in the display currency.
     */
    public double getInstallmentTotal() {
        // Adds the converted earlier installments to the entered amount, which is already in the
        // display currency, so both terms share a currency.
        return getInstallmentMade() + installment;
    }

    public double getInstallmentTotalExchangeRate(List<ExchangeRate> exchangeRates) {
        return getInstallmentMadeExchangeRate(exchangeRates) + installment;
    }

    /** The earlier installments, in the display currency. */
    public double getInstallmentMade() {
        return AppSettings.currencyConvert(installmentMade);
    }

    public double getInstallmentMadeExchangeRate(List<ExchangeRate> exchangeRates) {
        return AppSettings.currencyConvertExchangeRate(installmentMade, exchangeRates);
    }

    /**
     * What is left to pay after this installment, in the display currency; negative when the
     * amount entered is more than the order needs.
     */
    public double getBalanceRemaining() {
        // The total is converted before the installments are subtracted. Example, with a
        // conversion that leaves values unchanged: total 100, made 30 and entered 50 give 20.
        return AppSettings.currencyConvert(getOrderTotal()) - getInstallmentTotal();
    }

    public double getBalanceRemainingExchangeRate(List<ExchangeRate> exchangeRates) {
        return AppSettings.currencyConvertExchangeRate(getOrderTotal(), exchangeRates) - getInstallmentTotalExchangeRate(exchangeRates);
    }

    /** The smallest installment, a quarter of the order total, in USD. */
    public double getMinInstallmentPercent() {
        // Example: a total of 100 gives 25. The result stays in USD, so callers convert it before
        // comparing.
        return getOrderTotal() * MIN_INSTALLMENT_SHARE;
    }

    public double getMinInstallmentPercentExchangeRate(List<ExchangeRate> exchangeRates) {
        return AppSettings.currencyConvertExchangeRate(getMinInstallmentPercent(), exchangeRates);
    }

    /**
     * True when the amount entered is at least the smallest installment and no more than what
     * remains.
     */
    public boolean isValidInstallmentAmount() {
        // Example, with a conversion that leaves values unchanged: total 100 and made 30 give a
        // minimum of 25. An entry of 20 fails, 50 passes with a balance of 20, and 80 fails with a
        // balance of -10.
        return installment >= AppSettings.currencyConvert(getMinInstallmentPercent()) && getBalanceRemaining() >= 0;
    }

    public boolean isValidInstallmentAmountExchangeRate(List<ExchangeRate> exchangeRates) {
        // Applies the same rule as isValidInstallmentAmount, but every conversion uses the given
        // rates.
        return installment >= getMinInstallmentPercentExchangeRate(exchangeRates) && getBalanceRemainingExchangeRate(exchangeRates) >= 0;
    }
}
