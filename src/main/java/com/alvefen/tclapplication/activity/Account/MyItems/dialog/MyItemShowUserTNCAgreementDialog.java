/*
 * Shows the terms dialog, with texts picked by layout direction, and a check box that enables the
 * continue button. Continue posts the agreement status. Only an OK reply closes the dialog and
 * runs onAccepted. An error reply shows the server's message and a failure shows the no-connection
 * text; both leave the dialog open so the seller can try again.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyItems.HowPriceReductionWorksActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.ShowUserAgreement;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.DialogMyItemShowUserTncAgreementBinding;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the seller to accept the changed seller terms. Once the server records the acceptance the
 * dialog closes and onAccepted runs (the caller reloads the profile, which may hold the next
 * notice).
 */
public class MyItemShowUserTNCAgreementDialog extends Dialog {
    private final Activity activity;
    private final ShowUserAgreement showUserAgreement;
    /**
     * Runs only on an OK reply, right after dismiss.
     */
    private final Runnable onAccepted;
    /**
     * Kept as a field so the check box listener can reach the continue button.
     */
    private DialogMyItemShowUserTncAgreementBinding binding;

    public MyItemShowUserTNCAgreementDialog(Activity activity, ShowUserAgreement showUserAgreement, Runnable onAccepted) {
        super(activity);
        this.activity = activity;
        this.showUserAgreement = showUserAgreement;
        this.onAccepted = onAccepted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMyItemShowUserTncAgreementBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // Only left-to-right picks the plain fields; every other direction shows the _ar texts.
        boolean english = MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        binding.tvTitle.setText(english ? showUserAgreement.getTitle() : showUserAgreement.getTitle_ar());
        binding.tvDescription.setText(english ? showUserAgreement.getDescription() : showUserAgreement.getDescription_ar());
        binding.cbTermsCondition.setText(english ? showUserAgreement.getTnc_text() : showUserAgreement.getTnc_text_ar());
        // When the flag is off, both read-more views are hidden, though the click listener below
        // is still attached.
        if (!showUserAgreement.isShow_read_btn()) {
            binding.tvClickHere.setVisibility(View.GONE);
            binding.tvRead.setVisibility(View.GONE);
        }
        // readMoreUrl is appended to a fixed site address and opened through the "UrlBrowser"
        // extra.
        binding.tvClickHere.setOnClickListener(v -> activity.startActivity(new Intent(activity, HowPriceReductionWorksActivity.class)
                .putExtra("UrlBrowser", "https://shop.example" + showUserAgreement.getReadMoreUrl())));
        // The button starts disabled, so it cannot be used until the box is ticked.
        binding.btnContinue.setEnabled(false);
        binding.cbTermsCondition.setOnCheckedChangeListener((button, checked) -> {
            binding.btnContinue.setEnabled(checked);
            // Unticking disables the button again, so accept() can only run while the terms are
            // ticked; the background swaps between black and gray to match.
            binding.btnContinue.setBackgroundResource(checked ? R.drawable.shape_rect_round_solid_black : R.drawable.shape_rect_round_solid_gray);
        });
        binding.btnContinue.setOnClickListener(v -> accept());
    }

    private void accept() {
        JsonObject body = new JsonObject();
        body.addProperty("notification_type", "user_agreement_popup");
        // On the shared endpoint, notification_type is what tells this request apart from the
        // price reduction notice.
        body.addProperty("status", 1);
        String token = MyApplication.getSessionManager().getToken();
        String language = MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? "ar" : "en";
        RetrofitUtils.retrofitV3().create(Apis.class)
                .updateUserPRPopup(language, MyApplication.getSessionManager().getSettingsShippingCountry(), token,
                        Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // dismiss runs before onAccepted, so anything the callback opens does not
                        // appear under this dialog.
                        if (response.code() == CommonError.OK.getValue()) {
                            dismiss();
                            onAccepted.run();
                            return;
                        }
                        try {
                            // If the error body cannot be read or has no message field, the
                            // exception is caught and no toast is shown.
                            Toast.makeText(activity, new JSONObject(response.errorBody().string()).getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Any transport failure is reported as no internet connection.
                        Toast.makeText(activity, activity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
