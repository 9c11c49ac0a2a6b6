/*
 * Builds a vertical stack of five labelled single-line fields and a terms text entirely in code,
 * and converts their contents to and from a PaymentInfo. One shared text watcher reports
 * completeness to the text-change listener on every edit, except while setPaymentInfo is filling
 * the fields. The city field cannot be typed into: a tap saves its value and asks the
 * spinner-focus listener to open a picker. The screen then calls setCity with the choice, or
 * onDismissDialogWithoutSelectCity to put the saved value back. checkErrorEditText resets every
 * background and then stops at the first rule that fails.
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
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

/**
 * The cheque payout form: the cheque holder's name and the address the cheque is sent to, in
 * the user's shipping country; the city is picked from the screen's city list. Required fields
 * are the name (letters only), the address line and the city. The text-change listener hears
 * whether every required field is filled, and why a check failed.
 *
 * The recorded layout custom_form_cheque holds no views, so the form is built here.
 */
public class CustomChequeForm extends LinearLayout {

    private final EditText etName;
    private final EditText etAddress;
    private final EditText etCity;
    private final EditText etState;
    private final EditText etPostCode;
    /**
     * The city text when the picker was last opened; it starts empty, so a dismiss before any tap
     * sets the city to an empty string.
     */
    private String cityBeforePicking = "";
    /**
     * True only inside setPaymentInfo, so filling five fields from code fires no onChanged calls
     * for the partly filled states in between.
     */
    private boolean isSettingData = false;
    private OnSpinnerFocusListener spinnerFocusListener;
    private OnTextChangeListener textChangeListener;

    public CustomChequeForm(Context context) {
        this(context, null);
    }

    public CustomChequeForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etName = addField(R.string.cheque_holder_name_hint);
        etAddress = addField(R.string.cheque_address_line_1);
        etCity = addField(R.string.cheque_city);
        etState = addField(R.string.cheque_state_province);
        etPostCode = addField(R.string.label_postal_code);
        // Not focusable, so no keyboard opens; the city changes only through setCity,
        // setPaymentInfo or the dismiss restore.
        etCity.setFocusable(false);
        etCity.setOnClickListener(v -> {
            cityBeforePicking = Helpers.getString(etCity);
            if (spinnerFocusListener != null) spinnerFocusListener.OnCityFocused(cityBeforePicking);
        });
        TextView terms = new TextView(context);
        terms.setText(R.string.cheque_terms_and_conditions);
        addView(terms);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends isDoneType's result, not whether anything changed; for example, with name
                // and address filled and city empty it sends false, then true once setCity fills
                // the city.
                if (!isSettingData && textChangeListener != null) textChangeListener.onChanged(isDoneType());
            }
        };
        // State and postcode also trigger the check although they are not required, so the
        // listener can hear the same result several times.
        for (EditText field : new EditText[]{etName, etAddress, etCity, etState, etPostCode}) {
            field.addTextChangedListener(watcher);
        }
    }

    /**
     * Each call appends a label and then its field, so call order fixes the on-screen order, and
     * the terms text lands after all five fields.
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

    /** Every required field holds something. */
    private boolean isDoneType() {
        return !Helpers.getString(etName).isEmpty() && !Helpers.getString(etAddress).isEmpty()
                && !Helpers.getString(etCity).isEmpty();
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        // No onChanged is sent for the loaded values; the listener hears completeness only after
        // the next user edit.
        isSettingData = true;
        etName.setText(paymentInfo.getName());
        etAddress.setText(paymentInfo.getAddress());
        etCity.setText(paymentInfo.getCity());
        etState.setText(paymentInfo.getStateProvince());
        etPostCode.setText(paymentInfo.getPostCode());
        isSettingData = false;
    }

    /** What was typed, in the user's shipping country. */
    public PaymentInfo getPaymentInfo() {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setName(Helpers.getString(etName));
        paymentInfo.setAddress(Helpers.getString(etAddress));
        paymentInfo.setCity(Helpers.getString(etCity));
        paymentInfo.setStateProvince(Helpers.getString(etState));
        paymentInfo.setPostCode(Helpers.getString(etPostCode));
        // The country is not a form field: it comes from the session's shipping-country code
        // looked up in the country list, and an unknown or missing code gives an empty id.
        CountryCode country = CustomDeliveryForm.getCountryByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry());
        paymentInfo.setCountryId(country != null ? String.valueOf(country.getId()) : "");
        return paymentInfo;
    }

    public void setCity(String city) {
        etCity.setText(city);
        // Clears an error mark on the city, since checkErrorEditText may have flagged it empty
        // before a choice was made.
        etCity.setBackgroundResource(R.drawable.text_field_default);
    }

    /** The city list closed without a choice: the city shown before stays. */
    public void onDismissDialogWithoutSelectCity() {
        etCity.setText(cityBeforePicking);
    }

    /** Checks the required fields in order; the first wrong one is marked and reported. */
    public boolean checkErrorEditText() {
        // All five fields are reset first, so after this call only the field failing this run
        // shows the error background.
        for (EditText field : new EditText[]{etName, etAddress, etCity, etState, etPostCode}) {
            field.setBackgroundResource(R.drawable.text_field_default);
        }
        // Emptiness of all three is checked before the letters rule, so an empty city is reported
        // ahead of a name with digits.
        for (EditText field : new EditText[]{etName, etAddress, etCity}) {
            if (Helpers.getString(field).isEmpty()) {
                return error(field, getResources().getString(R.string.msg_pls_complete_required_fields));
            }
        }
        if (!Helpers.isAcceptsAlphabetsOnlyForCheque(Helpers.getString(etName))) {
            return error(etName, getResources().getString(R.string.msg_accepts_characters_only));
        }
        return true;
    }

    /**
     * Marks and focuses the field, shows a toast, passes the same message to the listener's
     * onInfoError, and returns false so callers can write return error(...).
     */
    private boolean error(EditText field, String message) {
        field.setBackgroundResource(R.drawable.text_field_error);
        field.requestFocus();
        Utils.showToast(getContext(), message);
        if (textChangeListener != null) textChangeListener.onInfoError(message);
        return false;
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        this.spinnerFocusListener = listener;
    }

    public void setTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public interface OnSpinnerFocusListener {
        void OnCityFocused(String city);
    }

    public interface OnTextChangeListener {
        void onChanged(boolean isChanged);

        void onInfoError(String errorMessage);
    }
}
