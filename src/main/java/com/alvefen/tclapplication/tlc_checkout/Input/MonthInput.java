/*
 * A spinner listing the twelve months as two-digit strings. Position 0 holds "01", so the selected
 * index is always one less than the month.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Locale;

/**
 * The card's expiry month: 01 to 12.
 */
public class MonthInput extends AppCompatSpinner {

    public MonthInput(Context context) {
        this(context, null);
    }

    public MonthInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] items = new String[12];
        // Locale.US keeps the digits ASCII whatever the device language: i = 0 gives "01" and i =
        // 11 gives "12".
        for (int i = 0; i < 12; i++) items[i] = String.format(Locale.US, "%02d", i + 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
