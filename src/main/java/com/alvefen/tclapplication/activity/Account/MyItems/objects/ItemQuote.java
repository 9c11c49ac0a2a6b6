/*
 * A Gson-mapped quote that carries only a status string. The status stays null when the JSON has
 * no "status" key.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A price quote for a submitted item ("quotes"); the first quote's status is the item's status.
 */
public class ItemQuote implements Serializable {
  @SerializedName("status")
  @Expose
  private String status;

  public String getStatus() {
    return status;
  }
}
