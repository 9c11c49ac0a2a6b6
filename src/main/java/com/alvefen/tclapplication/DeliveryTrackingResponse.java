/*
 * Holds a delivery-tracking answer as Gson fills it from the JSON keys named in the annotations;
 * there are getters only, and a missing key leaves status at 0 and the strings null.
 */
package com.alvefen.tclapplication;

import com.google.gson.annotations.SerializedName;

/**
 * The courier's tracking of a delivery: the courier, the tracking id and the step reached
 * (counted from 1).
 */
public class DeliveryTrackingResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("courier_name")
    private String courierName;
    @SerializedName("tracking_id")
    private String trackingId;

    public int getStatus() {
        return status;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
