package com.alvefen.tclapplication.object;

public class CountryCode {
    private String continent;
    private String id;
    private String country_code;
    private String currency;
    private String name;
    private String all_inclusive;
    private String dial_code;
    private String nationality;

    public String getContinent() {
        return continent;
    }

    public String getId() {
        return id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getAll_inclusive() {
        return all_inclusive;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getNationality() {
        return nationality;
    }

}
