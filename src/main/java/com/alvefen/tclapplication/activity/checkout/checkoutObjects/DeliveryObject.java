/*
 * Carries one checkout through its steps as a single Serializable value, so it can travel in
 * fragment arguments. isInstallmentCheckout decides which part is read. When it is true, only
 * installmentCheckout is used, and when false, only normalCheckout, even if the other part is also
 * set. getProducts gives both cases one product list, which the price and id methods build on. A
 * missing part yields 0, an empty list or "", never an exception.
 */
package com.alvefen.tclapplication.activity.checkout.checkoutObjects;

import com.alvefen.tclapplication.activity.my_purchase.Response.Completed.CompletedOrder;
import com.alvefen.tclapplication.activity.voucher.AppliedVoucher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What checkout is started with: either the products of a normal checkout or one installment
 * order, plus the delivery choices made on the way. Prices are in USD unless a method says
 * otherwise.
 */
public class DeliveryObject implements Serializable {
    /**
     * Read only while isInstallmentCheckout is false.
     */
    private NormalCheckout normalCheckout;
    /**
     * Read only while isInstallmentCheckout is true.
     */
    private InstallmentCheckout installmentCheckout;
    private boolean isInstallmentCheckout;
    private CompletedOrder completedOrder;
    private AppliedVoucher appliedVoucher;
    /**
     * The value is stored as it is given, with no check of its range.
     */
    private int deliveryType;
    private String countryId;
    private String countryCode;

    public NormalCheckout getNormalCheckout() {
        return normalCheckout;
    }

    public void setNormalCheckout(NormalCheckout normalCheckout) {
        this.normalCheckout = normalCheckout;
    }

    public InstallmentCheckout getInstallmentCheckout() {
        return installmentCheckout;
    }

    public void setInstallmentCheckout(InstallmentCheckout installmentCheckout) {
        this.installmentCheckout = installmentCheckout;
    }

    public boolean isInstallmentCheckout() {
        return isInstallmentCheckout;
    }

    public void setIsInstallmentCheckout(boolean isInstallmentCheckout) {
        this.isInstallmentCheckout = isInstallmentCheckout;
    }

    public CompletedOrder getCompletedOrder() {
        return completedOrder;
    }

    public void setCompletedOrder(CompletedOrder completedOrder) {
        this.completedOrder = completedOrder;
    }

    public AppliedVoucher getAppliedVoucher() {
        return appliedVoucher;
    }

    public void setAppliedVoucher(AppliedVoucher appliedVoucher) {
        this.appliedVoucher = appliedVoucher;
    }

    /**
     * 0 for delivery, 1 for pickup.
     */
    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The installment order comes from the cart when its checkout says so; a normal checkout
     * (from the cart or the product page) counts as one from the cart: only an installment order
     * paid from the purchases has an order of its own to pay.
     */
    public boolean isFromCart() {
        // Example: a normal checkout gives true. An installment checkout whose part has fromCart
        // true gives true. One whose installment part is null gives false.
        return !isInstallmentCheckout || installmentCheckout != null && installmentCheckout.isFromCart();
    }

    /**
     * Returns a new list each call, so callers may change it without touching the checkout. An
     * installment checkout gives at most one product.
     */
    private List<ProductCheckout> getProducts() {
        List<ProductCheckout> products = new ArrayList<>();
        if (isInstallmentCheckout) {
            if (installmentCheckout != null && installmentCheckout.getProductCheckout() != null) {
                products.add(installmentCheckout.getProductCheckout());
            }
        } else if (normalCheckout != null && normalCheckout.getProductCheckouts() != null) {
            products.addAll(normalCheckout.getProductCheckouts());
        }
        return products;
    }

    /**
     * The price to pay for the products, in USD.
     */
    public double getDisplayPrice() {
        if (isInstallmentCheckout) {
            // A missing part gives 0 rather than failing.
            return installmentCheckout != null ? installmentCheckout.getDisplayPrice() : 0;
        }
        return normalCheckout != null ? normalCheckout.getDisplayPrice() : 0;
    }

    /**
     * The super sale savings: for an installment order the one it carries, otherwise the
     * original price minus the sale price of every super sale product.
     */
    public double getSuperSaleDiscount() {
        if (isInstallmentCheckout) {
            return installmentCheckout != null ? installmentCheckout.getSuperSaleDiscount() : 0;
        }
        double discount = 0;
        for (ProductCheckout product : getProducts()) {
            // Only super sale products priced below their original price count. Example: original
            // 120 and price 100 add 20, while original 90 and price 100 add nothing.
            if (product.isSuperSaleItem() && product.getDisplayOrp() > product.getDisplayPriceValue()) {
                discount += product.getDisplayOrp() - product.getDisplayPriceValue();
            }
        }
        return discount;
    }

    /**
     * The price before the super sale discount: getDisplayPrice() + getSuperSaleDiscount().
     */
    public double getSuperSalePrice() {
        return getDisplayPrice() + getSuperSaleDiscount();
    }

    /**
     * The ids come out in the same order as getProductDisplayPrices.
     */
    public ArrayList<String> getProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ProductCheckout product : getProducts()) {
            ids.add(product.getpId());
        }
        return ids;
    }

    public ArrayList<String> getProductDisplayPrices() {
        ArrayList<String> prices = new ArrayList<>();
        for (ProductCheckout product : getProducts()) {
            prices.add(product.getDisplayPrice());
        }
        return prices;
    }

    /**
     * Comma-joined ids of the products that ship with express (super fast) delivery; "" when none.
     */
    public String getProductIdsSuperFastDelivery() {
        // Example: products p1 (express), p2 and p3 (express) give "p1,p3".
        StringBuilder ids = new StringBuilder();
        for (ProductCheckout product : getProducts()) {
            if (product.isExpressLogo()) {
                // A comma goes before every id except the first, so the result has no leading or
                // trailing comma.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(product.getpId());
            }
        }
        return ids.toString();
    }

    /**
     * The installment amount to pay now, in the display currency, as shown on the delivery step.
     */
    public double getInstallmentTotalForDeliveryFragment() {
        // Reads the stored installment amount, so it is 0 until that is set or when there is no
        // installment part.
        return installmentCheckout != null ? installmentCheckout.getInstallmentTotal() : 0;
    }

    /**
     * The installment amount to pay now, in the display currency, as taken to the payment step.
     */
    public double getInstallmentTotalForPaymentFragment() {
        // Returns the same stored value as the delivery-step getter.
        return installmentCheckout != null ? installmentCheckout.getInstallmentTotal() : 0;
    }
}
