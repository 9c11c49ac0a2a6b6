/*
 * Inflates the delivery layout without keeping its binding, and offers two static linear searches
 * over Helpers.getCountryCodes, one by id given as a string and one by country code.
 * CustomChequeForm uses the code search to turn the session's shipping country into an id.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.databinding.CustomFormDeliveryBinding;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The delivery address form (custom_form_delivery), and the look-ups of a country in the app's
 * country list (the list the server sent, kept by the session) that the checkout uses.
 */
public class CustomDeliveryForm extends LinearLayout {

    public CustomDeliveryForm(Context context) {
        this(context, null);
    }

    public CustomDeliveryForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFormDeliveryBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The country whose id is countryId, or null when the list has none. */
    public static CountryCode getCountryID(String countryId) {
        List<CountryCode> countries = Helpers.getCountryCodes();
        // A null list or null key gives null rather than throwing, so callers must handle null.
        if (countries == null || countryId == null) return null;
        for (CountryCode country : countries) {
            // Compared through String.valueOf, so the key must equal that text exactly; the first
            // match in list order wins.
            if (countryId.equals(String.valueOf(country.getId()))) return country;
        }
        return null;
    }

    /** The country whose two-letter code is countryCode (any case), or null when the list has none. */
    public static CountryCode getCountryByCountryCode(String countryCode) {
        List<CountryCode> countries = Helpers.getCountryCodes();
        if (countries == null || countryCode == null) return null;
        for (CountryCode country : countries) {
            // Case is ignored, so ab and AB find the same entry; a list entry whose code is null
            // never matches.
            if (countryCode.equalsIgnoreCase(country.getCountry_code())) return country;
        }
        return null;
    }
}
