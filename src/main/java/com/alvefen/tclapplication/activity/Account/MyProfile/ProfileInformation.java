/*
 * Gson model of the user's profile as the server sends it; it has getters and no setters, so it
 * cannot change after parsing. Plain fields map one key each, and addresses, phones, VAT and the
 * notice settings parse into their own types. The JsonElement fields stay unparsed and accept
 * whatever shape arrives.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile;

import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATInformation;
import com.alvefen.tclapplication.activity.Login.ObjectResponse.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's profile ("information" of the profile answer) under the names of Constants.User.
 * Payment details, iqama and external payment methods are kept as the server's JSON, which
 * UserStorage stores as it came for the screens that read them.
 */
public class ProfileInformation {
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * brand_ids arrives as one string, not a list.
     */
    @SerializedName("brand_ids")
    @Expose
    private String brandIds;
    @SerializedName("nationality_id")
    @Expose
    private String nationalityId;
    /**
     * Missing numeric keys leave 0 and missing object keys leave null. An answer without
     * shipping_country, for example, makes getShippingCountry return 0.
     */
    @SerializedName("shipping_country")
    @Expose
    private int shippingCountry;
    @SerializedName("created_at")
    @Expose
    private long createdAt;
    /**
     * address and telephone are null, not empty, when their key is absent.
     */
    @SerializedName("address")
    @Expose
    private List<MyAddressItemVo> address;
    @SerializedName("telephone")
    @Expose
    private List<Telephone> telephone;
    /**
     * payment_detail and payment_details are separate keys, each kept as raw JSON in whatever
     * shape it arrives.
     */
    @SerializedName("payment_detail")
    @Expose
    private JsonElement paymentDetail;
    @SerializedName("payment_details")
    @Expose
    private JsonElement paymentDetails;
    /**
     * vat_registration parses straight into VATInformation.
     */
    @SerializedName("vat_registration")
    @Expose
    private VATInformation vatRegistration;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * user_type and gender are kept as the server's strings.
     */
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Kept as the server's int rather than a boolean; getTlcManagePrice returns it unchanged.
     */
    @SerializedName("manage_your_prices")
    @Expose
    private int tlcManagePrice;
    /**
     * show_iqama is a boolean flag, while iqama itself stays raw JSON.
     */
    @SerializedName("show_iqama")
    @Expose
    private boolean showIqma;
    @SerializedName("iqama")
    @Expose
    private JsonElement iqma;
    @SerializedName("external_payment_methods")
    @Expose
    private JsonElement externalPaymentMethods;
    /**
     * show_pr_notice has its own ShowPRNotice type, while option_price_reduction_scheduling and
     * show_user_agreement share ShowUserAgreement.
     */
    @SerializedName("show_pr_notice")
    @Expose
    private ShowPRNotice showPRNotice;
    @SerializedName("option_price_reduction_scheduling")
    @Expose
    private ShowUserAgreement showPRSchedulingNotice;
    @SerializedName("show_user_agreement")
    @Expose
    private ShowUserAgreement showUserAgreement;

    public int getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public int getShippingCountry() {
        return shippingCountry;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public List<MyAddressItemVo> getAddress() {
        return address;
    }

    public List<Telephone> getTelephone() {
        return telephone;
    }

    public JsonElement getPaymentDetail() {
        return paymentDetail;
    }

    public JsonElement getPaymentDetails() {
        return paymentDetails;
    }

    public VATInformation getVatRegistration() {
        return vatRegistration;
    }

    public String getGender() {
        return gender;
    }

    public int getStatus() {
        return status;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUserType() {
        return userType;
    }

    public int getTlcManagePrice() {
        return tlcManagePrice;
    }

    public boolean isShowIqma() {
        return showIqma;
    }

    public JsonElement getIqma() {
        return iqma;
    }

    public JsonElement getExternalPaymentMethods() {
        return externalPaymentMethods;
    }

    public ShowPRNotice getShowPRNotice() {
        return showPRNotice;
    }

    public ShowUserAgreement getShowPRSchedulingNotice() {
        return showPRSchedulingNotice;
    }

    public ShowUserAgreement getShowUserAgreement() {
        return showUserAgreement;
    }
}
