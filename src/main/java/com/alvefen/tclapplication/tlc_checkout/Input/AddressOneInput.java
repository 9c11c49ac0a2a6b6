/*
 * A single-line text field whose constructors set its input type in code, so a layout needs no
 * inputType for it. The flags ask the keyboard for postal-address text with each word capitalised.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The first address line of the card payment's billing form.
 */
public class AddressOneInput extends AppCompatEditText {

    public AddressOneInput(Context context) {
        this(context, null);
    }

    public AddressOneInput(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's edit text look; a default style attribute of
        // 0 would drop it.
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }
}
