/*
 * Shows the screen that checks two codes together, one for the current phone and one for the new
 * phone, and submits both through a PhonePresenter as a VerifyChangeOTP. An OTPResponse from the
 * arguments supplies both phone ids and the dial code; without it, the verify button and both
 * resend links send nothing. Results return through the IPhoneView callbacks. Success pops this
 * screen and the back-stack entry below it, and each kind of failure is shown in its own way. The
 * inflated view is kept in a field and reused across view destruction.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomTextField;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.VerifyChangeOTP;
import com.alvefen.tclapplication.fragment.my_account.my_profile.BaseMyProfileFragment;
import com.alvefen.tclapplication.utility.Utils;

public class VerifyPrimaryPhoneFragment extends BaseMyProfileFragment implements IPhoneView {


    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.codeVerifyOldPhone)
    CustomTextField tfCodeVerifyOldPhone;
    @BindView(R.id.codeVerifyNewPhone)
    CustomTextField tfCodeVerifyNewPhone;


    private IPhonePresenter mPhonePresenter;
    private View view;
    /**
     * Set once from the arguments; it also supplies the dial code and the ids for both resend
     * links.
     */
    private OTPResponse otpResponse;
    /**
     * Request body built with both phone ids at creation; verifyPhone writes the two codes into it
     * before each send, replacing any earlier ones.
     */
    private VerifyChangeOTP verifyChangeOTP;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the cached view, which keeps
        // the typed codes and the request object.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_verify_primary_phone_number, container, false);
            ButterKnife.bind(this, view);
            mPhonePresenter = new PhonePresenter(this);
            // Both code fields are given the same digit set.
            tfCodeVerifyOldPhone.setDigits("0123456789");
            tfCodeVerifyNewPhone.setDigits("0123456789");

            Bundle bundle = getArguments();
            if (bundle != null) {
                // The argument is read as a Serializable and cast. A missing key gives null, which
                // leaves both otpResponse and verifyChangeOTP null.
                otpResponse = (OTPResponse) bundle.getSerializable("OTP_RESPONSE");
                if (otpResponse != null) {
                    verifyChangeOTP = new VerifyChangeOTP();
                    verifyChangeOTP.setUserPhoneId(otpResponse.getUserPhoneId());
                    verifyChangeOTP.setNewUserPhoneId(otpResponse.getNewUserPhoneId());
                }
            }

        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        mActivity.getCustomToolbar().disableActionBarRight();
        // The title is set on every resume, so it is restored whenever this screen returns to the
        // foreground.
        mActivity.getCustomToolbar().setTitle(getString(R.string.title_verification));
    }


    @OnClick(R.id.buttonVerify)
    public void verifyPhone() {
        try {
            // Sends only when neither field returns an empty string; the error text is hidden
            // whether or not anything is sent.
            if (!tfCodeVerifyOldPhone.getString().equals("") && !tfCodeVerifyNewPhone.getString().equals("")) {

                if (verifyChangeOTP != null) {
                    verifyChangeOTP.setOldPhoneCode(tfCodeVerifyOldPhone.getString());
                    verifyChangeOTP.setNewPhoneCode(tfCodeVerifyNewPhone.getString());
                    // The logged user's id comes first here, followed by the session token and the
                    // filled request.
                    mPhonePresenter.sendVerifyChangeOTP(mActivity, String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), MyApplication.getSessionManager().getToken(), verifyChangeOTP);

                }

            }
            tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.hyperLineResendOldCode)
    public void hyperLineResendOldCode() {
        try {
            if (otpResponse != null) {
                // Resends the code for the current phone id; hyperLineResendNewCode differs only
                // in passing the new phone id.
                mPhonePresenter.resendVerifyCode(mActivity, MyApplication.getSessionManager().getToken(), otpResponse.getDiaCode(), otpResponse.getUserPhoneId());
            }

            tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.hyperLineResendNewCode)
    public void hyperLineResendNewCode() {
        try {
            if (otpResponse != null) {
                mPhonePresenter.resendVerifyCode(mActivity, MyApplication.getSessionManager().getToken(), otpResponse.getDiaCode(), otpResponse.getNewUserPhoneId());

            }

            tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.hyperlinkChangeNumber)
    public void changeNumber() {
        mActivity.onBackPressed();
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
        Toast.makeText(mActivity, getString(R.string.msg_create_phone_success), Toast.LENGTH_SHORT).show();
        FragmentManager fm = mActivity.getSupportFragmentManager();
        // Pops inclusively from the second entry from the top. With 4 entries, the entries at
        // indices 3 and 2 are removed and 2 remain.
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 2).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    @Override
    public void onDestroyView() {
        try {
            // Detaching the cached view lets onCreateView hand it to a new container without the
            // exception for a view that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int verifyType, String msg, String messageType) {
        // Shows only a confirmation dialog, since this screen has no countdown to restart.
        Utils.showConfirmDialog(mActivity, getString(R.string.dialog_successful), getString(R.string.msg_send_verify_code_success));
    }

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse otpResponse) {

    }

    @Override
    public void OnFailed(MessageError messageError, int errorType, boolean isListener, String msg) {
        try {
            // Any exception thrown while mapping or handling the failure is caught and printed
            // below.
            CommonError error = CommonError.fromInt(messageError.getCode());
            tvError.setVisibility(View.GONE);
            switch (error) {
                case NETWORK_ERROR:
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a failed verify request (102) is retried
                            switch (errorType) {
                                case 102:
                                    verifyPhone();
                                    break;


                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    break;
                case SERVER_ERROR:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
                case DATA_ERROR:
                    Toast.makeText(mActivity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                    break;
                case SESSION_EXPIRED:
                    // Opens the login screen without finishing the current activity.
                    Intent intent = new Intent(mActivity, LoginRegisterActivity.class);
                    startActivity(intent);
                    break;
                case RESULT_ERROR:
                    // Error type 101, a resend, gets a toast, and 102, a verify, shows the inline
                    // error text.
                    switch (errorType) {
                        case 101:
                            Toast.makeText(mActivity, getString(R.string.msg_re_send_verify_failed), Toast.LENGTH_SHORT).show();
                            break;
                        case 102:
                            tvError.setVisibility(View.VISIBLE);
                            break;

                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
