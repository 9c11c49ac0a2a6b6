/*
 * Builds a VAT registration form in code: three labelled single-line fields, then a country row
 * that is a tappable text view. Edits flow out through OnSpinnerFocusListener. Each keystroke in
 * any field sends OnVATChangeData with a fresh snapshot from getVATRegistration. A tap on the
 * country row sends OnFocusVATCountryFocused, and the screen answers by calling setCountry or
 * onDismissDialogWithoutSelectCountry. The chosen country is held only as countryId, and the row
 * shows just its name. setData fills the form without firing change callbacks, and
 * checkErrorEditText marks the first missing value.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistration;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The VAT registration form of a seller's payout settings: the registered name, address, tax
 * registration number (TRN) and country (picked from the country list: a tap asks the screen to
 * open it). Once setNeedToCheckError(true) is set, checkErrorEditText wants every field;
 * before that it lets an incomplete form through (the screen then treats it as unchanged).
 *
 * No layout of this form is recorded, so its views are built here.
 */
public class CustomRegisteredVATForm extends LinearLayout {

    private final EditText etName;
    private final EditText etAddress;
    private final EditText etTrn;
    private final TextView tvCountry;
    /**
     * The id of the chosen country, where 0 means none has been chosen. Only setData and
     * setCountry change it, and checkErrorEditText treats 0 as a missing country.
     */
    private int countryId = 0;
    private boolean needToCheckError = false;
    /**
     * True only while setData runs. It keeps the watcher from reporting each of the three setText
     * calls as a user edit with a half-filled registration.
     */
    private boolean isSettingData = false;
    private OnSpinnerFocusListener spinnerFocusListener;

    public CustomRegisteredVATForm(Context context) {
        this(context, null);
    }

    public CustomRegisteredVATForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etName = addField(R.string.hint_registered_name);
        etAddress = addField(R.string.label_address);
        etTrn = addField(R.string.hint_registration_number);
        TextView countryLabel = new TextView(context);
        countryLabel.setText(R.string.cheque_country);
        addView(countryLabel);
        tvCountry = new TextView(context);
        tvCountry.setBackgroundResource(R.drawable.text_field_default);
        tvCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_down, 0);
        addView(tvCountry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The form never opens a country list itself; with no listener set, a tap does nothing.
        tvCountry.setOnClickListener(v -> {
            if (spinnerFocusListener != null) spinnerFocusListener.OnFocusVATCountryFocused();
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change to name, address or TRN. For example, typing "AB" into
                // the name sends two callbacks, one with "A" and one with "AB".
                if (!isSettingData && spinnerFocusListener != null) spinnerFocusListener.OnVATChangeData(getVATRegistration());
            }
        };
        // One watcher is shared by all three fields, since each change reports the whole
        // registration anyway.
        for (EditText field : new EditText[]{etName, etAddress, etTrn}) field.addTextChangedListener(watcher);
    }

    /**
     * Adds a label and then a full-width field, and returns the field. The constructor's call
     * order sets the on-screen order: name, address, TRN, then country.
     */
    private EditText addField(int label) {
        TextView tvLabel = new TextView(getContext());
        tvLabel.setText(label);
        addView(tvLabel);
        EditText field = new EditText(getContext());
        field.setSingleLine(true);
        field.setBackgroundResource(R.drawable.text_field_default);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    /** Fills the form with the stored registration. */
    public void setData(VATRegistration vatRegistration) {
        isSettingData = true;
        etName.setText(vatRegistration.getName());
        etAddress.setText(vatRegistration.getAddress());
        etTrn.setText(vatRegistration.getTrn());
        countryId = vatRegistration.getCountryID();
        // The label comes from looking up the id as a string. Unlike setCountry, this path does
        // not reset an error background or notify the listener.
        tvCountry.setText(Helpers.getCountryNameByCountryID(String.valueOf(countryId)));
        isSettingData = false;
    }

    public void setNeedToCheckError(boolean needToCheckError) {
        this.needToCheckError = needToCheckError;
    }

    /** The country's name, as the country list shows it. */
    public String getCountry() {
        return tvCountry.getText().toString();
    }

    /**
     * Called by the screen after a pick from the country list. It updates both the shown name and
     * countryId, so getCountry and getVATRegistration agree.
     */
    public void setCountry(CountryCode country) {
        tvCountry.setText(country.getName());
        countryId = country.getId();
        // Clears an error mark that checkErrorEditText may have left on the country row.
        tvCountry.setBackgroundResource(R.drawable.text_field_default);
        if (spinnerFocusListener != null) spinnerFocusListener.OnVATChangeData(getVATRegistration());
    }

    /** The country list closed without a choice: the country stays as it was. */
    public void onDismissDialogWithoutSelectCountry() {
        tvCountry.clearFocus();
    }

    /**
     * Clears every error mark first, so a pass never keeps marks from an earlier failed pass. Then
     * it checks in order: name, address, TRN, then country. It marks and focuses only the first
     * empty field and stops there. Example: name filled, address and TRN empty gives address red
     * and focused, TRN unmarked, false. The country is checked only when all three fields have
     * text.
     */
    public boolean checkErrorEditText() {
        for (EditText field : new EditText[]{etName, etAddress, etTrn}) field.setBackgroundResource(R.drawable.text_field_default);
        tvCountry.setBackgroundResource(R.drawable.text_field_default);
        if (!needToCheckError) return true;
        for (EditText field : new EditText[]{etName, etAddress, etTrn}) {
            if (Helpers.getString(field).isEmpty()) {
                field.setBackgroundResource(R.drawable.text_field_error);
                field.requestFocus();
                return false;
            }
        }
        if (countryId == 0) {
            tvCountry.setBackgroundResource(R.drawable.text_field_error);
            return false;
        }
        return true;
    }

    public VATRegistration getVATRegistration() {
        // A new object on every call, so a snapshot handed out earlier does not follow later
        // edits.
        VATRegistration vatRegistration = new VATRegistration();
        vatRegistration.setName(Helpers.getString(etName));
        vatRegistration.setAddress(Helpers.getString(etAddress));
        vatRegistration.setTrn(Helpers.getString(etTrn));
        vatRegistration.setCountryID(countryId);
        return vatRegistration;
    }

    /**
     * May be null or replaced at any time; every callback site checks for null before calling.
     */
    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        this.spinnerFocusListener = listener;
    }

    public interface OnSpinnerFocusListener {
        void OnFocusVATCountryFocused();

        void OnVATChangeData(VATRegistration vatRegistration);
    }
}
