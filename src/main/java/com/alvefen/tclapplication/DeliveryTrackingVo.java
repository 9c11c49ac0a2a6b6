/*
 * Holds one tracking event as Gson reads it; date, time, status and location all stay as the
 * strings the server sent, and an absent key leaves its field null.
 */
package com.alvefen.tclapplication;

import com.google.gson.annotations.SerializedName;

/**
 * One courier event of a delivery: its date and time, status text and location.
 */
public class DeliveryTrackingVo {
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("status")
    private String status;
    @SerializedName("location")
    private String location;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getLocation() {
        return location;
    }
}
