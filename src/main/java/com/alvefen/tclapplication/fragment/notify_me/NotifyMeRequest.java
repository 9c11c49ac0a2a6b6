/*
 * Gson writes the two fields under the keys search and product_id. The class has only setters,
 * since Gson reads the private fields directly when it builds the JSON.
 */
package com.alvefen.tclapplication.fragment.notify_me;

import com.google.gson.annotations.SerializedName;

/**
 * The body of my-accounts/{id}/saved-searches: a search saved to be told about, here a product by
 * its name and id.
 */
public class NotifyMeRequest {
    @SerializedName("search")
    private String search;
    @SerializedName("product_id")
    private String product_id;

    public void setSearch(String search) {
        this.search = search;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
