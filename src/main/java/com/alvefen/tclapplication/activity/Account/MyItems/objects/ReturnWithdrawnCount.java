/*
 * Read-only returned and withdrawn counts filled by Gson. A key missing from the JSON leaves its
 * count at 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the returned and withdrawn tabs.
 */
public class ReturnWithdrawnCount implements Serializable {
  @SerializedName("returned")
  @Expose
  private int returned;
  @SerializedName("withdrawn")
  @Expose
  private int withdrawn;

  public int getReturned() {
    return returned;
  }

  public int getWithdrawn() {
    return withdrawn;
  }

}
