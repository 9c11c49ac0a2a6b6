/*
 * Collects an address from six text fields plus a country chosen elsewhere, and keeps the chosen
 * country only as its id string in countryId. The country decides whether the city is typed or
 * picked. For the UAE the city field is made unfocusable, so taps go to the click handlers, which
 * ask the listener to open the city list. Every user edit reports the whole address through
 * OnChangeData, and settingData mutes those reports during editUserAddress. checkErrorEditText
 * clears all error marks, then marks and focuses the first problem it finds.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomFormAddressBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The address part of the profile's address and contact form. The country is picked from the
 * country list and, in the UAE, the city from the city list: a tap asks the screen to open the
 * list. checkErrorEditText marks the first empty required field (first name, last name, address,
 * city, country) or a name that is not letters only.
 */
public class CustomAddressForm extends LinearLayout {

    private final CustomFormAddressBinding binding;
    /**
     * Empty means no country has been matched; setCountry fills it, and checkErrorEditText treats
     * empty as missing.
     */
    private String countryId = "";
    private OnSpinnerFocusListener spinnerFocusListener;
    /**
     * True only inside editUserAddress, so filling the form does not report one change per field.
     */
    private boolean settingData = false;

    public CustomAddressForm(Context context) {
        this(context, null);
    }

    public CustomAddressForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomFormAddressBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutCountry.setOnClickListener(v -> {
            if (spinnerFocusListener != null) spinnerFocusListener.OnCountryFocused();
        });
        binding.layoutCity.setOnClickListener(v -> {
            // Taps reach the listener only for the UAE; in other countries the city is typed and
            // the tap is ignored.
            if (isCityPicked() && spinnerFocusListener != null) spinnerFocusListener.OnCityFocused(Helpers.getString(binding.city));
        });
        binding.city.setOnClickListener(v -> {
            if (isCityPicked() && spinnerFocusListener != null) spinnerFocusListener.OnCityFocused(Helpers.getString(binding.city));
        });
        // One watcher is shared by all six fields, so any edit sends the whole address, not just
        // the field that changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingData && spinnerFocusListener != null) spinnerFocusListener.OnChangeData(getUserAddress());
            }
        };
        for (EditText field : fields()) {
            field.addTextChangedListener(watcher);
        }
        showCityPicker();
    }

    private EditText[] fields() {
        return new EditText[]{binding.firstName, binding.lastName, binding.address, binding.city, binding.state, binding.postcode};
    }

    /** The UAE's cities are picked from a list. */
    private boolean isCityPicked() {
        // Looks the country up by its id; an empty or unmatched id gives no country, so the city
        // is typed.
        CountryCode country = CustomDeliveryForm.getCountryID(countryId);
        return country != null && "AE".equalsIgnoreCase(country.getCountry_code());
    }

    private void showCityPicker() {
        boolean picked = isCityPicked();
        // An unfocusable field does not open the keyboard, so a tap falls through to the click
        // listener instead.
        binding.city.setFocusable(!picked);
        binding.city.setFocusableInTouchMode(!picked);
        binding.ivCityDown.setVisibility(picked ? VISIBLE : GONE);
    }

    /** Fills the form with a stored address. */
    public void editUserAddress(UserAddress userAddress) {
        settingData = true;
        binding.firstName.setText(userAddress.getFirstName());
        binding.lastName.setText(userAddress.getLastName());
        binding.address.setText(userAddress.getStreet());
        binding.state.setText(userAddress.getState());
        binding.postcode.setText(userAddress.getZip());
        CountryCode country = CustomDeliveryForm.getCountryID(userAddress.getCountryId());
        // The country is set before the city because changing the country empties the city; in the
        // other order the stored city would be wiped.
        if (country != null) setCountry(country);
        binding.city.setText(userAddress.getCity());
        settingData = false;
    }

    /** Sets the country by its name (as the country list gives it). */
    public void setCountry(String countryName) {
        binding.tvCountry.setText(countryName);
        String oldId = countryId;
        countryId = "";
        List<CountryCode> countries = Helpers.getCountryCodes();
        if (countries != null) {
            for (CountryCode country : countries) {
                // Names are compared ignoring case, and the loop does not stop, so when several
                // names match the last one wins. With no match, or with a null list, countryId
                // stays empty.
                if (country.getName() != null && country.getName().equalsIgnoreCase(countryName)) countryId = String.valueOf(country.getId());
            }
        }
        // Another country's city does not belong to the new one.
        if (!countryId.equals(oldId)) binding.city.setText("");
        showCityPicker();
        binding.tvCountry.setBackgroundResource(R.drawable.text_field_default);
    }

    public void setCountry(CountryCode country) {
        // Compared before countryId is overwritten, so picking the same country again keeps the
        // typed city.
        boolean changed = !String.valueOf(country.getId()).equals(countryId);
        binding.tvCountry.setText(country.getName());
        countryId = String.valueOf(country.getId());
        // Another country's city does not belong to the new one.
        if (changed) binding.city.setText("");
        showCityPicker();
        binding.tvCountry.setBackgroundResource(R.drawable.text_field_default);
    }

    /** The country's name, as the country list shows it. */
    public String getCountry() {
        return binding.tvCountry.getText().toString();
    }

    public void setCity(String city) {
        binding.city.setText(city);
        // Clears an error mark left by checkErrorEditText once a city is supplied.
        binding.city.setBackgroundResource(R.drawable.text_field_default);
    }

    /** The country list closed without a choice: the country stays as it was. */
    public void onDismissDialogWithoutSelectCountry() {
        binding.layoutCountry.clearFocus();
    }

    /** The city list closed without a choice: the city stays as it was. */
    public void onDismissDialogWithoutSelectCity() {
        binding.city.clearFocus();
    }

    public boolean checkErrorEditText() {
        // Every mark from the previous check is cleared first, so only the current first problem
        // stays marked.
        for (EditText field : fields()) field.setBackgroundResource(R.drawable.text_field_default);
        binding.tvCountry.setBackgroundResource(R.drawable.text_field_default);
        EditText[] required = {binding.firstName, binding.lastName, binding.address, binding.city};
        for (EditText field : required) {
            // Empty required fields get only the red background and focus, with no error text.
            if (Helpers.getString(field).isEmpty()) return error(field, null);
        }
        // Checked after the four text fields, so a missing country is marked only when all of them
        // are filled.
        if (countryId.isEmpty()) {
            binding.tvCountry.setBackgroundResource(R.drawable.text_field_error);
            return false;
        }
        // Reached only when every required value is present; the name checks come last and are the
        // only ones that show the letters-only message.
        if (!Helpers.isAcceptsAlphabetsOnly(Helpers.getString(binding.firstName))) {
            return error(binding.firstName, getResources().getString(R.string.msg_accepts_characters_only));
        }
        if (!Helpers.isAcceptsAlphabetsOnly(Helpers.getString(binding.lastName))) {
            return error(binding.lastName, getResources().getString(R.string.msg_accepts_characters_only));
        }
        return true;
    }

    private boolean error(EditText field, String message) {
        field.setBackgroundResource(R.drawable.text_field_error);
        field.requestFocus();
        if (message != null) field.setError(message);
        return false;
    }

    public Address getUserAddress() {
        // countryId is passed as the id string, which is empty when no country matched; state and
        // postcode are included though they are not required.
        return new Address("", Helpers.getString(binding.firstName), Helpers.getString(binding.lastName),
                Helpers.getString(binding.address), countryId, Helpers.getString(binding.state),
                Helpers.getString(binding.city), Helpers.getString(binding.postcode));
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        this.spinnerFocusListener = listener;
    }

    public interface OnSpinnerFocusListener {
        void OnCountryFocused();

        void OnCityFocused(String city);

        void OnChangeData(Address object);
    }
}
