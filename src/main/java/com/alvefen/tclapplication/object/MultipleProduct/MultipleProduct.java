package com.alvefen.tclapplication.object.MultipleProduct;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultipleProduct implements Serializable {
    private boolean in_wishlist;
    private boolean priceReductionFollowed;
    private boolean brandNewTagStatus;
    private boolean is_in_wishlist;
    private String status;
    private long cartExpire;
    private String information_text;
    private String id;
    private String name;
    private String brandName;
    private String product_info;
    private String category_level_one_id;
    private String category_level_two_id;
    private String category_level_three_id;
    private String price_original;
    private String price_original_vat;
    private String price_tlc;
    private String price_tlc_vat;
    private List productImages;
    private String condition_id;
    private String product_size_id;
    private String promoted_voucher_code;
    private String promoted_voucher_amount;
    private String promoted_voucher_amount_vat;
    private String promoted_voucher_amount_multi_country;
    private String price_original_vat_full;
    private String price_tlc_vat_full;
    private String promoted_voucher_amount_vat_full;
    private String price_original_multi_country;
    private String price_tlc_multi_country;
    private String price_tlc_super_sale;
    private String price_tlc_vat_super_sale;
    private String super_sale_percentage;
    private String ssid;
    private String displayPrice;
    private String displayOrp;
    private String product_size;
    private String payAndReserveAmount;
    private String estimatedPrice;
    private String percentage;
    private String promoted_voucher_type;
    private String luxyWatermark;
    private String collectionDeeplink;
    private String brandNewTagName;
    private String displayORP;
    private String currencyType;

    // CTOR NewSPPActivity.java:2173: MultipleProduct multipleProduct = new MultipleProduct(mSingleProduct.getImages());
    // CTOR NewSPPActivity.java:2173: MultipleProduct multipleProduct = new MultipleProduct(mSingleProduct.getImages());
    // CTOR NewSPPActivity.java:2173: MultipleProduct multipleProduct = new MultipleProduct(mSingleProduct.getImages());
    // CTOR NewSPPActivity.java:2173: MultipleProduct multipleProduct = new MultipleProduct(mSingleProduct.getImages());
    // NESTED List
    // METHOD get_information_text(Context): if (multipleProduct.get_information_text(context) != null && !multipleProduct.get_information_text(context).isEmpty()) {

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProduct_info() {
        return product_info;
    }

    public String getCategory_level_one_id() {
        return category_level_one_id;
    }

    public String getCategory_level_two_id() {
        return category_level_two_id;
    }

    public String getCategory_level_three_id() {
        return category_level_three_id;
    }

    public String getPrice_original() {
        return price_original;
    }

    public String getPrice_original_vat() {
        return price_original_vat;
    }

    public String getPrice_tlc() {
        return price_tlc;
    }

    public String getPrice_tlc_vat() {
        return price_tlc_vat;
    }

    public List getProductImages() {
        return productImages;
    }

    public String getCondition_id() {
        return condition_id;
    }

    public String getStatus() {
        return status;
    }

    public String getProduct_size_id() {
        return product_size_id;
    }

    public boolean is_in_wishlist() {
        return in_wishlist;
    }

    public String getPromoted_voucher_code() {
        return promoted_voucher_code;
    }

    public String getPromoted_voucher_amount() {
        return promoted_voucher_amount;
    }

    public String getPromoted_voucher_amount_vat() {
        return promoted_voucher_amount_vat;
    }

    public String getPromoted_voucher_amount_multi_country() {
        return promoted_voucher_amount_multi_country;
    }

    public boolean isPriceReductionFollowed() {
        return priceReductionFollowed;
    }

    public String getPrice_original_vat_full() {
        return price_original_vat_full;
    }

    public String getPrice_tlc_vat_full() {
        return price_tlc_vat_full;
    }

    public String getPromoted_voucher_amount_vat_full() {
        return promoted_voucher_amount_vat_full;
    }

    public String getPrice_original_multi_country() {
        return price_original_multi_country;
    }

    public String getPrice_tlc_multi_country() {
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

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getDisplayOrp() {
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

    public String getEstimatedPrice() {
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

    public String getCollectionDeeplink() {
        return collectionDeeplink;
    }

    public boolean isBrandNewTagStatus() {
        return brandNewTagStatus;
    }

    public String getBrandNewTagName() {
        return brandNewTagName;
    }

    public void setIs_in_wishlist(boolean is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }

    public String getDisplayORP() {
        return displayORP;
    }

    public void setPriceReductionFollowed(boolean priceReductionFollowed) {
        this.priceReductionFollowed = priceReductionFollowed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCartExpire(long cartExpire) {
        this.cartExpire = cartExpire;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
