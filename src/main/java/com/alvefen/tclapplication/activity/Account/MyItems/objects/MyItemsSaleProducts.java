/*
 * A super sale entry parsed by Gson. Status and userSelected have setters, so the screen can
 * record local choices, while reduction, payout and title stay as parsed.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One super sale an item can join, as listed in the item's "saleProducts": its title, the price
 * reduction it asks for and the seller's payout after it; status is "approved" once the seller
 * approved it. userSelected is the screen's choice, not sent by the server.
 */
public class MyItemsSaleProducts implements Serializable {
  @SerializedName("status")
  @Expose
  private String status;
  /**
   * The reduction is kept as text, while the payout below is a number that becomes 0.0 when its
   * key is absent.
   */
  @SerializedName("reduction")
  @Expose
  private String reduction;
  @SerializedName("seller_payout")
  @Expose
  private double sellerPayout;
  @SerializedName("title")
  @Expose
  private String title;
  private boolean userSelected;

  public String getStatus() {
    return status;
  }

  public boolean isUserSelected() {
    return userSelected;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUserSelected(boolean userSelected) {
    this.userSelected = userSelected;
  }

  public String getReduction() {
    return reduction;
  }

  public double getSellerPayout() {
    return sellerPayout;
  }

  public String getTitle() {
    return title;
  }
}
