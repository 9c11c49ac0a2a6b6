/*
 * Holds the values the address form binds to and checks them when the form's save button is
 * pressed. The constructor seeds the fields. The layout reads them through the accessors, and
 * isCountryUS and isCountryUAE let it switch country-specific inputs. onSaveAddressClick receives
 * the input views and the chosen country and dial code, rejects the first empty required field,
 * copies the trimmed values into this model, refreshes the bindings and hands the model to the
 * listener, which reads the values back through the same accessors.
 */
package com.alvefen.tclapplication.activity.checkout.add_address;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.alvefen.tclapplication.R;

/**
 * Model of the checkout's add/edit address page (fragment_add_checkout_address): the address it
 * starts from, the country rules (state picker and postcode for the United States, city picker
 * for the United Arab Emirates), and the save button, which checks the entered address and hands
 * it to the page.
 */
public class AddCheckoutAddressViewModel extends BaseObservable {

    /**
     * These fields hold the starting values until a save passes its checks, and the entered,
     * trimmed values after that.
     */
    private String firstName;
    private String lastName;
    private String country;
    private String dialCode;
    private String phoneNumber;
    private String address;
    private String selectedCity;
    private String state;
    private String postalCode;
    /**
     * This is the only value a save never changes.
     */
    private final String postalCodeLabel;
    private boolean isDefault;
    /**
     * Holds the add-or-edit flag passed to the constructor: true for a new address, false for an
     * edit.
     */
    private final MutableLiveData<Boolean> isClearForAddAddress = new MutableLiveData<>();
    /**
     * Called only after every check passes, never for a rejected form.
     */
    private final OnSaveAddressListener listener;

    public AddCheckoutAddressViewModel(String firstName, String lastName, String country, String dialCode, String phoneNumber,
                                       String address, String selectedCity, String state, String postalCode, String postalCodeLabel,
                                       boolean isDefault, boolean clearForAddAddress, OnSaveAddressListener listener) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.country = country;
        this.dialCode = dialCode;
        this.phoneNumber = phoneNumber;
        this.address = address;
        this.selectedCity = selectedCity;
        this.state = state;
        this.postalCode = postalCode;
        this.postalCodeLabel = postalCodeLabel;
        this.isDefault = isDefault;
        // LiveData.setValue must run on the main thread, so the model has to be built there, as it
        // is in a fragment's onCreateView.
        this.isClearForAddAddress.setValue(clearForAddAddress);
        this.listener = listener;
    }

    public String firstName() {
        return firstName;
    }

    public String lastName() {
        return lastName;
    }

    public String country() {
        return country;
    }

    public String dialCode() {
        return dialCode;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public String address() {
        return address;
    }

    public String selectedCity() {
        return selectedCity;
    }

    public String state() {
        return state;
    }

    public String postalCode() {
        return postalCode;
    }

    public String postalCodeLabel() {
        return postalCodeLabel;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isCountryUS() {
        // Matches by country name, ignoring case, so "united states" counts but "US" or "USA" does
        // not.
        return "United States".equalsIgnoreCase(country);
    }

    public boolean isCountryUAE() {
        return "United Arab Emirates".equalsIgnoreCase(country);
    }

    public MutableLiveData<Boolean> isClearForAddAddress() {
        return isClearForAddAddress;
    }

    /**
     * Marks the first empty required field and stops there; the postcode is required only for the
     * United States. When every field is filled the entered address becomes this model's and goes
     * to the listener.
     */
    public void onSaveAddressClick(EditText etFirstName, EditText etLastName, String country, EditText etAddress,
                                   RelativeLayout layoutCity, EditText etCity, EditText etState, EditText etPostcode,
                                   String dialCode, LinearLayout phoneNumberInputLayout, EditText etPhoneNumber,
                                   CheckBox cbDefaultAddress) {
        // The checks run in a fixed order: first name, last name, address, city, state, postcode
        // for the United States, then phone. Example: with both last name and city empty, only the
        // last name gets an error and focus, and the city is flagged on the next press.
        if (isBlank(etFirstName)) {
            showError(etFirstName, R.string.error_name);
        } else if (isBlank(etLastName)) {
            showError(etLastName, R.string.error_name);
        } else if (isBlank(etAddress)) {
            showError(etAddress, R.string.error_address_one);
        } else if (isBlank(etCity)) {
            showError(etCity, R.string.error_city);
        } else if (isBlank(etState)) {
            showError(etState, R.string.error_state);
        } else if ("United States".equalsIgnoreCase(country) && isBlank(etPostcode)) {
            showError(etPostcode, R.string.error_postcode);
        } else if (isBlank(etPhoneNumber)) {
            showError(etPhoneNumber, R.string.error_phone);
        } else {
            // Values are stored trimmed. Outside the United States the postcode may be saved as
            // "".
            this.firstName = text(etFirstName);
            this.lastName = text(etLastName);
            this.country = country;
            this.address = text(etAddress);
            this.selectedCity = text(etCity);
            this.state = text(etState);
            this.postalCode = text(etPostcode);
            this.dialCode = dialCode;
            this.phoneNumber = text(etPhoneNumber);
            this.isDefault = cbDefaultAddress.isChecked();
            // Refreshes every bound property so the form shows the trimmed values. This and the
            // assignments above must come before the listener call, because the listener reads
            // this model.
            notifyChange();
            listener.onSaveAddress(this);
        }
    }

    /**
     * Because the text is trimmed first, a field holding only spaces counts as empty.
     */
    private static boolean isBlank(EditText editText) {
        return TextUtils.isEmpty(text(editText));
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The error text appears on the field, and the focus moves there so the user lands on the
     * field to fix.
     */
    private static void showError(EditText editText, int message) {
        editText.setError(editText.getContext().getString(message));
        editText.requestFocus();
    }

    public interface OnSaveAddressListener {
        void onSaveAddress(AddCheckoutAddressViewModel address);
    }
}
