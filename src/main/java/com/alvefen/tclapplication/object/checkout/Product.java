package com.alvefen.tclapplication.object.checkout;

public class Product {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
