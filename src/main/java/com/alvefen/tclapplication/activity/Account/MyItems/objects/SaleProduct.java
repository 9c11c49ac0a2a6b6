/*
 * A super sale link parsed by Gson. The sale and product ids are read-only, while the payout has
 * only a setter, so callers can overwrite the value that was parsed.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The super sale an item is in ("saleProduct"): the sale, the item's product and the seller's
 * payout in it.
 */
public class SaleProduct implements Serializable {
  @SerializedName("sale_id")
  @Expose
  private String saleId;
  @SerializedName("product_id")
  @Expose
  private String productId;
  /**
   * Has no getter, so outside this class the value is read only through Gson serialization.
   */
  @SerializedName("seller_payout")
  @Expose
  private double sellerPayout;

  public String getSaleId() {
    return saleId;
  }

  public String getProductId() {
    return productId;
  }

  public void setSellerPayout(double sellerPayout) {
    this.sellerPayout = sellerPayout;
  }
}
