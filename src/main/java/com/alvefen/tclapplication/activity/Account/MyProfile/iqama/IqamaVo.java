/*
 * Gson model that is also Serializable so it can travel in a Bundle, as NewIqamaRequiredFragment
 * passes it under ActiveIqamaId; its setters let such a copy be built without parsing.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's iqamas (Saudi residence id) as the profile lists them: its id, its expiry
 * (seconds since 1970) and whether it has expired.
 */
public class IqamaVo implements Serializable {
    @SerializedName("iqma_id")
    private String iqmaId;
    /**
     * Seconds, so display code multiplies by 1000 before formatting it as a date.
     */
    @SerializedName("expiry")
    private long expiry;
    @SerializedName("is_expired")
    private boolean expired;

    public String getIqmaId() {
        return iqmaId;
    }

    public void setIqmaId(String iqmaId) {
        this.iqmaId = iqmaId;
    }

    public long getExpiry() {
        return expiry;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
