package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

/**
 * The body of users/{id}/update-personal-info; its fields come with the personal info screen.
 */
public class Profile {
}
