/*
 * Holds the personal info together with the address and phone for one request body; Gson writes
 * each field under its snake_case SerializedName key.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The body that makes an address the primary one (users/{id}/address/primary): the personal info
 * of the screen with the address and phone it shows; type is "primary".
 */
public class PrimaryAddressVo {
    /**
     * Every field is private and has no getter, so only Gson's reflection reads them when the
     * object is serialized.
     */
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("nationality_id")
    private String nationalityId;
    @SerializedName("brand_ids")
    private String brandIds;
    @SerializedName("street")
    private String street;
    @SerializedName("zip")
    private String zip;
    @SerializedName("country_id")
    private String countryId;
    @SerializedName("state")
    private String state;
    @SerializedName("city")
    private String city;
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("phone")
    private String phone;
    @SerializedName("type")
    private String type;

    /**
     * Arguments arrive in field order and are stored as given, with no checks, so a null argument
     * leaves its field null; the caller chooses the type string.
     */
    public PrimaryAddressVo(String firstName, String lastName, String gender, String dateOfBirth, String nationalityId,
                            String brandIds, String street, String zip, String countryId, String state, String city,
                            String dialCode, String phone, String type) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.nationalityId = nationalityId;
        this.brandIds = brandIds;
        this.street = street;
        this.zip = zip;
        this.countryId = countryId;
        this.state = state;
        this.city = city;
        this.dialCode = dialCode;
        this.phone = phone;
        this.type = type;
    }
}
