/*
 * A single-line field with the phone input class, so the keyboard offers digits and phone symbols;
 * nothing here checks or formats the text.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The phone number field of the card payment's billing form.
 */
public class PhoneInput extends AppCompatEditText {

    public PhoneInput(Context context) {
        this(context, null);
    }

    public PhoneInput(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
