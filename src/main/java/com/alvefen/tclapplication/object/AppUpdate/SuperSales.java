/*
 * Wraps the JSON list under result, which Gson fills with Result entries; the list is null when
 * the key is absent.
 */
package com.alvefen.tclapplication.object.AppUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The running super sales.
 */
public class SuperSales {

    @SerializedName("result")
    @Expose
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
