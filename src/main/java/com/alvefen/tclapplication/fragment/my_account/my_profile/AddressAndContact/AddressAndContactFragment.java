/*
 * Shows the signed-in user's primary address and primary phone in two form views and saves them
 * through an address presenter and a phone presenter. onCreateView builds the view once and fills
 * both forms from JSON lists held in the logged-in user record. It also sets two flags, recording
 * whether an address or a phone already exists, which later choose between create and update
 * requests. Pressing save checks the address form and runs verifyPhoneNumber, which creates,
 * updates or re-verifies the phone, or starts an OTP change. The address is sent only after a
 * verification dialog reports success, or directly when a verified primary phone is left
 * unchanged.
 */
package com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.alvefen.tclapplication.customs.CustomAddressForm;
import com.alvefen.tclapplication.customs.CustomPhoneForm;
import com.alvefen.tclapplication.customs.MesageDialogs.JsAlertDialog;
import com.alvefen.tclapplication.fragment.SellItem.AddPhoneNumber.CountryDialog;
import com.alvefen.tclapplication.fragment.my_account.IPhoneNumberVerified;
import com.alvefen.tclapplication.fragment.my_account.PhoneNumberVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.PrimaryPhoneNumVerificationDialog;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.Address;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.AddressPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.IAddressPresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Address.IAddressView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.IPhoneView;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.PhonePresenter;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.OTPResponse;
import com.alvefen.tclapplication.fragment.my_account.my_profile.AddressAndContact.Contact.object.Telephone;
import com.alvefen.tclapplication.fragment.my_account.my_profile.BaseMyProfileFragment;
import com.alvefen.tclapplication.marketing.FirebaseAnalyticsUtils;
import com.alvefen.tclapplication.marketing.GtmUtils;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.object.UserAddress;
import com.alvefen.tclapplication.object.UserTelephone;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as the view for both presenters, as the listener for both forms' picker focus and as the
 * verification callback, so every result and picker request comes back to this one fragment.
 */
public class AddressAndContactFragment extends BaseMyProfileFragment implements IAddressAndContactView,IPhoneView,
        CustomAddressForm.OnSpinnerFocusListener, IAddressView, CustomPhoneForm.OnSpinnerFocusListener, IPhoneNumberVerified {

    @BindView(R.id.addressForm)
    CustomAddressForm addressForm;
    @BindView(R.id.phoneForm)
    CustomPhoneForm customPhoneForm;

    /**
     * Created in onCreateView; it sends create, update, resend and OTP requests, and its results
     * arrive in onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess, onChangePhoneOTPSuccess and the
     * four-argument OnFailed.
     */
    private IPhonePresenter mPhonePresenter;

    private View view;
    /**
     * The stored address whose primary value is "1"; it stays null when no entry has that value,
     * even if addresses exist.
     */
    private UserAddress mUserAddress = null;
    /**
     * The stored phone shown in the form; isEditChanged compares the form's phone against it, and
     * its id and dial code go into update and resend requests.
     */
    private UserTelephone mTelephone = null;
    /**
     * True when the user record holds at least one phone; verifyPhoneNumber then updates it
     * instead of creating a new one.
     */
    private boolean isEditUserPhone = false;
    /**
     * True when the user record holds any address, even one with no primary entry.
     */
    private boolean isEditUserAddress = false;
    private IAddressPresenter mAddressPresenter;

    public static final int DELETE_CONTACT = 1;
    public static final int DELETE_ADDRESS = 2;
    public static final int GET_PROFILE = 3;

    public static final String CONTACT_BUNDLE = "CONTACT_BUNDLE";
    public static final String ADDRESS_BUNDLE = "ADDRESS_BUNDLE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so inflating, binding and presenter setup happen
        // only on the first call; onDestroyView detaches it so later calls can return it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_address_and_contact, container, false);
            ButterKnife.bind(this, view);
            mActivity.setTitle(getString(R.string.title_address_contact));
            mPhonePresenter = new PhonePresenter(this);
            setupNewAddressLayout();
        }
        return view;
    }

    /**
     * Fills the address form from the stored primary address, or presets the country (and, for
     * "AE", the city) from the session's country selection, then fills the phone form.
     */
    private void setupNewAddressLayout() {
        addressForm.setSpinnerFocusListener(this);
        customPhoneForm.setSpinnerFocusListener(this);
        mAddressPresenter = new AddressPresenter(this);
        // Each getUserAddresses call parses the stored JSON again.
        if (getUserAddresses() != null && getUserAddresses().size() > 0) {
            for (UserAddress object : getUserAddresses()) {
                if(object.getPrimary() != null && object.getPrimary().equals("1")){
                    mUserAddress = object;
                    addressForm.editUserAddress(object);
                    break;
                }
            }
            // Set even when the loop found no primary entry; in that case mUserAddress stays null
            // and addressSaving creates a new address instead.
            isEditUserAddress = true;
        } else {
            isEditUserAddress = false;
            addressForm.setCountry(Utils.getCountryName(MyApplication.getSessionManager().getMultiCountrySelection()));

            if(MyApplication.getSessionManager().getMultiCountrySelection().equals("AE")){
                // Only for the "AE" selection does the form start with a city, the first entry of
                // the city list.
                addressForm.setCity(Helpers.getCities(mActivity).get(0));
            }
        }
        // Must run after the address step, because setSelectedCountryCodeAndPhone reads
        // mUserAddress.
        setupPhoneData();
    }

    /**
     * Picks the phone to show: the first entry of the sorted list, replaced by the first entry
     * whose isPrimary is true. With no stored phones it shows an empty phone carrying the session
     * country's dial code.
     */
    private void setupPhoneData(){
        //phone
        if(getUserTelephones() != null && getUserTelephones().size() > 0) {
            // Fallback used when no entry reports isPrimary.
            mTelephone = getUserTelephones().get(0);
            for (UserTelephone object : getUserTelephones()) {
                if (object.isPrimary()) {
                    mTelephone = object;
                    if(object.isVerified()){
                        // The verified label is shown only for a phone found by isPrimary, never
                        // for the fallback entry.
                        customPhoneForm.setVerifiedLabelVisible(true);
                    }
                    break;
                }
            }
            // Runs before setPhoneNumber so the form shows the dial code as adjusted to the
            // address country.
            setSelectedCountryCodeAndPhone();
            customPhoneForm.setPhoneNumber(mTelephone);
            isEditUserPhone = true;
        }else{
            isEditUserPhone = false;
            UserTelephone newPhone = new UserTelephone();
            newPhone.setDialCode(Utils.getDialCodeByCountryCode(MyApplication.getSessionManager().getMultiCountrySelection()));
            customPhoneForm.setPhoneNumber(newPhone);
        }
    }

    /**
     * Makes the phone's dial code match the primary address's country. For example, if the phone
     * has "+44" and the address country's entry has "+61", mTelephone becomes "+61" with an empty
     * number. Because mTelephone itself is changed, isEditChanged later compares against the
     * adjusted value. Nothing changes when mUserAddress is null.
     */
    private void setSelectedCountryCodeAndPhone() {
        List<CountryCode> mCountryCodes = getCountryCode();
        if (mUserAddress != null && mUserAddress.getCountryId() != null && mCountryCodes.size() > 0) {
            for (CountryCode countryObject : mCountryCodes) {
                // The numeric country id is turned into a string and compared without regard to
                // case with the address's string country id.
                if (String.valueOf(countryObject.getId()).equalsIgnoreCase(mUserAddress.getCountryId())) {
                    if(!mTelephone.getDialCode().equalsIgnoreCase(countryObject.getDial_code())){
                        mTelephone.setDialCode(countryObject.getDial_code());
                        mTelephone.setPhone("");
                    }
                }
            }
        }
    }

    /**
     * Bound to the save button; the phone is handled only when the address form passes its checks,
     * and the address is sent later by addressSaving.
     */
    @OnClick(R.id.saveAddress)
    public void saveAddress() {
        Utils.hideKeyBoard(mActivity);
        if (addressForm.checkErrorEditText()) {
            verifyPhoneNumber();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads only the phone form from the stored user record; the address form is left as it is.
     */
    public void updateAddress(){
        setupPhoneData();
    }

    /**
     * Returns the user record's addresses parsed from JSON, giving an empty list instead of null
     * when the parse yields null or nothing.
     */
    private List<UserAddress> getUserAddresses(){
        String json = MyApplication.getUserStorage().getLoggedUser().getAddress();
        List<UserAddress> contactList = Utils.getGsonManager().fromJson(json, new TypeToken<List<UserAddress>>() {
        }.getType());
        if (contactList != null){
            if (contactList.size() > 0) {
                return contactList;
            }else {
                return new ArrayList<>();
            }
        }else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the stored phones sorted by getPrimary in descending order, so values [0, 1, 0]
     * become [1, 0, 0]. Collections.sort is stable, so entries with equal values keep their stored
     * order. It returns an empty list when parsing yields null or nothing.
     */
    private List<UserTelephone> getUserTelephones(){
        String json = MyApplication.getUserStorage().getLoggedUser().getTelephone();
        List<UserTelephone> contactList = Utils.getGsonManager().fromJson(json, new TypeToken<List<UserTelephone>>() {
        }.getType());
        if (contactList != null){
            if (contactList.size() > 0) {
                // sort by primary
                Collections.sort(contactList, new Comparator<UserTelephone>() {
                    @Override
                    public int compare(UserTelephone p1, UserTelephone p2) {
                        // The arguments are swapped to sort in descending order.
                        return Integer.compare(p2.getPrimary(), p1.getPrimary()); // Descending
                    }
                });
                return contactList;
            }else {
                return new ArrayList<>();
            }
        }else {
            return new ArrayList<>();
        }
    }

    @Override
    public void onVerifyPhoneNumberSuccess() {}

    /**
     * Maps a failed request's code to a user message. All UI work is skipped when the fragment is
     * not attached, where getString would throw.
     */
    @Override
    public void onFailed(MessageError error, int requestCode) {
        CommonError errorCode = CommonError.fromInt(error.getCode());
        if(isAdded()) {
            switch (errorCode) {
                case SESSION_EXPIRED:
                    // An expired session opens the login screen without closing this one.
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;

                case DATA_ERROR:
                    com.alvefen.tclapplication.utility.Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_cannot_update_phone_number));
                    break;

                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;

                case NETWORK_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;

                // Any other error code shows nothing.
                default:
                    break;
            }
        }
    }

    /**
     * Records the screen view each time the fragment starts, including when the user returns from
     * another screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        // tracking GTM
        GtmUtils.openScreenEvent(mActivity, "Manage Address & Contact");

        // tracking Firebase
        FirebaseAnalyticsUtils.viewScreenEvent(FirebaseConstants.Parameter.MY_ADDRESSES.toString(), null, null, null);
    }

    /**
     * Runs after a create or update request has sent a code. The dialog gets the recipient, the
     * token and the current form number, and on success calls onPhoneNumberVerified, which saves
     * the address.
     */
    @Override
    public void onCreateUpdatePhoneNumberAndSendVerifyCodeSuccess(int requestCode, String to, String verifyToken) {
        new PhoneNumberVerificationDialog(mActivity,
                to, verifyToken, customPhoneForm.getTelephone().getPhone(), this::onPhoneNumberVerified).show();
    }

    /**
     * Used when a verified primary phone is changed; the address is not saved on this path.
     */
    @Override
    public void onChangePhoneOTPSuccess(OTPResponse otpResp) {
        new PrimaryPhoneNumVerificationDialog(mActivity, otpResp).show();
    }

    /**
     * Failure path for phone requests; isAdd and otp are not used, and the codes map to the same
     * messages as onFailed.
     */
    @Override
    public void OnFailed(MessageError error, int requestCode, boolean isAdd, String otp) {
        CommonError errorCode = CommonError.fromInt(error.getCode());
        if (isAdded()) {
            switch (errorCode) {
                case SESSION_EXPIRED:
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;

                case RESULT_ERROR:
                case SERVER_ERROR:
                    Toast.makeText(getActivity(), getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;

                case NETWORK_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;

                case DATA_ERROR:
                    com.alvefen.tclapplication.utility.Utils.showPopUp(mActivity, mActivity.getString(R.string.dialog_close), getString(R.string.msg_cannot_update_phone_number));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Detaches the kept view from its parent so onCreateView can return it later; adding a view
     * that still has a parent throws.
     */
    @Override
    public void onDestroyView() {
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

    /**
     * Country picker for the address. A choice also sets the phone form's dial code, so both forms
     * keep the same country.
     */
    @Override
    public void OnCountryFocused() {
        Utils.hideKeyBoard(mActivity);
        CountryDialog.show(mActivity, getString(R.string.title_select_country),
                addressForm.getCountry(), getCountryCode(), false,
                new CountryDialog.OnCountryCodeClickListener() {
                    @Override
                    public void onSelectedCountryCode(CountryCode countryCode) {
                        addressForm.setCountry(countryCode);
                        customPhoneForm.setDialCode(countryCode.getDial_code(), countryCode.getCountry_code());
                    }

                    @Override
                    public void onDismissed() {
                        // Closing without a choice lets the address form restore its own state.
                        addressForm.onDismissDialogWithoutSelectCountry();
                    }
                });
    }

    /**
     * City picker for the address form; the list comes from Helpers.getCities.
     */
    @Override
    public void OnCityFocused(String city) {
        Utils.hideKeyBoard(mActivity);
        CountryDialog.show(mActivity, getString(R.string.title_select_city), city,
                Helpers.getCities(mActivity), new CountryDialog.OnSelectCityListener() {
                    @Override
                    public void onSelectedCity(String city) {
                        addressForm.setCity(city);
                    }

                    @Override
                    public void onDismissed() {
                        addressForm.onDismissDialogWithoutSelectCity();
                    }
                });
    }

    /**
     * Success for the address save: a confirmation dialog whose positive button leaves the screen
     * through onBackPressed.
     */
    @Override
    public void OnSuccess(int requestCode) {
        if(mActivity != null) {
            Utils.showConfirmDialog(mActivity, getString(R.string.dialog_successful),
                    getString(R.string.msg_create_address_success), new JsAlertDialog.OnSetPositiveListener() {
                        @Override
                        public void setPositive() {
                            mActivity.onBackPressed();
                        }
                    });
        }
    }

    @Override
    public void OnChangeData(Address object) {}

    @Override
    public void onSuccess(int requestCode) {}

    /**
     * Address failure handler: every code other than an expired session or a network error shows
     * the generic request toast.
     */
    @Override
    public void OnFailed(MessageError error, int requestCode) {
        CommonError errorCode = CommonError.fromInt(error.getCode());
        if (isAdded()) {
            switch (errorCode) {
                case SESSION_EXPIRED:
                    startActivity(new Intent(mActivity, LoginRegisterActivity.class));
                    break;

                case NETWORK_ERROR:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_no_internet_connection), Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(mActivity, mActivity.getString(R.string.msg_unexpected_sending_request), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Parses the session's country-code JSON on every call, so each picker and each dial-code
     * check reads the current session value.
     */
    private List<CountryCode> getCountryCode(){
        String json = MyApplication.getSessionManager().getCountryCode();
        return Utils.getGsonManager().fromJson(json, new TypeToken<List<CountryCode>>() {
        }.getType());
    }

    /**
     * Dial-code picker for the phone only; unlike OnCountryFocused it leaves the address country
     * unchanged.
     */
    @Override
    public void OnDialCodeFocused() {
        Utils.hideKeyBoard(mActivity);
        CountryDialog.show(mActivity, getString(R.string.title_select_country),
                customPhoneForm.getDialCode(), getCountryCode(), true,
                new CountryDialog.OnCountryCodeClickListener() {
                    @Override
                    public void onSelectedCountryCode(CountryCode countryCode) {
                        customPhoneForm.setDialCode(countryCode.getDial_code(), countryCode.getCountry_code());
                    }

                    @Override
                    public void onDismissed() {
                        customPhoneForm.onDialogDismissWithoutSelectDialCode();
                    }
                });
    }

    /**
     * Decides the phone request from three facts: whether a phone exists, whether the stored phone
     * is verified, and whether it is primary. Only a verified primary phone left unchanged leads
     * to saving the address at once; the other paths wait for a verification callback, or stop
     * after an update or an OTP dialog.
     */
    public void verifyPhoneNumber(){
        Utils.hideKeyBoard(mActivity);
        // The form is read before setDefault, and each branch below may call setError again.
        Telephone newTelephone = customPhoneForm.getTelephone();
        String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
        String token = MyApplication.getSessionManager().getToken();
        customPhoneForm.setDefault();
        if (isEditUserPhone) {  // Update Phone number
            // The validity check uses the country code looked up from the form's dial code.
            if (Utils.isPhoneNumberValid(newTelephone.getPhone(), Helpers.getCountryCodeByDialCode(newTelephone.getDialCode()))) {
                if (!mTelephone.isVerified()) {  // unverified phone
                    // Changed unverified number: it is updated unless it is a duplicate.
                    // Unchanged: a new code is sent for the stored phone.
                    if(isEditChanged(newTelephone)){
                        if(!checkDuplicatePhoneNumber(newTelephone.getPhone(), newTelephone.getDialCode())) {
                            // Request code 1 marks an update here and 0 marks a create further
                            // down. The stored dial code and id identify the phone being replaced.
                            mPhonePresenter.updatePhone(mActivity, 1, userId, mTelephone.getDialCode(), mTelephone.getId(),
                                    token, customPhoneForm.getTelephone());
                        }else{
                            customPhoneForm.setError();
                            Utils.showToast(mActivity, getString(R.string.msg_duplicated_phone_number));
                        }
                    }else{
                        // The address is checked again here because verifyPhoneNumber is public
                        // and can run without saveAddress.
                        if (addressForm.checkErrorEditText()) {
                            mPhonePresenter.resendVerifyCode(mActivity, token,
                                    mTelephone.getDialCode(), mTelephone.getId());
                        }
                    }
                } else {  // verified
                    // A verified primary phone changes only through the OTP flow; if it is
                    // unchanged, the address is saved directly.
                    if (mTelephone.isPrimary()) { // primary phone
                        if(isEditChanged(newTelephone)){
                            if(!checkDuplicatePhoneNumber(newTelephone.getPhone(), newTelephone.getDialCode())) {
                                mPhonePresenter.changePhoneOTP(mActivity, token, customPhoneForm.getChangePhoneOTP());
                            }else{
                                customPhoneForm.setError();
                                Utils.showToast(mActivity, getString(R.string.msg_duplicated_phone_number));
                            }
                        }else{
                            addressSaving();
                        }
                    } else { // not primary
                        // A verified phone that is not primary goes straight to an update, without
                        // the change or duplicate checks.
                        mPhonePresenter.updatePhone(mActivity, 1, userId, mTelephone.getDialCode(), mTelephone.getId(),
                                token, customPhoneForm.getTelephone());
                    }
                }
            } else {
                Utils.showToast(mActivity, getString(R.string.msg_invalid_phone_num));
                customPhoneForm.setError();
            }
        } else {
            // No stored phone: the number is created once both the number and the address form are
            // valid.
            if (Utils.isPhoneNumberValid(newTelephone.getPhone(), Helpers.getCountryCodeByDialCode(newTelephone.getDialCode()))) {
                if (addressForm.checkErrorEditText()) {
                    mPhonePresenter.createPhone(mActivity, 0, userId, token, newTelephone);
                }
            } else {
                Utils.showToast(mActivity, getString(R.string.msg_invalid_phone_num));
                customPhoneForm.setError();
            }
        }
    }

    /**
     * Updates the stored primary address when one was found, and otherwise creates a new address.
     * Both use the same form data and are sent only if the address form passes its checks.
     */
    private void addressSaving(){
        // Both conditions are needed: with stored addresses but none marked "1", mUserAddress is
        // null, so a new address is created.
        if (isEditUserAddress && mUserAddress != null) {
            if (addressForm.checkErrorEditText()) {
                String userId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
                String token = MyApplication.getSessionManager().getToken();
                mAddressPresenter.updateAddress(mActivity, 1, userId,
                        mUserAddress.getId(), token, userAddress());
            }
        } else {
            if (addressForm.checkErrorEditText()) {
                String token = MyApplication.getSessionManager().getToken();
                String customerId = String.valueOf(MyApplication.getUserStorage().getLoggedUser().getId());
                mAddressPresenter.createAddress(mActivity, 0, customerId, token, userAddress());
            }
        }
    }

    /** The address of the address form, with the phone of the phone form, which it needs. */
    private Address userAddress() {
        Address address = addressForm.getUserAddress();
        address.phone = customPhoneForm.getTelephone().getPhone();
        address.dialCode = customPhoneForm.getTelephone().getDialCode();
        return address;
    }

    /**
     * Compares the toString forms of the form phone and mTelephone, so whatever those methods
     * include decides what counts as a change.
     */
    private boolean isEditChanged(Telephone newTelephone){
        return !newTelephone.toString().equals(mTelephone.toString());
    }

    /**
     * Parses the stored phones again, unsorted, and reports a duplicate only when both number and
     * dial code match; the same number under a different dial code is allowed.
     */
    private boolean checkDuplicatePhoneNumber(String phone, String dialCode){
        String json = MyApplication.getUserStorage().getLoggedUser().getTelephone();
        List<UserTelephone> contactList = Utils.getGsonManager().fromJson(json, new TypeToken<List<UserTelephone>>() {
        }.getType());
        if (contactList != null){
            for(UserTelephone userTelephone: contactList){
                if(userTelephone.getPhone() != null && userTelephone.getPhone().equals(phone)
                        && userTelephone.getDialCode() != null && userTelephone.getDialCode().equals(dialCode)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Verification dialog success; only now is the address sent after a create or update phone
     * request.
     */
    @Override
    public void onPhoneNumberVerified() {
        addressSaving();
    }
}
