package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One super sale an item can join, as listed in the item's "saleProducts"; status is "approved"
 * once the seller approved it. userSelected is the screen's choice, not sent by the server.
 */
public class MyItemsSaleProducts implements Serializable {
  @SerializedName("status")
  @Expose
  private String status;
  private boolean userSelected;

  public String getStatus() {
    return status;
  }

  public boolean isUserSelected() {
    return userSelected;
  }
}
