/*
 * A Gson-mapped option with an id, a name and three extra text slots. Each field is tied to the
 * JSON key given in its @SerializedName, and each has a plain getter and setter.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a stored option list (genders, brands, conditions, VIP seller categories), and
 * one API channel on the API channel screen, which keeps its server in parent_id, its API type in
 * category_ids and its web address in otherId.
 */
public class ItemOption {
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("parent_id")
  @Expose
  private String parent_id;
  @SerializedName("category_ids")
  @Expose
  private String category_ids;
  /**
   * The JSON key other_id maps to the Java field otherId. Only the annotation's value has to match
   * the key the server sends.
   */
  @SerializedName("other_id")
  @Expose
  private String otherId;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getParent_id() {
    return parent_id;
  }

  public void setParent_id(String parent_id) {
    this.parent_id = parent_id;
  }

  public String getCategory_ids() {
    return category_ids;
  }

  public void setCategory_ids(String category_ids) {
    this.category_ids = category_ids;
  }

  public String getOtherId() {
    return otherId;
  }

  public void setOtherId(String otherId) {
    this.otherId = otherId;
  }
}
