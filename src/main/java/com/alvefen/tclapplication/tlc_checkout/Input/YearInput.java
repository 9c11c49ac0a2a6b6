/*
 * A spinner listing the current year and the fifteen years after it, as plain strings. The list is
 * fixed when the view is built and does not change afterwards.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Calendar;

/**
 * The card's expiry year: this year and the fifteen after it.
 */
public class YearInput extends AppCompatSpinner {

    public YearInput(Context context) {
        this(context, null);
    }

    public YearInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Sixteen slots, with i running from 0 to 15: in year Y the items run from Y up to Y + 15,
        // the year read from the device clock at construction.
        String[] items = new String[16];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(year + i);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
