/*
 * Declares one callback with no arguments, so the implementer must already know which delivery to
 * track.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

/**
 * A tap on a shipped step of an order line's tracking: the courier's tracking is asked for.
 */
public interface IShipmentTrackClickListener {
    void onClickShipmentTrack();
}
