/*
 * Gson model of one super sale: the id, title and validity bounds as strings, as the server sends
 * them, plus an int pending count. It is Serializable, so an instance can travel in an Intent or
 * Bundle extra.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A running super sale: its id, title, dates (seconds, as text) and how many of the seller's items
 * wait for an answer in it; also a super sale an item may join ("more_super_sales").
 */
public class SuperSaleResult implements Serializable {
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("title")
  @Expose
  private String title;
  /**
   * MultiSuperSalesActivity parses both bounds with Long.parseLong, so they must hold digits only.
   */
  @SerializedName("valid_from")
  @Expose
  private String validFrom;
  @SerializedName("valid_to")
  @Expose
  private String validTo;
  /**
   * Stays 0 when the key is absent.
   */
  @SerializedName("pending_count")
  @Expose
  private int pendingCount;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getValidFrom() {
    return validFrom;
  }

  public String getValidTo() {
    return validTo;
  }

  public int getPendingCount() {
    return pendingCount;
  }
}
