/*
 * Both overloads run the same steps: show a loading dialog, build the v3 API service, and enqueue
 * a call with the language, the saved shipping country, the user id, the token, a signature and
 * the body. The signature is Utils.authenticate over the Gson JSON of the same object sent as the
 * body, together with the token. answer() turns the outcome into exactly one view callback.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.VAT;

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
 * Registers the user for VAT, or ends the registration (users/{id}/register-vat); the answer
 * carries the profile with its VAT state, which {@link ProfileCallback} keeps.
 */
public class VATRegistrationPresenter implements IVATRegistrationPresenter {

    /**
     * Held for the presenter's lifetime and called from the asynchronous Retrofit callback, after
     * the request has finished.
     */
    private final IVATRegistrationView mView;

    public VATRegistrationPresenter(IVATRegistrationView view) {
        this.mView = view;
    }

    @Override
    public void register(Context context, String token, int userId, VATRegistration vatRegistration) {
        JsDialogLoading.show(context);
        RetrofitUtils.retrofitV3().create(Apis.class).vatRegistrationV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), userId, token,
                Utils.authenticate(new Gson().toJson(vatRegistration), token), vatRegistration).enqueue(answer());
    }

    @Override
    public void register(Context context, String token, int userId, VATUnRegister vatUnRegister) {
        JsDialogLoading.show(context);
        RetrofitUtils.retrofitV3().create(Apis.class).unRegisterVATV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), userId, token,
                Utils.authenticate(new Gson().toJson(vatUnRegister), token), vatUnRegister).enqueue(answer());
    }

    /**
     * A new callback per request; both branches cancel the loading dialog before notifying the
     * view, so the dialog closes whichever way the request ends.
     */
    private ProfileCallback answer() {
        return new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                JsDialogLoading.cancel();
                mView.onSuccess();
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                mView.onFailed(error);
            }
        };
    }
}
