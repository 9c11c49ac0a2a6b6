/*
 * A read-only pair of tab counts that Gson fills from being_processed and being_returned. A key
 * missing from the JSON leaves its count at 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the items-received tabs: being processed and being returned.
 */
public class ItemReceivedCount implements Serializable {
  @SerializedName("being_processed")
  @Expose
  private int beingProcessed;
  @SerializedName("being_returned")
  @Expose
  private int beingReturned;

  public int getBeingProcessed() {
    return beingProcessed;
  }

  public int getBeingReturned() {
    return beingReturned;
  }

}
