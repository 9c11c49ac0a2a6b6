/*
 * Read-only on-sale tab counts filled by Gson from on_sale, price_reduction and buyer_offers. A
 * missing key leaves its count at 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the on-sale tabs: all listed, under price reduction and with buyer offers.
 */
public class OnSaleCount implements Serializable {
  @SerializedName("on_sale")
  @Expose
  private int onSale;
  @SerializedName("price_reduction")
  @Expose
  private int priceReduction;
  @SerializedName("buyer_offers")
  @Expose
  private int buyerOffers;

  public int getOnSale() {
    return onSale;
  }

  public int getPriceReduction() {
    return priceReduction;
  }

  public int getBuyerOffers() {
    return buyerOffers;
  }

}
