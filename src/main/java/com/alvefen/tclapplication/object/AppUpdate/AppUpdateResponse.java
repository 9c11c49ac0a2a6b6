/*
 * Holds the start-up settings that Gson parses from the server's JSON, filling each field from the
 * key named in its @SerializedName, and exposes them through read-only getters. A key missing from
 * the response leaves its field at the Java default: 0 for status and vat_enable, false for
 * allowCharity, and null for the strings and for super_sales. Callers must therefore check
 * super_sales for null before reading its list.
 */
package com.alvefen.tclapplication.object.AppUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app settings the server sends at start: update status and latest version, VAT, charity and
 * multi-country switches, and the running super sales.
 */
public class AppUpdateResponse {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("latestVersion")
    @Expose
    private String latestVersion;
    @SerializedName("vat_enable")
    @Expose
    private int vat_enable;
    @SerializedName("allowCharity")
    @Expose
    private boolean allowCharity;
    @SerializedName("charityPercents")
    @Expose
    private String charityPercents;
    @SerializedName("allowMultiCountry")
    @Expose
    private String allowMultiCountry;
    @SerializedName("super_sales")
    @Expose
    private SuperSales super_sales;

    public int getStatus() {
        return status;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getVat_enable() {
        return vat_enable;
    }

    public boolean isAllowCharity() {
        return allowCharity;
    }

    public String getCharityPercents() {
        return charityPercents;
    }

    /**
     * Returns the raw allowMultiCountry string despite the is-prefix, so callers compare or parse
     * it themselves.
     */
    public String isAllowMultiCountry() {
        return allowMultiCountry;
    }

    public SuperSales getSuper_sales() {
        return super_sales;
    }
}
