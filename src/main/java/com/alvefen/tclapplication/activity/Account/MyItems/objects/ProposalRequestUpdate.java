/*
 * A request body that holds one final description. Gson writes it as a "description" key, and by
 * default leaves the key out when the value is null.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body that updates a sell proposal (proposal/{id}): the seller's new description.
 */
public class ProposalRequestUpdate {
  @SerializedName("description")
  @Expose
  private final String description;

  public ProposalRequestUpdate(String description) {
    this.description = description;
  }
}
