/*
 * A compound view: the constructor inflates the layout into this LinearLayout, exposes the main
 * fields, hides the error labels and wires taps to OnSpinnerFocusListener. The country, read by
 * setUserCurrentCountryData, decides through showCountryPickers which fields take typing and which
 * open a list. The screen fills picked values back through setCity, setState and
 * selectedStateCode. getBillingAddress copies the fields without checking them, so
 * checkErrorEditText is the form's only validation.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomDeliveryForm;
import com.alvefen.tclapplication.databinding.CustomFormBillingAddressBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

/**
 * The billing address form of the payment step, in the user's shipping country. In the US the
 * address is looked up (onAddAddressSelect) unless the user chose to type it
 * (isEditForManually), and the state is picked from a list; in the UAE the city is picked from a
 * list. checkErrorEditText marks the first empty or wrong field and says why under the form.
 */
public class CustomBillingAddressForm extends LinearLayout {

    public final EditText etAddress;
    public final EditText etCity;
    public final EditText etPostcode;
    public final EditText etState;
    public final ImageView ivCityDown;
    public final ImageView ivStateDown;
    public final TextView tvEditAddressNote;
    /** The code of the picked US state; the screen sets it with the state. */
    public String selectedStateCode = "";
    /** True once the user types the US address instead of looking it up. */
    public boolean isEditForManually = false;

    private final CustomFormBillingAddressBinding binding;
    /**
     * Null until setUserCurrentCountryData finds the shipping country. While it is null, every
     * country check is false and all fields take typing.
     */
    private CountryCode country;
    /**
     * While null, taps on the picker fields and the Done key do nothing.
     */
    private OnSpinnerFocusListener spinnerFocusListener;

    public CustomBillingAddressForm(Context context) {
        this(context, null);
    }

    public CustomBillingAddressForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's views become children of this form.
        binding = CustomFormBillingAddressBinding.inflate(LayoutInflater.from(context), this, true);
        etAddress = binding.etAddress;
        etCity = binding.etCity;
        etPostcode = binding.etPostcode;
        etState = binding.etState;
        ivCityDown = binding.ivCityDown;
        ivStateDown = binding.ivStateDown;
        tvEditAddressNote = binding.tvEditAddressNote;
        tvEditAddressNote.setVisibility(GONE);
        binding.errorMessage.setVisibility(GONE);
        binding.tvPostalCodeError.setVisibility(GONE);

        binding.etAddress.setOnClickListener(v -> {
            // Opens the address lookup only in the US before manual entry; elsewhere the address
            // is typed. The click still arrives while the field is not focusable.
            if (isUS() && !isEditForManually && spinnerFocusListener != null) spinnerFocusListener.onAddAddressSelect();
        });
        binding.tvAddressClear.setOnClickListener(v -> {
            // Clearing the looked-up address lets the user type every field again.
            isEditForManually = true;
            // All four fields are made focusable here, then showCountryPickers makes the picked
            // ones unfocusable again. So in the US the state still comes from the list after
            // clearing.
            for (EditText field : new EditText[]{etAddress, etCity, etPostcode, etState}) {
                field.setText("");
                field.setFocusableInTouchMode(true);
                field.setFocusable(true);
            }
            // Cleared along with the state text, so getBillingAddress gives no code of the old
            // state.
            selectedStateCode = "";
            tvEditAddressNote.setVisibility(GONE);
            showCountryPickers();
        });
        binding.layoutCity.setOnClickListener(v -> {
            // Only the UAE city is picked from a list; the current text goes to the listener.
            if (isUAE() && spinnerFocusListener != null) spinnerFocusListener.onCityFocused(Helpers.getString(etCity));
        });
        binding.etCity.setOnClickListener(v -> {
            if (isUAE() && spinnerFocusListener != null) spinnerFocusListener.onCityFocused(Helpers.getString(etCity));
        });
        binding.layoutState.setOnClickListener(v -> {
            // Only the US state is picked from a list; the current text goes to the listener.
            if (isUS() && spinnerFocusListener != null) spinnerFocusListener.onStateSelected(Helpers.getString(etState));
        });
        binding.etState.setOnClickListener(v -> {
            if (isUS() && spinnerFocusListener != null) spinnerFocusListener.onStateSelected(Helpers.getString(etState));
        });
        binding.etPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            // Done on the phone field asks the screen to buy with this address, and returning true
            // consumes the action. Other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE && spinnerFocusListener != null) {
                spinnerFocusListener.onBuyFromBillingAddress();
                return true;
            }
            return false;
        });
    }

    private boolean isUS() {
        // Compared case-insensitively; a null country is never US or UAE.
        return country != null && "US".equalsIgnoreCase(country.getCountry_code());
    }

    private boolean isUAE() {
        return country != null && "AE".equalsIgnoreCase(country.getCountry_code());
    }

    /** Fills the country and its dial code from the user's shipping country. */
    public void setUserCurrentCountryData() {
        // Country checks mean nothing until this runs. An unknown code leaves the country and dial
        // code labels as they were and turns every picker off.
        country = CustomDeliveryForm.getCountryByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry());
        if (country != null) {
            binding.tvCountry.setText(country.getName());
            binding.tvDialCode.setText(country.getDial_code());
        }
        showCountryPickers();
    }

    private void showCountryPickers() {
        // Picked fields take no typing; a tap opens the screen's list.
        setPicked(etCity, ivCityDown, isUAE());
        // Example: in the US before manual entry, the city is typed, the state is picked with its
        // arrow shown, and the address is unfocusable so a tap starts the lookup. In the UAE the
        // city is picked, while the address and state are typed.
        setPicked(etState, ivStateDown, isUS());
        etAddress.setFocusable(!isUS() || isEditForManually);
        etAddress.setFocusableInTouchMode(!isUS() || isEditForManually);
    }

    private static void setPicked(EditText field, ImageView arrow, boolean picked) {
        // Both focus flags are set together, so a picked field takes focus neither by touch nor
        // otherwise.
        field.setFocusable(!picked);
        field.setFocusableInTouchMode(!picked);
        arrow.setVisibility(picked ? VISIBLE : GONE);
    }

    public void setCity(String city) {
        etCity.setText(city);
        setDefault(etCity);
    }

    public void setState(String state) {
        etState.setText(state);
        setDefault(etState);
    }

    /**
     * errorMessage is shared by all fields, so clearing one field's error look also hides the
     * message for all of them.
     */
    private void setDefault(EditText field) {
        field.setBackgroundResource(R.drawable.text_field_default);
        binding.errorMessage.setVisibility(GONE);
    }

    /** Checks the fields in order; the first empty or wrong one is marked and explained. */
    public boolean checkErrorEditText() {
        EditText[] fields = {binding.etFirstName, binding.etLastName, etAddress, etCity, etState, etPostcode, binding.etPhoneNumber};
        // Every field is reset first, so marks from an earlier check disappear.
        for (EditText field : fields) setDefault(field);
        binding.tvPostalCodeError.setVisibility(GONE);
        for (EditText field : fields) {
            // The state is asked for only where it is picked from a list.
            if (field == etState && !isUS()) continue;
            // Example: a UAE form with an empty postcode skips the state and stops at the
            // postcode, marking it with the required-fields message; later fields are not checked.
            if (Helpers.getString(field).isEmpty()) {
                return error(field, getResources().getString(R.string.msg_pls_complete_required_fields));
            }
        }
        // Name and phone formats are checked only once every required field is filled.
        if (!Helpers.isAcceptsAlphabetsOnly(Helpers.getString(binding.etFirstName))) {
            return error(binding.etFirstName, getResources().getString(R.string.msg_accepts_characters_only));
        }
        if (!Helpers.isAcceptsAlphabetsOnly(Helpers.getString(binding.etLastName))) {
            return error(binding.etLastName, getResources().getString(R.string.msg_accepts_characters_only));
        }
        // Without a known country the phone format is not checked.
        if (country != null && !Utils.isPhoneNumberValid(Helpers.getString(binding.etPhoneNumber), country.getCountry_code())) {
            return error(binding.etPhoneNumber, getResources().getString(R.string.msg_invalid_phone_num));
        }
        return true;
    }

    /**
     * Always returns false, so a check can end with return error(...); focus moves to the marked
     * field.
     */
    private boolean error(EditText field, String message) {
        field.setBackgroundResource(R.drawable.text_field_error);
        field.requestFocus();
        binding.errorMessage.setText(message);
        binding.errorMessage.setVisibility(VISIBLE);
        return false;
    }

    /** The address as typed, in the shipping country. */
    public MyAddressItemVo getBillingAddress() {
        MyAddressItemVo address = new MyAddressItemVo();
        address.setFirstName(Helpers.getString(binding.etFirstName));
        address.setLastName(Helpers.getString(binding.etLastName));
        address.setStreet(Helpers.getString(etAddress));
        address.setCity(Helpers.getString(etCity));
        address.setState(Helpers.getString(etState));
        // Whatever the screen last stored, or empty after the address is cleared.
        address.setStateCode(selectedStateCode);
        address.setZip(Helpers.getString(etPostcode));
        // An unknown country gives an empty countryId; the dial code is read from its label as
        // shown.
        address.setCountryId(country != null ? String.valueOf(country.getId()) : "");
        address.setDialCode(binding.tvDialCode.getText().toString());
        address.setPhone(Helpers.getString(binding.etPhoneNumber));
        return address;
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        this.spinnerFocusListener = listener;
    }

    /**
     * Implemented by the screen: the city and state callbacks get the current text, while the
     * address lookup and the buy action take nothing.
     */
    public interface OnSpinnerFocusListener {
        void onCityFocused(String currentCity);

        void onStateSelected(String currentState);

        void onAddAddressSelect();

        void onBuyFromBillingAddress();
    }
}
