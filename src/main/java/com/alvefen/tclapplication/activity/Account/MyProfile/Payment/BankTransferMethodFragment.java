/*
 * Runs the screen that adds or edits one bank-transfer payment method. It shows one of two forms:
 * a special form when the chosen country code is "AE", and a general form otherwise. On submit it
 * validates the visible form and rejects details already held by another bank transfer in the
 * activity's list. It then sends the details to a presenter and, through the presenter's
 * callbacks, opens a verification dialog or broadcasts and finishes the activity. The fields
 * countryID, isShowingBankTransferFormForUAE and mOldPaymentInfo carry the selection between the
 * country dialog, the form switchers and the save path.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.alvefen.tclapplication.customs.CustomBankTransferForm;
import com.alvefen.tclapplication.customs.CustomBankTransferFormForUAE;
import com.alvefen.tclapplication.customs.CustomButton;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.fragment.my_account.PaymentVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.IPaymentInfoView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentMethods;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.PaymentInfoPresenter;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving save results and failures, and as the verification
 * dialog's listener; both callback paths end in the same broadcast-and-finish step.
 */
public class BankTransferMethodFragment extends BasePaymentFragment implements IPaymentInfoView, PaymentVerificationDialog.OnPaymentMethodVerificationListener {

    @BindView(R.id.bankTransferCountry)
    EditText bankTransferCountry;
    @BindView(R.id.bankTransferForm)
    CustomBankTransferForm bankTransferForm;
    @BindView(R.id.bankTransferFormForUAE)
    CustomBankTransferFormForUAE bankTransferFormForUAE;
    @BindView(R.id.buttonSubmit)
    CustomButton buttonSubmit;
    @BindView(R.id.cbDefaultPayment)
    CheckBox cbDefaultPayment;
    @BindView(R.id.countryLayout)
    RelativeLayout countryLayout;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    /**
     * Cached root view: onCreateView inflates, binds and installs listeners only while this is
     * null, and returns the same view on later calls.
     */
    View view;
    /**
     * Payment info passed in under "PAYMENT_INFO_OBJECT"; when it is non-null its id decides add
     * versus edit in savePayment, and a null id counts as an add.
     */
    private PaymentInfo mOldPaymentInfo;
    private IPaymentInfoPresenter mPaymentInfoPresenter;
    /**
     * Must match which form is visible, because savePayment, checkDuplicate and isChangeData read
     * from the form this flag selects.
     */
    private boolean isShowingBankTransferFormForUAE = false;
    /**
     * Id of the selected country as a string; it stays "" until a country is loaded or picked, and
     * every saved PaymentInfo gets it.
     */
    private String countryID = "";
    private boolean isNeedToVerify = false;
    /**
     * True only when the arguments carried info with a non-empty country id; onStart uses it to
     * pick the edit or add analytics screen.
     */
    private boolean isPaymentMethodEdit = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bank_transfer, container, false);
            ButterKnife.bind(this, view);
            // The presenter reports back through this fragment's IPaymentInfoView methods.
            mPaymentInfoPresenter = new PaymentInfoPresenter(this);
            if (getArguments() != null) {
                Bundle args = getArguments();
                if (args.containsKey("PAYMENT_INFO_OBJECT")) {
                    mOldPaymentInfo = (PaymentInfo) args.getSerializable("PAYMENT_INFO_OBJECT");
                    if (mOldPaymentInfo != null && mOldPaymentInfo.getCountryId() != null && !mOldPaymentInfo.getCountryId().equals("")) {
                        isPaymentMethodEdit = true;
                        // Prefilling happens only when the looked-up country has a non-empty name;
                        // in that case countryID, the country field and the visible form are set
                        // together.
                        CountryCode countryCode = Utils.getCountryById(mOldPaymentInfo.getCountryId());
                        if (countryCode.getName() != null && !countryCode.getName().equals("")) {
                            countryID = String.valueOf(countryCode.getId());
                            bankTransferCountry.setText(countryCode.getName());
                            if (countryCode.getCountry_code().equals("AE")) { // if United Arab Emirates is chosen
                                // The flag is set before the form is shown so that a later country
                                // pick can tell whether a switch is needed.
                                isShowingBankTransferFormForUAE = true;
                                showBankTransferForUAE();
                            } else {
                                isShowingBankTransferFormForUAE = false;
                                showBankTransfer();
                            }
                        }
                    }
                }
            } else {
                showBankTransfer();
            }

            // Listener for the general form: the SWIFT and IBAN fields open help popups, and the
            // currency field opens a picker whose choice is written back into this form only.
            bankTransferForm.setSpinnerFocusListener(new CustomBankTransferForm.OnSpinnerFocusListener() {
                @Override
                public void OnSwiftCodeClick() {
                    Utils.hideKeyBoard(mActivity);
                    Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_swift_code));
                }

                @Override
                public void OnIBanClick() {
                    Utils.hideKeyBoard(mActivity);
                    Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_i_ban));
                }

                @Override
                public void OnCurrencyClick(String currency) {
                    Utils.hideKeyBoard(mActivity);
                    // The picker lists Helpers.getCountryCodes() with the current currency
                    // preselected; dismissing it changes nothing.
                    CountryDialog.showSelectCurrency(mActivity, currency, Helpers.getCountryCodes(), new CountryDialog.OnCurrencyClickListener() {
                        @Override
                        public void onSelectedCurrency(String place) {
                            bankTransferForm.setCurrency(place);
                        }

                        @Override
                        public void onDismissed() {

                        }
                    });
                }

                @Override
                public void OnInfoError(String fieldName) {

                }
            });

            // Listener for the "AE" form: it matches the general form's listener except that its
            // IBAN help uses the msg_i_ban_with_AE text and the chosen currency goes into this
            // form.
            bankTransferFormForUAE.setSpinnerFocusListener(new CustomBankTransferFormForUAE.OnSpinnerFocusListener() {
                @Override
                public void OnSwiftCodeClick() {
                    Utils.hideKeyBoard(mActivity);
                    Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_swift_code));
                }

                @Override
                public void OnIBanClick() {
                    Utils.hideKeyBoard(mActivity);
                    Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_i_ban_with_AE));
                }

                @Override
                public void OnCurrencyClick(String currency) {
                    Utils.hideKeyBoard(mActivity);
                    CountryDialog.showSelectCurrency(mActivity, currency, Helpers.getCountryCodes(), new CountryDialog.OnCurrencyClickListener() {
                        @Override
                        public void onSelectedCurrency(String place) {
                            bankTransferFormForUAE.setCurrency(place);
                        }

                        @Override
                        public void onDismissed() {

                        }
                    });
                }

                @Override
                public void OnInfoError(String fieldName) {

                }
            });

        }
        // Runs on every call, including when the cached view is returned, so the submit button is
        // enabled again when the fragment comes back.
        buttonSubmit.setEnable(true);
        return view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mOldPaymentInfo != null) {
            // Only the starting payment info is saved; the typed form values and countryID are not
            // put in the bundle here.
            outState.putSerializable("PAYMENT_INFO_OBJECT", mOldPaymentInfo);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A failed read or cast is printed and ignored, leaving mOldPaymentInfo as it was.
            try {
                if (savedInstanceState.containsKey("PAYMENT_INFO_OBJECT")) {
                    mOldPaymentInfo = (PaymentInfo) savedInstanceState.getSerializable("PAYMENT_INFO_OBJECT");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both branches label the button "verify and save"; only an unverified method (verified
        // not "1") also sets isNeedToVerify.
        if (mOldPaymentInfo != null) {
            if (mOldPaymentInfo.getVerified() != null && mOldPaymentInfo.getVerified().equals("1")) {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
            } else {
                buttonSubmit.setButtonName(mActivity.getString(R.string.button_verify_and_save));
                isNeedToVerify = true;
            }
        }
        // The toolbar title and its disabled right action are set again on each resume.
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.payment_bank_transfer));
    }

    /**
     * Opens the country picker with the list parsed from the session's JSON. A pick updates the
     * field, clears the error background and sets countryID. It switches forms only when the other
     * form is needed, then fills that form's currency and IBAN from the country.
     */
    @OnClick(R.id.bankTransferCountry)
    public void showCountry() {
        Utils.hideKeyBoard(getActivity());
        CountryDialog.show(getActivity(),
                getString(R.string.title_select_country),
                bankTransferCountry.getText().toString().trim(),
                getCountries(),
                false,
                new CountryDialog.OnCountryCodeClickListener() {
                    @Override
                    public void onSelectedCountryCode(CountryCode countryCode) {
                        bankTransferCountry.setText(countryCode.getName());
                        countryLayout.setBackground(getResources().getDrawable(R.drawable.text_field_default));
                        countryID = String.valueOf(countryCode.getId());
                        if (countryCode.getCountry_code().equals("AE")) { // if United Arab Emirates is chosen
                            // Switching only on change means picking "AE" again does not refill or
                            // reset the form, but the currency and IBAN are still overwritten
                            // below.
                            if (!isShowingBankTransferFormForUAE) {
                                isShowingBankTransferFormForUAE = true;
                                showBankTransferForUAE();
                            }
                            bankTransferFormForUAE.setCurrency(countryCode.getCurrency());
                            bankTransferFormForUAE.setIBan(countryCode.getCountry_code());
                        } else {
                            // Switching back to the general form refills it from mOldPaymentInfo,
                            // or resets it when there is none.
                            if (isShowingBankTransferFormForUAE) {
                                isShowingBankTransferFormForUAE = false;
                                showBankTransfer();
                            }
                            bankTransferForm.setCurrency(countryCode.getCurrency());
                            bankTransferForm.setIBan(countryCode.getCountry_code());
                        }
                    }

                    @Override
                    public void onDismissed() {

                    }
                });
    }

    /**
     * Detaches the text listener of the form being hidden, fills the general form from
     * mOldPaymentInfo or resets it, and hides the default-payment checkbox, which only the "AE"
     * form shows.
     */
    private void showBankTransfer() {
        bankTransferFormForUAE.setTextChangeListener(null);
        if (mOldPaymentInfo != null) {
            bankTransferForm.setPaymentInfo(mOldPaymentInfo);
        } else {
            bankTransferForm.reset();
        }
        bankTransferFormForUAE.setVisibility(View.GONE);
        cbDefaultPayment.setVisibility(View.GONE);
        bankTransferForm.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showBankTransfer for the "AE" form; here the default-payment checkbox is made
     * visible.
     */
    private void showBankTransferForUAE() {
        bankTransferForm.setTextChangeListener(null);
        if (mOldPaymentInfo != null) {
            bankTransferFormForUAE.setPaymentInfo(mOldPaymentInfo);
        } else {
            bankTransferFormForUAE.reset();
        }
        bankTransferFormForUAE.setVisibility(View.VISIBLE);
        cbDefaultPayment.setVisibility(View.VISIBLE);
        bankTransferForm.setVisibility(View.GONE);

    }

    /**
     * Parses the country list that the session manager stores as a JSON string into CountryCode
     * objects.
     */
    private List<CountryCode> getCountries() {
        String jsonCountry = MyApplication.getSessionManager().getCountryCode();
        return Utils.getGsonManager().fromJson(jsonCountry, new TypeToken<List<CountryCode>>() {
        }.getType());
    }

    /**
     * Returns true when either argument is null or the details differ. It compares countryID with
     * the old country id, then compares the toStringForUAE() strings of both objects. Example:
     * countryID "12", old country "12" and equal strings give false (unchanged); old country "15"
     * gives true. checkDuplicate reads false as a match.
     */
    private boolean isChangeData(PaymentInfo oldPaymentInfo, PaymentInfo newPaymentInfo) {
        if (oldPaymentInfo == null || newPaymentInfo == null) {
            return true;
        }
        // This uses the countryID field rather than the new info's own country, so any item from
        // the list is compared against the currently selected country.
        if (!countryID.equals(oldPaymentInfo.getCountryId())) {
            return true;
        } else {
            if (isShowingBankTransferFormForUAE) {
                if (!Utils.equals(newPaymentInfo.toStringForUAE(), oldPaymentInfo.toStringForUAE())) {
                    return true;
                }
            } else {
                // The general form's info may lack a country id, so it is filled in from countryID
                // on the passed object itself before the strings are compared.
                if (newPaymentInfo.getCountryId() == null || newPaymentInfo.getCountryId().isEmpty()) {
                    newPaymentInfo.setCountryId(countryID);
                }
                if (!Utils.equals(newPaymentInfo.toStringForUAE(), oldPaymentInfo.toStringForUAE())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Save flow. The country must be filled, otherwise the field is marked in red. The visible
     * form must pass its checks, and the general form needs an account number or an IBAN.
     * Duplicates are then refused, and the info is stamped and sent to iBanValidation with request
     * code 444.
     */
    @OnClick(R.id.buttonSubmit)
    public void savePayment() {
        Utils.hideKeyBoard(mActivity);
        if (bankTransferCountry.getText().toString().trim().isEmpty()) {
            countryLayout.setBackground(getResources().getDrawable(R.drawable.text_field_error));
            return;
        }
        countryLayout.setBackground(getResources().getDrawable(R.drawable.text_field_default));
        // True when the visible form passed its field checks.
        // Submission only continues in that case.
        boolean formValid = isShowingBankTransferFormForUAE ? bankTransferFormForUAE.checkErrorEditText() : bankTransferForm.checkErrorEditText();
        if (formValid) {
            if (!isShowingBankTransferFormForUAE) {
                PaymentInfo paymentInfo = bankTransferForm.getPaymentInfo();
                // Both values are null only when neither the account number nor the IBAN was
                // given; one of them is enough to go on.
                if (paymentInfo.getAccountNumber() == null && paymentInfo.getIban() == null) {
                    Utils.hideKeyBoard(mActivity);
                    Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_i_ban_account_number_empty));
                    return;
                }
            }

            // Checked before the info is built, so a duplicate stops the save without calling the
            // presenter.
            if (checkDuplicate()) {
                Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_duplicate_payment_detail));
                return;
            }

            PaymentInfo paymentInfo;
            if (isShowingBankTransferFormForUAE) {
                paymentInfo = bankTransferFormForUAE.getPaymentInfo();
            } else {
                paymentInfo = bankTransferForm.getPaymentInfo();
            }

            paymentInfo.setCountryId(countryID);
            // This exact string is what getBankTransferMethods filters on when later duplicate
            // checks run.
            paymentInfo.setPaymentMethod("Bank Transfer");

            if (mOldPaymentInfo != null) {
                // A null id means the passed info has not been stored yet, so it is treated as an
                // add with an empty id and a false flag.
                if (mOldPaymentInfo.getId() == null) { //add
                    mPaymentInfoPresenter.iBanValidation(mActivity, 444, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), "", paymentInfo, false);
                } else { //edit
                    if (isChangeData(mOldPaymentInfo, paymentInfo)) {
                        // Only a changed edit passes the stored id and true; the presenter's other
                        // arguments are the same in every branch.
                        mPaymentInfoPresenter.iBanValidation(mActivity, 444, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), mOldPaymentInfo.getId(), paymentInfo, true);
                    } else {
                        // An unchanged edit is sent like an add, with an empty id and false.
                        mPaymentInfoPresenter.iBanValidation(mActivity, 444, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), "", paymentInfo, false);
                    }

                }
            } else {
                //new payment info
                mPaymentInfoPresenter.iBanValidation(mActivity, 444, MyApplication.getSessionManager().getToken(), String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId()), "", paymentInfo, false);
            }
        }
    }

    /**
     * Reports whether the visible form's details match an existing bank transfer: same selected
     * country and equal toStringForUAE() strings. When editing, the item with the edited id is
     * skipped. Example: editing id "7" with list ids "7" and "9" compares only "9".
     */
    private boolean checkDuplicate() {
        List<PaymentInfo> hasBankTransferMethods = getBankTransferMethods();
        PaymentInfo paymentInfo;
        if (isShowingBankTransferFormForUAE) {
            paymentInfo = bankTransferFormForUAE.getPaymentInfo();
        } else {
            paymentInfo = bankTransferForm.getPaymentInfo();
        }
        if (hasBankTransferMethods != null && hasBankTransferMethods.size() > 0) {
            for (PaymentInfo paymentInfoTMP : hasBankTransferMethods) {
                if (mOldPaymentInfo != null) {
                    // the method being edited is not compared with itself
                    if (paymentInfoTMP.getId() == null || !paymentInfoTMP.getId().equals(mOldPaymentInfo.getId())) {
                        if (!isChangeData(paymentInfoTMP, paymentInfo)) {
                            return true;
                        }
                    }
                } else {
                    if (!isChangeData(paymentInfoTMP, paymentInfo)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Keeps the activity's payment entries whose method is "Bank Transfer" and whose name is
     * non-empty; it returns an empty list, never null, when there are none.
     */
    private List<PaymentInfo> getBankTransferMethods() {
        List<PaymentInfo> bankTransferMethods = mActivity.getPaymentInfo();
        List<PaymentInfo> output = new ArrayList<>();
        if (bankTransferMethods != null && bankTransferMethods.size() > 0) {
            for (PaymentInfo paymentInfo : bankTransferMethods) {
                if (paymentInfo.getPaymentMethod() != null && paymentInfo.getPaymentMethod().equals("Bank Transfer")) {
                    if (paymentInfo.getName() != null && !paymentInfo.getName().equals("")) {
                        output.add(paymentInfo);
                    }
                }
            }
        }
        return output;
    }

    /**
     * On an add (no starting info), the activity's bank-transfer count goes up by one; for
     * example, 2 becomes 3. If no PaymentMethods object exists yet, a fresh one is set instead. A
     * non-empty response is then parsed and opens verification; an empty one ends here.
     */
    @Override
    public void onChangePaymentSuccess(String paymentInfoJson, int requestCode) {
        if (mOldPaymentInfo == null) {
            PaymentMethods paymentMethods = mActivity.getPaymentMethods();
            if (paymentMethods != null) {
                paymentMethods.setBankTransfers(paymentMethods.getBankTransfers() + 1);
                mActivity.setPaymentMethods(paymentMethods);
            } else {
                mActivity.setPaymentMethods(new PaymentMethods());
            }
        }

        if (paymentInfoJson != null && !paymentInfoJson.equals("")) {
            PaymentInfo paymentInfo = Utils.getGsonManager().fromJson(paymentInfoJson, new TypeToken<PaymentInfo>() {
            }.getType());
            startVerifyPaymentMethod(paymentInfo);
        }

    }

    /**
     * Broadcasts the add-payment action so that listeners in the app can refresh, then closes the
     * activity without verification.
     */
    @Override
    public void onAddNonVerifyPaymentSuccess(int requestCode) {
        Intent intent = new Intent("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.finish();
    }

    private void startVerifyPaymentMethod(PaymentInfo paymentInfo) {
        // The dialog gets the id returned by the server and a flag that is true when this screen
        // is adding rather than editing.
        PaymentVerificationDialog dialog = new PaymentVerificationDialog(mActivity, 0, paymentInfo.getId(), paymentInfo, mOldPaymentInfo == null, this);
        dialog.show();
    }

    /**
     * Same broadcast and finish as a save that skips verification.
     */
    @Override
    public void onPaymentMethodVerificationSuccess(int requestCode) {
        Intent intent = new Intent("com.alvefen.BROADCAST_ADD_PAYMENT_METHOD");
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        mActivity.finish();
    }

    @Override
    public void onPaymentMethodVerificationFailed() {

    }

    @Override
    public void onPaymentMethodAddedSuccess() {
        // After the dialog reports the method added, the profile is requested with code 666; a
        // failure of that request lands in the RESULT_ERROR popup branch below.
        mPaymentInfoPresenter.getProfile(mActivity, 666, MyApplication.getSessionManager().getToken());
    }

    /**
     * Maps the server error code to a message. A network error or a failed 444 request offers a
     * retry that runs savePayment again, including every check. IBAN and SWIFT errors get specific
     * popups, and codes not listed are ignored.
     */
    @Override
    public void onChangePaymentInfoFailed(MessageError messageError, int requestCode) {
        CommonError commonError = CommonError.fromInt(messageError.getCode());
        switch (commonError) {
            case NETWORK_ERROR:
                Utils.showRetryDialog(mActivity, getString(R.string.msg_no_internet_connection), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        savePayment();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //no action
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
                // Opens the login screen but leaves this activity open underneath.
                startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                break;
            case RESULT_ERROR:
                if (requestCode == 444) {
                    Utils.showRetryDialog(mActivity, getString(R.string.msg_add_payment_method_fail), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            savePayment();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //no action
                        }
                    });
                } else {
                    Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.msg_accounting_processing));
                }
                break;
            case INVALID_IBAN_ERROR:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_iban_invalid));
                break;
            case INVALID_IBAN_ERROR_WRONG_KEY:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_iban_invalid_wrong_key));
                break;
            case INVALID_IBAN_ERROR_COUNTRY_MISMATCH:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_iban_invalid_mismatch_country));
                break;
            case SWIFT_ERROR:
            // Both SWIFT errors share the same invalid-SWIFT message.
            case SWIFT_ERROR_NOT_FOUND:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_swift_invalid));
                break;
            case SWIFT_ERROR_WRONG_KEY:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_swift_invalid_wrong_key));
                break;
            case SWIFT_ERROR_DOESNOT_MATCH:
                Utils.showPopUp(getActivity(), mActivity.getString(R.string.dialog_close), getString(R.string.text_swift_invalid_not_match_country));
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a screen view labelled edit or add, depending on whether the arguments carried a
        // saved country.
        FirebaseAnalyticsUtils.viewScreenEvent(
                isPaymentMethodEdit ? FirebaseConstants.Parameter.EDIT_PAYMENT.toString() : FirebaseConstants.Parameter.ADD_PAYMENT.toString(),
                FirebaseConstants.Parameter.BANK_TRANSFER.toString(), null, null);
    }
}
