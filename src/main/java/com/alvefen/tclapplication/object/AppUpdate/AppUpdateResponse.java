package com.alvefen.tclapplication.object.AppUpdate;

public class AppUpdateResponse {
    private boolean allowCharity;
    private boolean allowMultiCountry;
    private int vat_enable;
    private String charityPercents;
    private String super_sales;
    private String status;
    private String latestVersion;

    public int getVat_enable() {
        return vat_enable;
    }

    public boolean isAllowCharity() {
        return allowCharity;
    }

    public String getCharityPercents() {
        return charityPercents;
    }

    public boolean isAllowMultiCountry() {
        return allowMultiCountry;
    }

    public String getSuper_sales() {
        return super_sales;
    }

    public String getStatus() {
        return status;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

}
