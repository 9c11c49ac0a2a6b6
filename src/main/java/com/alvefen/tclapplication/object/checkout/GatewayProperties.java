/*
 * Gateway-specific settings in the delivery-method reply: cash-on-delivery data under cod and a
 * list of Tamara payment types under tamara. It implements Serializable because
 * ValidDeliveryMethod, which holds it, does too.
 */
package com.alvefen.tclapplication.object.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GatewayProperties implements Serializable {
    @SerializedName("cod")
    private CODOrderData cod;
    @SerializedName("tamara")
    private ArrayList<TamaraProperty> tamara;

    public CODOrderData getCod() {
        return cod;
    }

    public ArrayList<TamaraProperty> getTamara() {
        return tamara;
    }
}
