package com.alvefen.tclapplication.activity.checkout.delivery.ExpectedTime;

public class ExpectedTimeRange {
    private String expectedDeliveryFrom;
    private String expectedDeliveryTo;
    private String expectedPickupFrom;
    private String expectedPickupTo;
    private String order_before_time;
    private String expected_delivery_to_pdd;

    public String getExpectedPickupFrom() {
        return expectedPickupFrom;
    }

    public String getExpectedPickupTo() {
        return expectedPickupTo;
    }

    public String getExpectedDeliveryFrom() {
        return expectedDeliveryFrom;
    }

    public void setExpectedDeliveryFrom(String expectedDeliveryFrom) {
        this.expectedDeliveryFrom = expectedDeliveryFrom;
    }

    public void setExpectedDeliveryTo(String expectedDeliveryTo) {
        this.expectedDeliveryTo = expectedDeliveryTo;
    }

    public void setExpectedPickupFrom(String expectedPickupFrom) {
        this.expectedPickupFrom = expectedPickupFrom;
    }

    public void setExpectedPickupTo(String expectedPickupTo) {
        this.expectedPickupTo = expectedPickupTo;
    }

    public String getExpectedDeliveryTo() {
        return expectedDeliveryTo;
    }

    public String getOrder_before_time() {
        return order_before_time;
    }

    public String getExpected_delivery_to_pdd() {
        return expected_delivery_to_pdd;
    }

}
