/*
 * Gson model counting sold items, split into a nested unpaid-items object and a plain paid count.
 * The two methods at the end both need unpaid_items to be present.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoldItems  implements Serializable {

    @SerializedName("unpaid_items")
    @Expose
    private UnpaidItems unpaidItems;
    @SerializedName("paid_items")
    @Expose
    private int paidItems;

    public UnpaidItems getUnpaidItems() {
        return unpaidItems;
    }

    public void setUnpaidItems(UnpaidItems unpaidItems) {
        this.unpaidItems = unpaidItems;
    }

    public int getPaidItems() {
        return paidItems;
    }

    public void setPaidItems(int paidItems) {
        this.paidItems = paidItems;
    }

    /**
     * For example, an unpaid amount of 3 plus 5 paid gives 8. Throws NullPointerException when
     * unpaidItems is null.
     */
    public int getAmount(){
        return unpaidItems.getAmount()+paidItems;
    }

    /**
     * Delegates to the nested object, so it also fails on a null unpaidItems.
     */
    public void setReadyPaymentAmount(int paymentReady){
        getUnpaidItems().setPaymentReady(paymentReady);
    }
}
