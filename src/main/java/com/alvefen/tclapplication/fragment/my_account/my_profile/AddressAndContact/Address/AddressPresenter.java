/*
 * Sends the create or update address request and reports the outcome through one callback built by
 * saved. Both requests force the address to primary, show the loading dialog and sign the
 * address's Gson JSON with the token through Utils.authenticate. The same object then goes as the
 * request body. The callback cancels the dialog and hands back the caller's request code, so the
 * view can tell which of the two calls finished.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Saves the user's primary address: a new one or a change of the one kept. The answer carries
 * the profile, which {@link ProfileCallback} keeps.
 */
public class AddressPresenter implements IAddressPresenter {

    private final IAddressView mView;

    public AddressPresenter(IAddressView view) {
        this.mView = view;
    }

    @Override
    public void createAddress(Context context, int requestCode, String userId, String token, Address address) {
        // This is set before toJson runs, so the signed text and the body sent both carry primary
        // 1. Setting it after the JSON is built would sign a string that differs from the body.
        address.isDefault = 1;
        JsDialogLoading.show(context);
        RetrofitUtils.retrofitV3().create(Apis.class).createAddressV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), userId, token,
                Utils.authenticate(new Gson().toJson(address), token), address).enqueue(saved(requestCode));
    }

    @Override
    public void updateAddress(Context context, int requestCode, String userId, String addressId, String token, Address address) {
        address.isDefault = 1;
        JsDialogLoading.show(context);
        RetrofitUtils.retrofitV3().create(Apis.class).updateAddressV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), userId, addressId, token,
                Utils.authenticate(new Gson().toJson(address), token), address).enqueue(saved(requestCode));
    }

    /**
     * One callback serves both requests. Its only state is the captured request code, which passes
     * through unchanged to OnSuccess or OnFailed.
     */
    private ProfileCallback saved(int requestCode) {
        return new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // The dialog is cancelled first in both branches, closing the one shown by the
                // request method.
                JsDialogLoading.cancel();
                mView.OnSuccess(requestCode);
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                mView.OnFailed(error, requestCode);
            }
        };
    }
}
