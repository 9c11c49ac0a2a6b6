/*
 * Pairs a step title with its state code; both are set once in the constructor and read through
 * getters.
 */
package com.alvefen.tclapplication;

/**
 * One step of the shipment tracking list: its title and its state (0 pending, 1 done, 2 current).
 */
public class DeliveryTrackingStatusVo {
    private String title;
    private int status;

    public DeliveryTrackingStatusVo(String title, int status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }
}
