/*
 * A spinner that builds its own list when constructed, so a layout needs no entries for it.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The billing country: every country's name, in the device's language, sorted.
 */
public class CountryInput extends AppCompatSpinner {

    public CountryInput(Context context) {
        this(context, null);
    }

    public CountryInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> items = new ArrayList<>();
        // A locale with an empty language and a country code only; getDisplayCountry names that
        // country in the language of the device's default locale.
        for (String code : Locale.getISOCountries()) items.add(new Locale("", code).getDisplayCountry());
        // The sort runs on the translated names, so the order follows them and not the codes;
        // Collections.sort compares by char values, not with a locale-aware Collator.
        Collections.sort(items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
