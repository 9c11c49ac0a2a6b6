/*
 * Sets up the screen from the session country: it shows the free pickup notice only for US,
 * preselects the matching dial code and opens a country picker. The call button checks the number
 * against the chosen country, then posts the dial code and the number, signed with the token, to
 * the VIP endpoint. On success the screen shows a toast and closes. A refused request shows the
 * server's message on the error line, and a transport failure shows a generic message there.
 */
package com.alvefen.tclapplication.activity.VIPSeller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.ActivityVipDescriptionBinding;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.restapi.Apis;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.RetrofitUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Selling many items: the user leaves a phone number (with its country's dial code) and the VIP
 * team calls back.
 */
public class VIPDescriptionActivity extends BaseActivity {

    private ActivityVipDescriptionBinding binding;
    /**
     * Both codes change only together, in setCountry. dialCode stays empty if no entry in the list
     * matches the session country, so the check then sees the bare number.
     */
    private String countryCode;
    private String dialCode = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVipDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customToolbar.setTitle(getString(R.string.label_vip_seller));
        binding.customToolbar.setOnActionLeftClickListener(this::finish);
        binding.tvErrorText.setVisibility(View.GONE);

        countryCode = MyApplication.getSessionManager().getCurrentUserCountryCode();
        // The comparison ignores case, so "us" also shows the notice. It is set once from the
        // session country and is not updated when another country is picked.
        binding.tvFreePickUpUSA.setVisibility("US".equalsIgnoreCase(countryCode) ? View.VISIBLE : View.GONE);
        // Without a country list there is no picker, and the dial code stays empty.
        List<CountryCode> countries = Helpers.getCountryCodes();
        if (countries != null) {
            // The loop does not stop at the first match, so if several entries share a code, the
            // last one wins.
            for (CountryCode country : countries) {
                if (countryCode.equalsIgnoreCase(country.getCountry_code())) {
                    setCountry(country);
                }
            }
            // The lambda reads dialCode when it runs, so the dialog receives the dial code in
            // effect at the time of the click.
            binding.spinnerDialCode.setOnClickListener(v -> CountryDialog.show(this,
                    getString(R.string.title_select_country), dialCode, countries, true,
                    new CountryDialog.OnCountryCodeClickListener() {
                        @Override
                        public void onSelectedCountryCode(CountryCode country) {
                            setCountry(country);
                        }

                        @Override
                        public void onDismissed() {
                        }
                    }));
        }
        binding.buttonCallMe.setOnClickListener(v -> requestCall());
    }

    /**
     * The one place that sets the country code, the dial code and the shown dial text, which keeps
     * the three in step.
     */
    private void setCountry(CountryCode country) {
        countryCode = country.getCountry_code();
        dialCode = country.getDial_code();
        binding.dialCode.setText(dialCode);
    }

    private void showError(String message) {
        binding.tvErrorText.setText(message);
        binding.tvErrorText.setVisibility(View.VISIBLE);
    }

    private void requestCall() {
        // The text is trimmed first, so input of only spaces counts as empty.
        String phone = binding.editTextVIPPhone.getString().trim();
        // The number is checked with its dial code in front and against the code of the chosen
        // country, not the session's.
        if (phone.isEmpty() || !Utils.isPhoneNumberValid(dialCode + phone, countryCode)) {
            showError(getString(R.string.msg_invalid_phone_num));
            return;
        }
        // Clears any earlier error before the request goes out.
        binding.tvErrorText.setVisibility(View.GONE);
        String token = MyApplication.getSessionManager().getToken();
        // The body's JSON text is what gets signed, and the body is not changed after that.
        JsonObject body = new JsonObject();
        body.addProperty("dial_code", dialCode);
        body.addProperty("phone_number", phone);
        String lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";
        Apis apis = RetrofitUtils.retrofitV3().create(Apis.class);
        apis.addVIPSellerPhoneV3(lang, countryCode, token, Utils.authenticate(body.toString(), token), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // Only OK counts as success; any other code reads the message from the
                            // error body.
                            if (response.code() == CommonError.OK.getValue()) {
                                Toast.makeText(VIPDescriptionActivity.this,
                                        getString(R.string.msg_request_for_my_item_success), Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                showError(new JSONObject(response.errorBody().string()).getString("message"));
                            }
                        } catch (Exception e) {
                            // Also reached when the error body is missing or has no message, which
                            // falls back to the generic text.
                            showError(getString(R.string.msg_unexpected_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The typed number stays in place, so the user can send again.
                        showError(getString(R.string.msg_unexpected_sending_request));
                    }
                });
    }
}
