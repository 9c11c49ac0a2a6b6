/*
 * Gson builds a listed product from JSON, filling each field from the key in its @SerializedName
 * and leaving missing keys at Java defaults; the constructor itself sets only productImages.
 * Prices come in parallel variants (original and tlc, each as base, vat, vat_full and
 * multi_country), and callers choose which variant to show. A few fields change after parsing
 * through setters: status, wishlist, price-reduction follow, cart expiry, currency type and
 * eventStatus. Java serialization of a whole instance succeeds only if ProductInformation and each
 * ProductImage are Serializable too.
 */
package com.alvefen.tclapplication.object.MultipleProduct;

import android.content.Context;

import com.alvefen.tclapplication.object.product.ProductImage;
import com.alvefen.tclapplication.object.product.ProductInformation;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product as listed (MPP, home rows, recently viewed). It carries the same product fields as
 * SingleProduct, under the same JSON names.
 */
public class MultipleProduct implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("product_info")
    private ProductInformation product_info;
    @SerializedName("category_level_one_id")
    private int category_level_one_id;
    @SerializedName("category_level_two_id")
    private int category_level_two_id;
    @SerializedName("category_level_three_id")
    private int category_level_three_id;
    /**
     * A missing price key reads as 0.0, not null, so absent and zero look the same: price_original
     * 100.0 sent without price_original_vat gives getPrice_original_vat() 0.0.
     */
    @SerializedName("price_original")
    private double price_original;
    @SerializedName("price_original_vat")
    private double price_original_vat;
    @SerializedName("price_tlc")
    private double price_tlc;
    @SerializedName("price_tlc_vat")
    private double price_tlc_vat;
    /**
     * Gson does not call the one-argument constructor, so for a parsed product this list comes
     * only from the images key and is null when that key is absent.
     */
    @SerializedName("images")
    private List<ProductImage> productImages;
    @SerializedName("condition_id")
    private int condition_id;
    @SerializedName("status")
    private String status;
    @SerializedName("product_size_id")
    private String product_size_id;
    /**
     * Starts from the server value and can be overwritten locally through setIs_in_wishlist; its
     * getter is named is_in_wishlist().
     */
    @SerializedName("is_in_wishlist")
    private boolean is_in_wishlist;
    @SerializedName("promoted_voucher_code")
    private String promoted_voucher_code;
    @SerializedName("promoted_voucher_amount")
    private double promoted_voucher_amount;
    @SerializedName("promoted_voucher_amount_vat")
    private double promoted_voucher_amount_vat;
    @SerializedName("promoted_voucher_amount_multi_country")
    private double promoted_voucher_amount_multi_country;
    @SerializedName("price_reduction_followed")
    private boolean priceReductionFollowed;
    @SerializedName("price_original_vat_full")
    private double price_original_vat_full;
    @SerializedName("price_tlc_vat_full")
    private double price_tlc_vat_full;
    @SerializedName("promoted_voucher_amount_vat_full")
    private double promoted_voucher_amount_vat_full;
    @SerializedName("price_original_multi_country")
    private double price_original_multi_country;
    @SerializedName("price_tlc_multi_country")
    private double price_tlc_multi_country;
    /**
     * Super-sale values arrive as strings, unlike the double prices, so they must be parsed before
     * arithmetic: "80.5" becomes 80.5 with Double.parseDouble, while null or "" would throw.
     */
    @SerializedName("price_tlc_super_sale")
    private String price_tlc_super_sale;
    @SerializedName("price_tlc_vat_super_sale")
    private String price_tlc_vat_super_sale;
    @SerializedName("super_sale_percentage")
    private String super_sale_percentage;
    /**
     * The super_sale_id key is stored in ssid and read through getSsid.
     */
    @SerializedName("super_sale_id")
    private String ssid;
    /**
     * Both display values are plain doubles that default to 0.0 when their key is absent.
     */
    @SerializedName("display_price")
    private double displayPrice;
    @SerializedName("display_orp")
    private double displayOrp;
    @SerializedName("product_size")
    private String product_size;
    /**
     * Kept as text, unlike the other amounts, so it needs parsing before any sum.
     */
    @SerializedName("payAndReserveAmount")
    private String payAndReserveAmount;
    /**
     * Starts from cart_expire and can be replaced through setCartExpire; nothing in this class
     * converts its unit.
     */
    @SerializedName("cart_expire")
    private long cartExpire;
    @SerializedName("estimated_price")
    private double estimatedPrice;
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("promoted_voucher_type")
    private String promoted_voucher_type;
    @SerializedName("luxy_watermark")
    private String luxyWatermark;
    @SerializedName("brandNewTagStatus")
    private boolean brandNewTagStatus;
    @SerializedName("brandNewTagName")
    private String brandNewTagName;
    @SerializedName("collection_deeplink")
    private String collectionDeeplink;
    @SerializedName("information_text")
    private String information_text;
    /**
     * Has no JSON key and is filled only through setCurrencyType after parsing.
     */
    private String currencyType;
    /**
     * Has no JSON key and stays false after parsing until a caller sets it.
     */
    private boolean eventStatus;

    public MultipleProduct(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public ProductInformation getProduct_info() {
        return product_info;
    }

    public int getCategory_level_one_id() {
        return category_level_one_id;
    }

    public int getCategory_level_two_id() {
        return category_level_two_id;
    }

    public int getCategory_level_three_id() {
        return category_level_three_id;
    }

    public double getPrice_original() {
        return price_original;
    }

    public double getPrice_original_vat() {
        return price_original_vat;
    }

    public double getPrice_tlc() {
        return price_tlc;
    }

    public double getPrice_tlc_vat() {
        return price_tlc_vat;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public int getCondition_id() {
        return condition_id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites the server status locally, so later calls to getStatus return the new value.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduct_size_id() {
        return product_size_id;
    }

    public boolean is_in_wishlist() {
        return is_in_wishlist;
    }

    public void setIs_in_wishlist(boolean is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }

    public String getPromoted_voucher_code() {
        return promoted_voucher_code;
    }

    public double getPromoted_voucher_amount() {
        return promoted_voucher_amount;
    }

    public double getPromoted_voucher_amount_vat() {
        return promoted_voucher_amount_vat;
    }

    public double getPromoted_voucher_amount_multi_country() {
        return promoted_voucher_amount_multi_country;
    }

    public boolean isPriceReductionFollowed() {
        return priceReductionFollowed;
    }

    /**
     * Overwrites the value parsed from price_reduction_followed; isPriceReductionFollowed then
     * returns the latest value set.
     */
    public void setPriceReductionFollowed(boolean priceReductionFollowed) {
        this.priceReductionFollowed = priceReductionFollowed;
    }

    public double getPrice_original_vat_full() {
        return price_original_vat_full;
    }

    public double getPrice_tlc_vat_full() {
        return price_tlc_vat_full;
    }

    public double getPromoted_voucher_amount_vat_full() {
        return promoted_voucher_amount_vat_full;
    }

    public double getPrice_original_multi_country() {
        return price_original_multi_country;
    }

    public double getPrice_tlc_multi_country() {
        return price_tlc_multi_country;
    }

    public String getPrice_tlc_super_sale() {
        return price_tlc_super_sale;
    }

    public String getPrice_tlc_vat_super_sale() {
        return price_tlc_vat_super_sale;
    }

    public String getSuper_sale_percentage() {
        return super_sale_percentage;
    }

    public String getSsid() {
        return ssid;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public double getDisplayOrp() {
        return displayOrp;
    }

    public String getProduct_size() {
        return product_size;
    }

    public String getPayAndReserveAmount() {
        return payAndReserveAmount;
    }

    public long getCartExpire() {
        return cartExpire;
    }

    public void setCartExpire(long cartExpire) {
        this.cartExpire = cartExpire;
    }

    public double getEstimatedPrice() {
        return estimatedPrice;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPromoted_voucher_type() {
        return promoted_voucher_type;
    }

    public String getLuxyWatermark() {
        return luxyWatermark;
    }

    public boolean isBrandNewTagStatus() {
        return brandNewTagStatus;
    }

    public String getBrandNewTagName() {
        return brandNewTagName;
    }

    public String getCollectionDeeplink() {
        return collectionDeeplink;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Whether the card's promotion view was already reported, so it is sent once.
     */
    public boolean isEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(boolean eventStatus) {
        this.eventStatus = eventStatus;
    }

    /**
     * The same as getDisplayOrp().
     */
    public double getDisplayORP() {
        return displayOrp;
    }

    /**
     * The tag text the server gives for the product card ("" or null shows no tag).
     */
    public String get_information_text(Context context) {
        return information_text;
    }
}
