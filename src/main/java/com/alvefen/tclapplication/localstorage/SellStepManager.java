/*
 * Holds each answer of the sell wizard as a string under its own key in one private preferences
 * file, so answers survive leaving the app until the proposal is sent. Every setter goes through
 * put, which commits at once. Every getter falls back to a default when the step has not been
 * answered yet: an empty string for ids, names and contact fields, "[]" for the photo list and "0"
 * for the donation share. Screens of the wizard write one step each, and later screens read all of
 * them back.
 */
package com.alvefen.tclapplication.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The answers given so far in the sell-an-item wizard (category, brand, condition, photos,
 * phone...), kept until the proposal is sent. Ids are kept as the API gives them.
 */
public class SellStepManager {

    private static final String PREF_NAME = "sell_step";
    private static final String ITEM_CATEGORY_ID = "item_category_id";
    private static final String ITEM_CATEGORY_NAME = "item_category_name";
    private static final String ITEM_SUB_CATEGORY_ID = "item_sub_category_id";
    private static final String ITEM_SUB_CATEGORY_TYPE_ID = "item_sub_category_type_id";
    private static final String ITEM_GENDER_ID = "item_gender_id";
    private static final String ITEM_BRAND_ID = "item_brand_id";
    private static final String ITEM_BRAND_NAME = "item_brand_name";
    private static final String ITEM_BRAND_STYLE_ID = "item_brand_style_id";
    private static final String ITEM_MATERIAL_ID = "item_material_id";
    private static final String ITEM_CONDITION_ID = "item_condition_id";
    private static final String ITEM_IMAGE_FILE = "item_image_file";
    private static final String ITEM_DIAL_CODE = "item_dial_code";
    private static final String ITEM_PHONE_NUMBER = "item_phone_number";
    private static final String ITEM_VOUCHER = "item_voucher";
    private static final String DONATION_PERCENT = "donation_percent";

    private final SharedPreferences preferences;

    private SellStepManager(Context context) {
        // Uses the application context so a held instance does not keep the calling Activity or
        // its views alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Every instance reads and writes the same stored answers. */
    public static SellStepManager getInstance(Context context) {
        // A new object per call is enough, because the platform hands back the same cached
        // preferences for a given file name within the process. A value set through one object is
        // therefore read through any other.
        return new SellStepManager(context);
    }

    private void put(String key, String value) {
        // commit writes to disk before returning and blocks the calling thread, so the answer is
        // stored even if the process dies right after. A null value removes the key, after which
        // the getter gives its default again.
        preferences.edit().putString(key, value).commit();
    }

    public String getItemCategoryId() {
        // Gives an empty string, not null, when no category has been picked yet, so callers test
        // for emptiness.
        return preferences.getString(ITEM_CATEGORY_ID, "");
    }

    public void setItemCategoryId(String categoryId) {
        put(ITEM_CATEGORY_ID, categoryId);
    }

    public String getItemCategoryName() {
        return preferences.getString(ITEM_CATEGORY_NAME, "");
    }

    public void setItemCategoryName(String categoryName) {
        put(ITEM_CATEGORY_NAME, categoryName);
    }

    public String getItemSubCategoryId() {
        return preferences.getString(ITEM_SUB_CATEGORY_ID, "");
    }

    public void setItemSubCategoryId(String subCategoryId) {
        put(ITEM_SUB_CATEGORY_ID, subCategoryId);
    }

    public String getItemSubCategoryTypeId() {
        return preferences.getString(ITEM_SUB_CATEGORY_TYPE_ID, "");
    }

    public void setItemSubCategoryTypeId(String subCategoryTypeId) {
        put(ITEM_SUB_CATEGORY_TYPE_ID, subCategoryTypeId);
    }

    public String getItemGenderId() {
        return preferences.getString(ITEM_GENDER_ID, "");
    }

    public void setItemGenderId(String genderId) {
        put(ITEM_GENDER_ID, genderId);
    }

    public String getItemBrandId() {
        return preferences.getString(ITEM_BRAND_ID, "");
    }

    public void setItemBrandId(String brandId) {
        put(ITEM_BRAND_ID, brandId);
    }

    public String getItemBrandName() {
        return preferences.getString(ITEM_BRAND_NAME, "");
    }

    /**
     * Setter behind getItemBrandName, despite the shorter name.
     */
    public void setBrandName(String brandName) {
        put(ITEM_BRAND_NAME, brandName);
    }

    public String getItemBrandStyleId() {
        return preferences.getString(ITEM_BRAND_STYLE_ID, "");
    }

    public void setItemBrandStyleId(String brandStyleId) {
        put(ITEM_BRAND_STYLE_ID, brandStyleId);
    }

    public String getItemMaterialId() {
        return preferences.getString(ITEM_MATERIAL_ID, "");
    }

    public void setItemMaterialId(String materialId) {
        put(ITEM_MATERIAL_ID, materialId);
    }

    public String getItemConditionId() {
        return preferences.getString(ITEM_CONDITION_ID, "");
    }

    public void setItemConditionId(String conditionId) {
        put(ITEM_CONDITION_ID, conditionId);
    }

    /** The uploaded photos as a JSON array of {"file_name": ...}. */
    public String getItemImageFile() {
        // The "[]" default lets a caller parse the value as a JSON array with no photos before any
        // upload.
        return preferences.getString(ITEM_IMAGE_FILE, "[]");
    }

    public void setItemImageFile(String imageFile) {
        put(ITEM_IMAGE_FILE, imageFile);
    }

    public String getItemDialCode() {
        return preferences.getString(ITEM_DIAL_CODE, "");
    }

    public void setItemDialCode(String dialCode) {
        put(ITEM_DIAL_CODE, dialCode);
    }

    public String getItemPhoneNumber() {
        return preferences.getString(ITEM_PHONE_NUMBER, "");
    }

    public void setItemPhoneNumber(String phoneNumber) {
        put(ITEM_PHONE_NUMBER, phoneNumber);
    }

    public String getItemVoucher() {
        return preferences.getString(ITEM_VOUCHER, "");
    }

    public void setItemVoucher(String voucher) {
        put(ITEM_VOUCHER, voucher);
    }

    /** Share of the payout given to charity, in percent. */
    public String getDonationPercent() {
        // Defaults to "0", so no donation is assumed until the user picks a share; it is kept as
        // text, like every other answer.
        return preferences.getString(DONATION_PERCENT, "0");
    }

    public void setDonationPercent(String donationPercent) {
        put(DONATION_PERCENT, donationPercent);
    }
}
