/*
 * An edit text that cannot take focus and shows no cursor, so tapping it never brings up the
 * keyboard. Its text can still be set in code, and click listeners still receive taps.
 */
package com.alvefen.tclapplication.tlc_checkout.Input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The card form's billing address field: it shows the chosen address and opens the billing form when tapped, so it takes no typing.
 */
public class BillingInput extends AppCompatEditText {

    public BillingInput(Context context) {
        this(context, null);
    }

    public BillingInput(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setFocusable(false);
        setCursorVisible(false);
    }
}
