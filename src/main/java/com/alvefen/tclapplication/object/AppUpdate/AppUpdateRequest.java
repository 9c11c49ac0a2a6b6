/*
 * Holds the data for an app-update request that Gson turns into JSON: the current version, a
 * platform flag and a banner setting held as an int, each sent under its snake_case key.
 */
package com.alvefen.tclapplication.object.AppUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateRequest {

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public boolean isAndroid() {
        return isAndroid;
    }

    public void setAndroid(boolean android) {
        isAndroid = android;
    }

    public void setBannersClickable(int banners_clickable) {
        this.banners_clickable = banners_clickable;
    }

    @SerializedName("current_version")
    @Expose
    private String currentVersion;
    /**
     * The boolean goes out as JSON true or false under "is_android".
     */
    @SerializedName("is_android")
    @Expose
    private boolean isAndroid;


    @SerializedName("banners_clickable")
    @Expose
    private int banners_clickable;



}
