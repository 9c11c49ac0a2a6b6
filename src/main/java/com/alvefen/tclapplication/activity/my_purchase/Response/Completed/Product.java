/*
 * Maps the product side of an order line (name, brand, condition, size and pictures), parsed by
 * Gson and Serializable with the order.
 */
package com.alvefen.tclapplication.activity.my_purchase.Response.Completed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The product of an order line; orderProductId is the id of the order line itself, the one
 * cancel and return requests name.
 */
public class Product implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("order_product_id")
    private String orderProductId;
    @SerializedName("name")
    private String name;
    @SerializedName("brand_name")
    private String brandName;
    /**
     * Condition and size ids arrive as text and stay null when absent.
     */
    @SerializedName("condition_id")
    private String conditionId;
    @SerializedName("product_size_id")
    private String productSizeId;
    /**
     * May be null when the key is missing, or empty; check both before taking a first picture.
     */
    @SerializedName("images")
    private List<Image> images;

    public String getId() {
        return id;
    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getProductSizeId() {
        return productSizeId;
    }

    public List<Image> getImages() {
        return images;
    }
}
