package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

/**
 * The body that makes an address the primary one (users/{id}/address/primary); its fields come
 * with the personal info screen.
 */
public class PrimaryAddressVo {
}
