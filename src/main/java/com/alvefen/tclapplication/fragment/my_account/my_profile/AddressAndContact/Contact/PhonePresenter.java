/*
 * Runs each phone step as one signed request through a fresh Apis proxy, sending the language and
 * the shipping country with each. Create and update show the loading dialog and report the saved
 * phone's id. A resend reports the caller's own id and dial code back. A single-code check and a
 * two-code change check both chain into reloadProfile, which cancels the dialog and only then
 * calls onVerifyPhoneNumberSuccess. Failures reach OnFailed, where the request code and the isOTP
 * flag show which step failed.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.content.Context;

import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The user's phone numbers: adding or changing one (the server sends it a code), asking for a
 * new code, checking a code, and moving the verified primary number to another one (a code to
 * each). Every answer that carries the profile is kept by {@link ProfileCallback}; a checked code
 * reloads the profile, so the stored phones show it verified.
 */
public class PhonePresenter implements IPhonePresenter {

    /**
     * These are request codes the presenter reports with itself. The view gets them on the same
     * callbacks as the caller's own create and update codes, so it can only tell the two apart
     * when the caller's codes differ from 101 and 102.
     */
    public static final int RESEND_CODE = 101;
    public static final int VERIFY_CODE = 102;

    private final IPhoneView mView;

    public PhonePresenter(IPhoneView view) {
        this.mView = view;
    }

    /**
     * A new Apis proxy is created from RetrofitUtils.retrofitV3() on every call.
     */
    private Apis apis() {
        return RetrofitUtils.retrofitV3().create(Apis.class);
    }

    /**
     * Every phone request sends this shipping country from settings. reloadProfile sends the
     * user's country code instead.
     */
    private String country() {
        return MyApplication.getSessionManager().getSettingsShippingCountry();
    }

    @Override
    public void createPhone(Context context, int requestCode, String userId, String token, Telephone telephone) {
        // phoneSaved cancels this dialog in both outcomes.
        JsDialogLoading.show(context);
        // The same Telephone is signed as JSON, sent as the body, and kept by phoneSaved for the
        // dial code it reports.
        apis().createPhoneV3(ProfileCallback.language(), country(), userId, token,
                Utils.authenticate(new Gson().toJson(telephone), token), telephone).enqueue(phoneSaved(requestCode, telephone));
    }

    @Override
    public void updatePhone(Context context, int requestCode, String userId, String dialCode, String phoneId, String token, Telephone telephone) {
        JsDialogLoading.show(context);
        // phoneId picks the record to change. The dial code reported on success is telephone's.
        apis().updatePhoneV3(ProfileCallback.language(), country(), userId, phoneId, token,
                Utils.authenticate(new Gson().toJson(telephone), token), telephone).enqueue(phoneSaved(requestCode, telephone));
    }

    /** The saved phone's id and dial code go to the code screen. */
    private ProfileCallback phoneSaved(int requestCode, Telephone telephone) {
        return new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                JsDialogLoading.cancel();
                // The id is read from data.phone.id when the answer has a phone object, otherwise
                // it is the empty string. For example, {"phone":{"id":"57"}} gives "57".
                String phoneId = data.has("phone") ? data.getAsJsonObject("phone").get("id").getAsString() : "";
                mView.onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(requestCode, phoneId, telephone.getDialCode());
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                mView.OnFailed(error, requestCode, false, "");
            }
        };
    }

    @Override
    public void resendVerifyCode(Context context, String token, String dialCode, String phoneId) {
        // No loading dialog is shown here, so neither branch cancels one. The answer's content is
        // ignored, and the caller's phoneId and dialCode go back with RESEND_CODE.
        apis().requestGetVerifyCodeV3(ProfileCallback.language(), country(), phoneId,
                Utils.authenticate("", token), token).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                mView.onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(RESEND_CODE, phoneId, dialCode);
            }

            @Override
            protected void onError(MessageError error) {
                mView.OnFailed(error, RESEND_CODE, false, "");
            }
        });
    }

    @Override
    public void sendVerifyCode(Context context, String token, String phoneId, String code, String userId) {
        // The body is only {"code": code}. Its toString is the text that gets signed, so the
        // signature covers exactly the JSON sent.
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        JsDialogLoading.show(context);
        apis().verifyCodeV3(ProfileCallback.language(), country(), phoneId, token,
                Utils.authenticate(body.toString(), token), body).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // The dialog stays up through the profile reload. reloadProfile cancels it before
                // calling back, so the screen hears of success only once the profile has been
                // fetched.
                reloadProfile(userId, token, () -> mView.onVerifyPhoneNumberSuccess(), VERIFY_CODE);
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                mView.OnFailed(error, VERIFY_CODE, false, "");
            }
        });
    }

    /**
     * Asks for the move of the verified primary number to a new one; the server sends a code to
     * each and answers with both phone ids.
     */
    @Override
    public void changePhoneOTP(Context context, String token, Telephone telephone) {
        // Only dial_code and phone go to the server. Any id or primary value on telephone is left
        // out.
        JsonObject body = new JsonObject();
        body.addProperty("dial_code", telephone.getDialCode());
        body.addProperty("phone", telephone.getPhone());
        JsDialogLoading.show(context);
        apis().changePhoneOTP(ProfileCallback.language(), country(), token,
                Utils.authenticate(body.toString(), token), body).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                JsDialogLoading.cancel();
                // The whole data object maps to OTPResponse through the app's Gson manager. Keys
                // missing from the answer leave those fields null.
                mView.onChangePhoneOTPSuccess(Utils.getGsonManager().fromJson(data, OTPResponse.class));
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                // Request code 0 with isOTP true marks a failed change request.
                mView.OnFailed(error, 0, true, "");
            }
        });
    }

    @Override
    public void sendVerifyChangeOTP(Context context, String userId, String token, VerifyChangeOTP verifyChangeOTP) {
        JsDialogLoading.show(context);
        apis().verifyChangeOTPV3(ProfileCallback.language(), country(), token,
                Utils.authenticate(new Gson().toJson(verifyChangeOTP), token), verifyChangeOTP).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // This uses the same reload path as sendVerifyCode, so success reaches the same
                // view callback.
                reloadProfile(userId, token, () -> mView.onVerifyPhoneNumberSuccess(), VERIFY_CODE);
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                // isOTP is true here, but a failed reload after a successful check reports false.
                mView.OnFailed(error, VERIFY_CODE, true, "");
            }
        });
    }

    /**
     * Fetches the profile with the user's country code rather than the shipping country. On
     * success, then runs after the dialog is cancelled. On failure, the caller's requestCode goes
     * to OnFailed with isOTP false.
     */
    private void reloadProfile(String userId, String token, Runnable then, int requestCode) {
        apis().getProfileV3(ProfileCallback.language(), MyApplication.getSessionManager().getCurrentUserCountryCode(),
                userId, token).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                JsDialogLoading.cancel();
                then.run();
            }

            @Override
            protected void onError(MessageError error) {
                JsDialogLoading.cancel();
                mView.OnFailed(error, requestCode, false, "");
            }
        });
    }
}
