/*
 * Pairs a summary count object and a notification count object read from JSON, and getAmount adds
 * the notification amount to the summary's total count.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyItemDataCount implements Serializable {
  @SerializedName("summary")
  @Expose
  private MyItemSummaryCount summary;
  @SerializedName("notification")
  @Expose
  private MyItemNotificationsCount notification;

  public MyItemNotificationsCount getNotification() {
    return notification;
  }

  public void setNotification(MyItemNotificationsCount notification) {
    this.notification = notification;
  }

  public MyItemSummaryCount getSummary() {
    return summary;
  }

  public void setSummary(MyItemSummaryCount summary) {
    this.summary = summary;
  }

  /**
   * Both summary and notification must be set, since either being null throws NullPointerException
   * here. Example: a notification amount of 3 and a summary total of 5 give 8.
   */
  public int getAmount() {
    return getNotification().getAmount()+getSummary().getTotalCount();
  }
}
