/*
 * Models one payout method for Gson, keeping every JSON field as a String except is_buyer, plus
 * two fields used only by the screens. isVerified, isEmptySwiftCode and toStringForUAE derive
 * their values from the raw fields. Being Serializable lets the object travel in a Bundle.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of the user's payout methods (Bank Transfer, Cheque, Paypal, ...), as the stored profile
 * lists them and as the payment forms send them. is_verified and is_default are "1" or "0"; method
 * and selected are kept by the screens listing the methods and are not sent.
 */
public class PaymentInfo implements Serializable {
    /**
     * Has no setter, so it is only filled from parsed JSON.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The stored payment_method value, kept apart from method, which is what the list adapter
     * matches and labels.
     */
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    @Expose
    @SerializedName("iban")
    private String iban;
    @Expose
    @SerializedName("swift_code")
    private String swiftCode;
    @Expose
    @SerializedName("branch_address")
    private String branchAddress;
    /**
     * Underscored fields keep their JSON spelling, and their accessors follow it.
     */
    @Expose
    @SerializedName("intermediary_bank_name")
    private String intermediary_bank_name;
    @Expose
    @SerializedName("intermediary_swift_code")
    private String intermediary_swift_code;
    /**
     * Has a getter but no setter, like chequeDelivery and disable_payment_request, so these come
     * only from parsed JSON.
     */
    @Expose
    @SerializedName("postal_address")
    private String postal_address;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("country_id")
    private String countryId;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state_province")
    private String stateProvince;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("post_code")
    private String postCode;
    @Expose
    @SerializedName("paypal_id")
    private String paypalId;
    @Expose
    @SerializedName("cheque_delivery")
    private String chequeDelivery;
    /**
     * Kept as the raw string; isVerified turns it into a boolean.
     */
    @Expose
    @SerializedName("is_verified")
    private String verified;
    /**
     * Has no boolean view; the list's default box reads selected instead.
     */
    @Expose
    @SerializedName("is_default")
    private String isDefault;
    @Expose
    @SerializedName("disable_payment_request")
    private String disable_payment_request;
    /**
     * The only JSON field that is not a String.
     */
    @Expose
    @SerializedName("is_buyer")
    private boolean buyer;

    private String method;
    /**
     * The checked state of the row's default box; the adapter sets it on every item when a box or
     * selectable row is tapped.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    /**
     * True for both a null and an empty code.
     */
    public boolean isEmptySwiftCode() {
        return TextUtils.isEmpty(swiftCode);
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getIntermediary_bank_name() {
        return intermediary_bank_name;
    }

    public void setIntermediary_bank_name(String intermediary_bank_name) {
        this.intermediary_bank_name = intermediary_bank_name;
    }

    public String getIntermediary_swift_code() {
        return intermediary_swift_code;
    }

    public void setIntermediary_swift_code(String intermediary_swift_code) {
        this.intermediary_swift_code = intermediary_swift_code;
    }

    public String getPostal_address() {
        return postal_address;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPaypalId() {
        return paypalId;
    }

    public void setPaypalId(String paypalId) {
        this.paypalId = paypalId;
    }

    public String getChequeDelivery() {
        return chequeDelivery;
    }

    /**
     * The raw is_verified string, for callers that need more than isVerified.
     */
    public String getVerified() {
        return verified;
    }

    /**
     * Only the exact string "1" counts; null, "0", "true" or " 1" all give false.
     */
    public boolean isVerified() {
        return "1".equals(verified);
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getDisable_payment_request() {
        return disable_payment_request;
    }

    /**
     * From is_buyer; false when the JSON omits it, the Java default for a boolean field.
     */
    public boolean isBuyer() {
        return buyer;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The bank transfer fields the UAE form edits, joined, so that an edited account can be told
     * from the saved one.
     */
    public String toStringForUAE() {
        // Concatenation writes null fields as "null". For example, name "A", bankName null, iban
        // "I", swift "S", currency "C" and country "1" give "A|null|I|S|C|1". Fields other than
        // these six never change the result.
        return name + "|" + bankName + "|" + iban + "|" + swiftCode + "|" + currency + "|" + countryId;
    }
}
