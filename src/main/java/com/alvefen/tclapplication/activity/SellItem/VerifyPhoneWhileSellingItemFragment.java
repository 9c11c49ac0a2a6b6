/*
 * Handles the phone one-time-code step of the sell flow: the user types the code, PhonePresenter
 * checks or resends it, and its IPhoneView callbacks drive the screen. A 60-second countdown runs
 * after the screen opens or a code is sent, and the resend option appears when it ends. The
 * inflated view is cached and reused, so onDestroyView cancels the timer and detaches the view,
 * and onCreateView restarts the timer if the countdown was still showing. A successful check opens
 * TermsAndConditionsActivity with the host's sellVia and pops this step.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.SellItem.BaseSellFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhoneView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.PhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

public class VerifyPhoneWhileSellingItemFragment extends BaseSellFragment implements IPhoneView
        {
    @BindView(R.id.codeVerify)
    EditText tfCodeVerify;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvExpirationTime)
    TextView tvExpirationTime;

    @BindView(R.id.layoutResendCode)
    LinearLayout layoutResendCode;

    /**
     * Read from the PHONE_ID_BUNDLE argument and sent with both verify and resend requests; it
     * stays empty when no arguments are set.
     */
    private String phoneId = "";
    /**
     * Cached root view. Once the first onCreateView sets it, later calls skip inflation and
     * binding.
     */
    private View view;
    /**
     * The current countdown. Each expirationTimeCounter call assigns a new one, and it is
     * cancelled on a successful check and in onDestroyView.
     */
    private CountDownTimer cTimer = null;

    private IPhonePresenter mPhonePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The first creation inflates, binds, builds the presenter, sets the title, reads the
        // arguments and starts the countdown. Later creations reuse the old view. A hidden resend
        // row there means the countdown was still running when onDestroyView cancelled it, so it
        // starts again from 60 seconds.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_verify_phone_number, container, false);
            ButterKnife.bind(this, view);
            mPhonePresenter = new PhonePresenter(this);
            mActivity.setTopTitle(getString(R.string.title_verification));
            Bundle bundle = getArguments();

            if (bundle!=null) {
                phoneId = bundle.getString("PHONE_ID_BUNDLE");
            }
            expirationTimeCounter();
        } else if (layoutResendCode.getVisibility() != View.VISIBLE) {
            expirationTimeCounter();
        }
        return view;
    }
            /**
             * Shows the countdown text and hides the resend row, then ticks every second for 60
             * seconds with the remaining time as two-digit minutes and seconds. When it finishes,
             * the text is hidden and the resend row is shown.
             */
            private void expirationTimeCounter() {
                try {
                    tvExpirationTime.setVisibility(View.VISIBLE);
                    layoutResendCode.setVisibility(View.GONE);
                    cTimer = new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // With 45000 ms left, seconds is 45 and minutes is 0, so the text
                            // reads "00:45"; in a right-to-left layout the parts swap to "45:00".
                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                            int minutes = (int) (millisUntilFinished / 1000) / 60;
                            // Locale.US keeps the digits ASCII, whatever the device locale.
                            String strTimeMinutes = String.format(Locale.US, "%02d", minutes);
                            String strTimeSecond = String.format(Locale.US, "%02d", seconds);
                            if(MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                tvExpirationTime.setText(strTimeSecond + ":" + strTimeMinutes);
                            }else{
                                tvExpirationTime.setText(strTimeMinutes + ":" + strTimeSecond);
                            }
                        }
                        public void onFinish() {
                            //reset UI
                            tvExpirationTime.setVisibility(View.GONE);
                            layoutResendCode.setVisibility(View.VISIBLE);
                        }
                    }.start();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick(R.id.verifyPhoneBtn)
    public void verifyPhone() {
        try {
            // A code is sent only when its trimmed text is non-blank, yet the untrimmed text is
            // what goes to the presenter, along with the token, phone id and logged-in user id. A
            // blank code only shows a toast.
            if (!tfCodeVerify.getText().toString().trim().isEmpty()) {
                mPhonePresenter.sendVerifyCode(mActivity,
                        MyApplication.getSessionManager().getToken(),
                        phoneId,
                        tfCodeVerify.getText().toString(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));
                // Clears any earlier wrong-code message once a new attempt is sent.
                tvError.setVisibility(View.GONE);
            } else
                Toast.makeText(mActivity, "Please enter the Verification Code", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.resendCode)
    public void resendCode() {
        try{
            mPhonePresenter.resendVerifyCode(mActivity, MyApplication.getSessionManager().getToken(), "", phoneId);
                    tvError.setVisibility(View.GONE);
            } catch(Exception ex){
                ex.printStackTrace();
        }
    }

    @OnClick(R.id.changeNumber)
    public void changeNumber() {
       // Hands control to the host's back handling to leave this step.
       mActivity.onBackPressed();
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
        // Stops the countdown, opens the terms screen with the host's sellVia (which the proposal
        // sends as its submitted-from value), then pops this step from the host.
        if(cTimer != null){
            cTimer.cancel();
            tvExpirationTime.setVisibility(View.GONE);
        }

        Intent intent = new Intent(mActivity, TermsAndConditionsActivity.class);
        intent.putExtra("SELL_VIA",  mActivity.sellVia);
        startActivity(intent);
        //Move back to main activity
        mActivity.onBackPressed();
    }

    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int type, String phoneId, String dialCode) {
        // Confirms the sent code in a dialog and starts a new 60-second countdown, which also
        // hides the resend row again.
        Utils.showConfirmDialog(mActivity, getString(R.string.dialog_successful), getString(R.string.msg_send_verify_code_success));
        expirationTimeCounter();
    }

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse otpResponse) {
        //nothing to do
    }

    @Override
    public void OnFailed(MessageError error, int type, boolean isNoResponse, String data) {
        // tvError is hidden first, so after this call it is visible only for a verify-code
        // RESULT_ERROR. The type argument names the request that failed, and the retry dialog
        // reruns that same request.
        tvError.setVisibility(View.GONE);
        CommonError commonError = CommonError.fromInt(error.getCode());
        switch (commonError) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // 101: resend code, 102: verify code
                                switch (type) {
                                    case 101:
                                        resendCode();
                                        break;
                                    case 102:
                                        verifyPhone();
                                        break;

                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // NOTHING
                            }
                        });
                break;
            case DATA_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_error),
                        Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request),
                        Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                // An expired session opens login without leaving this step.
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            case RESULT_ERROR:
                // A rejected resend shows a toast, while a rejected code shows the inline error
                // view instead.
                switch (type) {
                    case 101:
                        Toast.makeText(mActivity, getString(R.string.msg_re_send_verify_failed),
                               Toast.LENGTH_SHORT).show();
                        break;
                    case 102:
                        tvError.setVisibility(View.VISIBLE);
                        break;

                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Cancelling here stops the countdown from updating the views of a detached screen;
            // onCreateView then decides whether to restart it.
            if (cTimer != null) {
                cTimer.cancel();
                tvExpirationTime.setVisibility(View.GONE);
            }
            // detach the cached view so it can be re-added on the next onCreateView
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }
}
