/*
 * Shows the logged-in user's non-buyer payment methods, parsed from the payment-details JSON
 * stored on the user, in a one-column list, and lets the user edit, verify, delete or make one the
 * default. Editing and adding open RequestPaymentMethodActivity with a type extra (102 edit, 101
 * add). Delete, resend-code and make-default go to the presenter with a request code, which comes
 * back in onChangePaymentSuccess or onChangePaymentInfoFailed to choose the follow-up.
 * mPaymentInfo holds the item last acted on and mVerifyPaymentInfo the one being verified, and the
 * retry handler reuses both.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.Payment.RequestPaymentMethodActivity;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.BaseMyProfileFragment;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.MethodAdapter.PaymentMethodAdapter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through IPaymentInfoView and the outcome of the code-entry dialog
 * through the verification listener.
 */
public class PaymentInfoFragment extends BaseMyProfileFragment implements IPaymentInfoView,
        PaymentVerificationDialog.OnPaymentMethodVerificationListener {
    /**
     * Extra key under which the PaymentInfo being edited is passed to
     * RequestPaymentMethodActivity.
     */
    public static final String PAYMENT_INFO_OBJECT = "PAYMENT_INFO_OBJECT";
    /**
     * Root view cached across view recreations; onCreateView inflates and binds only when it is
     * null, and onDestroyView detaches it so it can be attached again.
     */
    private View view;

    @BindView(R.id.recyclerViewPaymentMethod)
    RecyclerView recyclerViewPaymentMethod;
    @BindView(R.id.buttonAddNewMethod)
    CustomButton buttonAddNewMethod;
    @BindView(R.id.containButtonSubmit)
    LinearLayout containButtonSubmit;
    @BindView(R.id.topLinePaypal)
    View topLinePaypal;
    @BindView(R.id.addPaymentMethodLayout)
    LinearLayout addPaymentMethodLayout;

    private IPaymentInfoPresenter mPaymentInfoPresenter;
    /**
     * Request codes passed to the presenter and matched in the callbacks to decide what to do once
     * a request ends.
     */
    public static final int DELETE_PAYMENT_METHOD = 103;

    public static final int SEND_VERIFICATION_CODE = 104;

    public static final int GET_PROFILE = 105;

    public static final int MAKING_DEFAULT_PAYMENT_METHOD = 111;

    private PaymentMethodAdapter mPayPalMethodAdapter;

    /**
     * Item last acted on (edit, verify, delete, make default); cleared in onResume, so a retry
     * after returning to the screen finds it null.
     */
    private PaymentInfo mPaymentInfo;

    /**
     * Set only when verify is tapped and never cleared here; the code dialog and the resend retry
     * both read its id.
     */
    private PaymentInfo mVerifyPaymentInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls reuse the same view, presenter and
        // adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_payment_infor, container, false);
            ButterKnife.bind(this, view);
            mActivity.setTitle(getString(R.string.title_payment_information));
            mPaymentInfoPresenter = new PaymentInfoPresenter(this);
            setupRecyclerView();
        }
        return view;
    }


    private void setupRecyclerView() {
        containButtonSubmit.setVisibility(View.VISIBLE);
        buttonAddNewMethod.setCustomButton(getString(R.string.payment_add_payment_method), Color.BLACK, 0,
                R.drawable.selector_border_grey_button);
        recyclerViewPaymentMethod.setLayoutManager(new GridLayoutManager(mActivity, 1));
        // The adapter starts empty and is filled by checkCurrentPaymentInfo on every resume.
        mPayPalMethodAdapter = new PaymentMethodAdapter(mActivity, new ArrayList<>(), false, new PaymentMethodAdapter.OnPaymentMethodClickListener() {
            @Override
            public void onMethodSelectClick(PaymentInfo paymentInfo) {

            }

            @Override
            public void onEditPaymentInfo(PaymentInfo paymentInfo) {
                mPaymentInfo = paymentInfo;
                // Each of the three known method names is forwarded unchanged as the update type;
                // any other value opens nothing.
                switch (paymentInfo.getMethod()) {
                    case "Paypal":
                        requestPayment("Paypal",paymentInfo);
                        break;
                    case "Bank Transfer":
                        requestPayment("Bank Transfer",paymentInfo);
                        break;
                    case "Cheque":
                        requestPayment("Cheque",paymentInfo);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onMethodVerifyClick(PaymentInfo paymentInfo) {
                mPaymentInfo = paymentInfo;
                mVerifyPaymentInfo = paymentInfo;
                // On success, onChangePaymentSuccess opens the code-entry dialog for
                // mVerifyPaymentInfo.
                mPaymentInfoPresenter.resendCodePaymentMethod(mActivity, SEND_VERIFICATION_CODE, MyApplication.getSessionManager().getToken(),
                        mPaymentInfo.getId());
            }

            @Override
            public void onDeletePaymentMethod(PaymentInfo paymentInfo) {
                DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // mPaymentInfo is set only when deletion is confirmed, so cancelling
                        // leaves the current selection untouched.
                        mPaymentInfo = paymentInfo;
                        mPaymentInfoPresenter.deletePaymentInfo(mActivity, DELETE_PAYMENT_METHOD,
                                MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), mPaymentInfo.getId());
                    }
                };
                DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                };
                Utils.showDialog(getContext(), "Are you sure you want to delete this payment method?",
                        positive, negative);
            }

            @Override
            public void onDefaultChangeBoxClicked(PaymentInfo paymentInfo) {
                // Sends an update that marks this item as the default.
                mPaymentInfo = paymentInfo;
                submitDefaultPaymentMethod();
            }
        });
        recyclerViewPaymentMethod.setAdapter(mPayPalMethodAdapter);
    }

    private void requestPayment(String requestPaymentType, PaymentInfo paymentInfo) {
        Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
        intent.putExtra(PAYMENT_INFO_OBJECT, paymentInfo);
        // 102 marks the request as an edit of an existing method; addNewPaymentMethod sends 101
        // for a new one.
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 102);
        intent.putExtra("UPDATE_PAYMENT_TYPE", requestPaymentType);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen may return from the edit or add activity, so state is reset and the list is
        // rebuilt from the stored profile each time.
        mPaymentInfo = null;
        checkCurrentPaymentInfo();
        GtmUtils.openScreenEvent(mActivity, "My Account - My Profile - Payment");
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.ADD_PAYMENT_METHOD.toString(), null, null, null);
    }

    private void resetPaymentMethodHeader() {
        addPaymentMethodLayout.setVisibility(View.GONE);
    }

    private void checkCurrentPaymentInfo() {
        // Cleared first so rebuilding does not add items twice.
        mPayPalMethodAdapter.clear();
        List<PaymentInfo> paymentInfoList = getPaymentInfo();
        if (paymentInfoList != null && paymentInfoList.size() > 0) {
            // At least one method exists, so the add-method prompt is hidden.
            resetPaymentMethodHeader();
            // only the first verified, enabled default method is shown as selected
            int counter = 0;
            for (PaymentInfo paymentInfo : paymentInfoList) {
                // Entries with no payment method are skipped and never reach the adapter.
                if (paymentInfo.getPaymentMethod() != null) {
                    // For two entries both verified "1", default "1" and with no disable flag, the
                    // first is selected and raises counter to 1, so the second is not; a disable
                    // flag of "true" stops an entry from being selected.
                    paymentInfo.setSelected(counter == 0 && paymentInfo.getVerified() != null &&
                            paymentInfo.getVerified().equals("1") &&
                            paymentInfo.getIsDefault() != null &&
                            paymentInfo.getIsDefault().equals("1") &&
                            (paymentInfo.getDisable_payment_request() == null || paymentInfo.getDisable_payment_request().equalsIgnoreCase("false")));
                    // Copies paymentMethod into method, the field onEditPaymentInfo switches on.
                    paymentInfo.setMethod(paymentInfo.getPaymentMethod());
                    mPayPalMethodAdapter.setPaymentInfo(paymentInfo);
                    if (paymentInfo.isSelected()) counter++;
                }
            }
        } else {
            // With no methods, the toolbar's right action is disabled and the add prompt is shown.
            unCheckAll();
        }
    }

    private void unCheckAll() {
        mActivity.getCustomToolbar().disableActionBarRight();
        addPaymentMethodLayout.setVisibility(View.VISIBLE);
        buttonAddNewMethod.setVisibility(View.VISIBLE);
    }


    /**
     * Does nothing when mPaymentInfo is null, as it is right after onResume; otherwise it sets
     * isDefault to "1" on the object before the request is sent.
     */
    public void submitDefaultPaymentMethod() {

        if (mPaymentInfo != null) {
            mPaymentInfo.setIsDefault("1");
            mPaymentInfoPresenter.updatePaymentInfo(mActivity, MAKING_DEFAULT_PAYMENT_METHOD, MyApplication.getSessionManager().getToken(),
                    String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), mPaymentInfo.getId(), mPaymentInfo);
        }
    }

    private List<PaymentInfo> getPaymentInfo() {
        // The stored details string must not be null here, because equals is called on it; an
        // empty string yields an empty list.
        String payment = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!payment.equals("")) {
            // Gson parses the JSON array into PaymentInfo objects, and the loop keeps only those
            // where isBuyer() is false.
            List<PaymentInfo> paymentInfoList = Utils.getGsonManager().fromJson(payment, new TypeToken<List<PaymentInfo>>() {
            }.getType());
            List<PaymentInfo> tempPaymentInfo = new ArrayList<>();
            if (paymentInfoList != null && paymentInfoList.size() > 0) {
                for (int i = 0; i < paymentInfoList.size(); i++) {
                    if (!paymentInfoList.get(i).isBuyer()) {
                        tempPaymentInfo.add(paymentInfoList.get(i));
                    }
                }
            }
            return tempPaymentInfo;
        } else return new ArrayList<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onResume sends a screen event as well, so each showing of the screen fires both.
        GtmUtils.openScreenEvent(mActivity, "Payment Info Screen");
    }


    @Override
    public void onChangePaymentSuccess(String message, int requestCode) {
        // A successful resend opens the code entry dialog for the item stored in mVerifyPaymentInfo;
        // that field must still be set when this callback arrives.
        if (requestCode == SEND_VERIFICATION_CODE) {
            PaymentVerificationDialog mPaymentVerificationDialog = new PaymentVerificationDialog(mActivity, 0, mVerifyPaymentInfo.getId(),
                    mVerifyPaymentInfo, false, this);
            mPaymentVerificationDialog.show();
        } else {
            // Any other successful request, including GET_PROFILE, redraws the list from the
            // stored payment details.
            checkCurrentPaymentInfo();
        }
    }


    @Override
    public void onChangePaymentInfoFailed(MessageError messageError, int requestCode) {
        // The error code is mapped to a CommonError; RESULT_ERROR and SERVER_ERROR show the same
        // message.
        switch (CommonError.fromInt(messageError.getCode())) {
            case RESULT_ERROR:
                Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case DATA_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                // An expired session sends the user to the login screen.
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            case NETWORK_ERROR:
                DialogInterface.OnClickListener positiveNetwork = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry resends the request that failed; other requests resend the
                        // make-default request.
                        if (requestCode == DELETE_PAYMENT_METHOD) {
                            // After onResume clears mPaymentInfo, a delete retry does nothing.
                            if (mPaymentInfo != null) {
                                mPaymentInfoPresenter.deletePaymentInfo(mActivity, DELETE_PAYMENT_METHOD,
                                        MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), mPaymentInfo.getId());
                            }
                        } else if (requestCode == SEND_VERIFICATION_CODE) {
                            mPaymentInfoPresenter.resendCodePaymentMethod(mActivity, SEND_VERIFICATION_CODE, MyApplication.getSessionManager().getToken(),
                                    mVerifyPaymentInfo.getId());
                        } else {
                            submitDefaultPaymentMethod();
                        }
                    }
                };

                // Choosing not to retry takes no further action.
                DialogInterface.OnClickListener negativeNetwork = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };
                Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), positiveNetwork, negativeNetwork);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached view from its old parent so the next onCreateView can return it; any
        // exception is printed and ignored.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @OnClick(R.id.buttonAddNewMethod)
    public void addNewPaymentMethod() {
        Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
        PaymentMethods paymentMethods = new PaymentMethods();
        // Counts of each method type already in the list are sent with the add request (type 101).
        paymentMethods.setPayPals(mPayPalMethodAdapter.getPaypalCount());
        paymentMethods.setBankTransfers(mPayPalMethodAdapter.getBTCount());
        paymentMethods.setCheques(mPayPalMethodAdapter.getChequeCount());
        intent.putExtra("PAYMENT_METHOD_AMOUNT", paymentMethods);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
        mActivity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPaymentMethodVerificationSuccess(int requestCode) {
        // Reloads the profile after a successful verification; a success result then redraws the
        // list through the else branch of onChangePaymentSuccess.
        mPaymentInfoPresenter.getProfile(mActivity, GET_PROFILE, MyApplication.getSessionManager().getToken());
    }

    @Override
    public void onPaymentMethodVerificationFailed() {

    }

    @Override
    public void onPaymentMethodAddedSuccess() {
        // Same reload after a method is added.
        mPaymentInfoPresenter.getProfile(mActivity, GET_PROFILE, MyApplication.getSessionManager().getToken());
    }

    @Override
    public void onAddNonVerifyPaymentSuccess(int requestCode) {

    }
}
