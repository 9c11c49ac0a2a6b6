/*
 * A single-line numeric field of up to four digits; TYPE_NUMBER_VARIATION_PASSWORD masks each
 * digit as it is entered.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The card security code field: digits only, at most 4 of them, hidden as typed.
 */
public class CvvInput extends AppCompatEditText {

    public CvvInput(Context context) {
        this(context, null);
    }

    public CvvInput(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // A limit of four allows both three- and four-digit codes; as in CardInput, setFilters
        // replaces any maxLength given in the layout.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }
}
