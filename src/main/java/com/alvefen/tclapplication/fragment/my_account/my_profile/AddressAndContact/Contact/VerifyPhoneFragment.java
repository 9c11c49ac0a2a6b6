/*
 * Shows the screen where the user types the code sent to one phone number, submits it through a
 * PhonePresenter and handles the results through the IPhoneView callbacks. The phone id and a
 * sell-item flag come from the fragment arguments. A one-minute countdown hides the resend link
 * until it runs out, and a successful resend starts it again. The inflated view is kept in a field
 * across view destruction, so onDestroyView stops the timer and detaches the view, and
 * onCreateView returns the same view. On success the timer is cancelled and the screen leaves one
 * of three ways, chosen by the payout and sell-item flags.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.activity.SellItem.TermsAndConditionsActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.BaseMyProfileFragment;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

public class VerifyPhoneFragment extends BaseMyProfileFragment implements IPhoneView {


    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.codeVerify)
    EditText tfCodeVerify;
    @BindView(R.id.layoutResendCode)
    LinearLayout layoutResendCode;
    @BindView(R.id.tvExpirationTime)
    TextView tvExpirationTime;

    private IPhonePresenter mPhonePresenter;
    private View view;
    /**
     * Id of the phone to verify, read from the arguments and sent with both the verify and the
     * resend request; it stays empty when there are no arguments.
     */
    private String phoneId = "";
    /**
     * When true and not in the payout flow, success goes back and then opens the terms screen.
     */
    private boolean isFromSellItem = false;
    /**
     * Kept so that success and onDestroyView can cancel a running countdown; each start replaces
     * it with a new timer.
     */
    private CountDownTimer cTimer = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is null only on the first call; later calls after onDestroyView return the same
        // view with its bindings and field values intact.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_verify_phone_number, container, false);
            ButterKnife.bind(this, view);
            mPhonePresenter = new PhonePresenter(this);
            mActivity.getCustomToolbar().setTitle(getString(R.string.title_verification));

            Bundle bundle = getArguments();
            if (bundle != null) {
                // Bundle.getString returns null when the key is absent, and that null replaces the
                // empty default.
                phoneId = bundle.getString("PHONE_ID_BUNDLE");
                isFromSellItem = bundle.getBoolean("IS_FROM_SELL_ITEM");
            }
            expirationTimeCounter();
        } else if (layoutResendCode.getVisibility() != View.VISIBLE) {
            // onDestroyView stopped the countdown before it ran out; it starts again with the view.
            expirationTimeCounter();
        }
        return view;
    }


    // One-minute countdown; the resend link is shown once it runs out
    private void expirationTimeCounter() {
        try {
            tvExpirationTime.setVisibility(View.VISIBLE);
            layoutResendCode.setVisibility(View.GONE);
            // Runs for 60000 ms in total and ticks every 1000 ms.
            cTimer = new CountDownTimer(60000, 1000) {

                @SuppressLint("DefaultLocale")
                public void onTick(long millisUntilFinished) {
                    // Worked example: 45300 ms left gives 45 seconds, which is 0 minutes and 45
                    // seconds, shown as 00:45, or as 45:00 when the layout is right-to-left.
                    long seconds = millisUntilFinished / 1000;
                    int minutes = (int) seconds / 60;
                    int secon = (int) seconds % 60;
                    String min = String.format(Locale.US, "%02d", minutes);
                    String sec = String.format(Locale.US, "%02d", secon);

                    // The two parts are placed in the other order when the session's layout
                    // direction is right-to-left.
                    if (MyApplication.getSessionManager().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                        tvExpirationTime.setText(sec + ":" + min);
                    } else {
                        tvExpirationTime.setText(min + ":" + sec);
                    }
                }

                // onCreateView's reuse branch relies on this visibility to tell a countdown that
                // finished from one that was stopped early.
                public void onFinish() {
                    tvExpirationTime.setVisibility(View.GONE);
                    layoutResendCode.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; in the payout flow it also resets the host's phone-number-focused
        // flag.
        mActivity.getCustomToolbar().disableActionBarRight();
        if (mActivity.isIsApprovePayout())
            mActivity.setPhoneNumberFocused(false);
    }

    @OnClick(R.id.buttonVerify)
    public void verifyPhone() {
        try {
            // An empty or whitespace-only code sends nothing, but the error text is hidden either
            // way.
            if (!tfCodeVerify.getText().toString().trim().isEmpty()) {
                // The outcome comes back through onVerifyPhoneNumberSuccess or OnFailed, and the
                // retry dialog in OnFailed calls this method again for error type 102.
                mPhonePresenter.sendVerifyCode(mActivity, MyApplication.getSessionManager().getToken(), phoneId,
                        tfCodeVerify.getText().toString().trim(),
                        String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()));

            }
            tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.hyperLineResendCode)
    public void resendCode() {
        try {
            // Success arrives in onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess, which restarts
            // the countdown. The third argument is empty here, while the primary-phone screen
            // passes a dial code in that place.
            mPhonePresenter.resendVerifyCode(mActivity, MyApplication.getSessionManager().getToken(), "", phoneId);
            tvError.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.hyperlinkChangeNumber)
    public void changeNumber() {
        // Leaves this screen through the host activity's back handling.
        mActivity.onBackPressed();
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {
        // Cancelling stops onFinish from showing the resend link after the code has been accepted.
        if (cTimer != null) {
            cTimer.cancel();
            tvExpirationTime.setVisibility(View.GONE);
        }
        Toast.makeText(mActivity, getString(R.string.msg_create_phone_success), Toast.LENGTH_SHORT).show();
        // Payout approval ends the host activity with RESULT_OK for its caller.
        if (mActivity.isIsApprovePayout()) {
            mActivity.setResult(AppCompatActivity.RESULT_OK);
            mActivity.finish();
        } else {
            if (isFromSellItem) {
                // Going back first removes this screen, and then the terms screen opens as a new
                // activity.
                mActivity.onBackPressed();
                startActivity(new Intent(mActivity, TermsAndConditionsActivity.class));
            } else {
                FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so only the top entry is popped. With 3
                // entries, the entry at index 2 goes and indices 0 and 1 stay.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getId(), 1);
            }
        }

    }


    @Override
    public void onDestroyView() {

        try {
            // Stopping the timer keeps it from ticking into a view that is no longer shown. The
            // resend layout is left as it is, so the next onCreateView can tell whether to restart
            // the countdown.
            if (cTimer != null) {
                cTimer.cancel();
                tvExpirationTime.setVisibility(View.GONE);
            }
            // The cached view has to leave its old container, because adding a view that still has
            // a parent throws when the fragment's view is created again.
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
        Utils.showConfirmDialog(mActivity, getString(R.string.dialog_successful), getString(R.string.msg_send_verify_code_success));
        // Restarts the full 60 seconds and hides the resend link again.
        expirationTimeCounter();
    }

    @Override
    public void OnFailed(MessageError messageError, int errorType, boolean isListener, String msg) {
        tvError.setVisibility(View.GONE);

        // The error code is mapped to a CommonError and each kind gets its own response; a kind
        // with no case here does nothing.
        CommonError error = CommonError.fromInt(messageError.getCode());
        switch (error) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 101: resend request, 102: verify request
                        switch (errorType) {
                            case 101:
                                resendCode();
                                break;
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
                // RESULT_ERROR is split by request type: a failed resend gets a toast, and a
                // failed verify shows the inline error text.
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
    }

    @Override
    public void onChangePhoneOTPSuccess(OTPResponse otpResponse) {

    }
}
