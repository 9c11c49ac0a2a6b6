/*
 * Gson model for the cost breakdown of a product's price, with every amount kept as the String
 * received. Callers must parse each value before doing arithmetic and must expect null for any key
 * missing from the JSON. Most fees come in pairs, one key containing "initial" and one without,
 * and the shown code never combines or compares the two. Unlike the other models in this package
 * it does not implement Serializable, so it cannot be written with Java serialization.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPriceDetails {

    @SerializedName("product_vat_custom_fee")
    @Expose
    private String product_vat_custom_fee;

    @SerializedName("product_custom_fee")
    @Expose
    private String product_custom_fee;

    /**
     * Pairs with product_initial_shipping_fee; the two are filled and read independently of each
     * other.
     */
    @SerializedName("product_shipping_fee")
    @Expose
    private String product_shipping_fee;

    @SerializedName("product_vat")
    @Expose
    private String product_vat;

    /**
     * Text such as "12.50" needs Double.parseDouble or similar, which throws NumberFormatException
     * on non-numeric text and NullPointerException when the key was absent.
     */
    @SerializedName("selling_price")
    @Expose
    private String selling_price;

    @SerializedName("product_initial_shipping_fee")
    @Expose
    private String product_initial_shipping_fee;

    @SerializedName("product_initial_custom_fee")
    @Expose
    private String product_initial_custom_fee;

    @SerializedName("product_initial_vat_custom_fee")
    @Expose
    private String product_initial_vat_custom_fee;

    @SerializedName("product_initial_vat")
    @Expose
    private String product_initial_vat;

    /**
     * Mirrors selling_price, just as product_initial_vat mirrors product_vat and
     * product_initial_custom_fee mirrors product_custom_fee.
     */
    @SerializedName("initial_selling_price")
    @Expose
    private String initial_selling_price;

    /**
     * Commission and processing fee have no "initial" counterpart in this model.
     */
    @SerializedName("product_commission")
    @Expose
    private String product_commission;

    @SerializedName("product_processing_fee")
    @Expose
    private String product_processing_fee;

    /**
     * The import keys are separate from product_custom_fee and product_vat_custom_fee, so a total
     * that includes them must add them explicitly.
     */
    @SerializedName("import_duty")
    @Expose
    private String import_duty;

    @SerializedName("import_custom_fee")
    @Expose
    private String import_custom_fee;

    /**
     * Each getter returns the stored reference and each setter stores its argument as given, with
     * no parsing, trimming or defaulting.
     */
    public String getProduct_vat_custom_fee() {
        return product_vat_custom_fee;
    }

    public void setProduct_vat_custom_fee(String product_vat_custom_fee) {
        this.product_vat_custom_fee = product_vat_custom_fee;
    }

    public String getProduct_custom_fee() {
        return product_custom_fee;
    }

    public void setProduct_custom_fee(String product_custom_fee) {
        this.product_custom_fee = product_custom_fee;
    }

    public String getProduct_shipping_fee() {
        return product_shipping_fee;
    }

    public void setProduct_shipping_fee(String product_shipping_fee) {
        this.product_shipping_fee = product_shipping_fee;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getProduct_vat() {
        return product_vat;
    }

    public void setProduct_vat(String product_vat) {
        this.product_vat = product_vat;
    }

    public String getProduct_initial_vat_custom_fee() {
        return product_initial_vat_custom_fee;
    }

    public void setProduct_initial_vat_custom_fee(String product_initial_vat_custom_fee) {
        this.product_initial_vat_custom_fee = product_initial_vat_custom_fee;
    }

    public String getProduct_initial_custom_fee() {
        return product_initial_custom_fee;
    }

    public void setProduct_initial_custom_fee(String product_initial_custom_fee) {
        this.product_initial_custom_fee = product_initial_custom_fee;
    }

    public String getProduct_initial_shipping_fee() {
        return product_initial_shipping_fee;
    }

    public void setProduct_initial_shipping_fee(String product_initial_shipping_fee) {
        this.product_initial_shipping_fee = product_initial_shipping_fee;
    }

    public String getInitial_selling_price() {
        return initial_selling_price;
    }

    public void setInitial_selling_price(String initial_selling_price) {
        this.initial_selling_price = initial_selling_price;
    }

    public String getProduct_initial_vat() {
        return product_initial_vat;
    }

    public void setProduct_initial_vat(String product_initial_vat) {
        this.product_initial_vat = product_initial_vat;
    }

    public String getProduct_commission() {
        return product_commission;
    }

    public void setProduct_commission(String product_commission) {
        this.product_commission = product_commission;
    }

    public String getProduct_processing_fee() {
        return product_processing_fee;
    }

    public void setProduct_processing_fee(String product_processing_fee) {
        this.product_processing_fee = product_processing_fee;
    }

    public String getImport_duty() {
        return import_duty;
    }

    public void setImport_duty(String import_duty) {
        this.import_duty = import_duty;
    }

    public String getImport_custom_fee() {
        return import_custom_fee;
    }

    public void setImport_custom_fee(String import_custom_fee) {
        this.import_custom_fee = import_custom_fee;
    }
}
