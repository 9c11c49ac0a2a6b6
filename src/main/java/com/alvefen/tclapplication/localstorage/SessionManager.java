/*
 * Persists the app's session, user, checkout and configuration state in one private
 * SharedPreferences file, with a getter and setter pair for most keys. Every setter puts its value
 * through the one shared Editor and commits synchronously, so the value is on disk when the call
 * returns. Getters read from the shared SharedPreferences instance and fall back to per-key
 * defaults. A few methods do more: setPaymentConfigCC parses a JSON config array and spreads its
 * fields over separate keys, the super-sale getters decode a stored JSON list and pick one entry
 * by id, and the address methods split one object over a key per field. The constructor is the
 * only place pref and editor are set, so every other call depends on it having succeeded.
 */
package com.alvefen.tclapplication.localstorage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.activity.Account.TlcCashHistory.data.TlcCash;
import com.alvefen.tclapplication.activity.checkout.delivery.BillingAddress;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.object.AppUpdate.Result;
import com.alvefen.tclapplication.object.AppUpdate.SuperSales;
import com.alvefen.tclapplication.object.ShopHomePoster;
import com.alvefen.tclapplication.object.Survey;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.TlcGson;
import com.alvefen.tclapplication.utility.Utils;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance only wraps the preference file opened in its constructor; Android returns the same
 * SharedPreferences object for the same file name within a process, so separate instances read and
 * write the same values.
 */
public class SessionManager {

    /**
     * Most of these public constants serve two purposes: setPaymentConfigCC looks them up as field
     * names inside the payment config JSON, and the matching setters use them as preference keys.
     * Changing a value therefore changes which config field is read and also where the result is
     * stored, and anything saved under the old key is no longer read.
     */
    public static final String CHECKOUT_PUBLIC_KEY = "CheckoutPublicKey";
    /**
     * Used only as a preference key; setTlcCashEnable stores under it the int that
     * setPaymentConfigCC reads from the config field named by TLC_CASH_ENABLE_ANDROID.
     */
    public static final String TLC_CASH_ENABLE = "TLC_CASH_ENABLE";
    /**
     * Used only as a field name inside the payment config; the value found there is stored under
     * TLC_CASH_ENABLE, not under this string.
     */
    public static final String TLC_CASH_ENABLE_ANDROID = "tlc_cash_enable_ios";
    public static final String CHECKOUT_PUBLIC_V2_KEY = "CheckoutV2PublicKey";
    /**
     * Used as a config field name; setPaymentConfigCC copies that field's text, untrimmed, into
     * the ADS_POPUP_DATA key.
     */
    public static final String APP_POPUP_SCREEN = "app_popup_screen";
    public static final String PAYMENT_REQUEST_METHOD_DISABLE="PaymentReqMehtodDisable";
    public static final String PAYMENT_REQUEST_METHOD_DISABLE_MSG="PaymentReqMehtodDisableMsg";
    public static final String PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR="PaymentReqMehtodDisableMsgAr";
    public static final String ADS_POPUP_DATA="ADS_POPUP_DATA";
    public static final String GOOGLE_API_KEY="google_address_api_key";


    /**
     * The getters for the three server keys default to null rather than "", so callers must handle
     * an absent value.
     */
    private static final String BASE_URL_SERVER = "BASE_URL_SERVER_IP";
    private static final String BASE_URL_SERVER_API = "BASE_URL_SERVER_API";
    private static final String BASE_URL_SERVER_WEB_PORT = "BASE_URL_SERVER_WEB_PORT";
    private static final String COLOR_DATA = "COLOR_DATA";
    private static final String FILTER = "FILTER";
    private static final String TLC_CASH_EARNED = "TLC_CASH_EARNED";
    private static final String TLC_CASH_EARNED_VISIBLE = "TLC_CASH_EARNED_VISIBLE";
    private static final String WISHLISH = "wishlist";
    private static final String SHOP = "shop";
    private static final String SEARCH = "search";
    private static final String ACCOUNT = "account";
    /**
     * Names the single preference file that holds every key; changing it starts from an empty file
     * and leaves the earlier data unread.
     */
    private static final String PREF_NAME = "res_sharedPref";
    private static final String USER_LOGIN = "USER_LOGIN";
    private static final String LAYOUT_DIRECTION = "LAYOUT_DIRECTION";
    private static final String HOME_SHOP_TITLE = "HOME_SHOP_TITLE";
    private static final String TOP_TITLE_PROMO = "TOP_TITLE_PROMO";
    private static final String WISHLIST_DATA = "wishlist_data";
    private static final String MY_CART_DATA = "my_cart_data";
    private static final String TOKEN = "token";
    private static final String USER_HAS_LOGIN = "USER_HAS_LOGIN";
    private static final String TERMS_AND_CONDITIONS = "TERMS_AND_CONDITIONS";
    private static final String SHIPPING_COUNTRY = "SHIPPING_COUNTRY";
    private static final String DEEP_LINK_STRING = "DEEP_LINK_STRING";
    private static final String BILLING_ADDRESS_FIRST_NAME = "BILLING_ADDRESS_FIRST_NAME";
    private static final String BILLING_ADDRESS_LAST_NAME = "BILLING_ADDRESS_LAST_NAME";
    private static final String BILLING_ADDRESS_DIAL_CODE = "BILLING_ADDRESS_DIAL_CODE";
    private static final String BILLING_ADDRESS_AREA_CODE = "BILLING_ADDRESS_AREA_CODE";
    private static final String BILLING_ADDRESS_PHONE_NUMBER = "BILLING_ADDRESS_PHONE_NUMBER";
    private static final String ACCOUNT_TLC_CASH_TOTAL = "ACCOUNT_TLC_CASH_TOTAL";
    private static final String ACCOUNT_TLC_CASH_MY_CASH = "ACCOUNT_TLC_CASH_MY_CASH";
    private static final String ACCOUNT_TLC_CASH_PROMO_CASH = "ACCOUNT_TLC_CASH_PROMO_CASH";
    private static final String BILLING_ADDRESS_EMAIL = "BILLING_ADDRESS_EMAIL";
    private static final String BILLING_ADDRESS_ADDRESS = "BILLING_ADDRESS_ADDRESS";
    private static final String BILLING_ADDRESS_COUNTRY = "BILLING_ADDRESS_COUNTRY";
    private static final String BILLING_ADDRESS_COUNTRY_ID = "BILLING_ADDRESS_COUNTRY_ID";
    private static final String BILLING_ADDRESS_COUNTRY_CODE = "BILLING_ADDRESS_COUNTRY_CODE";
    private static final String BILLING_ADDRESS_STATE = "BILLING_ADDRESS_STATE";
    private static final String BILLING_ADDRESS_CITY = "BILLING_ADDRESS_CITY";

    /**
     * The keys ending in 1 hold a second, independent billing address used by the installment
     * methods, so saving one set never overwrites the other.
     */
    private static final String BILLING_ADDRESS_FIRST_NAME1 = "BILLING_ADDRESS_FIRST_NAME1";
    private static final String BILLING_ADDRESS_LAST_NAME1 = "BILLING_ADDRESS_LAST_NAME1";
    private static final String BILLING_ADDRESS_DIAL_CODE1 = "BILLING_ADDRESS_DIAL_CODE1";
    private static final String BILLING_ADDRESS_AREA_CODE1 = "BILLING_ADDRESS_AREA_CODE1";
    private static final String BILLING_ADDRESS_PHONE_NUMBER1 = "BILLING_ADDRESS_PHONE_NUMBER1";
    private static final String BILLING_ADDRESS_EMAIL1 = "BILLING_ADDRESS_EMAIL1";
    private static final String BILLING_ADDRESS_ADDRESS1 = "BILLING_ADDRESS_ADDRESS1";
    private static final String BILLING_ADDRESS_COUNTRY1 = "BILLING_ADDRESS_COUNTRY1";
    private static final String BILLING_ADDRESS_COUNTRY_ID1 = "BILLING_ADDRESS_COUNTRY_ID1";
    private static final String BILLING_ADDRESS_COUNTRY_CODE1 = "BILLING_ADDRESS_COUNTRY_CODE1";
    private static final String BILLING_ADDRESS_STATE1 = "BILLING_ADDRESS_STATE1";
    private static final String BILLING_ADDRESS_CITY1 = "BILLING_ADDRESS_CITY1";

    private static final String BILLING_ADDRESS_POSTCODE = "BILLING_ADDRESS_POSTCODE";
    private static final String BILLING_ADDRESS_POSTCODE1 = "BILLING_ADDRESS_POSTCODE1";

    /**
     * Shipping address keys. The constant names and their string values mix two prefixes. The
     * strings are what is stored on disk, so editing a value strands any data saved under the old
     * key.
     */
    private static final String SHOPPING_ADDRESS_FIRST_NAME = "SHOPPING_ADDRESS_FIRST_NAME";
    private static final String SHOPPING_ADDRESS_LAST_NAME = "SHOPPING_ADDRESS_LAST_NAME";
    private static final String SHOPPING_ADDRESS_DIAL_CODE = "SHOPPING_ADDRESS_DIAL_CODE";
    private static final String SHIPPING_ADDRESS_AREA_CODE = "SHIPPING_ADDRESS_AREA_CODE";
    private static final String SHOPPING_ADDRESS_PHONE_NUMBER = "SHOPPING_ADDRESS_PHONE_NUMBER";
    private static final String SHOPPING_ADDRESS_EMAIL = "SHOPPING_ADDRESS_EMAIL";
    private static final String SHOPPING_ADDRESS_ADDRESS = "SHOPPING_ADDRESS_ADDRESS";
    private static final String SHOPPING_ADDRESS_COUNTRY = "SHOPPING_ADDRESS_COUNTRY";
    private static final String SHOPPING_ADDRESS_COUNTRY_ID = "SHOPPING_ADDRESS_COUNTRY_ID";
    private static final String SHIPPING_ADDRESS_COUNTRY_CODE = "SHIPPING_ADDRESS_COUNTRY_CODE";
    private static final String SHOPPING_ADDRESS_STATE = "SHOPPING_ADDRESS_STATE";
    private static final String SHOPPING_ADDRESS_CITY = "SHOPPING_ADDRESS_CITY";
    private static final String SHOPPING_ADDRESS_POSTCODE = "SHOPPING_ADDRESS_POSTCODE";


    private static final String FROM_SPLASH_SCREEN = "from_splash_screen";
    private static final String IS_FROM_DEEP_LINKING = "IS_FROM_DEEP_LINKING";

    private static final String IS_NEED_TO_REFRESH_DATA = "IS_NEED_TO_REFRESH_DATA";
    private static final String IS_NEED_TO_REFRESH_COUNTRY_CHANGE_DATA = "IS_NEED_TO_REFRESH_COUNTRY_CHANGE_DATA";

    private static final String IS_TOP_TITLE_BAR_HIDDEN = "IS_TOP_TITLE_BAR_HIDDEN";
    private static final String ALL_BRANDS = "all_brands";
    private static final String ALL_GENDER = "all_gender";
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String ALL_CATEGORIES = "all_categories";
    private static final String VIP_SELLER_CATEGORIES = "VIP_seller_categories";
    private static final String CART_POSITION_TOP = "CART_POSITION_TOP";
    private static final String CART_POSITION_LEFT = "CART_POSITION_LEFT";
    private static final String FIRST_USED = "FIRST_USED";
    private static final String IS_CHANGE_SETTING_DEFAULT = "IS_CHANGE_SETTING_DEFAULT";
    private static final String SEARCH_CATEGORIES_DATA = "search_categories_data";
    private static final String CONDITION_DATA = "condition_data";
    private static final String CURRENCY_RATE = "currency_rate";
    private static final String CURRENCY_LIST = "currency_list";
    private static final String CURRENCY_SETTINGS = "currency_settings";
    private static final String APP_CONFIG_TIME = "app_config_time";
    private static final String IN_USE_TIME = "in_use_tie";
    private static final String PAYMENT_CONFIG = "payment_config";
    private static final String PERSONAL_INFO = "PERSONAL_INFO";
    private static final String PERSONAL_AUTHENTICATION = "personal_authentication";
    private static final String VIP_CONCIERGE_COUNTRY = "VIP_CONCIERGE_COUNTRY";
    private static final String ALLOW_CHARITY = "ALLOW_CHARITY";
    private static final String ALLOW_MULTI_COUNTRY = "ALLOW_MULTI_COUNTRY";
    private static final String CHARITY_PERCENTS = "CHARITY_PERCENTS";
    private static final String APP_LANGUAGE = "APP_LANGUAGE";
    private static final String LAST_LOGIN_EMAIL = "last_login_email";

    private static final String TAB_VISIBLE = "TAB_VISIBLE";
    private static final String MULTI_COUNTRY_SELECTION = "MULTI_COUNTRY_SELECTION";
    private static final String IS_SYNCHRONIZED_MULTI_COUNTRY = "IS_SYNCHRONIZED_MULTI_COUNTRY";
    private static final String TAKE_PHOTO_PATH = "TAKE_PHOTO_PATH";
    /**
     * These are the values stored under LAYOUT_DIRECTION. getLayoutDirection returns LEFT_TO_RIGHT
     * when nothing is stored, and isArabic treats only RIGHT_TO_LEFT as true.
     */
    public static final int LAYOUT_DIRECTION_LEFT_TO_RIGHT = 0;
    public static final int LAYOUT_DIRECTION_RIGHT_TO_LEFT = 1;
    private static final String SURVEY_DATA = "SURVEY_DATA";
    private static final String SS_VALID_FROM = "SS_VALID_FROM";
    private static final String SS_VALID_TO = "SS_VALID_TO";
    private static final String MPP_SUPER_SALE_BANNER = "MPP_SUPER_SALE_BANNER";
    private static final String MPP_SUPER_SALE_BANNER_AR = "MPP_SUPER_SALE_BANNER_AR";
    private static final String MPP_SUPER_SALE_BANNER_CAROUSEL = "MPP_SUPER_SALE_BANNER_CAROUSEL";
    private static final String MPP_SUPER_SALE_BANNER_CAROUSEL_AR = "MPP_SUPER_SALE_BANNER_CAROUSEL_AR";
    /**
     * The key string contains a space; it is an ordinary preference key and must be matched
     * character for character.
     */
    private static final String MPP_LIST_OF_SUPER_SALE_BANNER = "MPP_LIST OF_SUPER_SALE_BANNER";
    private static final String ADJUST_CID = "ADJUST_CID";
    private static final String LOG_ID = "LOG_ID";
    private static final String ALL_PRODUCT_SIZE_IDS = "ALL_PRODUCT_SIZE_IDS";
    private static final String NOTIFICATION_SHOWED_INDEX = "NOTIFICATION_SHOWED_INDEX";
    private static final String UTM_MEDIUM = "UTM_MEDIUM";
    private static final String UTM_RESOURCE = "UTM_RESOURCE";
    private static final String TIME_COUNTDOWN_CART = "TIME_COUNTDOWN_CART";
    private static final String USER_DONT_WANT_TO_SHOW_REMINDER = "USER_DONT_WANT_TO_SHOW_REMINDER";
    private static final String APP_IN_BACKGROUND = "APP_IN_BACKGROUND";
    private static final String NEW_USER = "NEW_USER";
    private static final String USER_WANT_TO_SKIP_LOGIN = "USER_WANT_TO_SKIP_LOGIN";
    private static final String IS_SHOW_VAT_REGISTER = "IS_SHOW_VAT_REGISTER";
    private static final String EXTERNAL_FILE_NUMBER = "external_file_number";
    private static final String RECENTLY_VIEW_LIST = "RECENTLY_VIEW_LIST";
    private static final String NOTIFICATION_IDs = "NOTIFICATION_IDs";
    private static final String AVATAR = "AVATAR";

    private static final String CART_EXTENDED = "CART_EXTENDED";

    private static final String DEFAULT_FONT_SCALE = "DEFAULT_FONT_SCALE";
    private static final String WRITE_PERMISSION = "write_permission";
    private static final String USER_IP_ADDRESS = "user_ip_address";
    /**
     * Both are set once in the constructor and shared by every accessor. Each setter puts into
     * this one editor and then commits, so any put that is never committed gets written by
     * whichever setter commits next.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private static final String DETECTED_COUNTRY = "DETECTED_COUNTRY";
    private static final String CURRENT_USER_COUNTRY_CODE = "CURRENT_USER_COUNTRY_CODE";
    private static final String CURRENT_USER_LONGITUDE = "CURRENT_USER_LONGITUDE";
    private static final String CURRENT_USER_LATITUDE = "CURRENT_USER_LATITUDE";
    private static final String SHIP_TO_COUNTRY_CODE = "SHIP_TO_COUNTRY_CODE";

    private static final String HOME_SHOP = "home_shop";
    private static final String RECENT_SEARCH = "RECENT_SEARCH";
    private static final String ADS_STATUS = "ADS_STATUS";

    private static final String VAT_ENABLE = "VAT_ENABLE";

    private static final String COLLECTION_PRODUCT_TRACKING = "COLLECTION_PRODUCT_TRACKING";
    private static final String ITEM_ADDED_TO_CART_TIME = "ITEM_ADDED_TO_CART_TIME";
    private static final String PROFILE_TOOLTIP = "PROFILE_TOOLTIP";
    private static final String LAST_APPLIED_VOUCHER_CODE = "LAST_APPLIED_VOUCHER_CODE";
    public static final String MANAGE_PRICE_USER_REVAMP_TIME = "managePriceUserRevampTime";


    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;

    /**
     * Opens the preference file and creates the single editor that all setters share. If anything
     * throws, the error is logged and pref and editor stay null. getLayoutDirection checks for
     * that case, while the other accessors use the fields directly.
     */
    @SuppressLint("CommitPrefEdits")
    public SessionManager(final Context context) {
        try {
            pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            editor = pref.edit();
            // Committing an edit with no changes writes nothing new; later setters keep reusing
            // this same editor.
            editor.commit();
        } catch (final Exception ex) {
            Log.e("MAIN APP", ex.getMessage());
        }
    }

    /**
     * Removes every key in this file at once, so every later read falls back to its default. For
     * example, isNeedToRefreshData and isFirstUsing become true, getCurrencySettings returns "USD"
     * and getDetectedCountry returns "AE".
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * Like the other setters here, it puts the value and commits synchronously, so the value is
     * persisted when the call returns; the boolean result of commit is ignored. Passing null
     * removes the key, and the getter then returns its default.
     */
    public void setToken(final String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    /**
     * Returns "" when no token is stored, so an empty string is how a missing token shows up to
     * callers.
     */
    public String getToken() {
        return pref.getString(TOKEN, "");
    }

    public void setPersonalInfo(String personalInfo) {
        editor.putString(PERSONAL_INFO, personalInfo);
        editor.commit();
    }

    public String getPersonalInfo() {
        return pref.getString(PERSONAL_INFO, "");
    }

    public void setLayoutDirection(final int direction) {
        editor.putInt(LAYOUT_DIRECTION, direction);
        editor.commit();
    }

    /**
     * This is the only getter that tolerates a failed constructor: when pref is null it returns
     * LAYOUT_DIRECTION_LEFT_TO_RIGHT instead of throwing.
     */
    public int getLayoutDirection() {
        if (pref != null)
            return pref.getInt(LAYOUT_DIRECTION, LAYOUT_DIRECTION_LEFT_TO_RIGHT);
        else
            return LAYOUT_DIRECTION_LEFT_TO_RIGHT;
    }

    public void setHomeShopTitle(final String title) {
        editor.putString(HOME_SHOP_TITLE, title);
        editor.commit();
    }

    public String getHomeShopTitle() {
        return pref.getString(HOME_SHOP_TITLE, "");
    }

    public void setNeedToRefreshData(final boolean isNeedToRefreshData) {
        editor.putBoolean(IS_NEED_TO_REFRESH_DATA, isNeedToRefreshData);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reads as needing a refresh until
     * something sets the flag to false.
     */
    public boolean isNeedToRefreshData() {
        return pref.getBoolean(IS_NEED_TO_REFRESH_DATA, true);
    }

    public void setNeedToRefreshCountryChangeData(final boolean isNeedToRefreshData) {
        editor.putBoolean(IS_NEED_TO_REFRESH_COUNTRY_CHANGE_DATA, isNeedToRefreshData);
        editor.commit();
    }

    /**
     * Unlike isNeedToRefreshData, this flag defaults to false when unset.
     */
    public boolean isNeedToRefreshCountryChangeData() {
        return pref.getBoolean(IS_NEED_TO_REFRESH_COUNTRY_CHANGE_DATA, false);
    }

    public void setFromDeepLinking(final boolean isFromDeepLinking) {
        editor.putBoolean(IS_FROM_DEEP_LINKING, isFromDeepLinking);
        editor.commit();
    }

    public boolean isFromDeepLinking() {
        return pref.getBoolean(IS_FROM_DEEP_LINKING, false);
    }

    public void setColorData(final String filter) {
        editor.putString(COLOR_DATA, filter);
        editor.commit();
    }

    public String getColorData() {
        return pref.getString(COLOR_DATA, "");
    }

    public void setFilter(final String filter) {
        editor.putString(FILTER, filter);
        editor.commit();
    }

    public String getFilter() {
        return pref.getString(FILTER, "");
    }

    public void setTakePhotoPath(final String path) {
        editor.putString(TAKE_PHOTO_PATH, path);
        editor.commit();
    }

    public String getTakePhotoPath() {
        return pref.getString(TAKE_PHOTO_PATH, "");
    }

    public void setTermsAndConditions(final boolean isTermsAndConditions) {
        editor.putBoolean(TERMS_AND_CONDITIONS, isTermsAndConditions);
        editor.commit();
    }

    public boolean getTermsAndConditions() {
        return pref.getBoolean(TERMS_AND_CONDITIONS, false);
    }

    public void setLastLoginEmail(final String email) {
        editor.putString(LAST_LOGIN_EMAIL, email);
        editor.commit();
    }

    public String getLastLoginEmail() {
        return pref.getString(LAST_LOGIN_EMAIL, "");
    }

    public void setAllBrands(final String brands) {
        editor.putString(ALL_BRANDS, brands);
        editor.commit();
    }

    public String getAllBrands() {
        return pref.getString(ALL_BRANDS, "");
    }

    public void setAllGender(final String gender) {
        editor.putString(ALL_GENDER, gender);
        editor.commit();
    }

    public String getAllGender() {
        return pref.getString(ALL_GENDER, "");
    }

    public void setCountryCode(final String gender) {
        editor.putString(COUNTRY_CODE, gender);
        editor.commit();
    }

    public String getCountryCode() {
        return pref.getString(COUNTRY_CODE, "");
    }

    public void setPhoneNumber(final String gender) {
        editor.putString(PHONE_NUMBER, gender);
        editor.commit();
    }

    /**
     * Returns the stored value if one exists. Otherwise it builds a default JSON object keyed by
     * "AE", "SA", "IN" and "REST", each holding a one-element array with a number string. The
     * default is rebuilt on every call, even when a stored value will be returned.
     */
    public String getPhoneNumber() {
        String defPhoneNumber = "";

        try {
            JSONObject phoneNumberObject = new JSONObject();

            JSONArray numberList = new JSONArray();

            numberList.put("+971 800 000");
            phoneNumberObject.put("AE", numberList);

            numberList = new JSONArray();
            numberList.put("+971 4 000 0000");

            phoneNumberObject.put("SA", numberList);

            numberList = new JSONArray();
            numberList.put("+91 9000000000");
            phoneNumberObject.put("IN", numberList);

            numberList = new JSONArray();
            numberList.put("+971 4 000 0000");

            phoneNumberObject.put("REST", numberList);

            // toString(4) pretty-prints with a four-space indent, so the default is multi-line
            // JSON text. If building it throws, the default stays "" and only a log entry records
            // the failure.
            defPhoneNumber = phoneNumberObject.toString(4);
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        }

        // The built default applies only when the key is absent; a stored "" is returned as it is.
        return pref.getString(PHONE_NUMBER, defPhoneNumber);
    }

    public void setAllCategories(final String registerTimes) {
        editor.putString(ALL_CATEGORIES, registerTimes);
        editor.commit();
    }

    public String getAllCategories() {
        return pref.getString(ALL_CATEGORIES, "");
    }

    public void setVIPSellerCategories(final String registerTimes) {
        editor.putString(VIP_SELLER_CATEGORIES, registerTimes);
        editor.commit();
    }

    public String getVIPSellerCategories() {
        return pref.getString(VIP_SELLER_CATEGORIES, "");
    }

    public void setFromSplashScreen(final boolean isFromSplashScreen) {
        editor.putBoolean(FROM_SPLASH_SCREEN, isFromSplashScreen);
        editor.commit();
    }

    public boolean isFromSplashScreen() {
        return pref.getBoolean(FROM_SPLASH_SCREEN, false);
    }

    public void setIsTopTitleBarHidden(final boolean isTermsAndConditions) {
        editor.putBoolean(IS_TOP_TITLE_BAR_HIDDEN, isTermsAndConditions);
        editor.commit();
    }

    public boolean isHiddenTopTitleBar() {
        return pref.getBoolean(IS_TOP_TITLE_BAR_HIDDEN, false);
    }

    public void setWishlistData(final String wishlist) {
        editor.putString(WISHLIST_DATA, wishlist);
        editor.commit();
    }

    public String getWishlistData() {
        return pref.getString(WISHLIST_DATA, "");
    }

    /**
     * The cart is kept as one opaque string; this class stores and returns it without parsing.
     */
    public void setMyCartData(final String myCart) {
        editor.putString(MY_CART_DATA, myCart);
        editor.commit();
    }

    public void setCartPositionTop(final String myCart) {
        editor.putString(CART_POSITION_TOP, myCart);
        editor.commit();
    }

    public String getCartPositionTop() {
        return pref.getString(CART_POSITION_TOP, "");
    }

    public void setCartPositionLeft(final String myCart) {
        editor.putString(CART_POSITION_LEFT, myCart);
        editor.commit();
    }

    public String getCartPositionLeft() {
        return pref.getString(CART_POSITION_LEFT, "");
    }

    public String getMyCartData() {
        return pref.getString(MY_CART_DATA, "");
    }

    public String getSearchCategoriesData() {
        return pref.getString(SEARCH_CATEGORIES_DATA, "");
    }

    public void setSearchCategoriesData(final String searchCategoriesData) {
        editor.putString(SEARCH_CATEGORIES_DATA, searchCategoriesData);
        editor.commit();
    }

    public String getConditionData() {
        return pref.getString(CONDITION_DATA, "");
    }

    public void setConditionData(final String roomContent) {
        editor.putString(CONDITION_DATA, roomContent);
        editor.commit();
    }

    public String getCurrencyRate() {
        return pref.getString(CURRENCY_RATE, "");
    }

    public void setCurrencyRate(final String roomContent) {
        editor.putString(CURRENCY_RATE, roomContent);
        editor.commit();
    }

    public String getCurrencyList() {
        return pref.getString(CURRENCY_LIST, "");
    }

    public void setCurrencyList(final String roomContent) {
        editor.putString(CURRENCY_LIST, roomContent);
        editor.commit();
    }

    /**
     * Returns the stored currency code. It returns "USD" when none is stored and also when the
     * stored value is "". If this key holds a value of another type, getString throws
     * ClassCastException, and the catch turns that into "USD" as well.
     */
    public String getCurrencySettings() {
        try {
            String currency = pref.getString(CURRENCY_SETTINGS, "USD");
            if (!currency.equals("")) {
                return currency;
            } else {
                return "USD";
            }
        } catch (Exception ex) {
            return "USD";
        }
    }

    /**
     * Stores the code in upper case, so "aed" is saved and read back as "AED". A null argument
     * throws at toUpperCase before anything is written.
     */
    public void setCurrencySettings(final String roomContent) {
        editor.putString(CURRENCY_SETTINGS, roomContent.toUpperCase());
        editor.commit();

        // Runs only after the commit, so anything this call reads back from the preferences
        // already sees the new currency.
        MyApplication.updateFirebaseAnalyticsAllData();
    }

    public boolean isChangeSettingDefault() {
        return pref.getBoolean(IS_CHANGE_SETTING_DEFAULT, false);
    }

    public void changeSettingDefault(final boolean isChangeSettingDefault) {
        editor.putBoolean(IS_CHANGE_SETTING_DEFAULT, isChangeSettingDefault);
        editor.commit();
    }

    /**
     * With nothing stored, the default is the current time, so an elapsed-time check against it
     * gives about zero rather than a large gap.
     */
    public long getAppConfigTime() {
        return pref.getLong(APP_CONFIG_TIME, Calendar.getInstance().getTimeInMillis());
    }

    public void setAppConfigTime(final long time) {
        editor.putLong(APP_CONFIG_TIME, time);
        editor.commit();
    }

    public void setInUseTime(final long time) {
        editor.putLong(IN_USE_TIME, time);
        editor.commit();
    }

    /**
     * Returns the raw JSON text last passed to setPaymentConfigCC; the values derived from it are
     * read through their own getters.
     */
    public String getPaymentConfigCC() {
        return pref.getString(PAYMENT_CONFIG, "");
    }

    /**
     * Stores the raw config, clears the settings derived from it, then copies selected fields out
     * of each array element into their own keys.
     */
    public void setPaymentConfigCC(final String paymentConfig) {
        editor.putString(PAYMENT_CONFIG, paymentConfig);
        editor.commit();

        // The reset comes first so that a field missing from the new config reads as "" (or 0 for
        // the cash flag) instead of keeping the previous config's value. The Google key is not in
        // this reset list, so it keeps its old value unless an element supplies a new one.
        try {
            this.setPaymentReqMethodDisable("");
            this.setPaymentReqMethodDisableMsg("");
            this.setPaymentReqMethodDisableMsgAr("");
            this.setManagePriceUserRevampTime("");
            this.setCheckoutPublicKey("");
            this.setCheckoutV2PublicKey("");
            this.setAdsPopupData("");
            this.setTlcCashEnable(0);

            // Parsing happens after the raw string is stored and after the reset. If the text is
            // not a JSON array, the raw value is still saved and every derived value stays blank.
            JSONArray jsonArray = new JSONArray(paymentConfig);
            // Elements are handled in order, and each match overwrites through its setter, so when
            // two elements carry the same field the later one wins. For example,
            // CHECKOUT_PUBLIC_KEY values " a " and then "b" leave "b". Blank or whitespace-only
            // values are skipped and do not overwrite.
            for (int i = 0; i < jsonArray.length(); i++) {

                // A field is taken only when it is present and non-blank after trimming, and it is
                // stored trimmed. Every setter call here commits separately.
                if (jsonArray.getJSONObject(i).has(MANAGE_PRICE_USER_REVAMP_TIME) && jsonArray.getJSONObject(i).getString(MANAGE_PRICE_USER_REVAMP_TIME).trim().length() > 0) {
                    this.setManagePriceUserRevampTime(jsonArray.getJSONObject(i).getString(MANAGE_PRICE_USER_REVAMP_TIME).trim());
                }

                if (jsonArray.getJSONObject(i).has(PAYMENT_REQUEST_METHOD_DISABLE) && jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE).trim().length() > 0) {
                    this.setPaymentReqMethodDisable(jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE).trim());
                }

                if (jsonArray.getJSONObject(i).has(PAYMENT_REQUEST_METHOD_DISABLE_MSG) && jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG).trim().length() > 0) {
                    this.setPaymentReqMethodDisableMsg(jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG).trim());
                }

                if (jsonArray.getJSONObject(i).has(PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR) && jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR).trim().length() > 0) {
                    this.setPaymentReqMethodDisableMsgAr(jsonArray.getJSONObject(i).getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR).trim());
                }

                if (jsonArray.getJSONObject(i).has(CHECKOUT_PUBLIC_KEY) && jsonArray.getJSONObject(i).getString(CHECKOUT_PUBLIC_KEY).trim().length() > 0) {
                    this.setCheckoutPublicKey(jsonArray.getJSONObject(i).getString(CHECKOUT_PUBLIC_KEY).trim());
                }

                if (jsonArray.getJSONObject(i).has(CHECKOUT_PUBLIC_V2_KEY) && jsonArray.getJSONObject(i).getString(CHECKOUT_PUBLIC_V2_KEY).trim().length() > 0) {
                    this.setCheckoutV2PublicKey(jsonArray.getJSONObject(i).getString(CHECKOUT_PUBLIC_V2_KEY).trim());
                }

                if (jsonArray.getJSONObject(i).has(GOOGLE_API_KEY) && jsonArray.getJSONObject(i).getString(GOOGLE_API_KEY).trim().length() > 0) {
                    this.setGoogleApiKey(jsonArray.getJSONObject(i).getString(GOOGLE_API_KEY).trim());
                }

                // getInt accepts a number or a numeric string such as "1". Any other text throws
                // JSONException, which ends the loop, so the popup field of this element and all
                // later elements are not applied.
                if (jsonArray.getJSONObject(i).has(TLC_CASH_ENABLE_ANDROID) && jsonArray.getJSONObject(i).getString(TLC_CASH_ENABLE_ANDROID).trim().length() > 0) {
                   this.setTlcCashEnable(jsonArray.getJSONObject(i).getInt(TLC_CASH_ENABLE_ANDROID));
                }

                // The emptiness test trims the value, but the stored popup text is the untrimmed
                // original.
                if (jsonArray.getJSONObject(i).has(APP_POPUP_SCREEN) && jsonArray.getJSONObject(i).getString(APP_POPUP_SCREEN).trim().length() > 0) {
                    this.setAdsPopupData(jsonArray.getJSONObject(i).getString(APP_POPUP_SCREEN));
                }


            }
        } catch (JSONException e) {
            // A parse failure is printed and swallowed, so the caller is not told which values
            // were applied.
            e.printStackTrace();
        }

    }

    public void setUserLogin(final boolean isUserLogin) {
        editor.putBoolean(USER_LOGIN, isUserLogin);
        editor.commit();
    }

    public boolean isUserLogin() {
        return pref.getBoolean(USER_LOGIN, false);
    }

    public void setUserHasLogin(final boolean isUserHasLogin) {
        editor.putBoolean(USER_HAS_LOGIN, isUserHasLogin);
        editor.commit();
    }

    public boolean hasUserLogin() {
        return pref.getBoolean(USER_HAS_LOGIN, false);
    }

    public void setFirstUsed(final boolean isFirstUsed) {
        editor.putBoolean(FIRST_USED, isFirstUsed);
        editor.commit();
    }

    /**
     * Defaults to true, so the first launch, and any launch after clear(), reads as first use.
     */
    public boolean isFirstUsing() {
        return pref.getBoolean(FIRST_USED, true);
    }

    public void setShowedVatRegister(final boolean isShowVatRegister) {
        editor.putBoolean(IS_SHOW_VAT_REGISTER, isShowVatRegister);
        editor.commit();
    }

    public boolean isShowedVATRegister() {
        return pref.getBoolean(IS_SHOW_VAT_REGISTER, false);
    }

    public void setUserWantToSkipLogin(final boolean isUserWantToSkipLogin) {
        editor.putBoolean(USER_WANT_TO_SKIP_LOGIN, isUserWantToSkipLogin);
        editor.commit();
    }

    public boolean isUserWantToSkipLogin() {
        return pref.getBoolean(USER_WANT_TO_SKIP_LOGIN, false);
    }

    public void setVipConciergeCountry(final String vipConciergeCountry) {
        editor.putString(VIP_CONCIERGE_COUNTRY, vipConciergeCountry);
        editor.commit();
    }

    public String getVipConciergeCountry() {
        return pref.getString(VIP_CONCIERGE_COUNTRY, "");
    }

    public void setDefaultFontScale(final float defaultFontScale) {
        editor.putFloat(DEFAULT_FONT_SCALE, defaultFontScale);
        editor.commit();
    }

    public float getDefaultFontScale() {
        return pref.getFloat(DEFAULT_FONT_SCALE, 1);
    }

    public void setDetectedCountry(final String country) {
        editor.putString(DETECTED_COUNTRY, country);
        editor.commit();
    }

    public String getDetectedCountry() {
        // Falls back to "AE" when nothing is stored; storing null removes the key and brings that
        // default back.
        return pref.getString(DETECTED_COUNTRY, "AE");
    }

    /**
     * A non-empty multi-country selection takes precedence; otherwise the detected country is
     * used, with the same "AE" default. For example, a selection of "SA" gives "SA", and an empty
     * selection with nothing detected gives "AE".
     */
    public String getSettingsShippingCountry() {
        String multiCountry = getMultiCountrySelection();
        if (!multiCountry.isEmpty()) {
            return multiCountry;
        } else {
            return pref.getString(DETECTED_COUNTRY, "AE");
        }
    }

    public void setCurrentUserCountryCode(final String currentUserCountryCode) {
        editor.putString(CURRENT_USER_COUNTRY_CODE, currentUserCountryCode);
        editor.commit();
    }

    /**
     * Resolves in this order: for a logged-in user, the country code mapped from the user's
     * shipping country id; otherwise the detected country if it is non-empty; only after that, the
     * value stored under CURRENT_USER_COUNTRY_CODE, which defaults to "AE".
     */
    public String getCurrentUserCountryCode() {

        try {
            if (MyApplication.getUserStorage().isLoggedIn()) {
                return Helpers.getCountryCodeByCountryID(String.valueOf(MyApplication.getUserStorage().getLoggedUser().getShippingCountry()));
            } else {
                // getDetectedCountry returns "AE" when unset, so this branch returns early unless
                // an empty string was stored as the detected country.
                if (getDetectedCountry() != null && !getDetectedCountry().equals(""))
                    return getDetectedCountry();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached only when the detected country was stored as "" or when anything above threw.
        return pref.getString(CURRENT_USER_COUNTRY_CODE, "AE");
    }

    public void setShippingCountry(final String shippingCountry) {
        editor.putString(SHIPPING_COUNTRY, shippingCountry);
        editor.commit();
    }

    public String getShippingCountry() {
        return pref.getString(SHIPPING_COUNTRY, "");
    }

    public void setShipToCountryCode(final String countryCode) {
        editor.putString(SHIP_TO_COUNTRY_CODE, countryCode);
        editor.commit();
    }

    /**
     * Returns the stored ship-to code, or "" when none is set.
     */
    public String getShipToCountryCode() {
        if (pref.getString(SHIP_TO_COUNTRY_CODE, "").equals("")) {

        }
        return pref.getString(SHIP_TO_COUNTRY_CODE, "");
    }

    public void setCurrentUserLatitude(final String latitude) {
        editor.putString(CURRENT_USER_LATITUDE, latitude);
        editor.commit();
    }

    /**
     * The default coordinates are double literals turned into text by String.valueOf, which drops
     * the trailing zeros. Callers get a string and must parse it themselves.
     */
    public String getCurrentUserLatitude() {
        return pref.getString(CURRENT_USER_LATITUDE, String.valueOf(23.644664100000) );
    }

    public void setCurrentUserLongitude(final String longitude) {
        editor.putString(CURRENT_USER_LONGITUDE, longitude);
        editor.commit();
    }

    public String getCurrentUserLongitude() {
        return pref.getString(CURRENT_USER_LONGITUDE, String.valueOf(53.432501600000) );
    }


    public void setDeepLinkString(final String deepLinkString) {
        editor.putString(DEEP_LINK_STRING, deepLinkString);
        editor.commit();
    }

    public String getDeepLinkString() {
        return pref.getString(DEEP_LINK_STRING, "");
    }

    public boolean isVATEnable() {
        return pref.getBoolean(VAT_ENABLE, false);
    }

    public void setVATEnable(final boolean enable) {
        editor.putBoolean(VAT_ENABLE, enable);
        editor.commit();
    }

    /**
     * Writes all thirteen fields and commits once, so the stored address is replaced as a whole. A
     * null field removes its key and reads back as "".
     */
    public void setBillingAddress(final BillingAddress billingAddress) {
        editor.putString(BILLING_ADDRESS_FIRST_NAME, billingAddress.getFirstName());
        editor.putString(BILLING_ADDRESS_LAST_NAME, billingAddress.getLastName());
        editor.putString(BILLING_ADDRESS_DIAL_CODE, billingAddress.getDialCode());
        editor.putString(BILLING_ADDRESS_AREA_CODE, billingAddress.getAreaCode());
        editor.putString(BILLING_ADDRESS_PHONE_NUMBER, billingAddress.getPhoneNumber());
        editor.putString(BILLING_ADDRESS_EMAIL, billingAddress.getEmail());
        editor.putString(BILLING_ADDRESS_ADDRESS, billingAddress.getAddress());
        editor.putString(BILLING_ADDRESS_COUNTRY, billingAddress.getCountry());
        editor.putString(BILLING_ADDRESS_COUNTRY_ID, billingAddress.getCountryId());
        editor.putString(BILLING_ADDRESS_COUNTRY_CODE, billingAddress.getCountryCode());
        editor.putString(BILLING_ADDRESS_STATE, billingAddress.getState());
        editor.putString(BILLING_ADDRESS_CITY, billingAddress.getCity());
        editor.putString(BILLING_ADDRESS_POSTCODE, billingAddress.getPostcode());
        editor.commit();
    }

    /**
     * Rebuilds the address from the individual keys and substitutes "" for any that are missing,
     * so it never returns null, even when no address was saved.
     */
    public BillingAddress getBillingAddress() {
        String firstName = pref.getString(BILLING_ADDRESS_FIRST_NAME, "");
        String lastName = pref.getString(BILLING_ADDRESS_LAST_NAME, "");
        String dialCode = pref.getString(BILLING_ADDRESS_DIAL_CODE, "");
        String areaCode = pref.getString(BILLING_ADDRESS_AREA_CODE, "");
        String phoneNumber = pref.getString(BILLING_ADDRESS_PHONE_NUMBER, "");
        String email = pref.getString(BILLING_ADDRESS_EMAIL, "");
        String address = pref.getString(BILLING_ADDRESS_ADDRESS, "");
        String country = pref.getString(BILLING_ADDRESS_COUNTRY, "");
        String countryId = pref.getString(BILLING_ADDRESS_COUNTRY_ID, "");
        String countryCode = pref.getString(BILLING_ADDRESS_COUNTRY_CODE, "");
        String state = pref.getString(BILLING_ADDRESS_STATE, "");
        String city = pref.getString(BILLING_ADDRESS_CITY, "");
        String postcode = pref.getString(BILLING_ADDRESS_POSTCODE, "");

        return new BillingAddress(firstName, lastName, dialCode, areaCode, phoneNumber, email,
                address, country, countryId, countryCode, state, city, postcode);
    }

    /**
     * The three amounts are kept as strings, exactly as TlcCash returns them, and are written in
     * one commit; getTlcCash returns "" for any that are unset.
     */
    public void setTlcCash(final TlcCash tlcCash) {
        editor.putString(ACCOUNT_TLC_CASH_TOTAL, tlcCash.getTotal());
        editor.putString(ACCOUNT_TLC_CASH_MY_CASH, tlcCash.getMyCash());
        editor.putString(ACCOUNT_TLC_CASH_PROMO_CASH, tlcCash.getPromoCash());
        editor.commit();
    }

    public TlcCash getTlcCash() {
        String total = pref.getString(ACCOUNT_TLC_CASH_TOTAL, "");
        String myCash = pref.getString(ACCOUNT_TLC_CASH_MY_CASH, "");
        String promoCash = pref.getString(ACCOUNT_TLC_CASH_PROMO_CASH, "");

        return new TlcCash(total, myCash, promoCash);
    }

    /**
     * Saves the same thirteen fields as setBillingAddress, but under the keys ending in 1, so
     * saving one address leaves the other untouched.
     */
    public void setBillingAddressInstallment(final BillingAddress billingAddress) {
        editor.putString(BILLING_ADDRESS_FIRST_NAME1, billingAddress.getFirstName());
        editor.putString(BILLING_ADDRESS_LAST_NAME1, billingAddress.getLastName());
        editor.putString(BILLING_ADDRESS_DIAL_CODE1, billingAddress.getDialCode());
        editor.putString(BILLING_ADDRESS_AREA_CODE1, billingAddress.getAreaCode());
        editor.putString(BILLING_ADDRESS_PHONE_NUMBER1, billingAddress.getPhoneNumber());
        editor.putString(BILLING_ADDRESS_EMAIL1, billingAddress.getEmail());
        editor.putString(BILLING_ADDRESS_ADDRESS1, billingAddress.getAddress());
        editor.putString(BILLING_ADDRESS_COUNTRY1, billingAddress.getCountry());
        editor.putString(BILLING_ADDRESS_COUNTRY_ID1, billingAddress.getCountryId());
        editor.putString(BILLING_ADDRESS_COUNTRY_CODE1, billingAddress.getCountryCode());
        editor.putString(BILLING_ADDRESS_STATE1, billingAddress.getState());
        editor.putString(BILLING_ADDRESS_CITY1, billingAddress.getCity());
        editor.putString(BILLING_ADDRESS_POSTCODE1, billingAddress.getPostcode());
        editor.commit();
    }

    public BillingAddress getBillingAddressInstallment() {
        String firstName = pref.getString(BILLING_ADDRESS_FIRST_NAME1, "");
        String lastName = pref.getString(BILLING_ADDRESS_LAST_NAME1, "");
        String dialCode = pref.getString(BILLING_ADDRESS_DIAL_CODE1, "");
        String areaCode = pref.getString(BILLING_ADDRESS_AREA_CODE1, "");
        String phoneNumber = pref.getString(BILLING_ADDRESS_PHONE_NUMBER1, "");
        String email = pref.getString(BILLING_ADDRESS_EMAIL1, "");
        String address = pref.getString(BILLING_ADDRESS_ADDRESS1, "");
        String country = pref.getString(BILLING_ADDRESS_COUNTRY1, "");
        String countryId = pref.getString(BILLING_ADDRESS_COUNTRY_ID1, "");
        String countryCode = pref.getString(BILLING_ADDRESS_COUNTRY_CODE1, "");
        String state = pref.getString(BILLING_ADDRESS_STATE1, "");
        String city = pref.getString(BILLING_ADDRESS_CITY1, "");
        String postcode = pref.getString(BILLING_ADDRESS_POSTCODE1, "");

        return new BillingAddress(firstName, lastName, dialCode, areaCode, phoneNumber, email,
                address, country, countryId, countryCode, state, city, postcode);
    }

    /**
     * Merges rather than replaces: only non-empty fields overwrite the stored ones, so an empty
     * field keeps its earlier value and this method cannot clear a field. For example, a stored
     * city "X" followed by a new address with city "" leaves "X".
     */
    public void setShippingAddress(final BillingAddress billingAddress) {
        try {
            // First and last name are compared without a null check. A null there throws, the
            // catch below prints the exception, and the commit is skipped.
            if (!billingAddress.getFirstName().equals("")) {
                editor.putString(SHOPPING_ADDRESS_FIRST_NAME, billingAddress.getFirstName());
            }
            if (!billingAddress.getLastName().equals("")) {
                editor.putString(SHOPPING_ADDRESS_LAST_NAME, billingAddress.getLastName());
            }
            if (billingAddress.getDialCode() != null && !billingAddress.getDialCode().equals("")) {
                editor.putString(SHOPPING_ADDRESS_DIAL_CODE, billingAddress.getDialCode());
            }
            // The area code is written whenever the dial code is non-empty, whatever value the
            // area code itself holds.
            if (billingAddress.getDialCode() != null && !billingAddress.getDialCode().equals("")) {
                editor.putString(SHIPPING_ADDRESS_AREA_CODE, billingAddress.getAreaCode());
            }
            if (billingAddress.getPhoneNumber() != null && !billingAddress.getPhoneNumber().equals(""))
                editor.putString(SHOPPING_ADDRESS_PHONE_NUMBER, billingAddress.getPhoneNumber());
            if (billingAddress.getEmail() != null && !billingAddress.getEmail().equals(""))
                editor.putString(SHOPPING_ADDRESS_EMAIL, billingAddress.getEmail());
            if (billingAddress.getAddress() != null && !billingAddress.getAddress().equals(""))
                editor.putString(SHOPPING_ADDRESS_ADDRESS, billingAddress.getAddress());
            if (billingAddress.getCountry() != null && !billingAddress.getCountry().equals(""))
                editor.putString(SHOPPING_ADDRESS_COUNTRY, billingAddress.getCountry());
            if (billingAddress.getCountryId() != null && !billingAddress.getCountryId().equals(""))
                editor.putString(SHOPPING_ADDRESS_COUNTRY_ID, billingAddress.getCountryId());
            if (billingAddress.getCountryCode() != null && !billingAddress.getCountryCode().equals(""))
                editor.putString(SHIPPING_ADDRESS_COUNTRY_CODE, billingAddress.getCountryCode());
            if (billingAddress.getState() != null && !billingAddress.getState().equals(""))
                editor.putString(SHOPPING_ADDRESS_STATE, billingAddress.getState());
            if (billingAddress.getCity() != null && !billingAddress.getCity().equals(""))
                editor.putString(SHOPPING_ADDRESS_CITY, billingAddress.getCity());
            if (billingAddress.getPostcode() != null && !billingAddress.getPostcode().equals(""))
                editor.putString(SHOPPING_ADDRESS_POSTCODE, billingAddress.getPostcode());

            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the merged result of all setShippingAddress calls, with "" for any field that was
     * never saved.
     */
    public BillingAddress getShippingAddress() {
        String firstName = pref.getString(SHOPPING_ADDRESS_FIRST_NAME, "");
        String lastName = pref.getString(SHOPPING_ADDRESS_LAST_NAME, "");
        String dialCode = pref.getString(SHOPPING_ADDRESS_DIAL_CODE, "");
        String areaCode = pref.getString(SHIPPING_ADDRESS_AREA_CODE, "");
        String phoneNumber = pref.getString(SHOPPING_ADDRESS_PHONE_NUMBER, "");
        String email = pref.getString(SHOPPING_ADDRESS_EMAIL, "");
        String address = pref.getString(SHOPPING_ADDRESS_ADDRESS, "");
        String country = pref.getString(SHOPPING_ADDRESS_COUNTRY, "");
        String countryId = pref.getString(SHOPPING_ADDRESS_COUNTRY_ID, "");
        String countryCode = pref.getString(SHIPPING_ADDRESS_COUNTRY_CODE, "");
        String state = pref.getString(SHOPPING_ADDRESS_STATE, "");
        String city = pref.getString(SHOPPING_ADDRESS_CITY, "");
        String postcode = pref.getString(SHOPPING_ADDRESS_POSTCODE, "");

        return new BillingAddress(firstName, lastName, dialCode, areaCode, phoneNumber, email,
                address, country, countryId, countryCode, state, city, postcode);
    }

    /**
     * Decodes the JSON written by setSurveyData and returns a new empty Survey when nothing is
     * stored. Malformed JSON is not caught here, so Gson's exception reaches the caller.
     */
    public Survey getSurveyData() {
        String result = pref.getString(SURVEY_DATA, "");
        if (!result.equals("")) {
            Gson gson = Utils.getGsonManager();
            Type type = new TypeToken<Survey>() {
            }.getType();
            Survey survey = gson.fromJson(result, type);

            return survey;
        } else {
            return new Survey();
        }

    }

    /**
     * Serialises through Utils.getGsonManager(), as getSurveyData does, so both directions use the
     * same Gson setup. Gson turns a null survey into the text "null", which getSurveyData then
     * decodes back to null.
     */
    public void setSurveyData(final Survey survey) {
        Gson gson = Utils.getGsonManager();
        String result = gson.toJson(survey);
        editor.putString(SURVEY_DATA, result);
        editor.commit();
    }

    public String getAdjustCid() {
        return pref.getString(ADJUST_CID, "");
    }

    public void setAdjustCid(final String cid) {
        editor.putString(ADJUST_CID, cid);
        editor.commit();
    }

    public void setAllowCharity(final boolean allowCharity) {
        editor.putBoolean(ALLOW_CHARITY, allowCharity);
        editor.commit();
    }

    public boolean isAllowCharity() {
        return pref.getBoolean(ALLOW_CHARITY, false);
    }

    public void setAllowMultiCountry(final boolean allowMultiCountry) {
        editor.putBoolean(ALLOW_MULTI_COUNTRY, allowMultiCountry);
        editor.commit();
    }

    public boolean isAllowMultiCountry() {
        return pref.getBoolean(ALLOW_MULTI_COUNTRY, false);
    }

    public void setCharityPercents(final String percents) {
        editor.putString(CHARITY_PERCENTS, percents);
        editor.commit();
    }

    public String getCharityPercents() {
        return pref.getString(CHARITY_PERCENTS, "");
    }

    public void setAppsLanguage(final String language) {
        editor.putString(APP_LANGUAGE, language);
        editor.commit();
    }

    public String getAppsLanguage() {
        return pref.getString(APP_LANGUAGE, "");
    }

    public void setTabVisible(final String tabVisible) {
        try {
            editor.putString(TAB_VISIBLE, tabVisible);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The selection feeds getSettingsShippingCountry. The commit happens before the analytics
     * update call, so that call can read the new value.
     */
    public void setMultiCountry(final String multiCountry) {
        editor.putString(MULTI_COUNTRY_SELECTION, multiCountry);
        editor.commit();

        MyApplication.updateFirebaseAnalyticsAllData();
    }

    public String getMultiCountrySelection() {
        return pref.getString(MULTI_COUNTRY_SELECTION, "");
    }

    public void setMultiCountrySynchronized(final boolean isSynchronized) {
        editor.putBoolean(IS_SYNCHRONIZED_MULTI_COUNTRY, isSynchronized);
        editor.commit();
    }

    public boolean isMultiCountrySynchronized() {
        return pref.getBoolean(IS_SYNCHRONIZED_MULTI_COUNTRY, false);
    }

    public void setSsValidFrom(final String wishlist) {
        editor.putString(SS_VALID_FROM, wishlist);
        editor.commit();
    }

    /**
     * The value comes from the saved super-sale list rather than from a single key: getResult
     * finds the entry whose id equals carouselGroupId, and a missing entry or field gives "".
     */
    public String getSsValidFrom(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getValidFrom() != null) {
            return result.getValidFrom();
        } else {
            return "";
        }
    }

    public void setSsValidTo(final String wishlist) {
        editor.putString(SS_VALID_TO, wishlist);
        editor.commit();
    }

    public String getSsValidTo(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getValidTo() != null) {
            return result.getValidTo();
        } else {
            return "";
        }
    }

    public void setMppSuperSaleBanner(final String wishlist) {
        editor.putString(MPP_SUPER_SALE_BANNER, wishlist);
        editor.commit();
    }

    /**
     * Returns the matched entry's banner_en text, which getBannerDeelpLink later parses as
     * ShopHomePoster JSON.
     */
    public String getMppSuperSaleBanner(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getBanner_en() != null) {
            return result.getBanner_en();
        } else {
            return "";
        }
    }

    public void setMppSuperSaleBannerAr(final String wishlist) {
        editor.putString(MPP_SUPER_SALE_BANNER_AR, wishlist);
        editor.commit();
    }

    public String getMppSuperSaleBannerAr(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getBanner_ar() != null) {
            return result.getBanner_ar();
        } else {
            return "";
        }
    }

    public void setMppSuperSaleBannerCarouselAr(final String wishlist) {
        editor.putString(MPP_SUPER_SALE_BANNER_CAROUSEL_AR, wishlist);
        editor.commit();
    }

    /**
     * Calls getCarousel_images() before the null test, so it needs a matched entry whose carousel
     * images are set; only the banner inside is checked for null.
     */
    public String getMppSuperSaleBannerCarouselAr(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getCarousel_images().getBannerAr() != null) {
            return result.getCarousel_images().getBannerAr();
        } else {
            return "";
        }
    }

    public void setMppSuperSaleBannerCarousel(final String wishlist) {
        editor.putString(MPP_SUPER_SALE_BANNER_CAROUSEL, wishlist);
        editor.commit();
    }

    public String getMppSuperSaleBannerCarousel(String carouselGroupId) {
        Result result = getResult(carouselGroupId);
        if (result.getCarousel_images().getBannerEn() != null) {
            return result.getCarousel_images().getBannerEn();
        } else {
            return "";
        }
    }


    /**
     * Stores the raw JSON that getResult decodes as SuperSales; every super-sale getter parses
     * this text again on each call.
     */
    public void saveListofSuperSaleBanner(String lst) {
        editor.putString(MPP_LIST_OF_SUPER_SALE_BANNER, lst);
        editor.commit();
    }

    public String getListOfSuperSaleBanner() {
        return pref.getString(MPP_LIST_OF_SUPER_SALE_BANNER, "");
    }

    /**
     * Picks banner_en when the layout is left-to-right and banner_ar otherwise, parses that banner
     * string as a ShopHomePoster and returns its deep link. A missing banner, or one that Gson
     * decodes to null (such as ""), gives "".
     */
    public String getBannerDeelpLink(String carouselGroupId) {
        String deeplink = "";
        if (getLayoutDirection() == SessionManager.LAYOUT_DIRECTION_LEFT_TO_RIGHT) {
            // getResult is called twice in each branch, so the stored list is decoded twice; both
            // calls read the same stored text.
            if (getResult(carouselGroupId).getBanner_en() != null) {
                String sRetValue = getResult(carouselGroupId).getBanner_en();
                Gson gson = TlcGson.gson();
                Type type = new TypeToken<ShopHomePoster>() {
                }.getType();
                // Malformed banner JSON throws from Gson here, and this method does not catch it.
                ShopHomePoster poster = gson.fromJson(sRetValue, type);

                deeplink = poster != null ? poster.getDeepLink() : "";
            } else {
                deeplink = "";
            }
        } else {
            if (getResult(carouselGroupId).getBanner_ar() != null) {
                String sRetValue = getResult(carouselGroupId).getBanner_ar();
                Gson gson = TlcGson.gson();
                Type type = new TypeToken<ShopHomePoster>() {
                }.getType();
                ShopHomePoster poster = gson.fromJson(sRetValue, type);

                deeplink = poster != null ? poster.getDeepLink() : "";
            } else {
                deeplink = "";
            }
        }

        return deeplink;
    }

    /**
     * Decodes the saved list and returns the first entry whose id equals the given id. A missing
     * list, an empty list, no match, or any exception all give a fresh Result built with its
     * no-argument constructor.
     */
    private Result getResult(String id) {
        Result meDetectedResult = new Result();
        try {

            String strResult = getListOfSuperSaleBanner();

            Gson gson = TlcGson.gson();
            Type type = new TypeToken<SuperSales>() {
            }.getType();
            // An empty stored string makes Gson return null, which the check below turns into the
            // fallback.
            SuperSales allModel = gson.fromJson(strResult, type);

            if (allModel != null) {
                List<Result> lstResult = allModel.getResult();
                if (lstResult != null && lstResult.size() > 0) {
                    for (int i = 0; i < lstResult.size(); i++) {
                        // equals is called on each entry's id, so an entry with a null id throws
                        // before later entries are checked, and the catch then returns the
                        // fallback.
                        if (lstResult.get(i).getId().equals(id)) {
                            return lstResult.get(i);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return meDetectedResult;
    }


    /**
     * True only for the stored RIGHT_TO_LEFT value; an unset key reads as LEFT_TO_RIGHT and gives
     * false.
     */
    public boolean isArabic() {
        if (getLayoutDirection() == LAYOUT_DIRECTION_RIGHT_TO_LEFT) {
            return true;
        } else {
            return false;
        }
    }

    public void setNotificationShowedIds(final String ids) {
        editor.putString(NOTIFICATION_SHOWED_INDEX, ids);
        editor.commit();
    }

    public String getNotificationShowedIds() {
        return pref.getString(NOTIFICATION_SHOWED_INDEX, "");
    }

    public void setAllProductSizeIds(final String ids) {
        editor.putString(ALL_PRODUCT_SIZE_IDS, ids);
        editor.commit();
    }

    public String getAllProductSizeIds() {
        return pref.getString(ALL_PRODUCT_SIZE_IDS, "");
    }

    public void setLogId(final int logId) {
        editor.putInt(LOG_ID, logId);
        editor.commit();
    }

    /**
     * Defaults to 0 when no id has been stored.
     */
    public int getLogId() {
        return pref.getInt(LOG_ID, 0);
    }

    public void setUtmMedium(final String utmMedium) {
        editor.putString(UTM_MEDIUM, utmMedium);
        editor.commit();
    }

    public String getUtmMedium() {
        return pref.getString(UTM_MEDIUM, "");
    }

    public void setUtmResource(final String utmResource) {
        editor.putString(UTM_RESOURCE, utmResource);
        editor.commit();
    }

    public String getUtmResource() {
        return pref.getString(UTM_RESOURCE, "");
    }

    /**
     * Keeps a single countdown value, and each call overwrites the previous one.
     */
    public void setTimeCountdownCart(final long timeCountdown, final String productId) {
        try {
            editor.putLong(TIME_COUNTDOWN_CART, timeCountdown);
            editor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public long getTimeCountdownCart() {
        return pref.getLong(TIME_COUNTDOWN_CART, 0);
    }

    public void setUserDontWantToShowReminder(final boolean userDontWantToShowReminder) {
        editor.putBoolean(USER_DONT_WANT_TO_SHOW_REMINDER, userDontWantToShowReminder);
        editor.commit();
    }

    public boolean getUserDontWantToShowReminder() {
        return pref.getBoolean(USER_DONT_WANT_TO_SHOW_REMINDER, false);
    }

    public void setAppInBackground(final boolean isAppInBackground) {
        editor.putBoolean(APP_IN_BACKGROUND, isAppInBackground);
        editor.commit();
    }

    public boolean isAppInBackground() {
        return pref.getBoolean(APP_IN_BACKGROUND, false);
    }

    public void setNewUser(final boolean isNewUser) {
        editor.putBoolean(NEW_USER, isNewUser);
        editor.commit();
    }

    public boolean isNewUser() {
        return pref.getBoolean(NEW_USER, false);
    }

    /**
     * Keeps a comma-separated list of viewed product ids, newest first. An unseen id is prepended,
     * while an id already present stays where it is and the list is saved unchanged. For example,
     * stored "b2,a1" plus a view of "c3" gives "c3,b2,a1", and a later view of "a1" leaves it as
     * it is. The list has no length limit.
     */
    public void setRecentlyViewList(final String productId) {
        String recentlyViewList = getRecentlyViewList();
        // The whole stored list is lower-cased and saved back that way. The duplicate test below
        // compares productId as given, so ids should already be lower-case for a repeat to be
        // found.
        recentlyViewList = recentlyViewList.toLowerCase();
        if (!recentlyViewList.isEmpty()) {
            // Spaces are removed only for the comparison; the saved text keeps any spaces it had.
            String[] arrId = recentlyViewList.replace(" ", "").split(",");
            boolean exist = false;
            for (String id : arrId) {
                if (id.equals(productId)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                recentlyViewList = productId + "," + recentlyViewList;
            }
        } else {
            // With an empty list the result is just productId, with no leading comma.
            recentlyViewList = productId + recentlyViewList;
        }
        editor.putString(RECENTLY_VIEW_LIST, recentlyViewList);
        editor.commit();
    }

    public String getRecentlyViewList() {
        // Returns "" when nothing has been viewed, which setRecentlyViewList treats as an empty
        // list.
        return pref.getString(RECENTLY_VIEW_LIST, "");
    }

    public void setAvatar(final String avatar) {
        editor.putString(AVATAR, avatar);
        editor.commit();
    }

    public String getAvatar() {
        return pref.getString(AVATAR, "");
    }

    public void setCartExtended(final int cartExtended) {
        editor.putInt(CART_EXTENDED, cartExtended);
        editor.commit();
    }

    public int getCartExtended() {
        return pref.getInt(CART_EXTENDED, 0);
    }

    /**
     * Uses an inline key rather than a constant, and the getter returns the string "false" when
     * unset, so callers compare text rather than read a boolean.
     */
    public void setHideHomeHeaderStatus(final String status)
    {
        editor.putString("hide_home_header", status);
        editor.commit();
    }

    public String getHideHomeHeaderStatus()
    {
        return pref.getString("hide_home_header", "false");
    }

    public  void setManagePriceUserRevampTime(final  String manageTime)
    {
        editor.putString(MANAGE_PRICE_USER_REVAMP_TIME,manageTime);
        editor.commit();
    }

    public String getManagePriceUserRevampTime()
    {
      return   pref.getString(MANAGE_PRICE_USER_REVAMP_TIME,"");
    }

    public  void setPaymentReqMethodDisable(final  String PaymentReqMethodDisable)
    {
        editor.putString(PAYMENT_REQUEST_METHOD_DISABLE,PaymentReqMethodDisable);
        editor.commit();
    }
    /**
     * setPaymentConfigCC writes this from the config's cash flag after first resetting it to 0;
     * getTlcCashEnable also returns 0 when unset.
     */
    public  void setTlcCashEnable(final  int TlcCashEnableIos)
    {
        editor.putInt(TLC_CASH_ENABLE,TlcCashEnableIos);
        editor.commit();
    }
    public int  getTlcCashEnable()
    {
        return  pref.getInt(TLC_CASH_ENABLE,0);
    }

    public String getPaymentReqMethodDisable()
    {
        return  pref.getString(PAYMENT_REQUEST_METHOD_DISABLE,"");
    }

    public  void setPaymentReqMethodDisableMsg(final  String PaymentReqMethodDisableMsg)
    {
        editor.putString(PAYMENT_REQUEST_METHOD_DISABLE_MSG,PaymentReqMethodDisableMsg);
        editor.commit();
    }

    public String getPaymentReqMethodDisableMsg()
    {
        return  pref.getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG,"");
    }

    public  void setPaymentReqMethodDisableMsgAr(final  String PaymentReqMethodDisableMsgAr)
    {
        editor.putString(PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR,PaymentReqMethodDisableMsgAr);
        editor.commit();
    }

    public String getPaymentReqMethodDisableMsgAr()
    {
        return  pref.getString(PAYMENT_REQUEST_METHOD_DISABLE_MSG_AR,"");
    }

    public void setCheckoutPublicKey(final String publicKey)
    {
        editor.putString(CHECKOUT_PUBLIC_KEY,publicKey);
        editor.commit();
    }

    public  String getCheckoutPublicKey()
    {
        return pref.getString(CHECKOUT_PUBLIC_KEY,"");
    }

    public void setCheckoutV2PublicKey(final String publicKey)
    {
        editor.putString(CHECKOUT_PUBLIC_V2_KEY,publicKey);
        editor.commit();
    }
    public  String getCheckoutV2PublicKey()
    {
        return pref.getString(CHECKOUT_PUBLIC_V2_KEY,"");
    }

    public void setGoogleApiKey(final String publicKey)
    {
        editor.putString(GOOGLE_API_KEY,publicKey);
        editor.commit();
    }

    public  String getGoogleApiKey()
    {
        return pref.getString(GOOGLE_API_KEY,"");
    }

    public  void  setAdsPopupData(final String msg)
    {
        editor.putString(ADS_POPUP_DATA,msg);
        editor.commit();
    }

    public String getAdsPopupData()
    {
        return pref.getString(ADS_POPUP_DATA,"");
    }

    public void setWritePermissionStatus(final boolean isEnableWrite) {
        editor.putBoolean(WRITE_PERMISSION, isEnableWrite);
        editor.commit();
    }

    public boolean getWritePermissionStatus() {
        return pref.getBoolean(WRITE_PERMISSION, false);
    }

    public void setFileNumberForWrite(final int num) {
        editor.putInt(EXTERNAL_FILE_NUMBER, num);
        editor.commit();
    }

    /**
     * Hands out increasing numbers starting at 1000: it returns the stored value and saves that
     * value plus one. The first call returns 1000 and stores 1001; the next returns 1001 and
     * stores 1002.
     */
    public int getFileNumberForWrite() {
        int currentFileNumber = pref.getInt(EXTERNAL_FILE_NUMBER, 1000);
        setFileNumberForWrite(pref.getInt(EXTERNAL_FILE_NUMBER, 1000) + 1);
        return currentFileNumber;
    }

    public void setUserIpAddress(final String ipAdd) {
        editor.putString(USER_IP_ADDRESS, ipAdd);
        editor.commit();
    }

    /**
     * Returns a fixed default string when nothing is stored, so a caller cannot tell a stored
     * value from the default.
     */
    public String getUserIpAddress() {
        return pref.getString(USER_IP_ADDRESS, "192.168.1.5");
    }

    public void setHomeShopData(final String homeShopData) {
        editor.putString(HOME_SHOP, homeShopData);
        editor.commit();
    }

    public String getHomeShopData() {
        return pref.getString(HOME_SHOP, "");
    }

    public boolean getAdsStatus() {
        return pref.getBoolean(ADS_STATUS, false);
    }

    public void setAdsStatus(final boolean status) {
        editor.putBoolean(ADS_STATUS, status);
        editor.commit();
    }

    public String getRecentSearchData() {
        return pref.getString(RECENT_SEARCH, "");
    }

    public void setRecentSearchData(final String recentSearch) {
        editor.putString(RECENT_SEARCH, recentSearch);
        editor.commit();
    }

    public String getLastAppliedVoucherCode() {
        return pref.getString(LAST_APPLIED_VOUCHER_CODE, "");
    }

    public void setLastAppliedVoucherCode(final String code) {
        editor.putString(LAST_APPLIED_VOUCHER_CODE, code);
        editor.commit();
    }

   /**
    * Takes a boxed Boolean, which putBoolean unboxes, so passing null throws NullPointerException
    * before anything is written.
    */
   public void setRemovedAppliedVoucherCode(final Boolean state) {
        editor.putBoolean(REMOVED_APPLIED_VOUCHER_CODE, state);
        editor.commit();
    }

    /**
     * This is a compile-time constant, so using it in the method above, before this declaration,
     * is legal Java.
     */
    private static final String REMOVED_APPLIED_VOUCHER_CODE = "REMOVED_APPLIED_VOUCHER_CODE";

    public boolean getRemovedAppliedCode() {
        return  pref.getBoolean(REMOVED_APPLIED_VOUCHER_CODE,false);
    }
    public String getCollectionProductTrackingData() {
        return pref.getString(COLLECTION_PRODUCT_TRACKING, "");
    }

    public void setCollectionProductTrackingData(final String str) {
        editor.putString(COLLECTION_PRODUCT_TRACKING, str);
        editor.commit();
    }

    /**
     * As with getAppConfigTime, an unset key reads as the current time, so the time elapsed since
     * the last add comes out near zero.
     */
    public long getLastItemAddedToCartTime() {
        return pref.getLong(ITEM_ADDED_TO_CART_TIME, Calendar.getInstance().getTimeInMillis());
    }

    public void setLastItemAddedToCartTime(final long time) {
        editor.putLong(ITEM_ADDED_TO_CART_TIME, time);
        editor.commit();
    }

    public float getTlcCashEarned() {
        return pref.getFloat(TLC_CASH_EARNED, 0);
    }

    public void setTlcCashEarned(float tlcCashEarned) {
        editor.putFloat(TLC_CASH_EARNED, tlcCashEarned);
        editor.commit();
    }

    public String getProfileTooltip() {
        return pref.getString(PROFILE_TOOLTIP, "");
    }

    public void setProfileToolTip(String profileTooltip) {
        editor.putString(PROFILE_TOOLTIP, profileTooltip);
        editor.commit();
    }

    public boolean getTlcCashEernedVisible() {
        return pref.getBoolean(TLC_CASH_EARNED_VISIBLE, false);
    }

    public void setTlcCashEarnedVisible(boolean visible) {
        editor.putBoolean(TLC_CASH_EARNED_VISIBLE, visible);
        editor.commit();
    }

    /**
     * Unlike most getters, the two toggle getters default to null, so callers must check for null
     * rather than for "".
     */
    public String getToggleForOldItems() {
        return pref.getString(Constants.User.TOGGLE_FOR_OLDER_ITEMS.toString(), null);
    }
    public void setToggleForOldItems(String str) {
        editor.putString(Constants.User.TOGGLE_FOR_OLDER_ITEMS.toString(), str);
        editor.commit();
    }

    public String getToggleForUpcomingPr() {
        return pref.getString(Constants.User.TOGGLE_FOR_UPCOMING_PR.toString(), null);
    }
    public void setToggleForUpcomingPr(String str) {
        editor.putString(Constants.User.TOGGLE_FOR_UPCOMING_PR.toString(), str);
        editor.commit();
    }

    /**
     * When nothing is stored, each call returns a new random UUID that is not saved, so the value
     * stays stable only after setUUIDForBeacon stores one.
     */
    public String getUUIDForBeacon() {
        return pref.getString(Constants.User.UUID_FOR_RISKIFIED_BEACON.toString(), UUID.randomUUID().toString());
    }
    public void setUUIDForBeacon(String str) {
        editor.putString(Constants.User.UUID_FOR_RISKIFIED_BEACON.toString(), str);
        editor.commit();
    }

    public String getUUIDForSignified() {
        return pref.getString(Constants.User.UUID_FOR_SIGNIFYD_SESSION_ID.toString(), "");
    }
    public void setUUIDForSignified(String str) {
        editor.putString(Constants.User.UUID_FOR_SIGNIFYD_SESSION_ID.toString(), str);
        editor.commit();
    }

    public void setIsSignUp(boolean isSignUp) {
        editor.putBoolean(Constants.User.IS_SIGN_UP.toString(), isSignUp);
        editor.commit();
    }

    /**
     * The primitive read is autoboxed, so the returned Boolean is never null.
     */
    public Boolean getIsSignUp() {
        return pref.getBoolean(Constants.User.IS_SIGN_UP.toString(), false);
    }

    public void setPlatform(String platform) {
        editor.putString(Constants.User.PLATFORM.toString(), platform);
        editor.commit();
    }

    /**
     * Defaults to "tlc" when no platform has been stored.
     */
    public String getPlatform() {
        return pref.getString(Constants.User.PLATFORM.toString(), "tlc");
    }

    public void setBaseUrlServer(String baseUrl) {
        editor.putString(BASE_URL_SERVER, baseUrl);
        editor.commit();
    }

    /**
     * Returns null when unset, as the API and web-port getters below also do, so callers can tell
     * an unset server from an empty string.
     */
    public String getBaseUrlServer() {
        return pref.getString(BASE_URL_SERVER, null);
    }

    public void setBaseUrlServerApi(String apiBaseUrl) {
        editor.putString(BASE_URL_SERVER_API, apiBaseUrl);
        editor.commit();
    }

    public String getBaseUrlServerApi() {
        return pref.getString(BASE_URL_SERVER_API, null);
    }

    public void setBaseUrlServerWebPort(String webPort) {
        editor.putString(BASE_URL_SERVER_WEB_PORT, webPort);
        editor.commit();
    }

    public String getBaseUrlServerWebPort() {
        return pref.getString(BASE_URL_SERVER_WEB_PORT, null);
    }
}
