/*
 * Models one product as Gson reads it from JSON: each field marked @Expose maps to the key in its
 * @SerializedName. Most members are plain accessors. getVariant and getCategory turn the product's
 * colour ids and category ids into display names by parsing JSON lists cached in the session
 * manager. getPriceDisplay and getDisplayORP pick the first positive value from a fixed order of
 * price fields. Both lookups catch every exception, print it and return a string, so callers never
 * see a failure, only an empty or partial result.
 */
package com.alvefen.tclapplication.object.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.activity.MultipleProduct.object.MPPHashMap;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.Filter.FilterColor;
import com.alvefen.tclapplication.object.CategoryLevel1;
import com.alvefen.tclapplication.object.DeliveryOptions;
import com.alvefen.tclapplication.object.HomeLandingBannerVo;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if every non-null
 * object field (the product info, images, vouchers, banners and the like) is itself Serializable;
 * otherwise it throws NotSerializableException.
 */
public class SingleProduct implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("brand_name")
    private String brandName;

    /**
     * Held as a String, while id and the category ids are ints, so Gson expects this key in a form
     * it can read as a string.
     */
    @Expose
    @SerializedName("brand_id")
    private String brand_id;

    @Expose
    @SerializedName("product_info")
    private ProductInformation product_info;

    @Expose
    @SerializedName("category_level_one_id")
    private int category_level_one_id;

    @Expose
    @SerializedName("category_level_two_id")
    private int category_level_two_id;

    @Expose
    @SerializedName("category_level_three_id")
    private int category_level_three_id;

    /**
     * The original-price group (plain, VAT, VAT full, multi country) feeds getDisplayORP, which
     * reads the plain, VAT and multi-country values but not the VAT-full one.
     */
    @Expose
    @SerializedName("price_original")
    private double price_original;

    @Expose
    @SerializedName("price_original_vat")
    private double price_original_vat;

    /**
     * The TLC price group is read by getPriceDisplay in the order display, multi country, plain,
     * VAT; the VAT-full and super-sale variants are not part of that fallback.
     */
    @Expose
    @SerializedName("price_tlc")
    private double price_tlc;

    @Expose
    @SerializedName("price_tlc_vat")
    private double price_tlc_vat;

    @Expose
    @SerializedName("images")
    private List<ProductImage> images;

    @Expose
    @SerializedName("condition_id")
    private int condition_id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("share_links")
    private ShareLink share_links;

    @Expose
    @SerializedName("is_in_wishlist")
    private boolean is_in_wishlist;

    @Expose
    @SerializedName("promoted_voucher_code")
    private String promoted_voucher_code;

    @Expose
    @SerializedName("promoted_voucher_amount")
    private double promoted_voucher_amount;

    @Expose
    @SerializedName("promoted_voucher_amount_vat")
    private double promoted_voucher_amount_vat;

    @Expose
    @SerializedName("promoted_voucher_amount_multi_country")
    private double promoted_voucher_amount_multi_country;

    /**
     * The JSON key is price_reduction_followed; the getter and setter drop the underscore form and
     * use isPriceReductionFollowed.
     */
    @Expose
    @SerializedName("price_reduction_followed")
    private boolean isPriceReductionFollowed;

    @Expose
    @SerializedName("price_original_vat_full")
    private double price_original_vat_full;

    @Expose
    @SerializedName("price_tlc_vat_full")
    private double price_tlc_vat_full;

    @Expose
    @SerializedName("promoted_voucher_amount_vat_full")
    private double promoted_voucher_amount_vat_full;

    @Expose
    @SerializedName("price_original_multi_country")
    private double price_original_multi_country;

    @Expose
    @SerializedName("price_tlc_multi_country")
    private double price_tlc_multi_country;


    /**
     * The super-sale prices and percentage are Strings, unlike the double price fields, so no
     * numeric fallback in this class touches them.
     */
    @Expose
    @SerializedName("price_tlc_super_sale")
    private String price_tlc_super_sale;

    @Expose
    @SerializedName("price_tlc_vat_super_sale")
    private String price_tlc_vat_super_sale;

    @Expose
    @SerializedName("super_sale_percentage")
    private String super_sale_percentage;

    /**
     * Filled from the JSON key super_sale_id.
     */
    @Expose
    @SerializedName("super_sale_id")
    private String ssid;

    /**
     * getPriceDisplay returns this only when it is above 0, and 0 is what it holds when the JSON
     * omits the key.
     */
    @Expose
    @SerializedName("display_price")
    private double displayPrice;//This will be used to show display price

    /**
     * getDisplayORP uses this first when it is above 0; getDisplayOrp returns the raw field
     * without fallback.
     */
    @Expose
    @SerializedName("display_orp")
    private double displayOrp;//Show the display orp

    @Expose
    @SerializedName("product_size")
    private String product_size;

    /**
     * The JSON key is spelled restoking_fee and is separate from the restocking_fee_enable flag
     * declared further down.
     */
    @Expose
    @SerializedName("restoking_fee")
    private double restoking_fee;

    /**
     * A String amount, while the other money fields are doubles.
     */
    @Expose
    @SerializedName("payAndReserveAmount")
    private String payAndReserveAmount;

    @Expose
    @SerializedName("cart_expire")
    private long cartExpire;

    @Expose
    @SerializedName("estimated_price")
    private double estimatedPrice;

    @Expose
    @SerializedName("percentage")
    private String percentage;

    @Expose
    @SerializedName("promoted_voucher_type")
    private String promotedVoucherType;

    @Expose
    @SerializedName("luxy_watermark")
    private String luxyWatermark;

    @Expose
    @SerializedName("havePayAndReserve")
    private boolean havePayAndReserve;

    @Expose
    @SerializedName("tamara_payment")
    private int tamara_payment;

    @Expose
    @SerializedName("no_returns")
    private boolean no_returns;

    @Expose
    @SerializedName("current_status")
    private String current_status;

    @Expose
    @SerializedName("installments_payfort")
    private boolean installments_payfort;

    @Expose
    @SerializedName("installment_available_in")
    private long installment_available_in;

    @Expose
    @SerializedName("activate_schedule")
    private long activate_schedule;

    @Expose
    @SerializedName("is_in_cart")
    private boolean is_in_cart;

    @Expose
    @SerializedName("web_link")
    private String web_link;


    @Expose
    @SerializedName("promoted_vouchers")
    private ProductPromotedVouchers promotedVouchers;


    @Expose
    @SerializedName("verified_authentic")
    private String verified_authentic;

    @Expose
    @SerializedName("specification")
    private Specification specification;

    /**
     * A comma-separated list of colour ids; getVariant strips spaces from it before matching, so
     * "3, 12" and "3,12" behave the same.
     */
    @Expose
    @SerializedName("colour_ids")
    private String colour_ids;

    @Expose
    @SerializedName("delivery_info")
    private String delivery_info;

    @Expose
    @SerializedName("halfback")
    private SppHalfBack halfback;

    @Expose
    @SerializedName("condition_name")
    private String conditionName;

    @Expose
    @SerializedName("is_art_category")
    private int is_art_category;

    /**
     * Gson can build instances through this no-argument constructor, which also runs field
     * initialisers such as restocking_fee_enable = false.
     */
    public SingleProduct() {
    }

    /**
     * Sets the full price set but not havePayAndReserve, colour_ids, specification or the
     * later-declared fields, which stay null, 0 or false until set.
     */
    public SingleProduct(int id, String name, String brandName, ProductInformation product_info, int category_level_one_id, int category_level_two_id, int category_level_three_id, double price_original, double price_original_vat, double price_tlc, double price_tlc_vat, List<ProductImage> images, int condition_id, String status, String size, boolean is_in_wishlist, String promoted_voucher_code, double promoted_voucher_amount, double promoted_voucher_amount_vat, double promoted_voucher_amount_multi_country, boolean isPriceReductionFollowed, double price_original_vat_full, double price_tlc_vat_full, double promoted_voucher_amount_vat_full, double price_original_multi_country, double price_tlc_multi_country,
                         String price_tlc_super_sale, String price_tlc_vat_super_sale, String super_sale_percentage, String ssid, double displayPrice, double displayOrp, String product_size, String payAndReserveAmount, long cartExpire, double estimatedPrice, String percentage, String promotedVoucherType, String luxyWatermark) {
        this.id = id;
        this.name = name;
        this.brandName = brandName;
        this.product_info = product_info;
        this.category_level_one_id = category_level_one_id;
        this.category_level_two_id = category_level_two_id;
        this.category_level_three_id = category_level_three_id;
        this.price_original = price_original;
        this.price_original_vat = price_original_vat;
        this.price_tlc = price_tlc;
        this.price_tlc_vat = price_tlc_vat;
        this.images = images;
        this.condition_id = condition_id;
        this.status = status;
        this.size = size;
        this.is_in_wishlist = is_in_wishlist;
        this.promoted_voucher_code = promoted_voucher_code;
        this.promoted_voucher_amount = promoted_voucher_amount;
        this.promoted_voucher_amount_vat = promoted_voucher_amount_vat;
        this.promoted_voucher_amount_multi_country = promoted_voucher_amount_multi_country;
        this.isPriceReductionFollowed = isPriceReductionFollowed;
        this.price_original_vat_full = price_original_vat_full;
        this.price_tlc_vat_full = price_tlc_vat_full;
        this.promoted_voucher_amount_vat_full = promoted_voucher_amount_vat_full;
        this.price_original_multi_country = price_original_multi_country;
        this.price_tlc_multi_country = price_tlc_multi_country;
        this.price_tlc_super_sale = price_tlc_super_sale;
        this.price_tlc_vat_super_sale = price_tlc_vat_super_sale;
        this.super_sale_percentage = super_sale_percentage;
        this.ssid = ssid;
        this.displayPrice = displayPrice;
        this.displayOrp = displayOrp;
        this.product_size = product_size;
        this.payAndReserveAmount = payAndReserveAmount;
        this.cartExpire = cartExpire;
        this.estimatedPrice = estimatedPrice;
        this.percentage = percentage;
        this.promotedVoucherType = promotedVoucherType;
        this.luxyWatermark = luxyWatermark;
    }

    /**
     * Leaves every raw price field at 0, so getPriceDisplay returns displayPrice if it is positive
     * and 0 otherwise. For example, with displayPrice 0 every check fails and the final branch
     * returns price_tlc_multi_country, which is 0. Unlike the other constructor, it sets
     * havePayAndReserve.
     */
    public SingleProduct(int id, String name, String brandName, ProductInformation product_info, int category_level_one_id, int category_level_two_id, int category_level_three_id, List<ProductImage> images, int condition_id, String status, String size, boolean is_in_wishlist, String promoted_voucher_code, double promoted_voucher_amount, double promoted_voucher_amount_vat, double promoted_voucher_amount_multi_country, boolean isPriceReductionFollowed, double promoted_voucher_amount_vat_full, String super_sale_percentage, String ssid, double displayPrice, double displayOrp, String product_size, String payAndReserveAmount, boolean havePayAndReserve, long cartExpire, double estimatedPrice, String percentage, String promotedVoucherType, String luxyWatermark) {
        this.id = id;
        this.name = name;
        this.brandName = brandName;
        this.product_info = product_info;
        this.category_level_one_id = category_level_one_id;
        this.category_level_two_id = category_level_two_id;
        this.category_level_three_id = category_level_three_id;
        this.images = images;
        this.condition_id = condition_id;
        this.status = status;
        this.size = size;
        this.is_in_wishlist = is_in_wishlist;
        this.promoted_voucher_code = promoted_voucher_code;
        this.promoted_voucher_amount = promoted_voucher_amount;
        this.promoted_voucher_amount_vat = promoted_voucher_amount_vat;
        this.promoted_voucher_amount_multi_country = promoted_voucher_amount_multi_country;
        this.isPriceReductionFollowed = isPriceReductionFollowed;
        this.promoted_voucher_amount_vat_full = promoted_voucher_amount_vat_full;
        this.super_sale_percentage = super_sale_percentage;
        this.ssid = ssid;
        this.displayPrice = displayPrice;
        this.displayOrp = displayOrp;
        this.product_size = product_size;
        this.payAndReserveAmount = payAndReserveAmount;
        this.havePayAndReserve = havePayAndReserve;
        this.cartExpire = cartExpire;
        this.estimatedPrice = estimatedPrice;
        this.percentage = percentage;
        this.promotedVoucherType = promotedVoucherType;
        this.luxyWatermark = luxyWatermark;

    }

    public String getSuper_sale_percentage() {
        return super_sale_percentage;
    }

    public String getPrice_tlc_super_sale() {
        return price_tlc_super_sale;
    }

    public String getPrice_tlc_vat_super_sale() {
        return price_tlc_vat_super_sale;
    }

    public double getPromoted_voucher_amount_vat_full() {
        return promoted_voucher_amount_vat_full;
    }

    public double getPrice_original_vat_full() {
        return price_original_vat_full;
    }

    public double getPrice_tlc_vat_full() {
        return price_tlc_vat_full;
    }

    public double getPrice_original_vat() {
        return price_original_vat;
    }

    public double getPrice_tlc_vat() {
        return price_tlc_vat;
    }

    public boolean isPriceReductionFollowed() {
        return isPriceReductionFollowed;
    }

    public void setPriceReductionFollowed(boolean priceReductionFollowed) {
        this.isPriceReductionFollowed = priceReductionFollowed;
    }


    public String getPromoted_voucher_code() {
        return promoted_voucher_code;
    }

    public double getPromoted_voucher_amount() {
        return promoted_voucher_amount;
    }

    public boolean isNo_returns() {
        return no_returns;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public ProductInformation getProduct_info() {
        return product_info;
    }

    public Specification getSpecification() {
        return specification;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategory_level_three_id() {
        return category_level_three_id;
    }

    public int getCategory_level_two_id() {
        return category_level_two_id;
    }

    public int getCategory_level_one_id() {
        return category_level_one_id;
    }

    public double getPromoted_voucher_amount_vat() {
        return promoted_voucher_amount_vat;
    }

    public double getPrice_original() {
        return price_original;
    }

    public double getPrice_tlc() {
        return price_tlc;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    public void setImages(List<ProductImage> images) {
        this.images = images;
    }

    public int getCondition_id() {
        return condition_id;
    }

    public void setCondition_id(int condition_id) {
        this.condition_id = condition_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Getter named after the field itself; it returns the is_in_cart flag read from JSON, and no
     * setter exists.
     */
    public boolean is_in_cart() {
        return is_in_cart;
    }

    public boolean is_in_wishlist() {
        return is_in_wishlist;
    }

    public void setIs_in_wishlist(boolean is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }

    public String getWeb_link() {
        return web_link;
    }

    public long getInstallment_available_in() {
        return installment_available_in;
    }

    /**
     * Among the constructors, only the price-less one sets this flag; otherwise it comes from the
     * havePayAndReserve JSON key.
     */
    public boolean isHavePayAndReserve() {
        return havePayAndReserve;
    }

    /**
     * Builds a comma separated list of colour names for this product's colour ids,
     * using the colour list stored in the session.
     */
    public String getVariant() {
        // Starts empty so every early return and every failure path yields "" rather than null.
        StringBuilder color = new StringBuilder("");
        try {
            // The session holds the colour catalogue as a JSON array string. If this call returns
            // null, the equals check below throws, and the catch makes the method return "".
            String colorStr = MyApplication.getSessionManager().getColorData();
            // Returns "" before building the search string, so a product without colours never
            // scans the catalogue.
            if (colour_ids == null || colour_ids.isEmpty())
                return color.toString();
            // Wrapping the list in commas lets each id be matched whole. With colour_ids "3, 12"
            // the string becomes ",3,12,", so id 1 (",1,") does not match inside 12, while 3 and
            // 12 do.
            String temp = "," + colour_ids.replace(" ", "") + ",";
            if (!colorStr.equals("")) {
                List<FilterColor> fltrColorList;
                // The anonymous TypeToken subclass keeps the List<FilterColor> element type at
                // runtime so Gson builds FilterColor objects instead of maps.
                fltrColorList = Utils.getGsonManager().fromJson(colorStr, new TypeToken<List<FilterColor>>() {}.getType());
                // Names are appended in catalogue order, not in the order of colour_ids, and a
                // catalogue entry listed twice is appended twice.
                for (FilterColor color1 : fltrColorList) {
                    if (temp.contains("," + color1.getId() + ","))
                        color.append(color1.getName()).append(", ");
                }

            }
            // Cuts the trailing ", " left by the last match: "Red, Blue, " becomes "Red, Blue".
            // With no match the builder is empty and the method falls through to return "".
            if (color.length() > 2)
                return color.substring(0, color.length() - 2);
        } catch (Exception e) {
            // Any exception, including a malformed JSON string, lands here. If it happens
            // mid-loop, the names appended so far are returned with their trailing ", " still
            // attached.
            e.printStackTrace();
        }
        return color.toString();
    }

    /**
     * Returns "level two name/level three name" for this product's categories.
     */
    public String getCategory() {
        try {
            // Reads the cached category tree JSON, parses it into level-one categories and indexes
            // it into an MPPHashMap so the level-two and level-three ids can be found by their
            // string form.
            String categoryStr = MyApplication.getSessionManager().getAllCategories();
            List<CategoryLevel1> list = Utils.getGsonManager().fromJson(categoryStr, new TypeToken<List<CategoryLevel1>>() {}.getType());
            MPPHashMap hashMap = Helpers.getHashMap(list);
            String ans;

            // Each lookup runs twice, once for the null check and once to read the name; a missing
            // level-two id gives an empty first part.
            if (Helpers.getMppCategoryLV2(hashMap, String.valueOf(this.category_level_two_id)) != null)
                ans = Helpers.getMppCategoryLV2(hashMap, String.valueOf(this.category_level_two_id)).getFilterName();
            else
                ans = "";

            // Always appends the slash, so a successful call has the form "first/second". For
            // example, a found level two "Bags" with a missing level three gives "Bags/", and
            // neither found gives "/". category_level_one_id is never consulted.
            if (Helpers.getMppCategoryLV3(hashMap, String.valueOf(this.category_level_three_id)) != null)
                ans += "/" + Helpers.getMppCategoryLV3(hashMap, String.valueOf(this.category_level_three_id)).getFilterName();
            else
                ans += "/" + "";

            return ans;

        } catch (Exception e) {
            // Parse or lookup failures print the stack trace and fall through to return "", which
            // has no slash, unlike a successful call that found nothing.
            e.printStackTrace();
        }
        return "";
    }

    public boolean isInstallments_payfort() {
        return installments_payfort;
    }

    public double getPrice_tlc_multi_country() {
        return price_tlc_multi_country;
    }

    public double getPrice_original_multi_country() {
        return price_original_multi_country;
    }

    public double getPromoted_voucher_amount_multi_country() {
        return promoted_voucher_amount_multi_country;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public double getDisplayOrp() {
        return displayOrp;
    }

    public void setDisplayOrp(double displayOrp) {
        this.displayOrp = displayOrp;
    }

    public String getProduct_size() {
        return product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    /**
     * Returns the first price above 0 in the order displayPrice, price_tlc_multi_country,
     * price_tlc, price_tlc_vat. For example, 0, 0, 250 and 262.5 give 250. If all four are 0 or
     * negative, the last branch returns price_tlc_multi_country, which is then non-positive (0 for
     * an omitted key).
     */
    public double getPriceDisplay() {

        if (getDisplayPrice() > 0)
            return getDisplayPrice();
        if (getPrice_tlc_multi_country() > 0)
            return getPrice_tlc_multi_country();
        if (getPrice_tlc() > 0)
            return getPrice_tlc();
        if (getPrice_tlc_vat() > 0)
            return getPrice_tlc_vat();
        else
            return getPrice_tlc_multi_country();

    }

    /**
     * Mirrors getPriceDisplay for the original price: displayOrp, then
     * price_original_multi_country, price_original, price_original_vat, taking the first above 0.
     * Both final branches return price_original_vat, so when nothing is positive the result is
     * that value.
     */
    public double getDisplayORP() {

        if (getDisplayOrp() > 0)
            return getDisplayOrp();
        if (getPrice_original_multi_country() > 0)
            return getPrice_original_multi_country();
        if (getPrice_original() > 0)
            return getPrice_original();
        if (getPrice_original_vat() > 0)
            return getPrice_original_vat();
        else
            return getPrice_original_vat();
    }

    public String getPayAndReserveAmount() {
        return payAndReserveAmount;
    }

    public void setPayAndReserveAmount(String payAndReserveAmount) {
        this.payAndReserveAmount = payAndReserveAmount;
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

    public void setEstimatedPrice(double estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPromotedVoucherType() {
        return promotedVoucherType;
    }

    public void setPromotedVoucherType(String promotedVoucherType) {
        this.promotedVoucherType = promotedVoucherType;
    }

    public String getLuxyWatermark() {
        return luxyWatermark;
    }

    public void setLuxyWatermark(String luxyWatermark) {
        this.luxyWatermark = luxyWatermark;
    }

    @Expose
    @SerializedName("sppToBanner")
    private HomeLandingBannerVo sppTopBanner;
    public HomeLandingBannerVo getSppTopBanner() {
        return sppTopBanner;
    }

    public void setSppTopBanner(HomeLandingBannerVo sppTopBanner) {
        this.sppTopBanner = sppTopBanner;
    }

    @Expose
    @SerializedName("delivery_options")
    private DeliveryOptions deliveryOptions;

    public DeliveryOptions getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setDeliveryOptions(DeliveryOptions deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }


    @Expose
    @SerializedName("brandNewTagStatus")
    private boolean brandNewTagStatus;

    public boolean isBrandNewTagStatus() {
        return brandNewTagStatus;
    }

    public void setBrandNewTagStatus(boolean brandNewTagStatus) {
        this.brandNewTagStatus = brandNewTagStatus;
    }

    @Expose
    @SerializedName("brandNewTagName")
    private String brandNewTagName;

    public String getBrandNewTagName() {
        return brandNewTagName;
    }

    public void setBrandNewTagName(String brandNewTagName) {
        this.brandNewTagName = brandNewTagName;
    }


    @Expose
    @SerializedName("sizeGuide")
    private String sizeGuide;

    public String getSizeGuide() {
        return sizeGuide;
    }

    public void setSizeGuide(String sizeGuide) {
        this.sizeGuide = sizeGuide;
    }

    @Expose
    @SerializedName("size_guide_text")
    private String sizeGuideText;

    public String getSizeGuideText() {
        return sizeGuideText;
    }

    public void setSizeGuideText(String sizeGuideText) {
        this.sizeGuideText = sizeGuideText;
    }

    public ProductPromotedVouchers getPromotedVouchers() {
        return promotedVouchers;
    }

    public void setPromotedVouchers(ProductPromotedVouchers promotedVouchers) {
        this.promotedVouchers = promotedVouchers;
    }

    private String collectionDeeplink;

    public String getCollectionDeeplink() {
        return collectionDeeplink;
    }

    public void setCollectionDeeplink(String collectionDeeplink) {
        this.collectionDeeplink = collectionDeeplink;
    }

    @Expose
    @SerializedName("game_banner")
    private SppGameBannerVo sppGameBanner;

    public SppGameBannerVo getSppGameBanner() {
        return sppGameBanner;
    }

    public void setSppGameBanner(SppGameBannerVo sppGameBanner) {
        this.sppGameBanner = sppGameBanner;
    }

    @Expose
    @SerializedName("seller_discount")
    private boolean sellerDiscount;

    /**
     * Uses a get prefix for a boolean, unlike the is-style getters around it.
     */
    public boolean getSellerDiscount() {
        return sellerDiscount;
    }

    public void setSellerDiscount(boolean sellerDiscount) {
        this.sellerDiscount = sellerDiscount;
    }

    public SppHalfBack getHalfback() {
        return halfback;
    }

    public void setHalfback(SppHalfBack halfback) {
        this.halfback = halfback;
    }

    @Expose
    @SerializedName("buyer_offer_available")
    private boolean buyerOfferAvailable;

    @Expose
    @SerializedName("buyer_offer_without_cc")
    private boolean buyerOfferWithoutCc;

    @Expose
    @SerializedName("user_buyer_offer_opted")
    private boolean userBuyerOfferOpted;

    @Expose
    @SerializedName("buyer_offer_banner")
    private String buyerOfferBanner;

    public boolean isBuyerOfferAvailable() {
        return buyerOfferAvailable;
    }

    public void setBuyerOfferAvailable(boolean buyerOfferAvailable) {
        this.buyerOfferAvailable = buyerOfferAvailable;
    }

    public boolean isBuyerOfferWithoutCc() {
        return buyerOfferWithoutCc;
    }

    public void setBuyerOfferWithoutCc(boolean buyerOfferWithoutCc) {
        this.buyerOfferWithoutCc = buyerOfferWithoutCc;
    }

    public boolean isUserBuyerOfferOpted() {
        return userBuyerOfferOpted;
    }

    public void setUserBuyerOfferOpted(boolean userBuyerOfferOpted) {
        this.userBuyerOfferOpted = userBuyerOfferOpted;
    }

    public String getBuyerOfferBanner() {
        return buyerOfferBanner;
    }

    public void setBuyerOfferBanner(String buyerOfferBanner) {
        this.buyerOfferBanner = buyerOfferBanner;
    }


    public int getTamara_payment() {
        return tamara_payment;
    }

    public void setTamara_payment(int tamara_payment) {
        this.tamara_payment = tamara_payment;
    }


    public double getPrice_payout() {
        return price_payout;
    }

    public void setPrice_payout(double price_payout) {
        this.price_payout = price_payout;
    }

    /**
     * Declared after its accessors, which Java allows; Gson fills it from the price_payout key
     * like the other fields.
     */
    @Expose
    @SerializedName("price_payout")
    private double price_payout;



    @Expose
    @SerializedName("show_warranty")
    private ShowWarranty showWarranty;

    public ShowWarranty getShowWarranty() {
        return showWarranty;
    }

    public void setShowWarranty(ShowWarranty showWarranty) {
        this.showWarranty = showWarranty;
    }

    public int getIs_art_category() {
        return is_art_category;
    }

    public void setIs_art_category(int is_art_category) {
        this.is_art_category = is_art_category;
    }

    public double getRestoking_fee() {
        return restoking_fee;
    }

    public void setRestoking_fee(double restoking_fee) {
        this.restoking_fee = restoking_fee;
    }

    /**
     * The explicit false matches the boolean default. It stays false whenever the JSON omits
     * restocking_fee_enable, because Gson only overwrites fields whose key is present.
     */
    @Expose
    @SerializedName("restocking_fee_enable")
    private boolean restocking_fee_enable =false;

    public boolean isRestocking_fee_enable() {
        return restocking_fee_enable;
    }

    public void setRestocking_fee_enable(boolean restocking_fee_enable) {
        this.restocking_fee_enable = restocking_fee_enable;
    }
}
