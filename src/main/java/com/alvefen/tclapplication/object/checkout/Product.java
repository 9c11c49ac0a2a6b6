/*
 * Stores the caller's id list by reference, so later edits to that list show up here.
 */
package com.alvefen.tclapplication.object.checkout;

import java.util.ArrayList;

/**
 * The products an order is for, by id.
 */
public class Product {
    private ArrayList<String> id;

    public void setId(ArrayList<String> id) {
        this.id = id;
    }
}
