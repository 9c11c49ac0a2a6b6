/*
 * Immutable value for one tracking step: the constructor sets every field once and the getters
 * only read them, so a list of steps can be shared between views without one changing another.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

/**
 * One step of an order line's progress as the order details list it: its title, the date it was
 * reached ("" while it is still to come), whether it is reached, and whether the courier's
 * shipment tracking can be opened from it.
 */
public class TrackingStatus {
    private final String title;
    private final String date;
    /**
     * Nothing here ties done to a non-empty date, so whoever builds a step keeps the two in
     * agreement.
     */
    private final boolean done;
    private final boolean trackable;

    public TrackingStatus(String title, String date, boolean done, boolean trackable) {
        this.title = title;
        this.date = date;
        this.done = done;
        this.trackable = trackable;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isTrackable() {
        return trackable;
    }
}
