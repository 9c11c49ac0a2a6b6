/*
 * Lets the user add or edit one Paypal payment entry inside the hosting activity (mActivity),
 * whose stored entries, PaymentMethods counts and toolbar it uses. onCreateView inflates the view
 * once and reads an optional PaymentInfo from the "PAYMENT_INFO_OBJECT" argument; a non-null entry
 * switches the fragment into edit mode and prefills the form. On submit, savePayment checks the
 * form, rejects a Paypal id already stored, and passes the entry to the presenter with request
 * code 444 or 555. The presenter replies through onChangePaymentSuccess, which opens
 * PaymentVerificationDialog, or through onChangePaymentInfoFailed; a finished verification
 * broadcasts an add-payment event and closes the activity.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.CommonError;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Login.LoginRegisterActivity;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.common.FirebaseConstants;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomPaypalForm;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class PayPalMethodFragment extends BasePaymentFragment implements IPaymentInfoView, PaymentVerificationDialog.OnPaymentMethodVerificationListener {
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    /**
     * Root view kept between onCreateView calls, so a recreated view hierarchy gets back the same
     * inflated layout, bindings and form contents; onDestroyView detaches it from its parent so it
     * can be reused.
     */
    View view;
    @BindView(R.id.payPalForm)
    CustomPaypalForm customPaypalForm;
    @BindView(R.id.buttonSubmit)
    CustomButton buttonSubmit;
    /**
     * Set to true in onResume when the entry being edited has a verified value other than "1",
     * including null.
     */
    private boolean isNeedToVerify = false;
    private IPaymentInfoPresenter mPaymentInfoPresenter;
    /**
     * Entry being edited, or null when adding. It picks the request code in savePayment, excludes
     * itself in checkDuplicate, and controls whether onChangePaymentSuccess raises the Paypal
     * count; it is also saved and restored under "PAYMENT_INFO_OBJECT".
     */
    private PaymentInfo mOldPaymentInfo;
    /**
     * True only when a non-null PaymentInfo arrived in the arguments; onStart uses it to choose
     * the edit or add screen name for analytics.
     */
    private boolean isPaymentMethodEdit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and argument reading run only the first time; later calls return the
        // retained view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pay_pal, container, false);
            ButterKnife.bind(this, view);
            // The presenter gets this fragment as its IPaymentInfoView, so its results come back
            // through onChangePaymentSuccess and onChangePaymentInfoFailed.
            mPaymentInfoPresenter = new PaymentInfoPresenter(this);
            buttonSubmit.setEnable(true);
            if (getArguments() != null) {
                Bundle bd = getArguments();
                if (bd.containsKey("PAYMENT_INFO_OBJECT")) {
                    PaymentInfo paymentInfo = (PaymentInfo) bd.getSerializable("PAYMENT_INFO_OBJECT");
                    // Stored even if the cast yields null; only a non-null entry turns on edit
                    // mode and fills the form.
                    mOldPaymentInfo = paymentInfo;
                    if (paymentInfo != null) {
                        isPaymentMethodEdit = true;
                        customPaypalForm.setPaymentId(paymentInfo);
                    }
                }
            }
            // Detects the soft keyboard by how far the visible frame falls short of the root
            // height. Example: root height 2000 and frame bottom 1200 give keypadHeight 800, which
            // is above the 300 threshold (15 %). The listener then removes itself, so the
            // email-change listener is installed only once.
            layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    layoutRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutRoot.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    if (keypadHeight > screenHeight * 0.15) { //keyboard is opened
                        layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        customPaypalForm.setEmailChangeListener(new CustomPaypalForm.OnEmailChangeListener() {
                            @Override
                            public void onChanged(String email) {
                            }
                        });
                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onViewStateRestored reload the edited entry after the fragment is recreated.
        if (mOldPaymentInfo != null) {
            outState.putSerializable("PAYMENT_INFO_OBJECT", mOldPaymentInfo);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A failed read or cast is printed and ignored, and mOldPaymentInfo keeps the value it
        // already had.
        try {
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("PAYMENT_INFO_OBJECT")) {
                    mOldPaymentInfo = (PaymentInfo) savedInstanceState.getSerializable("PAYMENT_INFO_OBJECT");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every branch sets the same button label; the branches differ only in setting
        // isNeedToVerify.
        if (mOldPaymentInfo != null) {
            if (mOldPaymentInfo.getVerified() != null && mOldPaymentInfo.getVerified().equals("1")) {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
            } else {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
                isNeedToVerify = true;
            }
        } else {
            buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
        }
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.payment_paypal));
    }

    /**
     * Counts two entries as different when either is null, or when the new Paypal id is non-null
     * and differs from the old one; a null new id counts as unchanged. Example: old id "A" and new
     * id "A" return false, which checkDuplicate treats as a match.
     */
    private boolean isChangeData(PaymentInfo oldInfo, PaymentInfo newInfo) {
        if (oldInfo == null || newInfo == null) {
            return true;
        }
        if (newInfo.getPaypalId() != null && !newInfo.getPaypalId().equals(oldInfo.getPaypalId())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the form's Paypal id matches any stored Paypal entry. When editing, the
     * entry whose id equals mOldPaymentInfo's id is skipped. Example: stored entries 7 and 9,
     * editing 7 with its id unchanged: 7 is skipped and only 9 is compared.
     */
    private boolean checkDuplicate() {
        List<PaymentInfo> paymentInfoList = getPayPalMethods();
        if (paymentInfoList != null && paymentInfoList.size() > 0) {
            for (PaymentInfo paymentInfo : paymentInfoList) {
                if (mOldPaymentInfo != null) {
                    // the entry being edited is not compared with itself
                    if (!paymentInfo.getId().equals(mOldPaymentInfo.getId())
                            && !isChangeData(paymentInfo, customPaypalForm.getPaymentInfo())) {
                        return true;
                    }
                } else if (!isChangeData(paymentInfo, customPaypalForm.getPaymentInfo())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps only the activity's entries whose method is exactly "Paypal" and whose Paypal id is
     * non-empty; the result is an empty list, not null, when none match.
     */
    private List<PaymentInfo> getPayPalMethods() {
        List<PaymentInfo> paymentInfoList = mActivity.getPaymentInfo();
        List<PaymentInfo> payPalMethodList = new ArrayList<>();
        if (paymentInfoList != null && paymentInfoList.size() > 0) {
            for (PaymentInfo paymentInfo : paymentInfoList) {
                if (paymentInfo.getPaymentMethod() != null && "Paypal".equals(paymentInfo.getPaymentMethod())) {
                    if (paymentInfo.getPaypalId() != null && !paymentInfo.getPaypalId().equals("")) {
                        payPalMethodList.add(paymentInfo);
                    }
                }
            }
        }
        return payPalMethodList;
    }

    @OnClick(R.id.buttonSubmit)
    public void savePayment() {
        Utils.hideKeyBoard(mActivity);
        // Proceeds only when checkErrorEditText returns true; otherwise the click ends here after
        // hiding the keyboard.
        if (customPaypalForm.checkErrorEditText()) {
            if (!checkDuplicate()) {
                PaymentInfo paymentInfo = customPaypalForm.getPaymentInfo();
                // Forcing the method to "Paypal" makes the saved entry match the filter in
                // getPayPalMethods.
                paymentInfo.setPaymentMethod("Paypal");
                if (mOldPaymentInfo != null) {
                    // An edited entry without a server id is sent like a new one (444, empty id,
                    // false); only an entry with an id is sent with 555, its id and true.
                    if (mOldPaymentInfo.getId() == null) {
                        mPaymentInfoPresenter.ppEmailValidate(mActivity,
                                444,
                                MyApplication.getSessionManager().getToken(),
                                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), "", paymentInfo, false);
                    } else {
                        mPaymentInfoPresenter.ppEmailValidate(mActivity,
                                555,
                                MyApplication.getSessionManager().getToken(),
                                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), mOldPaymentInfo.getId(), paymentInfo, true);
                    }
                } else {
                    mPaymentInfoPresenter.ppEmailValidate(mActivity,
                            444,
                            MyApplication.getSessionManager().getToken(),
                            String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), "", paymentInfo, false);
                }
            } else {
                Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close),
                        getString(R.string.msg_duplicate_payment_detail));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports a screen view with the edit or add parameter, chosen by isPaymentMethodEdit,
        // plus the Paypal parameter.
        FirebaseAnalyticsUtils.viewScreenEvent((isPaymentMethodEdit
                ? FirebaseConstants.Parameter.EDIT_PAYMENT
                : FirebaseConstants.Parameter.ADD_PAYMENT).toString(),
                FirebaseConstants.Parameter.PAYPAL.toString(), null, null);
    }

    @Override
    public void onChangePaymentSuccess(String message, int requestCode) {
        // Only a new entry raises the activity's Paypal count by one. If the activity has no
        // PaymentMethods yet, a fresh object is stored without the increment.
        if (mOldPaymentInfo == null) {
            PaymentMethods paymentMethods = mActivity.getPaymentMethods();
            if (paymentMethods != null) {
                paymentMethods.setPayPals(paymentMethods.getPayPals() + 1);
            } else {
                paymentMethods = new PaymentMethods();
            }
            mActivity.setPaymentMethods(paymentMethods);
        }
        // The message is parsed as a JSON PaymentInfo, and its id and the entry go to
        // PaymentVerificationDialog with this fragment as listener; the boolean is true only for a
        // new entry. A null or empty message opens no dialog.
        if (message != null && !message.equals("")) {
            PaymentInfo paymentInfo = Utils.getGsonManager().fromJson(message, new TypeToken<PaymentInfo>() {
            }.getType());
            PaymentVerificationDialog paymentVerificationDialog = new PaymentVerificationDialog(mActivity,
                    0, paymentInfo.getId(), paymentInfo, mOldPaymentInfo != null ? false : true, this);
            paymentVerificationDialog.show();
        }
    }

    @Override
    public void onChangePaymentInfoFailed(MessageError messageError, int requestCode) {
        // Reacts to the error by its CommonError value; enum values not listed here get no
        // reaction.
        switch (CommonError.fromInt(messageError.getCode())) {
            case NETWORK_ERROR:
                // Retry reruns savePayment from the start, including form validation and the
                // duplicate check; the other button's handler does nothing.
                Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        savePayment();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case DATA_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SERVER_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            case RESULT_ERROR:
                // A result error on request 444 (new entry, or edited entry without an id) offers
                // a retry with the server's message; on 555 a fixed processing message is shown
                // instead.
                if (requestCode == 444) {
                    Utils.showRetryDialog(mActivity, messageError.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            savePayment();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close),
                            getString(R.string.msg_accounting_processing));
                }
                break;
            case MAILBOXLAYER_INVALID_EMAIL:
                // Both email-check errors are passed to the form as their numeric CommonError
                // values.
                customPaypalForm.setMailBoxLayerError(CommonError.MAILBOXLAYER_INVALID_EMAIL.getValue());
                break;
            case MAILBOXLAYER_DISPOSABLE_ERROR:
                customPaypalForm.setMailBoxLayerError(CommonError.MAILBOXLAYER_DISPOSABLE_ERROR.getValue());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Removing the retained view from its old parent lets the next onCreateView return it
            // into a new container, since a view that still has a parent cannot be added again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onPaymentMethodVerificationSuccess(int requestCode) {
        // Both success callbacks send the same local add-payment-method broadcast and then finish
        // the hosting activity.
        Intent intent = new Intent("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.finish();
    }

    @Override
    public void onPaymentMethodAddedSuccess() {
        Intent intent = new Intent("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.finish();
    }

    @Override
    public void onAddNonVerifyPaymentSuccess(int requestCode) {

    }

    @Override
    public void onPaymentMethodVerificationFailed() {

    }
}
