/*
 * Declares the one request an order detail view can ask its presenter to make.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

public interface IOrderDetailPresenter {
    /**
     * The courier's tracking of an order's delivery.
     */
    void getTrackingDetails(String deliveryId, String token);
}
