/*
 * Lets a logged-in user pick one saved payment method, optionally register or unregister VAT, and
 * then return that method to the calling activity as its result. onCreateView builds and binds the
 * view once, wiring the VAT switcher, the country picker and a keyboard watcher that swaps between
 * two submit bars. onResume rebuilds the list from the logged user's stored payment JSON and
 * preselects the first eligible default. Adapter callbacks store the chosen entry in mPaymentInfo,
 * which every submit path needs; submitting may call the VAT presenter first, and its onSuccess
 * and onFailed both continue to gotoRequestPayment, which either prompts for a missing SWIFT code
 * or finishes the activity. Payment presenter results are routed by the request codes below.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.alvefen.tclapplication.HandleError.MessageError;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.FAQsActivity;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.IVATRegistrationPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.IVATRegistrationView;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistration;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATRegistrationPresenter;
import com.alvefen.tclapplication.activity.Account.MyProfile.VAT.VATUnRegister;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.customs.CustomRegisteredVATForm;
import com.alvefen.tclapplication.customs.CustomSwitcher;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.MethodAdapter.PaymentMethodAdapter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectPaymentMethodFragment extends BasePaymentFragment implements
        IVATRegistrationView, IPaymentInfoView, PaymentVerificationDialog.OnPaymentMethodVerificationListener {

    /**
     * Request codes passed to the payment presenter and handed back in onChangePaymentSuccess,
     * where SEND_VERIFICATION_CODE opens the verification dialog and any other code reloads the
     * list.
     */
    public static final int DELETE_PAYMENT_METHOD = 103;
    public static final int SEND_VERIFICATION_CODE = 104;
    public static final int GET_PROFILE = 105;
    @BindView(R.id.buttonSubmit)
    CustomButton buttonSubmit;
    @BindView(R.id.buttonSubmit1)
    CustomButton buttonSubmit1;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.recyclerViewPaymentMethod)
    RecyclerView recyclerViewPaymentMethod;
    @BindView(R.id.containButtonSubmit)
    LinearLayout containButtonSubmit;
    @BindView(R.id.containButtonSubmit1)
    LinearLayout containButtonSubmit1;
    @BindView(R.id.containVATRegister)
    LinearLayout containVATRegister;
    @BindView(R.id.customRegisteredVATForm)
    CustomRegisteredVATForm customRegisteredVATForm;
    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;

    @BindView(R.id.vatSwitcher)
    CustomSwitcher vatSwitcher;

    @BindView(R.id.containVATClickHere)
    LinearLayout containVATClickHere;

    @BindView(R.id.topLinePaypal)
    View topLinePaypal;

    private PaymentMethodAdapter mPaymentMethodAdapter;
    /**
     * Currently chosen payment entry, or null when nothing is selected; submit and the result
     * methods do nothing useful until it is set.
     */
    private PaymentInfo mPaymentInfo;
    /**
     * Cached root view, so inflation and binding happen only on the first onCreateView and later
     * calls reuse the same widgets.
     */
    private View view;
    private IVATRegistrationPresenter mRegistrationPresenter;
    /**
     * Last detected keyboard state, so the submit bars are swapped only when the state changes
     * rather than on every layout pass.
     */
    private boolean isVisibleKeyBoard = false;
    private IPaymentInfoPresenter mPaymentInfoPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Everything below runs once per fragment instance, including listener registration,
        // because the cached view is returned directly afterwards.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_payment_infor, container, false);
            ButterKnife.bind(this, view);
            mRegistrationPresenter = new VATRegistrationPresenter(this);
            mPaymentInfoPresenter = new PaymentInfoPresenter(this);


            description.setText(getString(R.string.payment_ready_description));
            mActivity.getCustomToolbar().setTitle(getString(R.string.select_payment_title));

            // Layout
            containButtonSubmit.setVisibility(View.VISIBLE);
            buttonSubmit.setVisibility(View.VISIBLE);
            containButtonSubmit1.setVisibility(View.GONE);
            containVATRegister.setVisibility(View.VISIBLE);

            setupRecyclerView();
            MyApplication.getSessionManager().setShowedVatRegister(false);
            // A stored VAT registration turns the switcher on, prefills the form and enables its
            // error checks; without one the FAQ link is shown and the form is hidden.
            VATRegistration vatRegistration = Helpers.getVatRegistration();
            if (vatRegistration != null) {
                vatSwitcher.setChecked();
                customRegisteredVATForm.setData(vatRegistration);
                customRegisteredVATForm.setVisibility(View.VISIBLE);
                customRegisteredVATForm.setNeedToCheckError(true);
            } else {
                containVATClickHere.setVisibility(View.VISIBLE);
                customRegisteredVATForm.setVisibility(View.GONE);
            }
            vatSwitcher.setOnSwitcherClickListener(new CustomSwitcher.OnSwitcherClickListener() {
                @Override
                public void onClick(boolean isChecked) {
                    Utils.hideKeyBoard(mActivity);
                    // Turning the switch off uses INVISIBLE, keeping the form's space, while the
                    // initial no-registration state uses GONE.
                    customRegisteredVATForm.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                    containVATClickHere.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                }
            });

            customRegisteredVATForm.setSpinnerFocusListener(new CustomRegisteredVATForm.OnSpinnerFocusListener() {
                @Override
                public void OnFocusVATCountryFocused() {
                    Utils.hideKeyBoard(mActivity);
                    // Picking a country writes it into the form; closing the dialog without a
                    // choice lets the form react through onDismissDialogWithoutSelectCountry.
                    CountryDialog.show(mActivity, getString(R.string.title_select_country),
                            customRegisteredVATForm.getCountry(), Helpers.getCountryCodes(), false,
                            new CountryDialog.OnCountryCodeClickListener() {
                                @Override
                                public void onSelectedCountryCode(CountryCode countryCode) {
                                    customRegisteredVATForm.setCountry(countryCode);
                                }

                                @Override
                                public void onDismissed() {
                                    customRegisteredVATForm.onDismissDialogWithoutSelectCountry();
                                }
                            });
                }

                // Form edits are not tracked here; the form's data is read only when submitting.
                @Override
                public void OnVATChangeData(VATRegistration vatRegistration) {
                }
            });

            // Fires on every layout change and infers keyboard visibility from how much of the
            // root view's height the visible window frame no longer covers.
            layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            layoutRoot.getWindowVisibleDisplayFrame(r);
                            int screenHeight = layoutRoot.getRootView().getHeight();

                            // r.bottom is the position above soft keypad or device button.
                            // if keypad is shown, the r.bottom is smaller than that before.
                            int keypadHeight = screenHeight - r.bottom;

                            // Example: root height 2000 and r.bottom 1400 give 600, above 300, so
                            // the keyboard counts as open; r.bottom 1900 gives 100, so it counts
                            // as closed.
                            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                                // keyboard is opened
                                if (!isVisibleKeyBoard) {
                                    // While the keyboard is open the second submit bar replaces
                                    // the first, and both buttons submit the same way.
                                    containButtonSubmit1.setVisibility(View.VISIBLE);
                                    containButtonSubmit.setVisibility(View.GONE);
                                    isVisibleKeyBoard = true;
                                }
                            } else {
                                // keyboard is closed
                                if (isVisibleKeyBoard) {
                                    containButtonSubmit1.setVisibility(View.GONE);
                                    containButtonSubmit.setVisibility(View.VISIBLE);
                                    isVisibleKeyBoard = false;
                                }
                            }
                        }
                    });

        }
        return view;
    }

    private void setupRecyclerView() {
        // A span count of 1 lays the methods out as a single-column list.
        recyclerViewPaymentMethod.setLayoutManager(new GridLayoutManager(mActivity, 1));

        // Starts empty; checkCurrentPaymentInfo clears and refills it on every resume.
        mPaymentMethodAdapter = new PaymentMethodAdapter(mActivity, new ArrayList<PaymentInfo>(), true,
                new PaymentMethodAdapter.OnPaymentMethodClickListener() {
                    @Override
                    public void onEditPaymentInfo(PaymentInfo mPaymentInfos) {
                        // Matching is exact and case-sensitive on the method copied in
                        // checkCurrentPaymentInfo; MAF Gift Card and Store Credit open the editor
                        // with type "Cheque", and any other value does nothing.
                        switch (mPaymentInfos.getMethod()) {
                            case "Paypal":
                                updatePaymentMethodDetail("Paypal", mPaymentInfos, false);
                                break;
                            case "Bank Transfer":
                                updatePaymentMethodDetail("Bank Transfer", mPaymentInfos, false);
                                break;
                            case "Cheque":
                                updatePaymentMethodDetail("Cheque", mPaymentInfos, false);
                                break;
                            case "MAF Gift Card":
                                updatePaymentMethodDetail("Cheque", mPaymentInfos, false);
                                break;
                            case "Store Credit":
                                updatePaymentMethodDetail("Cheque", mPaymentInfos, false);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onDeletePaymentMethod(final PaymentInfo mPaymentInfos) {
                        // Only the confirming button stores the entry and asks the presenter to
                        // delete it with DELETE_PAYMENT_METHOD; a reported success reloads the
                        // list through onChangePaymentSuccess.
                        Utils.showDialog(getContext(), "Are you sure you want to delete this payment method?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPaymentInfo = mPaymentInfos;
                                mPaymentInfoPresenter.deletePaymentInfo(mActivity,
                                        DELETE_PAYMENT_METHOD,
                                        MyApplication.getSessionManager().getToken(),
                                        String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()),
                                        mPaymentInfo.getId());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                    }

                    @Override
                    public void onDefaultChangeBoxClicked(PaymentInfo mpaymentInfo) {
                        // Enables both submit buttons, since either one may be on screen depending
                        // on the keyboard.
                        if (!buttonSubmit.isEnableClick()) {
                            buttonSubmit.setEnable(true);
                            buttonSubmit1.setEnable(true);
                        }
                        mPaymentInfo = mpaymentInfo;
                    }

                    @Override
                    public void onMethodVerifyClick(PaymentInfo paymentInfos) {
                        // Stored first because onChangePaymentSuccess builds the verification
                        // dialog from mPaymentInfo once the code has been sent.
                        mPaymentInfo = paymentInfos;
                        mPaymentInfoPresenter.resendCodePaymentMethod(mActivity,
                                SEND_VERIFICATION_CODE,
                                MyApplication.getSessionManager().getToken(),
                                mPaymentInfo.getId());
                    }

                    @Override
                    public void onMethodSelectClick(PaymentInfo paymentInfo) {
                        buttonSubmit.setEnable(true);
                        buttonSubmit1.setEnable(true);
                        mPaymentInfo = paymentInfo;
                    }

                });

        recyclerViewPaymentMethod.setAdapter(mPaymentMethodAdapter);
    }

    // Update payment detail
    private void updatePaymentMethodDetail(String paymentMethod, PaymentInfo mPaymentInfos, boolean isUpdate) {
        Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
        intent.putExtra("PAYMENT_INFO_OBJECT", mPaymentInfos);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 102);
        intent.putExtra("UPDATE_PAYMENT_TYPE", paymentMethod);
        intent.putExtra("IS_NEED_TO_SUBMIT_PAYMENT_METHOD", isUpdate);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Buttons start disabled on each resume, and checkCurrentPaymentInfo enables them only if
        // it finds an eligible default.
        buttonSubmit.setEnable(false);
        buttonSubmit1.setEnable(false);
        checkCurrentPaymentInfo();
    }

    /**
     * Resets the selection and adapter, then re-adds each stored entry whose payment method is one
     * of five names matched case-insensitively; entries with a null or other name are left out,
     * and an empty list hides the submit button and the VAT section.
     */
    private void checkCurrentPaymentInfo() {

        boolean isFirst = true;
        mPaymentInfo = null;
        buttonSubmit.setEnable(false);
        buttonSubmit1.setEnable(false);
        mPaymentMethodAdapter.clear();
        List<PaymentInfo> lstPaymentInfo = getPaymentInfo();
        if (lstPaymentInfo != null && lstPaymentInfo.size() > 0) {
            buttonSubmit.setVisibility(View.VISIBLE);
            containVATRegister.setVisibility(View.VISIBLE);
            for (PaymentInfo paymentInfo : lstPaymentInfo) {

                if (paymentInfo.getPaymentMethod() != null &&
                        (paymentInfo.getPaymentMethod().equalsIgnoreCase("Cheque") ||
                                paymentInfo.getPaymentMethod().equalsIgnoreCase("Paypal") ||
                                paymentInfo.getPaymentMethod().equalsIgnoreCase("Bank Transfer") ||
                                paymentInfo.getPaymentMethod().equalsIgnoreCase("MAF Gift Card") ||
                                paymentInfo.getPaymentMethod().equalsIgnoreCase("Store Credit"))

                ) {
                    // Example: verified "1", default "1" and a null disable flag make an entry the
                    // default; the same entry with disable flag "true" or verified "0" does not.
                    boolean isDefault = paymentInfo.getVerified() != null
                        && paymentInfo.getVerified().equals("1")
                        && paymentInfo.getIsDefault() != null
                        && paymentInfo.getIsDefault().equals("1")
                        && (paymentInfo.getDisable_payment_request() == null || paymentInfo.getDisable_payment_request().equalsIgnoreCase("false"));
                    // Only the first qualifying entry is selected and enabled for submit; later
                    // defaults are added unselected.
                    if (isFirst && isDefault) {
                        paymentInfo.setSelected(isDefault);
                        buttonSubmit.setEnable(true);
                        buttonSubmit1.setEnable(true);
                        mPaymentInfo = paymentInfo;
                        isFirst = false;
                    }
                    // Copies the payment method into method, which the edit switch and
                    // gotoRequestPayment compare exactly.
                    paymentInfo.setMethod(paymentInfo.getPaymentMethod());
                    mPaymentMethodAdapter.setPaymentInfo(paymentInfo);
                }

            }
        } else {
            buttonSubmit.setVisibility(View.GONE);
            containVATRegister.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.buttonAddNewMethod)
    public void addNewMethod() {
        Intent intent = new Intent(mActivity, RequestPaymentMethodActivity.class);
        PaymentMethods mPaymentMethods = new PaymentMethods();
        mPaymentMethods.setPayPals(mPaymentMethodAdapter.getPaypalCount());
        mPaymentMethods.setBankTransfers(mPaymentMethodAdapter.getBTCount());
        mPaymentMethods.setCheques(mPaymentMethodAdapter.getChequeCount());

        intent.putExtra("PAYMENT_METHOD_AMOUNT", mPaymentMethods);
        intent.putExtra("IS_FROM_SELECT_DEFAULT_PAYMENT_METHOD", true);
        intent.putExtra("REQUEST_PAYMENT_METHOD_TYPE", 101);
        mActivity.startActivity(intent);
    }

    @OnClick(R.id.buttonSubmit)
    public void submitDefaultPaymentMethod() {
        if (mPaymentInfo != null) {
            if (containVATRegister.getVisibility() == View.VISIBLE) {
                if (vatSwitcher.isChecked()) {
                    //Submit register VAT
                    VATRegistration vatRegistration = Helpers.getVatRegistration();
                    // If the form check fails, nothing else runs and the user stays on this
                    // screen.
                    if (customRegisteredVATForm.checkErrorEditText()) {
                        // Unchanged or incomplete data skips the network call, because
                        // isDataChanged returns false for both.
                        if (isDataChanged(customRegisteredVATForm.getVATRegistration(), vatRegistration)) {
                            mRegistrationPresenter.register(mActivity,
                                    MyApplication.getSessionManager().getToken(),
                                    MyApplication.getUserStorage().getLoggedUser().getId(),
                                    customRegisteredVATForm.getVATRegistration());
                        } else {
                            // data is unchanged
                            gotoRequestPayment();
                        }
                    }
                } else {
                    // The switch is off but a registration exists, so a request with
                    // vat_registered set to 0 is sent through the same register call.
                    if (Helpers.isRegisteredVAT()) {
                        //Un register VAT
                        VATUnRegister vatUnRegister = new VATUnRegister();
                        vatUnRegister.setVat_registered(0);
                        mRegistrationPresenter.register(mActivity,
                                MyApplication.getSessionManager().getToken(),
                                MyApplication.getUserStorage().getLoggedUser().getId(),
                                vatUnRegister);
                    } else {
                        // data is unchanged
                        gotoRequestPayment();
                    }
                }
            } else {
                gotoRequestPayment();
            }
        }

    }

    @OnClick(R.id.buttonSubmit1)
    public void submitDefaultPaymentMethod1() {
        submitDefaultPaymentMethod();
    }

    @OnClick(R.id.descriptionVATClickHere)
    public void goToFAQsVAT() {
        startActivity(new Intent(mActivity, FAQsActivity.class));
    }

    @OnClick(R.id.vatClickHere)
    public void goToFAQsVAT1() {
        startActivity(new Intent(mActivity, FAQsActivity.class));
    }

    /**
     * Requires mPaymentInfo to be non-null. A bank transfer with an empty SWIFT code asks the user
     * to open the editor in update mode instead of returning; every other method returns at once.
     */
    private void gotoRequestPayment() {
        if (mPaymentInfo.getMethod().equals("Bank Transfer")
                && mPaymentInfo.isEmptySwiftCode()) {
            Utils.showDialog(mActivity,
                    mActivity.getString(R.string.msg_empty_swift_code),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            updatePaymentMethodDetail("Bank Transfer", mPaymentInfo, true);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        } else {
            requestPaymentMethod();
        }
    }

    private void requestPaymentMethod() {
        // Hands the id, method and cheque delivery of the chosen entry back to the activity that
        // started this screen, then closes it.
        Intent intent = new Intent();
        intent.putExtra("REQUEST_PAYMENT_ID", mPaymentInfo.getId());
        intent.putExtra("REQUEST_PAYMENT_METHOD", mPaymentInfo.getMethod());
        intent.putExtra("REQUEST_PAYMENT_CHEQUE_DELIVERY", mPaymentInfo.getChequeDelivery());
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }


    //Check if the data is changed or not in profile.
    //True: The data has been changed
    //False: The data is unchanged
    private boolean isDataChanged(VATRegistration vatRegistration, VATRegistration registeredVAT) {
        if (vatRegistration.getCountryID() != 0 && !vatRegistration.getAddress().equals("")
                && !vatRegistration.getName().equals("") && !vatRegistration.getTrn().equals("")) {
            if (registeredVAT != null) {
                if (!vatRegistration.getName().equals(registeredVAT.getName())) {
                    return true;
                }
                if (!vatRegistration.getAddress().equals(registeredVAT.getAddress())) {
                    return true;
                }
                if (!vatRegistration.getTrn().equals(registeredVAT.getTrn())) {
                    return true;
                }
                if (vatRegistration.getCountryID() != registeredVAT.getCountryID()) {
                    return true;
                }
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onSuccess() {
        if (mPaymentInfo != null) {
            gotoRequestPayment();
        }
    }

    @Override
    public void onFailed(MessageError messageError) {
        if (mPaymentInfo != null) {
            gotoRequestPayment();
        }
    }

    //retrieve saved payment info
    private List<PaymentInfo> getPaymentInfo() {
        // An empty stored string gives an empty list; anything else is parsed by Gson as a list of
        // PaymentInfo.
        List<PaymentInfo> lstPaymentInfo;
        String json = MyApplication.getUserStorage().getLoggedUser().getPaymentDetails();
        if (!json.equals("")) {
            lstPaymentInfo = Utils.getGsonManager().fromJson(json,
                    new TypeToken<List<PaymentInfo>>() {
                    }.getType());
        } else {
            lstPaymentInfo = new ArrayList<>();
        }
        return lstPaymentInfo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen as opened each time the fragment starts.
        GtmUtils.openScreenEvent(mActivity, "Payment Info");
    }

    @Override
    public void onDestroyView() {
        // Detaches the cached view from its old parent so the next onCreateView can hand the same
        // view back; any exception here is only printed.
        try {
            final ViewGroup vg = (ViewGroup) view.getParent();
            if (vg != null) {
                vg.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onChangePaymentSuccess(String paymentInfos, int requestCode) {
        // Verification code sent: opens the dialog for the stored entry with this fragment as its
        // listener. Other request codes, such as a deletion, rebuild the list.
        if (requestCode == SEND_VERIFICATION_CODE) {
            PaymentVerificationDialog verificationDialog = new PaymentVerificationDialog(mActivity, 0,
                    mPaymentInfo.getId(), mPaymentInfo, false, this);
            verificationDialog.show();
        } else {
            checkCurrentPaymentInfo();
        }
    }

    @Override
    public void onChangePaymentInfoFailed(MessageError messageError, int requestCode) {

    }

    @Override
    public void onPaymentMethodVerificationSuccess(int paymentMethodId) {
        mPaymentInfoPresenter.getProfile(mActivity,
                GET_PROFILE,
                MyApplication.getSessionManager().getToken());
    }

    @Override
    public void onPaymentMethodVerificationFailed() {

    }

    @Override
    public void onAddNonVerifyPaymentSuccess(int paymentMethodID) {

    }

    @Override
    public void onPaymentMethodAddedSuccess() {
        mPaymentInfoPresenter.getProfile(mActivity,
                GET_PROFILE,
                MyApplication.getSessionManager().getToken());
    }
}
