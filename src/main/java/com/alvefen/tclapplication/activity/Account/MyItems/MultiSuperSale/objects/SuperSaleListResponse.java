/*
 * Gson model of the super sale response, nested as notifications, then super_sales, then the
 * result list of SuperSaleResult. Any level the server leaves out stays null, so readers check
 * each level in turn.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.MultiSuperSale.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The running super sales the seller is asked about, under notifications.super_sales.result.
 */
public class SuperSaleListResponse {
  @SerializedName("notifications")
  @Expose
  private Notifications notifications;

  public Notifications getNotifications() {
    return notifications;
  }

  /**
   * Static nested, so Gson can create it without an outer instance.
   */
  public static class Notifications {
    @SerializedName("super_sales")
    @Expose
    private SuperSales superSales;

    public SuperSales getSuperSales() {
      return superSales;
    }
  }

  public static class SuperSales {
    @SerializedName("result")
    @Expose
    private List<SuperSaleResult> result;

    public List<SuperSaleResult> getResult() {
      return result;
    }
  }
}
