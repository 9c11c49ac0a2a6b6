package com.alvefen.tclapplication.object.product;

public class Specification {
    private String conditionName;
    private String conditionNote;

    public String getConditionName() {
        return conditionName;
    }

    public String getConditionNote() {
        return conditionNote;
    }

}
