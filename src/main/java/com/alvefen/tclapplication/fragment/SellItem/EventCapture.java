/*
 * Holds one sell-flow event as a plain Gson request body: each setter fills one field, and the
 * annotations fix the JSON keys that are sent.
 */
package com.alvefen.tclapplication.fragment.SellItem;

import com.google.gson.annotations.SerializedName;

/**
 * The body of proposals/capture-event: one step of the sell flow (field, with its value val)
 * under the session's log id and campaign source and medium.
 */
public class EventCapture {
    /**
     * There are only setters, so an instance is filled and then serialized. A field that is never
     * set stays null, and Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("log_id")
    private String logId;
    @SerializedName("field")
    private String field;
    @SerializedName("val")
    private String val;
    @SerializedName("platform")
    private String platform;
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_medium")
    private String utmMedium;

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }
}
