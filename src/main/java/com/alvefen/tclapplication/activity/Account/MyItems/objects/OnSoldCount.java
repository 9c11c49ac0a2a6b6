/*
 * Read-only sold tab counts filled by Gson from payment_not_ready, payment_ready and paid. A
 * missing key leaves its count at 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the sold tabs: payment not ready, payment ready and paid.
 */
public class OnSoldCount implements Serializable {
  @SerializedName("payment_not_ready")
  @Expose
  private int paymentNotReady;
  @SerializedName("payment_ready")
  @Expose
  private int paymentReady;
  @SerializedName("paid")
  @Expose
  private int paid;

  public int getPaymentNotReady() {
    return paymentNotReady;
  }

  public int getPaymentReady() {
    return paymentReady;
  }

  public int getPaid() {
    return paid;
  }

}
