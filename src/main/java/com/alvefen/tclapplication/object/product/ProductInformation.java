/*
 * Gson model of a product's detail rows: the details array maps to a list of Detail objects, each
 * read from its label and value keys. Nothing here sorts the list, so the rows keep the array's
 * order.
 */
package com.alvefen.tclapplication.object.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product's information rows (brand, colour, material, measurements ...), each a label and its
 * value, in the order the product screen lists them.
 */
public class ProductInformation implements Serializable {

    @SerializedName("details")
    private List<Detail> details;

    public List<Detail> getDetails() {
        return details;
    }

    /**
     * Detail is Serializable like the outer class, because the outer object holds a list of these
     * and serializing it needs every element to be serializable.
     */
    public static class Detail implements Serializable {
        @SerializedName("label")
        private String label;
        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
