/*
 * Collects the separate charges of one checkout through setters and derives every total on demand
 * from the current field values. Nothing is cached, so the figures change as soon as a setter is
 * called. Each USD part goes through AppSettings.currencyConvert on its own before the parts are
 * added. getPayableAmount builds on getOrderDisplayPrice and getTlcCashAmount, and
 * getTotalAmountNoRoundInUSD turns that payable amount back into USD, using the order's exchange
 * rate list when one is set. The pay-and-reserve figures come from getPAndRTotal, which
 * getTotalForPAndROrder and getBalanceRemaining share.
 */
package com.alvefen.tclapplication.object.checkout;

import android.content.Context;

import com.alvefen.tclapplication.activity.my_purchase.Response.Incomplete.ExchangeRate;
import com.alvefen.tclapplication.object.AppSettings;

import java.util.List;

/**
 * The amounts of the payment step. The parts are kept in USD, as the server gives them; the
 * totals (order price, amount payable, installment figures) are in the display currency.
 * A voucher or TLC cash of -1 means none is applied.
 *
 * Normal order: subtotal + shipping + VAT + duties + COD fee + sales tax - voucher.
 * Installment order: the installment entered is the order price; the whole order is the
 * subtotal + shipping + VAT + duties + sales tax + extension fee - voucher - reduction.
 * The amount payable is the order price less the TLC cash used, never below 0.
 */
public class CheckoutAmount {
    private final Context context;
    /**
     * The USD subtotal. getDisplayPrice returns it unconverted, unlike the total getters.
     */
    private double displayPrice;
    private double superSalePrice;
    private double subtotalVAT;
    private double subtotalMultiCountry;
    private String countryDelivery;
    private double superSaleDiscount;
    private double installment;
    /**
     * Switches getOrderDisplayPrice to the installment and getTotalForPAndROrder to the
     * multi-country subtotal.
     */
    private boolean installmentCheckout;
    /**
     * In USD; getBalanceRemaining converts it before subtracting.
     */
    private double installmentPaymentMade;
    private boolean firstCODCharge;
    private boolean CODPaymentMethod;
    private double shippingFee;
    private double duties;
    private double vat;
    private double voucher;
    private int voucherType;
    private boolean voucherApplyFromFirstPay;
    private double reduction;
    private double extensionFee;
    private double tlcCash;
    private double tax;
    private int avalaraId;
    private double codFee;
    private String paymentMethodFocusing;
    private boolean payFull;
    /**
     * Used only when it is non-null and non-empty. Otherwise getTotalAmountNoRoundInUSD calls
     * AppSettings.currencyConvertToUSDNoRounded without this list.
     */
    private List<ExchangeRate> exchangeRateList;

    public CheckoutAmount(Context context) {
        this.context = context;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setSuperSalePrice(double superSalePrice) {
        this.superSalePrice = superSalePrice;
    }

    public void setSubtotalVAT(double subtotalVAT) {
        this.subtotalVAT = subtotalVAT;
    }

    public double getSubtotalMultiCountry() {
        return subtotalMultiCountry;
    }

    public void setSubtotalMultiCountry(double subtotalMultiCountry) {
        this.subtotalMultiCountry = subtotalMultiCountry;
    }

    public void setCountryDelivery(String countryDelivery) {
        this.countryDelivery = countryDelivery;
    }

    public double getSuperSaleDiscount() {
        return superSaleDiscount;
    }

    public void setSuperSaleDiscount(double superSaleDiscount) {
        this.superSaleDiscount = superSaleDiscount;
    }

    /** The installment paid now, in the display currency. */
    public double getInstallment() {
        return installment;
    }

    public void setInstallment(double installment) {
        this.installment = installment;
    }

    public void setInstallmentCheckout(boolean installmentCheckout) {
        this.installmentCheckout = installmentCheckout;
    }

    public void setInstallmentPaymentMade(double installmentPaymentMade) {
        this.installmentPaymentMade = installmentPaymentMade;
    }

    public void setFirstCODCharge(boolean firstCODCharge) {
        this.firstCODCharge = firstCODCharge;
    }

    public void setCODPaymentMethod(boolean CODPaymentMethod) {
        this.CODPaymentMethod = CODPaymentMethod;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getDuties() {
        return duties;
    }

    public void setDuties(double duties) {
        this.duties = duties;
    }

    public double getVat() {
        return vat;
    }

    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public void setVoucherApplyFromFirstPay(boolean voucherApplyFromFirstPay) {
        this.voucherApplyFromFirstPay = voucherApplyFromFirstPay;
    }

    public double getReduction() {
        return reduction;
    }

    public void setReduction(double reduction) {
        this.reduction = reduction;
    }

    public void setExtensionFee(double extensionFee) {
        this.extensionFee = extensionFee;
    }

    public double getTlcCash() {
        return tlcCash;
    }

    public void setTlcCash(double tlcCash) {
        this.tlcCash = tlcCash;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public int getAvalaraId() {
        return avalaraId;
    }

    public void setAvalaraId(int avalaraId) {
        this.avalaraId = avalaraId;
    }

    public double getCodFee() {
        return codFee;
    }

    public void setCodFee(double codFee) {
        this.codFee = codFee;
    }

    public void setPaymentMethodFocusing(String paymentMethodFocusing) {
        this.paymentMethodFocusing = paymentMethodFocusing;
    }

    public boolean isPayFull() {
        return payFull;
    }

    public void setPayFull(boolean payFull) {
        this.payFull = payFull;
    }

    public List<ExchangeRate> getExchangeRateList() {
        return exchangeRateList;
    }

    public void setExchangeRateList(List<ExchangeRate> exchangeRateList) {
        this.exchangeRateList = exchangeRateList;
    }

    /**
     * Zero, negatives and NaN all become 0, because only a value above 0 passes the test. For
     * example, -1 gives 0 and 12.5 stays 12.5.
     */
    private static double positive(double amount) {
        return amount > 0 ? amount : 0;
    }

    /** The voucher actually deducted, in USD: none when removed (-1). */
    private double getVoucherDeducted() {
        // Any negative value counts as no voucher, not only -1.
        return positive(voucher);
    }

    /** The price before the super sale discount with the same fees as the order, in the display currency. */
    public double getSuperSalePrice() {
        // Sums the super sale price, shipping, VAT and duties, each converted on its own, and
        // applies no lower bound.
        return AppSettings.currencyConvert(superSalePrice) + AppSettings.currencyConvert(shippingFee)
                + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties);
    }

    /**
     * The price of this order in the display currency: for an installment order the installment
     * entered, otherwise the subtotal with its fees, taxes and voucher.
     */
    public double getOrderDisplayPrice() {
        if (installmentCheckout) {
            // Returned unconverted and unclamped because it is already in the display currency.
            // Fees and the voucher play no part in this branch.
            return installment;
        }
        // The parts are converted one by one, then summed and clamped, so a voucher larger than
        // the rest gives 0. At a rate of 1, subtotal 100 plus shipping 10 and VAT 5, less a
        // voucher of 150, is -35, which becomes 0.
        return positive(AppSettings.currencyConvert(displayPrice) + AppSettings.currencyConvert(shippingFee)
                + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties)
                + AppSettings.currencyConvert(codFee) + AppSettings.currencyConvert(tax)
                - AppSettings.currencyConvert(getVoucherDeducted()));
    }

    /** The TLC cash used, in the display currency; 0 when none. */
    public double getTlcCashAmount() {
        // Clamped before conversion, so the -1 none value turns into 0 rather than a negative
        // amount.
        return AppSettings.currencyConvert(positive(tlcCash));
    }

    /** What is left to pay once TLC cash is used, in the display currency; never below 0. */
    public double getPayableAmount() {
        // For example, an order of 80 with 30 of TLC cash leaves 50. With 100 of TLC cash it
        // leaves 0, not -20.
        return positive(getOrderDisplayPrice() - getTlcCashAmount());
    }

    /** The amount TLC cash may pay: the price of this order, in the display currency. */
    public double getEligableTlcCashAmount() {
        // The cash allowed therefore equals what the order costs, and for an installment order
        // that is the installment only.
        return getOrderDisplayPrice();
    }

    /** The amount payable in USD, unrounded, at the rates of the order. */
    public double getTotalAmountNoRoundInUSD() {
        // The conversion starts from getPayableAmount, so the TLC cash deduction and the clamp are
        // applied before the amount goes back to USD.
        if (exchangeRateList != null && !exchangeRateList.isEmpty()) {
            return AppSettings.currencyConvertToUSDNoRoundedExchangeRate(getPayableAmount(), exchangeRateList);
        }
        return AppSettings.currencyConvertToUSDNoRounded(getPayableAmount());
    }

    /**
     * The whole pay-and-reserve order in the display currency: subtotal, shipping, VAT, duties,
     * sales tax and extension fee, less the voucher and reduction.
     */
    public double getTotalForPAndROrder() {
        // Uses the multi-country subtotal only for installment checkouts, and applies no lower
        // bound to the result.
        return getPAndRTotal(installmentCheckout ? subtotalMultiCountry : displayPrice);
    }

    /**
     * Unlike the normal order price, this leaves out the COD fee, adds the extension fee and
     * subtracts the reduction. The voucher is still clamped by getVoucherDeducted, while the
     * reduction is used as given.
     */
    private double getPAndRTotal(double subtotal) {
        return AppSettings.currencyConvert(subtotal) + AppSettings.currencyConvert(shippingFee)
                + AppSettings.currencyConvert(vat) + AppSettings.currencyConvert(duties)
                + AppSettings.currencyConvert(tax) + AppSettings.currencyConvert(extensionFee)
                - AppSettings.currencyConvert(getVoucherDeducted()) - AppSettings.currencyConvert(reduction);
    }

    /**
     * What remains of the pay-and-reserve order after the installments made and, when
     * includeInstallment is true, the one paid now, in the display currency. With multi-country
     * pricing allowed, the multi-country subtotal is the order's subtotal.
     */
    public double getBalanceRemaining(boolean allowMultiCountry, boolean includeInstallment) {
        // The subtotal here is chosen by the argument, not by installmentCheckout, so the two
        // pay-and-reserve getters can differ for the same state.
        double total = getPAndRTotal(allowMultiCountry ? subtotalMultiCountry : displayPrice);
        // installmentPaymentMade is in USD and is converted, while installment is already in the
        // display currency. At a rate of 1, a total of 500 with 100 made and an installment of 50
        // gives 350 with includeInstallment and 400 without. The result is not clamped and can be
        // negative.
        return total - AppSettings.currencyConvert(installmentPaymentMade) - (includeInstallment ? installment : 0);
    }
}
