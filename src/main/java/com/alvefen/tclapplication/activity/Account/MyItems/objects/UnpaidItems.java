/*
 * Holds two integers parsed by Gson from payment_ready and payment_not_ready, and getAmount
 * reports their sum.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sold items not yet paid: those whose payment is ready and those whose payment is not.
 */
public class UnpaidItems implements Serializable {
  @SerializedName("payment_ready")
  @Expose
  private int paymentReady;
  @SerializedName("payment_not_ready")
  @Expose
  private int paymentNotReady;

  public void setPaymentReady(int paymentReady) {
    this.paymentReady = paymentReady;
  }

  /**
   * Adds both fields. When the JSON holds only payment_ready 3, Gson leaves the other field at 0
   * and this returns 3.
   */
  public int getAmount() {
    return paymentReady + paymentNotReady;
  }
}
