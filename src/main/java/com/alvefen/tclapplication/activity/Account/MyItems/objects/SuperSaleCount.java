/*
 * Read-only super sale tab counts that Gson fills from super_sale_pending, super_sale_approved and
 * super_sale_rejected. A key missing from the JSON leaves its count at 0, and there are no
 * setters.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the super sale tabs: pending action, approved and rejected.
 */
public class SuperSaleCount implements Serializable {
  @SerializedName("super_sale_pending")
  @Expose
  private int superSalePending;
  @SerializedName("super_sale_approved")
  @Expose
  private int superSaleApproved;
  @SerializedName("super_sale_rejected")
  @Expose
  private int superSaleRejected;

  public int getSuperSalePending() {
    return superSalePending;
  }

  public int getSuperSaleApproved() {
    return superSaleApproved;
  }

  public int getSuperSaleRejected() {
    return superSaleRejected;
  }

}
