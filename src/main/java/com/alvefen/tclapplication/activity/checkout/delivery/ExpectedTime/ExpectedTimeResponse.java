package com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime;

import java.util.ArrayList;
import java.util.List;

public class ExpectedTimeResponse {
    private List<ExpectedTime> expectedTimeList;

    // NESTED List
    public List<ExpectedTime> getExpectedTimeList() {
        return expectedTimeList;
    }

    public void setExpectedTimeList(List<ExpectedTime> expectedTimeList) {
        this.expectedTimeList = expectedTimeList;
    }

}
