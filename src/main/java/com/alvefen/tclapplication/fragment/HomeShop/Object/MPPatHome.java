/*
 * Holds one product record read from JSON by Gson, which fills the private fields by matching the
 * keys in @SerializedName. Nearly every value is kept as the raw String from the payload, even
 * ids, prices and flags. Only the display prices are doubles and the wishlist and sale flags are
 * booleans. Callers read a subset of the fields through getters. getImages is the one getter that
 * derives its result, by parsing the stored images text. The wishlist flag is the only field with
 * a setter, so the rest of the record stays as parsed.
 */
package com.alvefen.tclapplication.fragment.HomeShop.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

public class MPPatHome {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("attribute_notes")
    @Expose
    private String attributeNotes;
    @SerializedName("buyer_score")
    @Expose
    private String buyerScore;
    @SerializedName("condition_id")
    @Expose
    private String conditionId;
    @SerializedName("condition_notes")
    @Expose
    private String conditionNotes;
    @SerializedName("cs_taken_order_note")
    @Expose
    private String csTakenOrderNote;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A primitive double, so a missing key leaves 0.0 rather than null. A value Gson cannot read
     * as a number makes the whole deserialization fail instead of just this field.
     */
    @SerializedName("display_orp")
    @Expose
    private double displayOrp;
    @SerializedName("display_price")
    @Expose
    private double displayPrice;
    @SerializedName("ean_upc_number")
    @Expose
    private String eanUpcNumber;
    @SerializedName("gtin")
    @Expose
    private String gtin;
    /**
     * Kept as unparsed JSON text, not as a list; getImages parses it again on every call.
     */
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("merchant_sku_id")
    @Expose
    private String merchantSkuId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("percentage")
    @Expose
    private String percentage;
    /**
     * Unlike displayPrice and displayOrp, the price_* values stay as Strings, so any arithmetic on
     * them needs the caller to parse them first.
     */
    @SerializedName("price_original")
    @Expose
    private String priceOriginal;
    @SerializedName("price_payout")
    @Expose
    private String pricePayout;
    @SerializedName("price_tlc")
    @Expose
    private String priceTlc;
    @SerializedName("product_code")
    @Expose
    private String productCode;
    @SerializedName("product_id_of_supplier")
    @Expose
    private String productIdOfSupplier;
    @SerializedName("sale")
    @Expose
    private String sale;
    @SerializedName("sku_id")
    @Expose
    private String skuId;
    @SerializedName("sent_date")
    @Expose
    private String sentDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("variation")
    @Expose
    private String variation;
    /**
     * Like the other status-style flags here, this stays a String, so its truthiness depends on
     * the exact text the server sends.
     */
    @SerializedName("iscleanedup")
    @Expose
    private String iscleanedup;
    @SerializedName("product_score")
    @Expose
    private String productScore;
    @SerializedName("ref_code")
    @Expose
    private String refCode;
    @SerializedName("status_after_cleanup")
    @Expose
    private String statusAfterCleanup;
    @SerializedName("price_tlc_vat")
    @Expose
    private String priceTlcVat;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("come_from")
    @Expose
    private String comeFrom;
    @SerializedName("product_score_fifth")
    @Expose
    private String productScoreFifth;
    @SerializedName("product_score_gb")
    @Expose
    private String productScoreGb;
    @SerializedName("product_score_gb_publish")
    @Expose
    private String productScoreGbPublish;
    @SerializedName("product_score_last_modified")
    @Expose
    private String productScoreLastModified;
    @SerializedName("condition_notes_ar")
    @Expose
    private String conditionNotesAr;
    @SerializedName("description_ar")
    @Expose
    private String descriptionAr;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("mark_date")
    @Expose
    private String markDate;
    @SerializedName("photography_notes")
    @Expose
    private String photographyNotes;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("percentage_vat")
    @Expose
    private String percentageVat;
    @SerializedName("priority_order")
    @Expose
    private String priorityOrder;
    @SerializedName("name_jp")
    @Expose
    private String nameJp;
    @SerializedName("gender_id")
    @Expose
    private String genderId;
    @SerializedName("move_to_write_content_date")
    @Expose
    private String moveToWriteContentDate;
    @SerializedName("move_to_write_content_notes")
    @Expose
    private String moveToWriteContentNotes;
    @SerializedName("model_name")
    @Expose
    private String modelName;
    @SerializedName("price_tlc_vat_commission")
    @Expose
    private String priceTlcVatCommission;
    @SerializedName("elady_synchronized")
    @Expose
    private String eladySynchronized;
    @SerializedName("purchase_invoice_id_temp")
    @Expose
    private String purchaseInvoiceIdTemp;
    @SerializedName("style")
    @Expose
    private String style;
    @SerializedName("style_id")
    @Expose
    private String styleId;
    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("tm_update_description_at")
    @Expose
    private String tmUpdateDescriptionAt;
    @SerializedName("price_original_vat")
    @Expose
    private String priceOriginalVat;
    @SerializedName("price_sale")
    @Expose
    private String priceSale;
    @SerializedName("other_display_category_id")
    @Expose
    private String otherDisplayCategoryId;
    @SerializedName("images_for_cs")
    @Expose
    private String imagesForCs;
    @SerializedName("status_before_cleanup")
    @Expose
    private String statusBeforeCleanup;
    @SerializedName("colour_ids")
    @Expose
    private String colourIds;
    @SerializedName("cleanup_notes")
    @Expose
    private String cleanupNotes;
    @SerializedName("category_name_full")
    @Expose
    private String categoryNameFull;
    @SerializedName("category_level_one_id")
    @Expose
    private String categoryLevelOneId;
    @SerializedName("category_level_two_id")
    @Expose
    private String categoryLevelTwoId;
    @SerializedName("category_level_three_id")
    @Expose
    private String categoryLevelThreeId;
    @SerializedName("mysales_status")
    @Expose
    private String mysalesStatus;
    @SerializedName("price_range_id")
    @Expose
    private String priceRangeId;
    @SerializedName("photography_status")
    @Expose
    private String photographyStatus;
    @SerializedName("brand_id")
    @Expose
    private String brandId;
    @SerializedName("created_by_id")
    @Expose
    private String createdById;
    @SerializedName("updated_by_id")
    @Expose
    private String updatedById;
    @SerializedName("brand_ref")
    @Expose
    private String brandRef;
    @SerializedName("purchase_invoice_id")
    @Expose
    private String purchaseInvoiceId;
    @SerializedName("received_date")
    @Expose
    private String receivedDate;
    @SerializedName("old_status")
    @Expose
    private String oldStatus;
    @SerializedName("payout_updated")
    @Expose
    private String payoutUpdated;
    @SerializedName("sas_status")
    @Expose
    private String sasStatus;
    @SerializedName("reject_notes")
    @Expose
    private String rejectNotes;
    @SerializedName("inventory")
    @Expose
    private String inventory;
    @SerializedName("delivery_info")
    @Expose
    private String deliveryInfo;
    @SerializedName("returned_by")
    @Expose
    private String returnedBy;
    @SerializedName("returned_note")
    @Expose
    private String returnedNote;
    @SerializedName("returned_time")
    @Expose
    private String returnedTime;
    /**
     * The key keeps its mixed-case spelling "is_CC_PP_only"; it must match the payload character
     * for character for the field to be filled.
     */
    @SerializedName("is_CC_PP_only")
    @Expose
    private String isCCPPOnly;
    @SerializedName("is_ar_translated")
    @Expose
    private String isArTranslated;
    @SerializedName("return_info")
    @Expose
    private String returnInfo;
    /**
     * A primitive boolean, so an absent key reads as false. It is the one field the app changes
     * after parsing, through setInWishList.
     */
    @SerializedName("is_in_wishlist")
    @Expose
    private boolean isInWishList;
    @SerializedName("wp_cat_ids")
    @Expose
    private String wpCatIds;
    @SerializedName("wp_post_status")
    @Expose
    private String wpPostStatus;
    @SerializedName("wp_post_id")
    @Expose
    private String wpPostId;
    @SerializedName("wp_brand_name")
    @Expose
    private String wpBrandName;
    @SerializedName("image_count")
    @Expose
    private String imageCount;
    @SerializedName("note_for_cs")
    @Expose
    private String noteForCs;
    @SerializedName("note_from_qc")
    @Expose
    private String noteFromQc;
    @SerializedName("activated_on")
    @Expose
    private String activatedOn;
    @SerializedName("activated")
    @Expose
    private String activated;
    @SerializedName("to_content_on")
    @Expose
    private String toContentOn;
    @SerializedName("product_size_id")
    @Expose
    private String productSizeId;
    @SerializedName("vat_percent")
    @Expose
    private String vatPercent;
    @SerializedName("includes")
    @Expose
    private String includes;
    @SerializedName("buying_notes_for_content")
    @Expose
    private String buyingNotesForContent;
    @SerializedName("activate_schedule")
    @Expose
    private String activateSchedule;
    @SerializedName("time_to_send_reduce_request")
    @Expose
    private String timeToSendReduceRequest;
    @SerializedName("measurements_info")
    @Expose
    private String measurementsInfo;
    /**
     * Another key whose uppercase letters must match the payload exactly.
     */
    @SerializedName("show_in_convert_to_TLC")
    @Expose
    private String showInConvertToTLC;
    @SerializedName("content_crc")
    @Expose
    private String contentCrc;
    @SerializedName("content_status")
    @Expose
    private String contentStatus;
    @SerializedName("promoted_vouchercode")
    @Expose
    private String promotedVouchercode;
    @SerializedName("promoted_voucher_amount")
    @Expose
    private String promotedVoucherAmount;
    @SerializedName("promoted_vouchercode_last_checkup")
    @Expose
    private String promotedVouchercodeLastCheckup;
    @SerializedName("sent_notification")
    @Expose
    private String sentNotification;
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    @SerializedName("ps_withdraw_at")
    @Expose
    private String psWithdrawAt;
    @SerializedName("location_prepare_for_pickup")
    @Expose
    private String locationPrepareForPickup;
    @SerializedName("inventory_id")
    @Expose
    private String inventoryId;
    @SerializedName("utm_source")
    @Expose
    private String utmSource;
    @SerializedName("utm_medium")
    @Expose
    private String utmMedium;
    @SerializedName("utm_campaign")
    @Expose
    private String utmCampaign;
    @SerializedName("ref_url")
    @Expose
    private String refUrl;
    @SerializedName("url_referrer")
    @Expose
    private String urlReferrer;
    @SerializedName("created_on_app")
    @Expose
    private String createdOnApp;
    @SerializedName("alias_with_id")
    @Expose
    private String aliasWithId;
    @SerializedName("image_verified")
    @Expose
    private String imageVerified;
    @SerializedName("in_store")
    @Expose
    private String inStore;
    /**
     * This key is camelCase, unlike the snake_case keys around it; Gson matches it exactly as
     * written.
     */
    @SerializedName("isOriginalPriceEstimated")
    @Expose
    private String isOriginalPriceEstimated;
    @SerializedName("old_images")
    @Expose
    private String oldImages;
    /**
     * A primitive boolean, so an absent key gives false rather than null; isOnSale returns it
     * unchanged.
     */
    @SerializedName("on_sale")
    @Expose
    private boolean onSale;
    @SerializedName("other_features_ar")
    @Expose
    private String otherFeaturesAr;
    @SerializedName("other_images")
    @Expose
    private String otherImages;
    @SerializedName("received")
    @Expose
    private String received;
    @SerializedName("rejected_date")
    @Expose
    private String rejectedDate;
    @SerializedName("stock")
    @Expose
    private String stock;
    @SerializedName("tag_ids")
    @Expose
    private String tagIds;

    /**
     * These getters are declared above the fields they read, which Java allows; each returns the
     * raw string, or null when the key was absent.
     */
    public String getvPromotedVouchercode() {
        return vPromotedVouchercode;
    }

    public String getvPromotedVoucherAmount() {
        return vPromotedVoucherAmount;
    }

    public String getvPromotedVoucherType() {
        return vPromotedVoucherType;
    }

    public String getProduct_size() {
        return product_size;
    }

    /**
     * Both this raw product_size value and productSizeId are filled from separate keys; nothing
     * here keeps them consistent with each other.
     */
    @SerializedName("product_size")
    @Expose
    private String product_size;
    @SerializedName("v_promoted_vouchercode")
    @Expose
    private String vPromotedVouchercode;
    @SerializedName("v_promoted_voucher_amount")
    @Expose
    private String vPromotedVoucherAmount;
    @SerializedName("v_promoted_voucher_type")
    @Expose
    private String vPromotedVoucherType;
    /**
     * The key is spelled "v_expried" and must stay that way to match the payload.
     */
    @SerializedName("v_expried")
    @Expose
    private String vExpried;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getProductSizeId() {
        return productSizeId;
    }

    public String getIncludes() {
        return includes;
    }

    /** Returns the "url" of the first entry in the images JSON array, or "" if there is none. */
    public String getImages() {
        String image="";
        // The guard skips parsing for null or empty text, so those cases return "" without going
        // through the exception path.
        if(images!=null && !images.isEmpty()) {
            JSONArray obj = null;
            try {
                obj = new JSONArray(images);
                // An empty array such as "[]" has length 0 and leaves image as "". For
                // "[{\"url\":\"a.jpg\"},{\"url\":\"b.jpg\"}]" only index 0 is read, giving
                // "a.jpg".
                if(obj.length()>0) {
                    image = obj.getJSONObject(0).getString("url");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Callers always receive a non-null String, either the first URL or "", and never an
        // exception.
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public String getSale() {
        return sale;
    }

    public String getReceived() {
        return received;
    }

    public String getLocation() {
        return location;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getStyle() {
        return style;
    }

    public String getCategoryLevelThreeId() {
        return categoryLevelThreeId;
    }

    public String getCategoryLevelTwoId() {
        return categoryLevelTwoId;
    }

    public String getCategoryLevelOneId() {
        return categoryLevelOneId;
    }

    public boolean isOnSale() {
        return onSale;
    }

    /**
     * Returns 0.0 both when the key was absent and when the server sent zero; the two cases cannot
     * be told apart here.
     */
    public double getDisplayPrice() {
        return displayPrice;
    }

    public double getDisplayOrp() {
        return displayOrp;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isInWishList() {
        return isInWishList;
    }

    /**
     * Changes only this in-memory object and sends nothing anywhere. A fresh parse of the payload
     * replaces the value with whatever the server sends.
     */
    public void setInWishList(boolean inWishList) {
        isInWishList = inWishList;
    }
}
