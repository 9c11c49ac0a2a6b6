/*
 * Carries the six personal info fields the profile screen sends, written by Gson under their
 * SerializedName keys; the constructor sets them once and nothing changes them afterwards.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

import com.google.gson.annotations.SerializedName;

/**
 * The body of users/{id}/update-personal-info: the names, gender, date of birth (yyyy-M-d),
 * nationality (a country id) and favourite brands (brand ids joined by commas).
 */
public class Profile {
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

    /**
     * Values are stored as given; formatting the date and joining the brand ids with commas is
     * left to the caller.
     */
    public Profile(String firstName, String lastName, String gender, String dateOfBirth, String nationalityId,
                   String brandIds) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.nationalityId = nationalityId;
        this.brandIds = brandIds;
    }

    /**
     * Gender is the only field readable from outside.
     */
    public String getGender() {
        return gender;
    }
}
