package com.alvefen.tclapplication.object;

public class DeliveryOptions {
    private String delievry;
    private String pick_up;

    public String getDelievry() {
        return delievry;
    }

    public String getPick_up() {
        return pick_up;
    }

}
