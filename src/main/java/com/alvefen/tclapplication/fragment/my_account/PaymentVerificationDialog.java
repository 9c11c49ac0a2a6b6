/*
 * Runs the payout method code check in a dialog. verifyCode and resendCode both post to the same
 * V3 endpoint through send, which signs the JSON body with the session token. cTimer is shared
 * state: expirationTimeCounter replaces any running countdown, and dismiss cancels it so no
 * countdown outlives the dialog. On success the order is fixed: dismiss, then reload the profile,
 * and only then call the listener, however the reload ends.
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
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.databinding.DialogPaymentVerificationBinding;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.ProfileCallback;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the code sent for a payout method and checks it with the server. An accepted code closes
 * the dialog, reloads the stored profile and tells the listener (added, for a new method;
 * verified with the caller's type, otherwise); a refused one shows the error line, keeps the
 * dialog open and reports the failure. A new code can be asked for once the one-minute countdown
 * has run out.
 */
public class PaymentVerificationDialog extends Dialog {

    private final Activity activity;
    /**
     * Handed back unchanged to onPaymentMethodVerificationSuccess; it is not read anywhere else
     * here.
     */
    private final int type;
    private final String paymentId;
    /**
     * Chooses which listener method reports an accepted code.
     */
    private final boolean isNewPaymentMethod;
    private final OnPaymentMethodVerificationListener listener;
    private final DialogPaymentVerificationBinding binding;
    /**
     * Holds the running countdown so that a restart or dismiss can cancel it.
     */
    private CountDownTimer cTimer;

    public PaymentVerificationDialog(Activity activity, int type, String paymentId, PaymentInfo paymentInfo,
                                     boolean isNewPaymentMethod, OnPaymentMethodVerificationListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.paymentId = paymentId;
        this.isNewPaymentMethod = isNewPaymentMethod;
        this.listener = listener;
        // Must come before setContentView, because Android refuses window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogPaymentVerificationBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // With a transparent window background and full width, only the layout's own
            // background shows, spread across the screen width.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back presses and outside taps do not close it; only the close icon or an accepted code
        // does.
        setCancelable(false);
        binding.tvError.setVisibility(View.GONE);

        binding.buttonVerify.setOnClickListener(v -> verifyCode());
        binding.hyperLineResendCode.setOnClickListener(v -> resendCode());
        binding.ivCloseDialog.setOnClickListener(v -> dismiss());
        // The countdown starts at once, so the resend link stays hidden for the first minute.
        expirationTimeCounter();
    }

    private void verifyCode() {
        // Surrounding spaces are dropped; an empty code sends nothing and shows no message.
        String code = binding.codeVerify.getText().toString().trim();
        binding.tvError.setVisibility(View.GONE);
        if (code.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("payment_id", paymentId);
        body.addProperty("code", code);
        // The loading dialog is cancelled in both callbacks, so every way out of the request
        // clears it.
        JsDialogLoading.show(activity);
        send(body, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsDialogLoading.cancel();
                if (response.code() == CommonError.OK.getValue()) {
                    // This is the only response that closes the dialog, and dismiss also stops the
                    // countdown.
                    dismiss();
                    reloadProfile(() -> {
                        if (isNewPaymentMethod) {
                            listener.onPaymentMethodAddedSuccess();
                        } else {
                            listener.onPaymentMethodVerificationSuccess(type);
                        }
                    });
                } else if (CommonError.fromInt(response.code()) == CommonError.RESULT_ERROR) {
                    // A RESULT_ERROR status means the code was refused: the error line shows, the
                    // dialog stays open for another try, and the listener hears of the failure.
                    binding.tvError.setVisibility(View.VISIBLE);
                    listener.onPaymentMethodVerificationFailed();
                } else {
                    // Any other status gets only a generic toast; the listener is not told.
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

    /**
     * The same endpoint without a code asks for a new one.
     */
    private void resendCode() {
        // No loading dialog is shown here. The old error line is cleared so it does not refer to
        // the code being replaced.
        binding.tvError.setVisibility(View.GONE);
        JsonObject body = new JsonObject();
        body.addProperty("payment_id", paymentId);
        send(body, new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == CommonError.OK.getValue()) {
                    Toast.makeText(activity, activity.getString(R.string.msg_send_verify_code_success), Toast.LENGTH_SHORT).show();
                    // A new code restarts the full minute and hides the resend layout again.
                    expirationTimeCounter();
                } else {
                    // On failure the countdown is not restarted, so the resend link stays visible
                    // for another try.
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
     * Reloads the stored profile (ProfileCallback keeps it), so that the screen the listener goes
     * back to lists the method as verified, then goes on whatever the answer.
     */
    private void reloadProfile(Runnable then) {
        // Needs a logged-in user in storage; that user's id is sent as text along with the session
        // token.
        RetrofitUtils.retrofitV3().create(Apis.class).getProfileV3(ProfileCallback.language(),
                MyApplication.getSessionManager().getCurrentUserCountryCode(),
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                MyApplication.getSessionManager().getToken()).enqueue(new ProfileCallback() {
            @Override
            protected void onOk(JsonObject data) {
                // The listener runs on success and on error alike, so a failed reload never holds
                // back the success report.
                then.run();
            }

            @Override
            protected void onError(MessageError error) {
                then.run();
            }
        });
    }

    private void send(JsonObject body, Callback<JsonObject> callback) {
        // The token is passed as its own argument and also goes to Utils.authenticate with the
        // body's JSON text, so any change to the body must come before this call.
        String token = MyApplication.getSessionManager().getToken();
        RetrofitUtils.retrofitV3().create(Apis.class).getVerifyCodeUserPaymentV3(
                MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en",
                MyApplication.getSessionManager().getSettingsShippingCountry(), token,
                Utils.authenticate(body.toString(), token), body).enqueue(callback);
    }

    // One-minute countdown; the resend link replaces it when it runs out
    private void expirationTimeCounter() {
        // Cancelling first keeps two timers from writing the same label after a resend.
        if (cTimer != null) {
            cTimer.cancel();
        }
        binding.tvExpirationTime.setVisibility(View.VISIBLE);
        // The whole resend layout is hidden here, not just the link.
        binding.layoutResendCode.setVisibility(View.GONE);
        cTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 45300 ms left gives 45 seconds, so min is "00" and
                // sec is "45".
                long seconds = millisUntilFinished / 1000;
                String min = String.format(Locale.US, "%02d", seconds / 60);
                String sec = String.format(Locale.US, "%02d", seconds % 60);
                // Layout direction 1 (right to left) swaps the parts, so 45 seconds left shows
                // 45:00 instead of 00:45.
                if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                    binding.tvExpirationTime.setText(sec + ":" + min);
                } else {
                    binding.tvExpirationTime.setText(min + ":" + sec);
                }
            }

            @Override
            public void onFinish() {
                binding.tvExpirationTime.setVisibility(View.GONE);
                // When the minute runs out, the label gives way to the resend layout.
                binding.layoutResendCode.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Overridden so every close, including the success path and the close icon, stops the
        // countdown first.
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.dismiss();
    }

    public interface OnPaymentMethodVerificationListener {
        void onPaymentMethodVerificationSuccess(int type);

        void onPaymentMethodVerificationFailed();

        void onPaymentMethodAddedSuccess();
    }
}
