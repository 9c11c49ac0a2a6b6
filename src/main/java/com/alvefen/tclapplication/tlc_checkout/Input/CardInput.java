/*
 * A single-line numeric field whose length filter drops every character past the nineteenth,
 * whether typed, pasted or set with setText.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The card number field: digits only, at most 19 of them.
 */
public class CardInput extends AppCompatEditText {

    public CardInput(Context context) {
        this(context, null);
    }

    public CardInput(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set up from the layout, so a maxLength attribute there
        // has no effect.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
    }
}
