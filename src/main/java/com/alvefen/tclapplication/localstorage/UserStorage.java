/*
 * Keeps the signed-in user's profile in a private SharedPreferences file, so it can be rebuilt as
 * a User object after the app restarts. setLoggedUser and updateUserData write a full snapshot,
 * from a User or from ProfileInformation. Small setters then patch single fields, and
 * getLoggedUser reads every key back with a default for each. Every write goes through an Editor
 * and apply(), so the stored values change at once but reach disk later. clear() wipes every key,
 * the login flag included.
 */
package com.alvefen.tclapplication.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvefen.tclapplication.activity.Account.MyProfile.ProfileInformation;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowPRNotice;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowUserAgreement;
import com.alvefen.tclapplication.common.Constants;
import com.alvefen.tclapplication.object.User;
import com.alvefen.tclapplication.utility.Utils;

public class UserStorage {

    /**
     * Every method shares this one preferences file, so keys written by one method are read by
     * others; a key renamed in one place stops matching the rest.
     */
    SharedPreferences preferences;

    public UserStorage(Context context) {
        // Every UserStorage opens the same "user_store" file, so separate instances see the same
        // data.
        preferences = context.getSharedPreferences("user_store", Context.MODE_PRIVATE);
    }

    /**
     * The login flag is not set here; callers set it with setUserLoggedIn.
     */
    public void setLoggedUser(User user) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.User.USER_ID.toString(), user.getId());
        if(user.getFirstName() != null){
            // replace removes every "null" substring, not just a whole word: "null" becomes "" and
            // "annullo" becomes "ano". Matching is case-sensitive.
            editor.putString(Constants.User.FIRST_NAME.toString(), user.getFirstName().replace("null", ""));
        }else{
            // On Android, putString with null removes the key, so getLoggedUser then gets "" for
            // the first name.
            editor.putString(Constants.User.FIRST_NAME.toString(), null);
        }
        editor.putLong("created_at", user.getCreatedAt());
        if(user.getLastName() != null){
            editor.putString(Constants.User.LAST_NAME.toString(), user.getLastName().replace("null", ""));
        }else{
            editor.putString(Constants.User.LAST_NAME.toString(), null);
        }

        // These four fields are written only when non-empty. An empty or null value leaves any
        // earlier stored value in place until clear().
        if (user.getPassword() != null && !user.getPassword().equals("")) {
            editor.putString(Constants.User.PASSWORD_KEY.toString(), user.getPassword());
        }
        if (user.getDateOfBrith() != null && !user.getDateOfBrith().equals("")) {
            editor.putString(Constants.User.DATE_OF_BRITH.toString(), user.getDateOfBrith());
        }
        if (user.getBrandIds() != null && !user.getBrandIds().equals("")) {
            editor.putString(Constants.User.BRAND_IDS.toString(), user.getBrandIds());
        }
        if (user.getNationalityId() != null && !user.getNationalityId().equals("")) {
            editor.putString(Constants.User.NATIONALITY_ID.toString(), user.getNationalityId());
        }

        // The fields below are written as given, with no null or empty check, so a null string
        // removes its key.
        editor.putInt(Constants.User.SHIPPING_COUNTRY.toString(), user.getShippingCountry());
        editor.putString(Constants.User.EMAIL.toString(), user.getEmail());
        editor.putString(Constants.User.ADDRESS.toString(), user.getAddress());
        editor.putString(Constants.User.PAYMENTS_DETAIL.toString(), user.getPaymentDetails());
        editor.putString(Constants.User.VAT.toString(), user.getVatRegister());
        editor.putString(Constants.User.GENDER.toString(), user.getGender());
        editor.putInt(Constants.User.STATUS.toString(), user.getStatus());
        editor.putString(Constants.User.TELEPHONE.toString(), user.getTelephone());
        editor.putString(Constants.User.CURRENCY.toString(), user.getCurrency());
        editor.putString(Constants.User.USER_TYPE.toString(), user.getUserType());
        editor.putInt(Constants.User.MANAGE_YOUR_PRICES.toString(), user.getTlcManagePrices());
        // The boolean and the IQAMA string are stored under separate keys and read back on their
        // own in getLoggedUser.
        editor.putBoolean(Constants.User.SHOW_IQAMA.toString(),user.isShowIqma());
        editor.putString(Constants.User.IQAMA.toString(), user.getIqma());
        editor.putString(Constants.User.EXTERNAL_PAYMENT_METHODS.toString(),user.getExternalPaymentMethods());
        // Consent is stored under a Register key, not a User key, but in the same file.
        editor.putBoolean(Constants.Register.EMAIL_PROMO.toString() , user.isUserConsent());

        editor.apply();
    }


    public void setFirstName(String name) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(Constants.User.FIRST_NAME.toString(), name);

        editor.apply();
    }

    /**
     * This stores the intro status under its own key, apart from MANAGE_YOUR_PRICES, so
     * full-profile writes never touch it.
     */
    public void setManagePriceInroStatus(int status) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt(Constants.User.MANAGE_YOUR_PRICES_INTRO.toString(), status);

        editor.apply();
    }
    public int getManagePriceInroShowStatus() {

        // Returns 0 when nothing was ever stored, and again after clear().
        return preferences.getInt(Constants.User.MANAGE_YOUR_PRICES_INTRO.toString(), 0);
    }
    /**
     * This writes the same key that setLoggedUser and updateUserData fill from the profile, so the
     * next full write replaces this value.
     */
    public void setManageYourPrice(int status) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt(Constants.User.MANAGE_YOUR_PRICES.toString(), status);

        editor.apply();
    }

    public int getManageYourPrice()
    {
        return preferences.getInt(Constants.User.MANAGE_YOUR_PRICES.toString(), 0);
    }

    public void setLastName(String name) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(Constants.User.LAST_NAME.toString(), name);

        editor.apply();
    }

    public void setGender(String gender) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(Constants.User.GENDER.toString(), gender);

        editor.apply();
    }

    /**
     * No empty check is made here, unlike in setLoggedUser, so an empty string is stored as given.
     */
    public void setPassword(String password) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(Constants.User.PASSWORD_KEY.toString(), password);

        editor.apply();
    }

    public void setCountryID(int id) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt(Constants.User.SHIPPING_COUNTRY.toString(), id);

        editor.apply();
    }

    public int getCountryID()
    {
        // The default here is 0, while getLoggedUser uses -1 for the same missing key, so the two
        // callers see different "unset" values.
        return preferences.getInt(Constants.User.SHIPPING_COUNTRY.toString(), 0);
    }

    /**
     * A fresh User is built on every call, so changes to it are not saved until written back.
     * Missing strings come back as "" and missing numbers as 0, except shipping country.
     */
    public User getLoggedUser() {

        User user = new User();

        user.setFirstName(preferences.getString(Constants.User.FIRST_NAME.toString(), ""));
        user.setLastName(preferences.getString(Constants.User.LAST_NAME.toString(), ""));
        user.setDateOfBrith(preferences.getString(Constants.User.DATE_OF_BRITH.toString(), ""));
        user.setBrandIds(preferences.getString(Constants.User.BRAND_IDS.toString(), ""));
        user.setNationalityId(preferences.getString(Constants.User.NATIONALITY_ID.toString(), ""));
        try {
            // getLong throws ClassCastException if the key holds another type, so the creation
            // time falls back to 0 in that case.
            user.setCreatedAt(preferences.getLong("created_at", 0));
        } catch (ClassCastException e) {
            e.printStackTrace();
            user.setCreatedAt(0);
        }
        user.setPassword(preferences.getString(Constants.User.PASSWORD_KEY.toString(), ""));
        user.setEmail(preferences.getString(Constants.User.EMAIL.toString(), ""));
        user.setId(preferences.getInt(Constants.User.USER_ID.toString(), 0));
        user.setAddress(preferences.getString(Constants.User.ADDRESS.toString(), ""));
        // This key is written only by updateUserData, so after setLoggedUser alone it holds "" or
        // a value from an earlier update.
        user.setCurrentPayment(preferences.getString(Constants.User.PAYMENT_DETAIL.toString(), ""));
        user.setPaymentDetails(preferences.getString(Constants.User.PAYMENTS_DETAIL.toString(), ""));
        user.setVatRegister(preferences.getString(Constants.User.VAT.toString(), ""));
        user.setStatus(preferences.getInt(Constants.User.STATUS.toString(), 0));
        user.setCurrency(preferences.getString(Constants.User.CURRENCY.toString(), ""));
        user.setTelephone(preferences.getString(Constants.User.TELEPHONE.toString(), ""));
        user.setGender(preferences.getString(Constants.User.GENDER.toString(), ""));
        user.setUserType(preferences.getString(Constants.User.USER_TYPE.toString(), ""));

        user.setShowIqma(preferences.getBoolean(Constants.User.SHOW_IQAMA.toString(), false));
        user.setIqma(preferences.getString(Constants.User.IQAMA.toString(), ""));
        user.setExternalPaymentMethods(preferences.getString(Constants.User.EXTERNAL_PAYMENT_METHODS.toString(), ""));
        user.setTlcManagePrices(preferences.getInt(Constants.User.MANAGE_YOUR_PRICES.toString(), 0));

        try {
            // Missing or wrongly typed data both give -1 here, which is not the 0 that
            // getCountryID returns.
            user.setShippingCountry(preferences.getInt(Constants.User.SHIPPING_COUNTRY.toString(), -1));
        } catch (ClassCastException e) {
            user.setShippingCountry(-1);
        }

        user.setUserConsent(preferences.getBoolean(Constants.Register.EMAIL_PROMO.toString() , false));

        return user;
    }

    /**
     * This flag is kept apart from the profile, so a saved profile alone does not make isLoggedIn
     * true.
     */
    public void setUserLoggedIn(boolean status) {

        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean(Constants.User.LOGIN_KEY.toString(), status);

        editor.apply();
    }

    public boolean isLoggedIn() {

        return preferences.getBoolean(Constants.User.LOGIN_KEY.toString(), false);
    }

    /**
     * Everything in "user_store" is removed: profile, login flag, intro status and notice data.
     */
    public void clear() {

        SharedPreferences.Editor editor = preferences.edit();

        editor.clear();

        editor.apply();
    }

    /**
     * This differs from setLoggedUser in several ways. Address, payment details, VAT, telephone,
     * IQAMA and external payment methods are stored as JSON made by Utils.getGsonManager(). It
     * writes PAYMENT_DETAIL and the three notice keys, but never the password or consent.
     */
    public void updateUserData(ProfileInformation information){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Constants.User.USER_ID.toString(), information.getUserId());
        if(information.getFirstName() != null){
            // This uses the same "null" substring stripping as setLoggedUser, so a name such as
            // "null" is stored as "".
            editor.putString(Constants.User.FIRST_NAME.toString(), information.getFirstName().replace("null", ""));
        }else{
            editor.putString(Constants.User.FIRST_NAME.toString(), null);
        }
        editor.putLong("created_at", information.getCreatedAt());
        if(information.getLastName() != null){
            editor.putString(Constants.User.LAST_NAME.toString(), information.getLastName().replace("null", ""));
        }else{
            editor.putString(Constants.User.LAST_NAME.toString(), null);
        }

        // As in setLoggedUser, empty values here keep the earlier stored ones.
        if (information.getDateOfBirth() != null && !information.getDateOfBirth().equals("")) {
            editor.putString(Constants.User.DATE_OF_BRITH.toString(), information.getDateOfBirth());
        }
        if (information.getBrandIds() != null && !information.getBrandIds().equals("")) {
            editor.putString(Constants.User.BRAND_IDS.toString(), information.getBrandIds());
        }
        if (information.getNationalityId() != null && !information.getNationalityId().equals("")) {
            editor.putString(Constants.User.NATIONALITY_ID.toString(), information.getNationalityId());
        }

        editor.putInt(Constants.User.SHIPPING_COUNTRY.toString(), information.getShippingCountry());
        editor.putString(Constants.User.EMAIL.toString(), information.getEmail());
        editor.putString(Constants.User.ADDRESS.toString(), Utils.getGsonManager().toJson(information.getAddress()));
        editor.putString(Constants.User.PAYMENT_DETAIL.toString(), Utils.getGsonManager().toJson(information.getPaymentDetail()));
        editor.putString(Constants.User.PAYMENTS_DETAIL.toString(), Utils.getGsonManager().toJson(information.getPaymentDetails()));
        editor.putString(Constants.User.VAT.toString(), Utils.getGsonManager().toJson(information.getVatRegistration()));
        editor.putString(Constants.User.GENDER.toString(), information.getGender());
        editor.putInt(Constants.User.STATUS.toString(), information.getStatus());
        editor.putString(Constants.User.TELEPHONE.toString(), Utils.getGsonManager().toJson(information.getTelephone()));
        editor.putString(Constants.User.CURRENCY.toString(), information.getCurrency());
        editor.putString(Constants.User.USER_TYPE.toString(), information.getUserType());
        editor.putInt(Constants.User.MANAGE_YOUR_PRICES.toString(), information.getTlcManagePrice());
        editor.putBoolean(Constants.User.SHOW_IQAMA.toString(),information.isShowIqma());
        editor.putString(Constants.User.IQAMA.toString(), Utils.getGsonManager().toJson(information.getIqma()));
        editor.putString(Constants.User.EXTERNAL_PAYMENT_METHODS.toString(), Utils.getGsonManager().toJson(information.getExternalPaymentMethods()));
        // A null helper result removes the key, so the matching public getter returns null
        // afterwards.
        editor.putString(Constants.User.SHOW_PR_NOTICE.toString() , getPRNoticeData(information.getShowPRNotice()));
        editor.putString(Constants.User.OPTION_PRICE_REDUCTION_SCHEDULING.toString() , getPRSchedulingNoticeData(information.getShowPRSchedulingNotice()));
        editor.putString(Constants.User.TNC_USER_AGREEMENT_POPUP.toString() , getUserAgreementPopUp(information.getShowUserAgreement()));
        editor.apply();
    }

    /**
     * Serializes the notice to JSON, or returns null when absent, which makes updateUserData drop
     * the key.
     */
    private String getPRNoticeData(ShowPRNotice showPRNotice){
        if(showPRNotice != null){
            return Utils.getGsonManager().toJson(showPRNotice);
        }else{
            return null;
        }
    }

    /**
     * Returns the raw JSON, or null when no notice was stored; parsing is left to the caller.
     */
    public String getPRNoticeData(){
        return preferences.getString(Constants.User.SHOW_PR_NOTICE.toString() , null);
    }

    /**
     * The scheduling notice is serialized from a ShowUserAgreement value, and a null value gives
     * null, as in the other helpers.
     */
    private String getPRSchedulingNoticeData(ShowUserAgreement showPRNotice){
        if(showPRNotice != null){
            return Utils.getGsonManager().toJson(showPRNotice);
        }else{
            return null;
        }
    }

    /**
     * Returns the JSON last written by updateUserData, or null if the field was absent or the
     * store was cleared.
     */
    public String getPRSchedulingNoticeData(){
        return preferences.getString(Constants.User.OPTION_PRICE_REDUCTION_SCHEDULING.toString() , null);
    }

    /**
     * This converts the user agreement popup data the same way: JSON when present, null otherwise.
     */
    private String getUserAgreementPopUp(ShowUserAgreement showPRNotice){
        if(showPRNotice != null){
            return Utils.getGsonManager().toJson(showPRNotice);
        }else{
            return null;
        }
    }

    /**
     * Returns null when no popup data is stored, which callers can test for before parsing.
     */
    public String getUserAgreementPopUpData(){
        return preferences.getString(Constants.User.TNC_USER_AGREEMENT_POPUP.toString() , null);
    }
}
