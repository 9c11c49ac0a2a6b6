/*
 * Reads the error type from the fragment arguments, shows it after a fixed message, and offers an
 * edit button. The button looks up the address to edit in the local database by id and replaces
 * this step with the checkout's add-address form, filled with that address. The arguments must be
 * set before the view is created.
 */
package com.alvefen.tclapplication.activity.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.add_address.AddCheckoutAddressFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;

/**
 * Checkout's notice that the address resolution refused the selected address ("editAddressId"):
 * what was wrong with it ("SUGGESTED_ADDRESS", its error type), and the way to edit it.
 */
public class VerifyAddressFragment extends BaseCheckoutFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_address, container, false);
        // requireArguments throws when the fragment was created without arguments.
        Bundle arguments = requireArguments();
        VerifyAddressResponse.ZipCodeStateData data = arguments.getParcelable("SUGGESTED_ADDRESS");
        // The parcelled answer wins; the plain "errorType" string is used only when no
        // "SUGGESTED_ADDRESS" parcelable was passed.
        String errorType = data != null ? data.getErrorType() : arguments.getString("errorType");
        TextView tvMessage = view.findViewById(R.id.tvVerifyAddressMessage);
        // A null or empty error type leaves the layout's own text in place.
        if (errorType != null && !errorType.isEmpty()) {
            // Underscores become spaces, so an error type such as "A_B" is shown as "<message> (A
            // B)".
            tvMessage.setText(getString(R.string.enter_address_not_verified) + " (" + errorType.replace('_', ' ') + ")");
        }
        // The id is read from the arguments when the button is clicked, not when the view is
        // built.
        view.findViewById(R.id.btnEditVerifyAddress).setOnClickListener(v -> editAddress(arguments.getString("editAddressId")));
        return view;
    }

    private void editAddress(String addressId) {
        MyAddressItemVo address = null;
        // There is no break, so the last address with a matching id wins; when none matches,
        // address stays null and null is what the form receives.
        for (MyAddressItemVo item : DatabaseHelper.getInstance(getCheckoutActivity()).getUserAllAddresses()) {
            if (item.getId().equals(addressId)) {
                address = item;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CUSTOMER_ADDRESS", address);
        bundle.putString("ADDRESS_TITLE", getString(R.string.title_edit_address));
        AddCheckoutAddressFragment fragment = new AddCheckoutAddressFragment();
        fragment.setArguments(bundle);
        // The edit form takes this step's place in the checkout activity.
        getCheckoutActivity().replaceFragment(fragment, false);
    }
}
