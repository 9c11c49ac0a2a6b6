/*
 * Read-only stage counts, filled by Gson, with one derived total. A stage missing from the JSON
 * counts as 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Number of items in each stage on the my-items screen.
 */
public class MyItemSummaryCount implements Serializable {
  @SerializedName("all_submitted")
  @Expose
  private int allSubmitted;
  @SerializedName("all_received")
  @Expose
  private int allReceived;
  @SerializedName("all_onsale")
  @Expose
  private int allOnsale;
  @SerializedName("all_sold")
  @Expose
  private int allSold;
  @SerializedName("all_returnwithdrawn")
  @Expose
  private int allReturnwithdrawn;
  @SerializedName("archived")
  @Expose
  private int archived;

  public int getAllSubmitted() {
    return allSubmitted;
  }

  public int getAllReceived() {
    return allReceived;
  }

  public int getAllOnsale() {
    return allOnsale;
  }

  public int getAllSold() {
    return allSold;
  }

  public int getAllReturnwithdrawn() {
    return allReturnwithdrawn;
  }

  public int getArchived() {
    return archived;
  }

  /** All the seller's items, in every stage. */
  public int getTotalCount() {
    // Adds the six stage counts; for example 2+1+3+0+1+4 gives 11. The int sum would overflow
    // without warning only for very large counts.
    return allSubmitted + allReceived + allOnsale + allSold + allReturnwithdrawn + archived;
  }
}
