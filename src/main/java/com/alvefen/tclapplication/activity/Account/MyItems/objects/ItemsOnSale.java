/*
 * Holds three item counts read from JSON, for items on sale, items under price reduction and items
 * with buyer offers; getAmount adds them, and any key missing from the JSON counts as 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemsOnSale implements Serializable {
  @SerializedName("on_sale")
  @Expose
  private int onSale;
  @SerializedName("under_price_reduction")
  @Expose
  private int underPriceReduction;
  @SerializedName("buyer_offer")
  @Expose
  private int buyerOffer;

  public int getOnSale() {
    return onSale;
  }

  public void setOnSale(int onSale) {
    this.onSale = onSale;
  }

  public int getUnderPriceReduction() {
    return underPriceReduction;
  }

  public void setUnderPriceReduction(int underPriceReduction) {
    this.underPriceReduction = underPriceReduction;
  }

  public int getBuyerOffer() {
    return buyerOffer;
  }

  /**
   * Takes an Integer and unboxes it into the int field, so passing null throws
   * NullPointerException.
   */
  public void setBuyerOffer(Integer buyerOffer) {
    this.buyerOffer = buyerOffer;
  }

  /**
   * Example: 2 on sale, 1 under reduction and 3 buyer offers give 6.
   */
  public int getAmount(){
    return getBuyerOffer()+getOnSale()+getUnderPriceReduction();
  }
}
