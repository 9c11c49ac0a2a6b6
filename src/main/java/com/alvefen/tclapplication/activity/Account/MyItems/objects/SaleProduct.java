package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The super sale an item is in ("saleProduct"), named by its sale id.
 */
public class SaleProduct implements Serializable {
  @SerializedName("sale_id")
  @Expose
  private String saleId;

  public String getSaleId() {
    return saleId;
  }
}
