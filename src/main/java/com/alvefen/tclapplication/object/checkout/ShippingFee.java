/*
 * Read-only shipping quote: the shipping fee, VAT, duties, the cash-on-delivery fee, the
 * firstCodCharged flag and the delivery options. Doubles that were never filled read as 0.0, the
 * boolean reads as false, and deliveryOptions reads as null.
 */
package com.alvefen.tclapplication.object.checkout;

import com.alvefen.tclapplication.object.DeliveryOptions;

public class ShippingFee {
    private double shippingFee;
    private double vat;
    private double duties;
    private DeliveryOptions deliveryOptions;
    private boolean firstCodCharged;
    private double codFee;

    public double getShippingFee() {
        return shippingFee;
    }

    public double getVat() {
        return vat;
    }

    public double getDuties() {
        return duties;
    }

    public DeliveryOptions getDeliveryOptions() {
        return deliveryOptions;
    }

    public boolean getFirstCodCharged() {
        return firstCodCharged;
    }

    public double getCodFee() {
        return codFee;
    }
}
