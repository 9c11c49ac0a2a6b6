/*
 * Holds one entry of the data list in the expected-time answer, filled by Gson through the
 * SerializedName keys. The strings are kept as the server sends them. show_express_logo is false
 * when the key is absent, and the nested range holds the times themselves.
 */
package com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime;

import com.google.gson.annotations.SerializedName;

public class ExpectedTime {
    @SerializedName("id")
    private String id;
    @SerializedName("inventory_id")
    private String inventoryId;
    @SerializedName("inventory_priority")
    private String inventoryPriority;
    /**
     * Null when the entry has no expected_time_range.
     */
    @SerializedName("expected_time_range")
    private ExpectedTimeRange expectedTimeRange;
    @SerializedName("show_express_logo")
    private boolean show_express_logo;

    public String getId() {
        return id;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public String getInventoryPriority() {
        return inventoryPriority;
    }

    public ExpectedTimeRange getExpectedTimeRange() {
        return expectedTimeRange;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInventoryPriority(String inventoryPriority) {
        this.inventoryPriority = inventoryPriority;
    }

    public void setExpectedTimeRange(ExpectedTimeRange expectedTimeRange) {
        this.expectedTimeRange = expectedTimeRange;
    }

    public boolean isShow_express_logo() {
        return show_express_logo;
    }
}
