/*
 * Holds one country record parsed by Gson and exposes it through getters. It implements
 * Serializable so a whole instance can move through Java serialization, for example inside an
 * Android Bundle. All its fields are ints or strings, so that needs no further Serializable types.
 */
package com.alvefen.tclapplication.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country the app ships to or knows, from the stored country list: its id and ISO code, name,
 * continent, dial code, nationality, currency, and whether its prices are all inclusive (1).
 */
public class CountryCode implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("country_code")
    private String country_code;
    @Expose
    @SerializedName("continent")
    private String continent;
    @Expose
    @SerializedName("dial_code")
    private String dial_code;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("all_inclusive")
    private int all_inclusive;

    /**
     * Leaves id and all_inclusive at 0 and every string null until Gson or reflection fills them.
     */
    public CountryCode() {
    }

    /**
     * Builds a record with only id and name; every other getter then returns null or 0, so
     * getAll_inclusive reads as not all inclusive.
     */
    public CountryCode(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getContinent() {
        return continent;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCurrency() {
        return currency;
    }

    public int getAll_inclusive() {
        return all_inclusive;
    }
}
