/*
 * A proposal parsed by Gson, with read-only id, name and description. Any field missing from the
 * JSON stays null.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sell proposal as the edit screen reads and saves it: its id, the item's name and the seller's
 * description.
 */
public class ProposalData implements Serializable {
  /**
   * The id is kept as a string, exactly as the JSON gives it.
   */
  @SerializedName("proposal_id")
  @Expose
  private String proposalId;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("description")
  @Expose
  private String description;

  public String getProposalId() {
    return proposalId;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }
}
