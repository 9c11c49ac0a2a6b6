package com.alvefen.tclapplication;

import com.google.gson.annotations.SerializedName;

public class DeliveryTrackingResponse {
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
