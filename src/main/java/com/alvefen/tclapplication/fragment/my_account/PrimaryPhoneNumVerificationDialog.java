/*
 * Confirms a primary phone change with two codes, one per number, whose phone ids come from the
 * OTPResponse passed in. Verify sends both codes in one request; on success the dialog closes and
 * a profile request follows, a RESULT_ERROR response shows the error line, and other statuses or
 * network failures give a toast. The two resend links ask for a new code for the old or the new
 * phone id. Each request reads the token and shipping country from MyApplication's session manager
 * at the time of the call.
 */
package com.alvefen.tclapplication.fragment.my_account;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.DialogPrimaryPhoneNumVerificationBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Changing the primary phone: the codes sent to the old and to the new number are checked
 * together. Both accepted closes the dialog and reloads the stored profile, so the stored phones
 * show the new primary number; a refusal shows the error line. Either code can be sent again.
 */
public class PrimaryPhoneNumVerificationDialog extends Dialog {

    private final Activity activity;
    private final OTPResponse otpResponse;
    private final DialogPrimaryPhoneNumVerificationBinding binding;

    public PrimaryPhoneNumVerificationDialog(Activity activity, OTPResponse otpResponse) {
        super(activity);
        this.activity = activity;
        this.otpResponse = otpResponse;
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPrimaryPhoneNumVerificationBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // The transparent window background leaves only the layout's own background visible;
            // the width fills the screen and the height wraps the content.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back presses and outside taps don't close it; only the close icon, the change-number
        // link or a successful verify do.
        setCancelable(false);
        // Only digits can be typed into either code field.
        binding.codeVerifyOldPhone.setDigits("0123456789");
        binding.codeVerifyNewPhone.setDigits("0123456789");
        binding.tvError.setVisibility(View.GONE);

        binding.buttonVerify.setOnClickListener(v -> verifyCodes());
        binding.hyperLineResendOldCode.setOnClickListener(v -> resendCode(String.valueOf(otpResponse.getUserPhoneId())));
        binding.hyperLineResendNewCode.setOnClickListener(v -> resendCode(String.valueOf(otpResponse.getNewUserPhoneId())));
        // Change number only closes the dialog, exactly like the close icon.
        binding.hyperlinkChangeNumber.setOnClickListener(v -> dismiss());
        binding.ivCloseDialog.setOnClickListener(v -> dismiss());
    }

    private void verifyCodes() {
        // Hidden at each attempt so that an earlier refusal does not stay on screen.
        binding.tvError.setVisibility(View.GONE);
        String oldCode = binding.codeVerifyOldPhone.getString();
        String newCode = binding.codeVerifyNewPhone.getString();
        // With either code blank nothing is sent and no message is shown.
        if (oldCode.equals("") || newCode.equals("")) {
            return;
        }
        VerifyChangeOTP verifyChangeOTP = new VerifyChangeOTP();
        verifyChangeOTP.setUserPhoneId(String.valueOf(otpResponse.getUserPhoneId()));
        verifyChangeOTP.setNewUserPhoneId(String.valueOf(otpResponse.getNewUserPhoneId()));
        verifyChangeOTP.setOldPhoneCode(oldCode);
        verifyChangeOTP.setNewPhoneCode(newCode);
        String token = MyApplication.getSessionManager().getToken();
        // The loading indicator covers the request; both the response and the failure callback
        // cancel it.
        JsDialogLoading.show(activity);
        // The authentication value is computed from the JSON of the very body sent, so the body
        // must not change after this point.
        RetrofitUtils.retrofitV3().create(Apis.class).verifyChangeOTPV3(language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), token,
                Utils.authenticate(new Gson().toJson(verifyChangeOTP), token), verifyChangeOTP).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsDialogLoading.cancel();
                // Success is judged only by the HTTP status against CommonError.OK; the response
                // body is not read.
                if (response.code() == CommonError.OK.getValue()) {
                    Toast.makeText(activity, activity.getString(R.string.msg_create_phone_success), Toast.LENGTH_SHORT).show();
                    dismiss();
                    // The profile request starts after the dialog is dismissed; the overrides here
                    // do nothing with its result or its error, so whatever happens on them is
                    // inside ProfileCallback.
                    RetrofitUtils.retrofitV3().create(Apis.class).getProfileV3(language(), MyApplication.getSessionManager().getCurrentUserCountryCode(),
                            String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), token).enqueue(new ProfileCallback() {
                        @Override
                        protected void onOk(JsonObject data) {
                        }

                        @Override
                        protected void onError(MessageError error) {
                        }
                    });
                } else if (CommonError.fromInt(response.code()) == CommonError.RESULT_ERROR) {
                    // A refusal keeps the dialog open with the error line, so the user can correct
                    // a code and verify again.
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure also hides the loading indicator before the toast.
                JsDialogLoading.cancel();
                Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resending uses no loading indicator and its only outcome is a toast; either link calls this
     * with its own phone id.
     */
    private void resendCode(String phoneId) {
        binding.tvError.setVisibility(View.GONE);
        String token = MyApplication.getSessionManager().getToken();
        RetrofitUtils.retrofitV3().create(Apis.class).requestGetVerifyCodeV3(language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), phoneId,
                Utils.authenticate("", token), token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == CommonError.OK.getValue()) {
                    Toast.makeText(activity, activity.getString(R.string.msg_send_verify_code_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.msg_re_send_verify_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A layout direction of 1 sends "ar", any other value "en".
     */
    private String language() {
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }
}
