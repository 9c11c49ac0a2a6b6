/*
 * A Gson-parsed response that nests one count object per item group, plus two toggle labels. A
 * group absent from the JSON stays null, so callers must check the nested object before calling
 * its getters.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tab counts of one group of the my-items pager (the server fills the group asked for as
 * "tab"), and the labels of the on-sale filter toggles; a null label hides its toggle.
 */
public class MyItemTabDataCount implements Serializable {
  @SerializedName("itemsubmitted")
  @Expose
  private ItemSubmittedCount itemsubmitted;
  @SerializedName("itemreceived")
  @Expose
  private ItemReceivedCount itemreceived;
  @SerializedName("onsale")
  @Expose
  private OnSaleCount onsale;
  /**
   * The JSON key onsold holds the sold group, which is read as OnSoldCount.
   */
  @SerializedName("onsold")
  @Expose
  private OnSoldCount onsold;
  @SerializedName("returnwithdrawn")
  @Expose
  private ReturnWithdrawnCount returnwithdrawn;
  @SerializedName("supersale")
  @Expose
  private SuperSaleCount supersale;
  /**
   * The field names keep the JSON keys' underscores, which is why the getters are named
   * getToggle_for_older_items and getToggle_for_upcoming_pr.
   */
  @SerializedName("toggle_for_older_items")
  @Expose
  private String toggle_for_older_items;
  @SerializedName("toggle_for_upcoming_pr")
  @Expose
  private String toggle_for_upcoming_pr;

  public ItemSubmittedCount getItemsubmitted() {
    return itemsubmitted;
  }

  public ItemReceivedCount getItemreceived() {
    return itemreceived;
  }

  public OnSaleCount getOnsale() {
    return onsale;
  }

  public OnSoldCount getOnsold() {
    return onsold;
  }

  public ReturnWithdrawnCount getReturnwithdrawn() {
    return returnwithdrawn;
  }

  public SuperSaleCount getSupersale() {
    return supersale;
  }

  public String getToggle_for_older_items() {
    return toggle_for_older_items;
  }

  public String getToggle_for_upcoming_pr() {
    return toggle_for_upcoming_pr;
  }

}
