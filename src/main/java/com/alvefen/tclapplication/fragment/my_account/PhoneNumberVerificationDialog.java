/*
 * Verifies the phone entry identified by phoneId with a code the server sends. verifyCode posts
 * the signed code to verifyCodeV3, and resendCode asks requestGetVerifyCodeV3 for another. The
 * dial code and number are only displayed, never sent. cTimer ties the countdown to the dialog's
 * life: each start replaces it, and dismiss cancels it. On an accepted code a toast appears, then
 * the dialog closes, then the listener is called, in that order.
 */
package com.alvefen.tclapplication.fragment.my_account;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.DialogPhoneNumberVerificationBinding;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the code sent to a new or changed phone number and checks it with the server. An accepted
 * code closes the dialog and tells the listener; a refused one shows the error line and keeps the
 * dialog open. A new code can be asked for once the one-minute countdown has run out.
 */
public class PhoneNumberVerificationDialog extends Dialog {

    private final Activity activity;
    /**
     * Goes in the request path for both the verify and the resend calls.
     */
    private final String phoneId;
    private final IPhoneNumberVerified listener;
    private final DialogPhoneNumberVerificationBinding binding;
    private CountDownTimer cTimer;

    public PhoneNumberVerificationDialog(Activity activity, String phoneId, String dialCode, String phoneNumber,
                                         IPhoneNumberVerified listener) {
        super(activity);
        this.activity = activity;
        this.phoneId = phoneId;
        this.listener = listener;
        // Must come before setContentView; a window feature cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPhoneNumberVerificationBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back presses and outside taps do not close it; only the close icon or an accepted code
        // does.
        setCancelable(false);

        binding.dialCode.setText(dialCode);
        binding.phoneNumber.setText(phoneNumber);
        // The number is shown for reference and cannot be edited in this dialog.
        binding.phoneNumber.setEnabled(false);
        binding.tvSentCodeMsg.setText(activity.getString(R.string.verify_code_has_been_sent));
        binding.tvError.setVisibility(View.GONE);

        binding.buttonVerify.setOnClickListener(v -> verifyCode());
        binding.hyperLineResendCode.setOnClickListener(v -> resendCode());
        binding.ivCloseDialog.setOnClickListener(v -> dismiss());
        // The countdown starts at once, hiding the resend link for the first minute.
        expirationTimeCounter();
    }

    private void verifyCode() {
        String code = binding.codeVerify.getText().toString().trim();
        binding.tvError.setVisibility(View.GONE);
        // Surrounding spaces are trimmed; an empty code sends nothing and shows no message.
        if (code.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        // Only the code goes in the body; the phone id travels in the path.
        body.addProperty("code", code);
        String token = MyApplication.getSessionManager().getToken();
        JsDialogLoading.show(activity);
        RetrofitUtils.retrofitV3().create(Apis.class).verifyCodeV3(language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), phoneId, token,
                Utils.authenticate(body.toString(), token), body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsDialogLoading.cancel();
                if (response.code() == CommonError.OK.getValue()) {
                    Toast.makeText(activity, activity.getString(R.string.msg_create_phone_success), Toast.LENGTH_SHORT).show();
                    // Dismissed before the listener is told, so the countdown has stopped by the
                    // time the caller reacts.
                    dismiss();
                    listener.onPhoneNumberVerified();
                } else if (CommonError.fromInt(response.code()) == CommonError.RESULT_ERROR) {
                    // A refused code only shows the error line; the dialog stays open and, unlike
                    // on success, the listener is not told.
                    binding.tvError.setVisibility(View.VISIBLE);
                } else {
                    // Any other status gets a generic toast only.
                    Toast.makeText(activity, activity.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                JsDialogLoading.cancel();
                // Every transport failure is reported as a lost connection.
                Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void resendCode() {
        // Clears a previous error so it does not refer to the code being replaced.
        binding.tvError.setVisibility(View.GONE);
        String token = MyApplication.getSessionManager().getToken();
        RetrofitUtils.retrofitV3().create(Apis.class).requestGetVerifyCodeV3(language(),
                MyApplication.getSessionManager().getSettingsShippingCountry(), phoneId,
                Utils.authenticate("", token), token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == CommonError.OK.getValue()) {
                    Toast.makeText(activity, activity.getString(R.string.msg_send_verify_code_success), Toast.LENGTH_SHORT).show();
                    // A fresh code restarts the full minute and hides the link again.
                    expirationTimeCounter();
                } else {
                    // The countdown is not restarted, so the link stays available for another try.
                    Toast.makeText(activity, activity.getString(R.string.msg_re_send_verify_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // One-minute countdown; the resend link replaces it when it runs out
    private void expirationTimeCounter() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        binding.tvExpirationTime.setVisibility(View.VISIBLE);
        // Only the link is hidden during the countdown, not a surrounding layout.
        binding.hyperLineResendCode.setVisibility(View.GONE);
        cTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 59400 ms left gives 59, so min is "00" and sec is
                // "59".
                long seconds = millisUntilFinished / 1000;
                String min = String.format(Locale.US, "%02d", seconds / 60);
                String sec = String.format(Locale.US, "%02d", seconds % 60);
                // View.LAYOUT_DIRECTION_RTL is 1, the same value language() tests; right to left
                // swaps the parts, so 59 seconds shows 59:00.
                if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    binding.tvExpirationTime.setText(sec + ":" + min);
                } else {
                    binding.tvExpirationTime.setText(min + ":" + sec);
                }
            }

            @Override
            public void onFinish() {
                binding.tvExpirationTime.setVisibility(View.GONE);
                // When the minute runs out, the label gives way to the resend link.
                binding.hyperLineResendCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private String language() {
        // Layout direction 1 selects Arabic; any other value selects English.
        return MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
    }

    @Override
    public void dismiss() {
        // Overridden so that closing by the icon or after success always stops the countdown
        // first.
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.dismiss();
    }
}
