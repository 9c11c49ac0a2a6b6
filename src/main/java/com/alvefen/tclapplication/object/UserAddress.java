package com.alvefen.tclapplication.object;

public class UserAddress {
    private String countryId;
    private String primary;
    private String id;

    public String getCountryId() {
        return countryId;
    }

    public String getPrimary() {
        return primary;
    }

    public String getId() {
        return id;
    }

}
