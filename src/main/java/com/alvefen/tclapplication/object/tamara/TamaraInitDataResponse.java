/*
 * Wraps the response's data array as a list of entries; getData returns null when the key is
 * absent.
 */
package com.alvefen.tclapplication.object.tamara;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TamaraInitDataResponse {
    @SerializedName("data")
    private ArrayList<TamaraInitData> data;

    public ArrayList<TamaraInitData> getData() {
        return data;
    }
}
