/*
 * Holds the whole expected-time answer, parsed by Gson from the response body: the data array
 * becomes the list, which is null when data is absent.
 */
package com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExpectedTimeResponse {
    @SerializedName("data")
    private List<ExpectedTime> expectedTimeList;

    public List<ExpectedTime> getExpectedTimeList() {
        return expectedTimeList;
    }

    public void setExpectedTimeList(List<ExpectedTime> expectedTimeList) {
        this.expectedTimeList = expectedTimeList;
    }
}
