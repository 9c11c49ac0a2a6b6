/*
 * Screen where the user types the code that confirms adding, updating or deleting a payment
 * method. On open it reads the payment id and flags from the intent, asks the presenter to send a
 * code, and starts a 60-second countdown that hides the resend link until it ends. The presenter
 * reports back through onChangePaymentSuccess and onChangePaymentInfoFailed. Both switch on the
 * request codes used here: 2 for sending a code, 1 for verifying an add or update, and 103 for
 * verifying a deletion. The isFirstTimeResendCode flag keeps the automatic first send silent,
 * while later sends show feedback.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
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
import com.alvefen.tclapplication.activity.BaseActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomToolbar;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.utility.Utils;

import java.util.Locale;

public class VerifyPaymentActivity extends BaseActivity implements IPaymentInfoView {
    /**
     * Request codes are passed to the presenter and matched again in both callbacks, so their
     * values must stay distinct from each other and from 103.
     */
    public static final int VERIFY_PAYMENT_METHOD = 1;
    public static final int GET_CODE_VERIFY_PAYMENT_METHOD = 2;
    public static final String PAYMENT_METHOD_ID = "PAYMENT_METHOD_ID";

    public static final String IS_CREATE_NEW_PAYMENT = "IS_CREATE_NEW_PAYMENT";

    @BindView(R.id.custom_toolbar)
    CustomToolbar customToolbar;

    @BindView(R.id.codeVerify)
    EditText codeVerify;

    @BindView(R.id.buttonVerify)
    CustomButton buttonVerify;

    @BindView(R.id.tvError)
    TextView tvError;

    @BindView(R.id.tvExpirationTime)
    TextView tvExpirationTime;

    @BindView(R.id.layoutResendCode)
    LinearLayout layoutResendCode;

    private String paymentID = "";
    private boolean isFromRequestPaymentMethod = false;
    /**
     * Remains true until the first code-send response arrives, whether success or failure. That
     * response clears it without a message.
     */
    private boolean isFirstTimeResendCode = true;

    private IPaymentInfoPresenter mPaymentInfoPresenter;

    /**
     * Defaults to true when the extra is missing. It only selects the "added" or "updated" success
     * message.
     */
    private boolean isCreateNewPaymentMethod = true;

    /**
     * The initializer is true, but onCreate replaces it with the intent extra, which defaults to
     * false.
     */
    private boolean isDeletePaymentMethod = true;
    /**
     * Refers to the latest countdown. Each expirationTimeCounter call replaces it with a new
     * timer.
     */
    private CountDownTimer cTimer = null;

    private PaymentInfo mPaymentInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_payment_method);

        ButterKnife.bind(this);
        // The presenter must exist before resendCode runs a few lines below.
        mPaymentInfoPresenter = new PaymentInfoPresenter(this);

        if (getIntent() != null) {
            Intent intent = getIntent();
            // The id can be null if the extra is absent. resendCode then shows the login-failure
            // popup instead of sending.
            paymentID = intent.getStringExtra(PAYMENT_METHOD_ID);
            mPaymentInfo = (PaymentInfo) intent.getSerializableExtra("PAYMENT_INFO_OBJECT");
            isCreateNewPaymentMethod = intent.getBooleanExtra(IS_CREATE_NEW_PAYMENT, true);
            isFromRequestPaymentMethod = intent.getBooleanExtra("IS_FROM_REQUEST_PAYMENT", false);
            isDeletePaymentMethod = intent.getBooleanExtra("IS_DELETED_PAYMENT", false);

            // Automatic first send. Because isFirstTimeResendCode is still true, a success or
            // failure of this request shows nothing.
            resendCode();
        } else
            isFirstTimeResendCode = false;

        customToolbar.setOnActionLeftClickListener(new CustomToolbar.OnActionLeftClickListener() {
            @Override
            public void OnToolbarActionLeftClick() {
                onBackPressed();
            }
        });
        // The countdown starts as the screen opens. Each successful code send calls it again.
        expirationTimeCounter();
    }

    @OnClick(R.id.buttonVerify)
    public void verifyPaymentMethod() {

        // Only an empty field is rejected. Whitespace-only input is still sent to the presenter.
        if (codeVerify.getText().toString().equals("")) {
            Toast.makeText(this, "Please enter the Verification Code", Toast.LENGTH_SHORT).show();
            return;
        }

        // 103 marks verification of a payment method deletion
        int PAYMENT_STATUS = isDeletePaymentMethod ? 103 : VERIFY_PAYMENT_METHOD;

        // The session token and the typed code go with mPaymentInfo. The status chosen above tells
        // the presenter, and later the callbacks, which action is being verified.
        mPaymentInfoPresenter.verifyPaymentMethod(VerifyPaymentActivity.this,
                PAYMENT_STATUS, MyApplication.getSessionManager().getToken(), paymentID, codeVerify.getText().toString(), mPaymentInfo);

        // Any earlier error text is hidden as soon as a new attempt is sent.
        tvError.setVisibility(View.GONE);
    }

    @OnClick(R.id.hyperLineResendCode)
    public void resendCode() {
        // Without a payment id, nothing can be requested, so the user only sees the login-failure
        // popup.
        if (paymentID == null || paymentID.equals("")) {
            Utils.showPopUp(this, getString(R.string.dialog_close), getString(R.string.msg_login_fail));
            return;
        }
        mPaymentInfoPresenter.resendCodePaymentMethod(VerifyPaymentActivity.this,
                GET_CODE_VERIFY_PAYMENT_METHOD, MyApplication.getSessionManager().getToken(), paymentID);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // When opened from the request-payment flow, the caller receives RESULT_OK. Otherwise any
        // live RequestPaymentMethodActivity instance held in its static field is finished too.
        // This screen finishes in both cases.
        if (isFromRequestPaymentMethod)
            setResult(RESULT_OK);
        else if (RequestPaymentMethodActivity.mActivity != null)
            RequestPaymentMethodActivity.mActivity.finish();
        finish();
    }

    @Override
    public void onChangePaymentSuccess(String message, int resultCode) {
        String msg;

        switch (resultCode) {
            case VerifyPaymentActivity.GET_CODE_VERIFY_PAYMENT_METHOD:
                // A later resend confirms with a dialog. The first, automatic one only clears the
                // flag. The countdown restarts either way.
                if (!isFirstTimeResendCode) {
                    Utils.showConfirmDialog(getActivity(), getString(R.string.dialog_successful), getString(R.string.msg_send_verify_code_success));
                } else {

                    isFirstTimeResendCode = false;
                }
                expirationTimeCounter();

                break;
            case VerifyPaymentActivity.VERIFY_PAYMENT_METHOD:

                msg = isCreateNewPaymentMethod ? getString(R.string.msg_add_payment_success) : getString(R.string.msg_update_payment_success);

                // Confirming the dialog goes through onBackPressed, so the same result and
                // finishing rules apply as for the back key.
                Utils.showConfirmDialog(getActivity(), getActivity().getString(R.string.dialog_successful), msg,
                        new JsAlertDialog.OnSetPositiveListener() {
                            @Override
                            public void setPositive() {
                                onBackPressed();
                            }
                        });
                // Cancelling stops onFinish from running, so the resend link stays hidden after a
                // successful verification.
                if (cTimer != null) {
                    cTimer.cancel();
                    tvExpirationTime.setVisibility(View.GONE);
                }
                break;

            // Successful deletion verification, matching the 103 status chosen in
            // verifyPaymentMethod.
            case 103:

                Utils.showConfirmDialog(getActivity(), getActivity().getString(R.string.dialog_successful), getString(R.string.msg_delete_payment_success),
                        new JsAlertDialog.OnSetPositiveListener() {
                            @Override
                            public void setPositive() {
                                onBackPressed();
                            }
                        });

                if (cTimer != null) {
                    cTimer.cancel();
                    tvExpirationTime.setVisibility(View.GONE);
                }

                break;
        }

    }

    @Override
    public void onAddNonVerifyPaymentSuccess(int statusPayment) {

    }

    @Override
    public void onChangePaymentInfoFailed(MessageError messageError, int resultCode) {

        // The server error code is mapped to a CommonError category. Categories without a case
        // here show nothing.
        switch (CommonError.fromInt(messageError.getCode())) {
            case RESULT_ERROR:

                // A failure with resultCode 103 shares the verification failure message.
                switch (resultCode) {
                    case 103:
                    case VerifyPaymentActivity.VERIFY_PAYMENT_METHOD:
                        Utils.showPopUp(getActivity(), getActivity().getString(R.string.dialog_close), getString(R.string.msg_send_phone_number_verify_failed));

                        break;

                    case VerifyPaymentActivity.GET_CODE_VERIFY_PAYMENT_METHOD:
                        // A failed automatic first send is also silent, and it clears the flag so
                        // later failures raise a toast.
                        if (!isFirstTimeResendCode)
                            Toast.makeText(getActivity(), getString(R.string.msg_re_send_verify_failed), Toast.LENGTH_SHORT).show();
                        else
                            isFirstTimeResendCode = false;
                        break;
                }
                break;

            case SERVER_ERROR:
                Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;

            case DATA_ERROR:
                Toast.makeText(getActivity(), getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;

            case NETWORK_ERROR:

                // Retry repeats whichever request failed, chosen by resultCode. The second
                // button's listener does nothing.
                Utils.showRetryDialog(getActivity(), getString(R.string.msg_no_internet_connection)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (resultCode) {
                                    case 103:
                                    case VerifyPaymentActivity.VERIFY_PAYMENT_METHOD:
                                        verifyPaymentMethod();
                                        break;

                                    case VerifyPaymentActivity.GET_CODE_VERIFY_PAYMENT_METHOD:
                                        resendCode();
                                        break;
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                return;
                            }
                        });

                break;

            case SESSION_EXPIRED:
                // The login screen opens on top, and this activity is not finished.
                startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                break;

            case VERIFY_CODE_EXPIRED:
                Utils.showPopUp(getActivity(), getActivity().getString(R.string.dialog_close), getString(R.string.msg_verify_code_expired));
                break;

        }
    }

    /**
     * A 60-second countdown ticks every second. The time text is visible and the resend link
     * hidden while it runs, then the two swap in onFinish.
     */
    private void expirationTimeCounter() {
        try {

            tvExpirationTime.setVisibility(View.VISIBLE);
            layoutResendCode.setVisibility(View.GONE);

            cTimer = new CountDownTimer(60 * 1000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // For example, 59000 ms left gives seconds 59 and mins 0, shown as "00:59".
                    // With layout direction 1 the order flips to "59:00".
                    int seconds = (int) (millisUntilFinished / 1000) % 60;
                    int mins = (int) ((millisUntilFinished / 1000) / 60);
                    // layout direction 1: show seconds before minutes
                    if (MyApplication.getSessionManager().getLayoutDirection() == 1) {
                        tvExpirationTime.setText(String.format(Locale.US, "%02d", seconds) + ":" + String.format(Locale.US, "%02d", mins));
                    } else {
                        tvExpirationTime.setText(String.format(Locale.US, "%02d", mins) + ":" + String.format(Locale.US, "%02d", seconds));
                    }

                }

                public void onFinish() {
                    tvExpirationTime.setVisibility(View.GONE);
                    layoutResendCode.setVisibility(View.VISIBLE);

                }
            };
            cTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
