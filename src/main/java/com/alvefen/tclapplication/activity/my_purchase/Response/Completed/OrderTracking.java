/*
 * Turns one order line's step times into ordered lists of TrackingStatus rows for the order detail
 * screens. Each public builder chooses its steps and titles, and step marks a row done when its
 * time is non-empty, formatting that time as a date. Ongoing and completed lines share one list,
 * which branches between a pickup path and a shipping path. The cancel list and both return lists
 * end with the same refund row. Titles come from the tracking_status array by index, so that
 * array's order is part of the contract.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import android.content.Context;
import android.text.TextUtils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail.TrackingStatus;
import com.alvefen.tclapplication.utility.Helpers;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where an order line stands: the times (Unix seconds, as text) of the steps it has reached, the
 * expected delivery or pickup window, its refund status and the return tracking id. The order
 * details build their step lists from it.
 */
public class OrderTracking implements Serializable {
    /**
     * Step times stay as text: empty or missing means not reached yet, and any other value must be
     * whole seconds in digits.
     */
    @SerializedName("ordered_at")
    private String orderedAt;
    @SerializedName("confirmed_at")
    private String confirmedAt;
    @SerializedName("shipped_at")
    private String shippedAt;
    @SerializedName("delivered_at")
    private String deliveredAt;
    @SerializedName("picked_up_at")
    private String pickedUpAt;
    @SerializedName("cancelled_at")
    private String cancelledAt;
    @SerializedName("return_requested_at")
    private String returnRequestedAt;
    @SerializedName("return_received_at")
    private String returnReceivedAt;
    @SerializedName("refunded_at")
    private String refundedAt;
    @SerializedName("expected_arrival_from")
    private String expectedArrivalFrom;
    @SerializedName("expected_arrival_to")
    private String expectedArrivalTo;
    @SerializedName("expected_pickup_from")
    private String expectedPickupFrom;
    @SerializedName("expected_pickup_to")
    private String expectedPickupTo;
    @SerializedName("is_super_fast_delivery")
    private int is_super_fast_delivery;
    /**
     * Compared with Refunded ignoring case; any other value, null included, gives the
     * refund-initiated title.
     */
    @SerializedName("item_refund_status")
    private String item_refund_status;
    @SerializedName("tracking_id")
    private String trackingId;

    public String getDeliveredAt() {
        return deliveredAt;
    }

    public String getPickedUpAt() {
        return pickedUpAt;
    }

    public String getExpectedArrivalFrom() {
        return expectedArrivalFrom;
    }

    public String getExpectedArrivalTo() {
        return expectedArrivalTo;
    }

    public String getExpectedPickupFrom() {
        return expectedPickupFrom;
    }

    public String getExpectedPickupTo() {
        return expectedPickupTo;
    }

    public int getIs_super_fast_delivery() {
        return is_super_fast_delivery;
    }

    public String getItem_refund_status() {
        return item_refund_status;
    }

    /**
     * Once set to non-empty text, getReturnTrackingStatus shows this id in its tracking-id row and
     * marks that row done.
     */
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Placed, confirmed, shipped (from which the shipment can be tracked) and then delivered, or
     * collected for a pickup order (one with a pickup window).
     */
    public List<TrackingStatus> getOngoingTrackingStatus(Context context) {
        // Indexes 0, 1, 2 and 4 are read, so the array needs at least five entries or this throws
        // ArrayIndexOutOfBoundsException.
        String[] titles = context.getResources().getStringArray(R.array.tracking_status);
        List<TrackingStatus> list = new ArrayList<>();
        list.add(step(titles[0], orderedAt, false));
        list.add(step(titles[1], confirmedAt, false));
        // On the pickup path, one collection row replaces shipped and delivered, giving three rows
        // instead of four.
        if (isPickup()) {
            list.add(step(context.getString(R.string.label_order_collection), pickedUpAt, false));
        } else {
            // The shipped row is the only trackable row in any list built here.
            list.add(step(titles[2], shippedAt, true));
            list.add(step(titles[4], deliveredAt, false));
        }
        return list;
    }

    /**
     * The same steps as an ongoing line; a completed line has reached them all.
     */
    public List<TrackingStatus> getCompletedTrackingStatus(Context context) {
        return getOngoingTrackingStatus(context);
    }

    /**
     * Placed, cancelled, then the refund: initiated, or complete once refunded.
     */
    public List<TrackingStatus> getCancelTrackingStatus(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.tracking_status);
        List<TrackingStatus> list = new ArrayList<>();
        list.add(step(titles[0], orderedAt, false));
        list.add(step(context.getString(R.string.item_cancelled), cancelledAt, false));
        // The refund row is done only when refundedAt is set, whichever title it shows.
        list.add(refundStep(context));
        return list;
    }

    /**
     * A return sent by the buyer: requested, its tracking id submitted, received, then refunded.
     */
    public List<TrackingStatus> getReturnTrackingStatus(Context context) {
        List<TrackingStatus> list = new ArrayList<>();
        list.add(step(context.getString(R.string.label_return_requested), returnRequestedAt, false));
        // This row shows the id itself instead of a date, counts as done once the id is non-empty,
        // and is never trackable.
        list.add(new TrackingStatus(context.getString(R.string.tracking_id_submitted),
                TextUtils.isEmpty(trackingId) ? "" : trackingId, !TextUtils.isEmpty(trackingId), false));
        list.add(step(context.getString(R.string.label_return_received), returnReceivedAt, false));
        list.add(refundStep(context));
        return list;
    }

    /**
     * A return within the GCC is collected by the courier, so it has no tracking id step.
     */
    public List<TrackingStatus> getReturnGCCTrackingStatus(Context context) {
        List<TrackingStatus> list = new ArrayList<>();
        list.add(step(context.getString(R.string.label_return_requested), returnRequestedAt, false));
        list.add(step(context.getString(R.string.label_return_received), returnReceivedAt, false));
        list.add(refundStep(context));
        return list;
    }

    /**
     * Pickup needs a pickup window end and no arrival window end. For example, expectedPickupTo
     * "123" with a null expectedArrivalTo takes the pickup path, while if both are set the
     * shipping path wins.
     */
    private boolean isPickup() {
        return !TextUtils.isEmpty(expectedPickupTo) && TextUtils.isEmpty(expectedArrivalTo);
    }

    private TrackingStatus refundStep(Context context) {
        boolean refunded = "Refunded".equalsIgnoreCase(item_refund_status);
        return step(context.getString(refunded ? R.string.refund_complete : R.string.refund_initialed),
                refundedAt, false);
    }

    /**
     * For example, at "123" becomes 123000 ms before Helpers.convertMillisecondToDate formats it,
     * and a null or empty at gives empty text with done false. Text that is not digits makes
     * Long.parseLong throw NumberFormatException.
     */
    private static TrackingStatus step(String title, String at, boolean trackable) {
        boolean done = !TextUtils.isEmpty(at);
        return new TrackingStatus(title, done ? Helpers.convertMillisecondToDate(Long.parseLong(at) * 1000L) : "",
                done, trackable);
    }
}
