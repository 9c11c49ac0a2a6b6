/*
 * Builds a row with a dial-code text that opens the picker and a phone-number field, plus a hidden
 * verified label. A tap on the dial code remembers the current code and asks the listener to open
 * the picker. The screen then calls setDialCode with the choice, or
 * onDialogDismissWithoutSelectDialCode to put the remembered code back. getTelephone reads both
 * parts trimmed into a Telephone. setError and setDefault switch the number field's background.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.object.UserTelephone;

/**
 * The phone part of the profile's address and contact form: a dial code picked from the
 * country list (a tap asks the screen to open it), the number, and a "verified" label for a
 * verified primary phone. setError marks the number field until setDefault.
 *
 * No layout of this form is recorded, so its views are built here.
 */
public class CustomPhoneForm extends LinearLayout {

    private final TextView tvDialCode;
    private final EditText etPhoneNumber;
    private final TextView tvVerified;
    /**
     * The dial code at the moment the picker was opened. Empty until the first tap.
     */
    private String dialCodeBeforePicking = "";
    private OnSpinnerFocusListener spinnerFocusListener;

    public CustomPhoneForm(Context context) {
        this(context, null);
    }

    public CustomPhoneForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8 dp in pixels, used for the dial code's padding and the gap before the number.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvDialCode = new TextView(context);
        tvDialCode.setTextColor(Color.BLACK);
        tvDialCode.setPadding(padding, padding, padding, padding);
        // Chevron on the end side of the text, so it reads as a drop-down.
        tvDialCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_down, 0);
        tvDialCode.setBackgroundResource(R.drawable.text_field_default);
        row.addView(tvDialCode);
        etPhoneNumber = new EditText(context);
        etPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        etPhoneNumber.setSingleLine(true);
        // Zero width with weight 1 lets the number take all the width the dial code leaves.
        LayoutParams phoneParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        phoneParams.setMarginStart(padding);
        row.addView(etPhoneNumber, phoneParams);
        tvVerified = new TextView(context);
        tvVerified.setText(R.string.label_verified);
        tvVerified.setVisibility(GONE);
        addView(tvVerified);
        // Starts with the normal field background.
        setDefault();

        tvDialCode.setOnClickListener(v -> {
            // Saved before the listener runs, so a dismissed picker can restore it.
            dialCodeBeforePicking = getDialCode();
            if (spinnerFocusListener != null) spinnerFocusListener.OnDialCodeFocused();
        });
    }

    public void setVerifiedLabelVisible(boolean visible) {
        tvVerified.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPhoneNumber(UserTelephone telephone) {
        // Shown as given; getDialCode trims it when read.
        tvDialCode.setText(telephone.getDialCode());
        etPhoneNumber.setText(telephone.getPhone());
    }

    /** The dial code and number as typed. */
    public Telephone getTelephone() {
        // Both parts are trimmed. An empty field gives an empty string, not null.
        return new Telephone(getDialCode(), etPhoneNumber.getText().toString().trim());
    }

    /** The new number for the change-phone code (OTP) request. */
    public Telephone getChangePhoneOTP() {
        return getTelephone();
    }

    public String getDialCode() {
        return tvDialCode.getText().toString().trim();
    }

    /** Shows the dial code of the country picked (countryCode is that country's code). */
    public void setDialCode(String dialCode, String countryCode) {
        tvDialCode.setText(dialCode);
    }

    /** The picker closed without a choice: the dial code shown before it stays. */
    public void onDialogDismissWithoutSelectDialCode() {
        // Without an earlier tap on the dial code, this restores the initial empty string.
        tvDialCode.setText(dialCodeBeforePicking);
    }

    public void setDefault() {
        etPhoneNumber.setBackgroundResource(R.drawable.text_field_default);
    }

    public void setError() {
        etPhoneNumber.setBackgroundResource(R.drawable.text_field_error);
        // Focus moves to the number field. The error look stays until setDefault is called.
        etPhoneNumber.requestFocus();
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        // While null, dial-code taps only record the current code.
        this.spinnerFocusListener = listener;
    }

    public interface OnSpinnerFocusListener {
        void OnDialCodeFocused();
    }
}
