/*
 * Shows a dial-code field and a phone-number field. The dial code starts as the one for the
 * session's country and can be changed through CountryDialog. On submit, the number goes to
 * PhonePresenter.createPhone together with the logged user's id and the session token. On success,
 * the dial code and number are stored in SellStepManager, and the screen is replaced by the
 * verification step, which receives the new phone's id under "PHONE_ID_BUNDLE". Failures are shown
 * in tvError, except an expired session, which opens the login screen.
 */
package com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.SellItem.VerifyPhoneWhileSellingItemFragment;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhoneView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.PhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.localstorage.SellStepManager;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;

import java.util.List;

/**
 * The sell step for a user with no phone number: the number is added to the profile, which sends
 * it a code, and the code step (VerifyPhoneWhileSellingItemFragment) follows with its id.
 */
public class AddPhoneNumberFragment extends BaseSellFragment implements IPhoneView {
    /**
     * Passed to createPhone; the callbacks below do not check it.
     */
    private static final int REQUEST_ADD_PHONE = 1;

    private IPhonePresenter mPhonePresenter;
    private TextView tvDialCode;
    private TextView tvError;
    private EditText edtPhoneNumber;
    /**
     * Stays empty until a country matches or is picked, and addPhone refuses to submit while it is
     * empty.
     */
    private String dialCode = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_phone_number, container, false);
        mPhonePresenter = new PhonePresenter(this);
        tvDialCode = view.findViewById(R.id.dialCode);
        tvError = view.findViewById(R.id.tvError);
        edtPhoneNumber = view.findViewById(R.id.edtPhoneNumber);
        // If the list is null, no dial code is preset and the field gets no click listener, so
        // every submit shows the invalid-number error.
        List<CountryCode> countries = Helpers.getCountryCodes();
        if (countries != null) {
            // The country code is compared case-insensitively, and the loop does not break, so if
            // several entries match, the last one sets the dial code.
            for (CountryCode country : countries) {
                if (country.getCountry_code() != null && country.getCountry_code().equalsIgnoreCase(MyApplication.getSessionManager().getCurrentUserCountryCode())) {
                    setDialCode(country.getDial_code());
                }
            }
            // The current dial code marks the checked row. Closing the sheet without picking keeps
            // the current value.
            tvDialCode.setOnClickListener(v -> CountryDialog.show(mActivity, getString(R.string.title_select_country), dialCode, countries, true,
                    new CountryDialog.OnCountryCodeClickListener() {
                        @Override
                        public void onSelectedCountryCode(CountryCode countryCode) {
                            setDialCode(countryCode.getDial_code());
                        }

                        @Override
                        public void onDismissed() {
                        }
                    }));
        }
        view.findViewById(R.id.btnAddPhone).setOnClickListener(v -> addPhone());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is step 0 of the sell flow, shown with the skip button hidden.
        mActivity.setCurrentStep(0);
        mActivity.onShowSkipButton(View.GONE);
        mActivity.setStepName(getString(R.string.label_add_phone_number));
    }

    private void setDialCode(String code) {
        dialCode = code;
        tvDialCode.setText(code);
    }

    private void addPhone() {
        // Only emptiness is checked here; the number's format is not.
        String phone = edtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(dialCode)) {
            tvError.setText(getString(R.string.msg_invalid_phone_num));
            tvError.setVisibility(View.VISIBLE);
            return;
        }
        tvError.setVisibility(View.GONE);
        // A logged-in user is required, because getLoggedUser() is dereferenced with no check.
        mPhonePresenter.createPhone(mActivity, REQUEST_ADD_PHONE,
                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                MyApplication.getSessionManager().getToken(), new Telephone(dialCode, phone));
    }

    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int requestCode, String phoneId, String dialCode) {
        SellStepManager.getInstance(mActivity).setItemDialCode(dialCode);
        SellStepManager.getInstance(mActivity).setItemPhoneNumber(edtPhoneNumber.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putString("PHONE_ID_BUNDLE", phoneId);
        VerifyPhoneWhileSellingItemFragment verify = new VerifyPhoneWhileSellingItemFragment();
        verify.setArguments(bundle);
        mActivity.replaceFragment(verify, false);
    }

    @Override
    public void OnFailed(MessageError error, int requestCode, boolean isOTP, String response) {
        // The answer can arrive after the fragment is detached, and getString and startActivity
        // need an attached fragment.
        if (!isAdded()) {
            return;
        }
        // The login screen opens on top; this fragment stays where it is.
        if (CommonError.fromInt(error.getCode()) == CommonError.SESSION_EXPIRED) {
            startActivity(new Intent(mActivity, LoginRegisterActivity.class));
            return;
        }
        // Shows the server's message if there is one, otherwise a generic text.
        tvError.setText(TextUtils.isEmpty(error.getMessage()) ? getString(R.string.msg_unexpected_sending_request) : error.getMessage());
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
    }

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse otpResponse) {
    }
}
