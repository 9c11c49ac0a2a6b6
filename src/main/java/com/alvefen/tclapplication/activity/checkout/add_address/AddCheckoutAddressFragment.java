/*
 * Builds the add/edit address form from the fragment arguments, sends the saved address to the
 * server, then records the server's copy locally and moves checkout on. onCreateView reads the
 * arguments once and sets editAddress and countryId, which onSaveAddress relies on later, so the
 * view must be created before any save. The view model's save button calls onSaveAddress with the
 * checked fields. That method builds the request body, signs it and sends a create or an update
 * call. A successful response goes to onAddressSaved, which merges the returned address into the
 * local store, makes it the selected address and picks the next screen.
 */
package com.alvefen.tclapplication.activity.checkout.add_address;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.checkout.BaseCheckoutFragment;
import com.alvefen.tclapplication.activity.checkout.delivery.DeliveryFragment;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.FragmentAddCheckoutAddressBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.fragment.my_account.my_profile.my_addresses.MyAddressItemVo;
import com.alvefen.tclapplication.localstorage.DatabaseHelper;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout's add/edit address step. Without "CUSTOMER_ADDRESS" it adds an address in the country
 * the user ships to; with it, it edits that address ("isPostalCodeStateWrong" when its postal code
 * and state did not match). The saved address is stored with the user's others and becomes the
 * checkout's selected address; a checkout that started here ("CHECKOUT_CONTENT") goes on to the
 * delivery step, otherwise the step closes.
 */
public class AddCheckoutAddressFragment extends BaseCheckoutFragment implements AddCheckoutAddressViewModel.OnSaveAddressListener {

    private FragmentAddCheckoutAddressBinding binding;
    /**
     * Null when adding. It decides which view model constructor is used, whether create or update
     * is called, and whose id the update goes to.
     */
    private MyAddressItemVo editAddress;
    /**
     * Fixed when the view is created and sent with every save. The view model holds only the
     * country name, so the id always comes from here.
     */
    private String countryId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCheckoutAddressBinding.inflate(inflater, container, false);
        // A missing argument bundle becomes an empty one, so every read below falls back to null
        // or false and the form opens in add mode.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        editAddress = (MyAddressItemVo) arguments.getSerializable("CUSTOMER_ADDRESS");
        // An edited address keeps its own country. A new one takes the session's shipping country
        // code, turned into an id.
        countryId = editAddress != null ? editAddress.getCountryId()
                : Helpers.getCountryIdByCountryCode(MyApplication.getSessionManager().getSettingsShippingCountry());
        String countryName = Helpers.getCountryNameByCountryID(countryId);
        // When the edited address has no dial code of its own, the country's dial code is used, as
        // it is for a new address.
        String dialCode = editAddress != null && editAddress.getDialCode() != null ? editAddress.getDialCode()
                : Helpers.getCountryDialCodeByCountryId(countryId);
        // Add mode starts with blank fields, the default box ticked and the clear flag true. Edit
        // mode fills the fields from the address and ticks the default box only when isDefault()
        // returns exactly "1", so "0", null or any other text leaves it unticked. The clear flag
        // is false.
        AddCheckoutAddressViewModel viewModel = editAddress == null
                ? new AddCheckoutAddressViewModel("", "", countryName, dialCode, "", "", "", "", "",
                getString(R.string.label_postal_code), true, true, this)
                : new AddCheckoutAddressViewModel(editAddress.getFirstName(), editAddress.getLastName(), countryName, dialCode,
                editAddress.getPhone(), editAddress.getStreet(), editAddress.getCity(), editAddress.getState(), editAddress.getZip(),
                getString(R.string.label_postal_code), "1".equals(editAddress.isDefault()), false, this);
        binding.setViewModel(viewModel);
        // Applies the bindings at once rather than on the next frame, so the view already shows
        // the model's values when it is returned.
        binding.executePendingBindings();
        String title = arguments.getString("ADDRESS_TITLE");
        binding.tvTitle.setText(title != null ? title : getString(R.string.button_add_address));
        binding.tvPostalCodeError.setVisibility(arguments.getBoolean("isPostalCodeStateWrong", false) ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the title back from tvTitle, which onCreateView set from "ADDRESS_TITLE" or the
        // add-address fallback, so the screen title always matches the header.
        getCheckoutActivity().setTitle(binding.tvTitle.getText().toString());
    }

    /** Creates the address, or updates the one being edited, on the server. */
    @Override
    public void onSaveAddress(AddCheckoutAddressViewModel model) {
        Address address = new Address("", model.firstName(), model.lastName(), model.address(), countryId,
                model.state(), model.selectedCity(), model.postalCode());
        address.phone = model.phoneNumber();
        address.dialCode = model.dialCode();
        // The body carries the default flag as 1 or 0 rather than a boolean.
        address.isDefault = model.isDefault() ? 1 : 0;
        String token = MyApplication.getSessionManager().getToken();
        String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
        // A layout direction of 1 selects "ar" and any other value selects "en".
        String language = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        String country = MyApplication.getSessionManager().getSettingsShippingCountry();
        // The authorization value is derived from the address serialized at this moment, so every
        // field must be set on the address before this line.
        String authorization = Utils.authenticate(new Gson().toJson(address), token);
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        // The update call targets the id of the address being edited. The create call has no id,
        // and the server's response supplies it.
        Call<JsonObject> call = editAddress == null
                ? apis.createAddressV3(language, country, userId, token, authorization, address)
                : apis.updateAddressV3(language, country, userId, editAddress.getId(), token, authorization, address);
        // The loading dialog opens before the request is sent, and both callbacks cancel it.
        JsDialogLoading.show(getCheckoutActivity());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is cancelled before the isAdded check, so it closes even when the
                // fragment has already left. The check then stops getString and activity calls on
                // a detached fragment.
                JsDialogLoading.cancel();
                if (!isAdded()) {
                    return;
                }
                // Success needs both the OK code and a body. The body's "data" member is parsed as
                // the stored address, including the id the server assigned.
                if (response.code() == CommonError.OK.getValue() && response.body() != null) {
                    onAddressSaved(new Gson().fromJson(response.body().get("data"), MyAddressItemVo.class));
                } else if (response.code() == CommonError.SESSION_EXPIRED.getValue()) {
                    // An expired session opens the login screen. This step stays where it is, and
                    // nothing is saved.
                    startActivity(new Intent(getCheckoutActivity(), LoginRegisterActivity.class));
                } else {
                    // Starts from the generic message. A JSON error body with a "message" string
                    // replaces it, and any read or parse failure keeps the generic text.
                    String message = getString(R.string.msg_unexpected_error);
                    try {
                        if (response.errorBody() != null) {
                            message = new JSONObject(response.errorBody().string()).getString("message");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getCheckoutActivity(), message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                if (isAdded()) {
                    // On a network failure the user gets a popup and the form keeps its values, so
                    // the save can be tried again.
                    Utils.showPopUp(getCheckoutActivity(), getString(R.string.dialog_close), getString(R.string.msg_no_internet_connection));
                }
            }
        });
    }

    /**
     * Rebuilds the stored list without any entry that has the saved id, then appends the saved
     * one. Example: stored [A, B, C] after editing B becomes [A, C, B'], while a new address D
     * gives [A, B, C, D].
     */
    private void onAddressSaved(MyAddressItemVo saved) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(getCheckoutActivity());
        List<MyAddressItemVo> addresses = new ArrayList<>();
        for (MyAddressItemVo address : databaseHelper.getUserAllAddresses()) {
            if (!address.getId().equals(saved.getId())) {
                addresses.add(address);
            }
        }
        addresses.add(saved);
        databaseHelper.saveUserAddresses(addresses);
        // Once the user returns to the delivery step, the new or edited address is the one in use.
        getCheckoutActivity().selectedAddress = saved;
        Bundle arguments = getArguments();
        // Only a flow that arrived with "CHECKOUT_CONTENT" moves forward to delivery, and that
        // content is handed on unchanged. Any other flow goes back to the previous screen.
        if (arguments != null && arguments.getSerializable("CHECKOUT_CONTENT") != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CHECKOUT_CONTENT", arguments.getSerializable("CHECKOUT_CONTENT"));
            DeliveryFragment deliveryFragment = new DeliveryFragment();
            deliveryFragment.setArguments(bundle);
            getCheckoutActivity().replaceFragment(deliveryFragment, true);
        } else {
            getCheckoutActivity().onBackPressed();
        }
    }
}
