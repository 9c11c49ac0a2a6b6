package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A super sale an item may also join ("more_super_sales"), named by its id.
 */
public class SuperSaleResult implements Serializable {
  @SerializedName("id")
  @Expose
  private String id;

  public String getId() {
    return id;
  }
}
