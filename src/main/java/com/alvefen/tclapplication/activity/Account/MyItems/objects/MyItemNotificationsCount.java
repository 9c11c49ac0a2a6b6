/*
 * Read-only counts of pending seller actions, filled by Gson. With no setters, the values change
 * only when new JSON is parsed into a new object.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The seller's pending actions on the my-items screen: items ready for payment, quotations to
 * approve, suggested price reductions, buyer offers and super sales. cashbuy is "0" unless a cash
 * buy quotation is among the quotations; amount is the total of the actions.
 */
public class MyItemNotificationsCount implements Serializable {
  @SerializedName("payment_ready")
  @Expose
  private int paymentReady;
  @SerializedName("ready_for_quotation_approval")
  @Expose
  private int readyForQuotationApproval;
  @SerializedName("price_reduction")
  @Expose
  private int priceReduction;
  @SerializedName("buyer_offers")
  @Expose
  private int buyerOffers;
  @SerializedName("super_sales")
  @Expose
  private int superSales;
  /**
   * Read exactly as the server sends it; nothing here checks it against the sum of the other
   * counts.
   */
  @SerializedName("amount")
  @Expose
  private int amount;
  /**
   * Stored as text rather than a number or boolean, so callers compare strings. It is null when
   * the key is absent, which is different from "0".
   */
  @SerializedName("cashbuy")
  @Expose
  private String cashbuy;

  public int getPaymentReady() {
    return paymentReady;
  }

  public int getReadyForQuotationApproval() {
    return readyForQuotationApproval;
  }

  public int getPriceReduction() {
    return priceReduction;
  }

  public int getBuyerOffers() {
    return buyerOffers;
  }

  public int getSuperSales() {
    return superSales;
  }

  public int getAmount() {
    return amount;
  }

  public String getCashbuy() {
    return cashbuy;
  }

}
