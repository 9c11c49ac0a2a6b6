package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object;

/**
 * A phone number as the app adds or updates it (users/{id}/phone); its fields come with the
 * profile and checkout screens that fill it.
 */
public class Telephone {
}
