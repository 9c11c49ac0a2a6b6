package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

/**
 * What an order line can have refunded (order-product/refundable-amount/{id}); its amounts come
 * with the order detail and refund screens.
 */
public class RefundableObject {
}
