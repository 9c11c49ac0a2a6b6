/*
 * Shows a cheque payment form and submits it as a new or updated payment record for the logged-in
 * user. A PaymentInfo passed in the arguments under PAYMENT_INFO_OBJECT fills the form, and submit
 * then updates that record when it has an id; otherwise submit adds one. The same object is saved
 * and restored across state changes. Before sending, savePayment validates the form and rejects
 * input that matches a Cheque record the host activity already holds. The presenter answers
 * through onChangePaymentSuccess, which opens a verification dialog, or onChangePaymentInfoFailed,
 * which turns the error code into a message, the login screen or a retry; verification success
 * broadcasts and finishes the activity.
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
import com.alvefen.tclapplication.customs.CustomChequeForm;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.JsDialogLoading;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChequeMethodFragment extends BasePaymentFragment implements IPaymentInfoView, PaymentVerificationDialog.OnPaymentMethodVerificationListener, CustomChequeForm.OnSpinnerFocusListener {
    @BindView(R.id.chequeForm)
    CustomChequeForm chequeForm;
    @BindView(R.id.buttonSubmit)
    CustomButton buttonSubmit;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;

    /**
     * Inflated once and reused: onCreateView builds and binds it only while this is null, and
     * onDestroyView detaches it from its parent so it can be returned again.
     */
    View view;
    /**
     * Chooses between the edit and add screen names in the analytics event sent from onStart.
     */
    private boolean isPaymentMethodEdit = false;

    /**
     * Record being edited, or null when adding; it decides add or update in savePayment, which
     * record checkDuplicate skips, and whether onChangePaymentSuccess raises the cheque count.
     */
    private PaymentInfo mOldPaymentInfo;


    private IPaymentInfoPresenter mPaymentInfoPresenter;


    public ChequeMethodFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept view skips inflation, binding and argument parsing, so the form keeps its current
        // contents; only the submit button is re-enabled below.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cheque, container, false);
            ButterKnife.bind(this, view);
            mPaymentInfoPresenter = new PaymentInfoPresenter(this);
            chequeForm.setSpinnerFocusListener(this);
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                if (bundle.containsKey("PAYMENT_INFO_OBJECT")) {
                    mOldPaymentInfo = (PaymentInfo) bundle.getSerializable("PAYMENT_INFO_OBJECT");
                    if (mOldPaymentInfo != null){
                        isPaymentMethodEdit = false;
                        chequeForm.setPaymentInfo(mOldPaymentInfo);
                    }
                }
            }
            layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    layoutRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight = layoutRoot.getRootView().getHeight();
                    // Height hidden below the visible frame, for example 2000 px root with visible
                    // bottom 1200 gives 800, above the 300 px that 0.15 of 2000 yields, so the
                    // keyboard counts as open.
                    int keypadHeight = screenHeight - r.bottom;

                    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        // The listener is removed on the first such layout, so the text change
                        // listener below is set at most once.
                        layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        chequeForm.setTextChangeListener(new CustomChequeForm.OnTextChangeListener() {
                            @Override
                            public void onChanged(boolean isChanged) {

                            }

                            @Override
                            public void onInfoError(String errorMessage) {

                            }
                        });
                    }
                }
            });
        }
        buttonSubmit.setEnable(true);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when present so onViewStateRestored can restore the edited record after the
        // fragment is recreated.
        if ( mOldPaymentInfo != null) {
            outState.putSerializable("PAYMENT_INFO_OBJECT", mOldPaymentInfo);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null){
            try{
                if (savedInstanceState.containsKey("PAYMENT_INFO_OBJECT")){
                    PaymentInfo data = (PaymentInfo) savedInstanceState.getSerializable("PAYMENT_INFO_OBJECT");
                    if (data != null){
                        mOldPaymentInfo = data;
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every branch sets the same verify-and-save label.
        if (mOldPaymentInfo != null) {
            if (mOldPaymentInfo.getVerified() != null && mOldPaymentInfo.getVerified().equals("1")) {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
            } else {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
            }
        } else {
            buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
        }

        // The toolbar's right action is disabled and its title set on each resume, since the host
        // activity's toolbar is shared.
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.payment_bank_cheque));
    }

    /**
     * checking the changed data of payment information
     **/
    private boolean isChangeData(PaymentInfo oldDataObject, PaymentInfo newDataObject) {
        if (oldDataObject == null || newDataObject == null) {
            return true;
        }
        if (!Utils.equals(newDataObject.getName(), oldDataObject.getName())) {
            return true;
        }
        if (!Utils.equals(newDataObject.getAddress(), oldDataObject.getAddress())) {
            return true;
        }
        if (newDataObject.getPostCode() != null && !newDataObject.getPostCode().equals(oldDataObject.getPostCode())) {
            return true;
        }
        if (!Utils.equals(newDataObject.getCity(), oldDataObject.getCity())) {
            return true;
        }
        if (newDataObject.getCountryId() != null && !newDataObject.getCountryId().equals(oldDataObject.getCountryId())) {
            return true;
        }
        return !Utils.equals(newDataObject.getStateProvince(), oldDataObject.getStateProvince());
    }

    /**
     * checking duplicate payment information
     **/
    private boolean checkDuplicate() {
        boolean isDuplicate = false;
        List<PaymentInfo> paymentInfoList = getChequeMethods();
        if (paymentInfoList != null && paymentInfoList.size() > 0) {
            for (PaymentInfo s : paymentInfoList) {
                if (mOldPaymentInfo != null) {
                    if (s.getId() != null && !s.getId().equals(mOldPaymentInfo.getId())) {
                        if (!isChangeData(s, chequeForm.getPaymentInfo())) {
                            isDuplicate = true;
                            break;
                        }
                    }
                } else {
                    if (!isChangeData(s, chequeForm.getPaymentInfo())) {
                        isDuplicate = true;
                        break;
                    }
                }
            }
        }
        return isDuplicate;
    }

    /**
     * Keeps the activity's entries whose method is exactly Cheque and whose name is non-null and
     * non-empty; returns an empty list rather than null when none qualify.
     */
    private List<PaymentInfo> getChequeMethods() {
        List<PaymentInfo> list = mActivity.getPaymentInfo();
        List<PaymentInfo> listCheque = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (PaymentInfo s : list) {
                if (s.getPaymentMethod() != null && "Cheque".equals(s.getPaymentMethod())) {
                    if (s.getName() != null && !s.getName().equals("")) {
                        listCheque.add(s);
                    }
                }
            }
        }
        return listCheque;
    }

    @OnClick(R.id.buttonSubmit)
    public void savePayment() {
        Utils.hideKeyBoard(this.mActivity);
        // The form's own validation gates the whole submit; nothing is sent and no popup shows
        // when it reports errors.
        boolean isAllow = chequeForm.checkErrorEditText();

        if (isAllow) {
            if (!checkDuplicate()) {
                PaymentInfo paymentInformation = chequeForm.getPaymentInfo();
                // The method is set to the same literal that getChequeMethods filters on, so saved
                // records are found by later duplicate checks.
                paymentInformation.setPaymentMethod("Cheque");
                if (mOldPaymentInfo != null) {
                    // An edited record without an id cannot be updated by id, so it is added with
                    // request code 444 like a new one; otherwise it is updated with request code
                    // 555.
                    if (mOldPaymentInfo.getId() == null) {
                        mPaymentInfoPresenter.addPaymentInfo(
                                mActivity,
                                444,
                                MyApplication.getSessionManager().getToken(),
                                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                                paymentInformation);
                    } else {
                        mPaymentInfoPresenter.updatePaymentInfo(
                                mActivity,
                                555,
                                MyApplication.getSessionManager().getToken(),
                                String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                                mOldPaymentInfo.getId(),
                                paymentInformation);
                    }

                } else {
                    mPaymentInfoPresenter.addPaymentInfo(
                            mActivity,
                            444,
                            MyApplication.getSessionManager().getToken(),
                            String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                            paymentInformation);
                }
            } else {
                // Reached when checkDuplicate found a stored cheque record matching the form;
                // nothing is sent.
                Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_ok), getString(R.string.msg_duplicate_payment_detail));
            }
        }
    }

    @Override
    public void onChangePaymentSuccess(String paymentInfo, int requestCode) {
        // Only an add raises the activity's cheque count, for example 2 becomes 3; when the
        // activity has no PaymentMethods, a new one is stored instead.
        if (mOldPaymentInfo == null) {
            PaymentMethods paymentMethods = mActivity.getPaymentMethods();
            if (paymentMethods != null) {
                int cheques = paymentMethods.getCheques();
                paymentMethods.setCheques(++cheques);
            } else {
                paymentMethods = new PaymentMethods();
            }
            mActivity.setPaymentMethods(paymentMethods);
        }
        // The dialog opens only for a non-empty response, parsed as a PaymentInfo; passing
        // mOldPaymentInfo == null tells the dialog whether this was an add.
        if (paymentInfo != null && !paymentInfo.equals("")) {
            PaymentInfo paymentInfoCheque = Utils.getGsonManager().fromJson(paymentInfo, new TypeToken<PaymentInfo>() {
            }.getType());
            PaymentVerificationDialog paymentVerificationDialog = new PaymentVerificationDialog(mActivity, 0, paymentInfoCheque.getId(), paymentInfoCheque, mOldPaymentInfo == null, this);
            paymentVerificationDialog.show();
        }
        JsDialogLoading.cancel();
    }

    @Override
    public void onChangePaymentInfoFailed(MessageError error, int requestCode) {
        JsDialogLoading.cancel();
        // The error code selects the reaction; enum values not listed in the switch get nothing
        // beyond the dismissed loading dialog.
        CommonError commonError = CommonError.fromInt(error.getCode());
        switch (commonError) {
            case DATA_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_error), Toast.LENGTH_SHORT).show();
                break;
            case SESSION_EXPIRED:
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            case NETWORK_ERROR:
                // Retry calls savePayment again, which repeats validation and the duplicate check
                // before resending; the other button does nothing.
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
            case SERVER_ERROR:
                Toast.makeText(mActivity, getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                break;
            case RESULT_ERROR:
                // Only a failed add, request code 444, offers a retry showing the server's
                // message; a failed update shows a fixed processing notice.
                if (requestCode == 444) {
                    Utils.showRetryDialog(mActivity, error.getMessage(), new DialogInterface.OnClickListener() {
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
                    Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.msg_accounting_processing));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        try{
            // Detaching the kept view from its old parent lets onCreateView return it into a new
            // container; any failure here is logged and ignored.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        super.onDestroyView();
    }

    @Override
    public void onPaymentMethodVerificationSuccess(int requestCode) {

        // Send Broadcast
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

    @Override
    public void onPaymentMethodAddedSuccess() {
        // Send Broadcast
        Intent intent = new Intent("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.finish();
    }

    @Override
    public void OnCityFocused(String state) {
        Utils.hideKeyBoard(mActivity);
        CountryDialog.show(mActivity, getString(R.string.title_select_city), state, Helpers.getCities(mActivity), new CountryDialog.OnSelectCityListener() {
            @Override
            public void onSelectedCity(String data) {
                chequeForm.setCity(data);
            }

            @Override
            public void onDismissed() {
                chequeForm.onDismissDialogWithoutSelectCity();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view tagged edit or add by isPaymentMethodEdit, with the cheque parameter,
        // on every start.
        FirebaseAnalyticsUtils.viewScreenEvent((isPaymentMethodEdit)? FirebaseConstants.Parameter.EDIT_PAYMENT.toString(): FirebaseConstants.Parameter.ADD_PAYMENT.toString(), FirebaseConstants.Parameter.CHEQUE.toString(),null,null);
    }
}
