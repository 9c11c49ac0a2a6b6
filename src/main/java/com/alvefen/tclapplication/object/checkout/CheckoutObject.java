/*
 * Gathers everything one checkout request carries: the delivery and billing addresses, the order
 * Data, an optional voucher, and the result of whichever payment route applies (Paypal, Payfort,
 * PayTabs, a card token, Tamara, or one of the two cash options). Callers fill it only through
 * setters. Getters exist only for data, paytabs and tamaraCheckout, so those three are the parts
 * other code can read back, such as the return and cancel URLs. Any field whose setter never runs
 * stays null.
 */
package com.alvefen.tclapplication.object.checkout;

import com.alvefen.tclapplication.activity.checkout.delivery.OrderFutureCash;
import com.alvefen.tclapplication.activity.checkout.delivery.OrderTlcCash;
import com.alvefen.tclapplication.object.checkout.payfort.Payfort;

public class CheckoutObject {
    private Paypal paypal;
    private Payfort payfort;
    private OrderDelivery orderDelivery;
    private OrderBilling orderBilling;
    private Data data;
    private Voucher voucher;
    private PayTabs paytabs;
    private CreditCard creditCard;
    /**
     * This is a second CreditCard slot, separate from creditCard: setCheckout fills this one and
     * setCreditCard fills the other, so use the setter for the slot the receiver expects.
     */
    private CreditCard checkout;
    private TamaraCheckout tamaraCheckout;
    private OrderFutureCash futureCash;
    private OrderTlcCash tlcCash;

    public void setPaypal(Paypal paypal) {
        this.paypal = paypal;
    }

    public void setPayfort(Payfort payfort) {
        this.payfort = payfort;
    }

    public void setOrderDelivery(OrderDelivery orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    public void setOrderBilling(OrderBilling orderBilling) {
        this.orderBilling = orderBilling;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public void setPaytabs(PayTabs paytabs) {
        this.paytabs = paytabs;
    }

    public Data getData() {
        return data;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCheckout(CreditCard checkout) {
        this.checkout = checkout;
    }

    public void setTamaraCheckout(TamaraCheckout tamaraCheckout) {
        this.tamaraCheckout = tamaraCheckout;
    }

    public PayTabs getPaytabs() {
        return paytabs;
    }

    public TamaraCheckout getTamaraCheckout() {
        return tamaraCheckout;
    }

    public void setFutureCash(OrderFutureCash futureCash) {
        this.futureCash = futureCash;
    }

    public void setTlcCash(OrderTlcCash tlcCash) {
        this.tlcCash = tlcCash;
    }
}
