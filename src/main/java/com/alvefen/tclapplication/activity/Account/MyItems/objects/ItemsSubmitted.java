/*
 * Holds four counts of submitted items read from JSON: awaiting quotation, ready for quotation
 * approval, unaccepted and pending pickup. getAmount adds all four, and any key missing from the
 * JSON leaves its count at 0, so a partial response still sums cleanly.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemsSubmitted implements Serializable {
  @SerializedName("awaiting_quotation")
  @Expose
  private int awaitingQuotation;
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

  public void setAwaitingQuotation(int awaitingQuotation) {
    this.awaitingQuotation = awaitingQuotation;
  }

  public int getReadyForQuotationApproval() {
    return readyForQuotationApproval;
  }

  public void setReadyForQuotationApproval(int readyForQuotationApproval) {
    this.readyForQuotationApproval = readyForQuotationApproval;
  }

  public int getUnacceptedItems() {
    return unacceptedItems;
  }

  public void setUnacceptedItems(int unacceptedItems) {
    this.unacceptedItems = unacceptedItems;
  }

  public int getPendingPickup() {
    return pendingPickup;
  }

  public void setPendingPickup(int pendingPickup) {
    this.pendingPickup = pendingPickup;
  }

  /**
   * Example: 4 awaiting, 2 pending pickup, 1 ready for approval and 0 unaccepted give 7; the order
   * of the terms does not change the sum.
   */
  public int getAmount(){
    return getAwaitingQuotation()+getPendingPickup()+getReadyForQuotationApproval()+getUnacceptedItems();
  }
}
