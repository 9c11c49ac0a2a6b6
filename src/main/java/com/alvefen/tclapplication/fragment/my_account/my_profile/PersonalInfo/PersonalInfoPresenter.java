/*
 * Sends the profile screen's edits to the v3 API in a fixed order. The personal info request goes
 * first, behind a loading dialog. An address asked for during that request waits in pendingAddress
 * until the request answers, whether it succeeds or fails. isSavingInformation and pendingAddress
 * are the only state the two calls share.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalInfo;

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
 * Saves the personal info and the primary address of the personal info screen. The address
 * goes once the personal info is answered, so the profile kept last (both answers carry it) is
 * the one with both changes; the screen hears of the personal info's success and of either's
 * failure.
 */
public class PersonalInfoPresenter implements IPersonalInfoPresenter {

    /**
     * Passed with OnFailed so the view can tell which of the two requests failed.
     */
    private static final int PERSONAL_INFO = 1;
    private static final int PRIMARY_ADDRESS = 2;

    private final IPersonalInfoView mView;
    /**
     * True from the moment the personal info is sent until its answer arrives; while true,
     * addresses are held back instead of sent.
     */
    private boolean isSavingInformation = false;
    /**
     * Holds only the latest address: a second call during the save replaces the first, so only one
     * address request goes out.
     */
    private PrimaryAddressVo pendingAddress;

    public PersonalInfoPresenter(IPersonalInfoView view) {
        this.mView = view;
    }

    private String userId() {
        return String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
    }

    @Override
    public void updateUserInformation(Context context, Profile profile) {
        String token = MyApplication.getSessionManager().getToken();
        isSavingInformation = true;
        JsDialogLoading.show(context);
        // The signature argument comes from Utils.authenticate, given the JSON of this same
        // profile object and the token.
        RetrofitUtils.retrofitV3().create(Apis.class).updateUserInformationV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), userId(), token,
                Utils.authenticate(new Gson().toJson(profile), token), profile).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // Runs before the view is told, so the dialog is gone and any held address is
                // already enqueued when onSuccess runs.
                informationAnswered(context);
                mView.onSuccess(data.has("message") ? data.get("message").getAsString() : "");
            }

            @Override
            protected void onError(MessageError error) {
                // A failed personal info save still releases the held address; the two saves
                // succeed or fail independently.
                informationAnswered(context);
                mView.OnFailed(error, PERSONAL_INFO);
            }
        });
    }

    private void informationAnswered(Context context) {
        JsDialogLoading.cancel();
        isSavingInformation = false;
        // The flag is cleared and pendingAddress emptied before the call; otherwise
        // updateUserPrimaryAddress would see a save in progress and hold the address again.
        if (pendingAddress != null) {
            PrimaryAddressVo address = pendingAddress;
            pendingAddress = null;
            updateUserPrimaryAddress(context, address);
        }
    }

    @Override
    public void updateUserPrimaryAddress(Context context, PrimaryAddressVo primaryAddressVo) {
        if (isSavingInformation) {
            pendingAddress = primaryAddressVo;
            return;
        }
        String token = MyApplication.getSessionManager().getToken();
        RetrofitUtils.retrofitV3().create(Apis.class).updatePrimaryAddress(userId(), token,
                Utils.authenticate(new Gson().toJson(primaryAddressVo), token), primaryAddressVo).enqueue(new ProfileCallback() {
            // An accepted address is not reported to the view, and this request shows no loading
            // dialog.
            @Override
            protected void onOk(JsonObject data) {
            }

            @Override
            protected void onError(MessageError error) {
                mView.OnFailed(error, PRIMARY_ADDRESS);
            }
        });
    }
}
