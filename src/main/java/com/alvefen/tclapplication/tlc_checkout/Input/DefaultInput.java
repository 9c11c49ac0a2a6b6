/*
 * An edit text with the platform's edit text style, held to one line. Unlike the other fields of
 * this form, it leaves input type and length to the layout.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A plain text field of the card payment's billing form (name, address line two, city).
 */
public class DefaultInput extends AppCompatEditText {

    public DefaultInput(Context context) {
        this(context, null);
    }

    public DefaultInput(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
    }
}
