package com.alvefen.tclapplication.object.AppUpdate;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SuperSales {
    @SerializedName("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

}
