/*
 * Read-only tab counts that Gson fills from four JSON keys. There are no setters, and any key
 * missing from the JSON leaves its count at 0.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Counts of the items-submitted tabs: awaiting a quotation, quotation ready, unaccepted and
 * pending pickup.
 */
public class ItemSubmittedCount implements Serializable {
  @SerializedName("awaiting_quotation")
  @Expose
  private int awaitingQuotation;
  /**
   * The same key, ready_for_quotation_approval, is also read by MyItemNotificationsCount. The two
   * classes are separate objects, and each is filled from its own JSON.
   */
  @SerializedName("ready_for_quotation_approval")
  @Expose
  private int readyForQuotationApproval;
  @SerializedName("unaccepted_items")
  @Expose
  private int unacceptedItems;
  @SerializedName("pending_pickup")
  @Expose
  private int pendingPickup;

  public int getAwaitingQuotation() {
    return awaitingQuotation;
  }

  public int getReadyForQuotationApproval() {
    return readyForQuotationApproval;
  }

  public int getUnacceptedItems() {
    return unacceptedItems;
  }

  public int getPendingPickup() {
    return pendingPickup;
  }

}
