/*
 * Builds a bank transfer details form as a compound LinearLayout: it inflates its layout, binds
 * eleven label/input pairs, and registers each input in a list of AddressFormEditTextVo entries
 * that pairs it with its label and an allowed-character pattern. Text watchers on those inputs
 * reset the error look and report to an OnTextChangeListener whether every starred field is
 * filled. They also strip a newly typed character that fails its field's pattern. setPaymentInfo
 * and reset change text with the isSettingData flag raised so the watchers skip reporting and
 * filtering. getPaymentInfo reads the fields back into a PaymentInfo, and checkErrorEditText
 * validates starred fields and highlights the first failure.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.object.AddressFormEditTextVo;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CustomBankTransferForm extends LinearLayout {

    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.bankName)
    EditText edtBankName;
    @BindView(R.id.tvBranch)
    TextView tvBranch;
    @BindView(R.id.branch)
    EditText edtBranch;
    @BindView(R.id.tvBankAddress)
    TextView tvBankAddress;
    @BindView(R.id.bankAddress)
    EditText edtBankAddress;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.bankCity)
    EditText edtBankCity;
    @BindView(R.id.tvAccountHolderName)
    TextView tvAccountHolderName;
    @BindView(R.id.holderName)
    EditText edtHolderName;
    @BindView(R.id.tvAccountNumber)
    TextView tvAccountNumber;
    @BindView(R.id.accountNumber)
    EditText edtAccountNumber;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.accountCurrency)
    EditText edtAccountCurrency;
    @BindView(R.id.tvSwiftCode)
    TextView tvSwiftCode;
    @BindView(R.id.swiftCode)
    EditText edtSwiftCode;
    @BindView(R.id.tvIbanNumber)
    TextView tvIbanNumber;
    @BindView(R.id.iBan)
    EditText edtIBan;
    @BindView(R.id.tvBankName2)
    TextView tvBankName2;
    @BindView(R.id.bankName2)
    EditText edtBankName2;
    @BindView(R.id.tvSwiftCode2)
    TextView tvSwiftCode2;
    @BindView(R.id.swiftCode2)
    EditText edtSwiftCode2;


    /**
     * Holds one entry per input in the fixed order set by createNewEditTextList; isDoneType and
     * checkErrorEditText walk it in that order, so the first failing field in this order is the
     * one that gets focus.
     */
    private List<AddressFormEditTextVo> mEditTextList;
    private OnTextChangeListener textChangeListener;
    /**
     * Raised while the code fills fields itself so the watchers' afterTextChanged skips listener
     * callbacks and character filtering; onTextChanged still resets each changed field's look even
     * while it is raised.
     */
    private boolean isSettingData = false;
    private OnSpinnerFocusListener spinnerFocusListener;
    /**
     * Either "ar" or "en"; in "en" every field's pattern is enforced while typing, otherwise only
     * entries whose isValidationRequired() is true are filtered.
     */
    private final String lang;

    /**
     * Inflates the layout into this view, then binds the views; binding must come before
     * createNewEditTextList because the list stores the bound fields, which would be null earlier.
     * The default currency is set last, after the watchers exist and while no text listener is set
     * yet.
     */
    public CustomBankTransferForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_form_bank_transfer, this, true);
        // layout direction 1 is right-to-left
        lang = MyApplication.getSessionManager().getLayoutDirection() == 1 ? "ar" : "en";

        ButterKnife.bind(this, view);

        createNewEditTextList();
        addTextChangedListener();
        edtAccountCurrency.setText(getCurrency());
    }

    /**
     * Forwards a tap on the SWIFT field to the spinner-focus listener; when none is set the tap
     * does nothing here.
     */
    @OnClick(R.id.swiftCode)
    public void swiftCodeClick() {
        if (spinnerFocusListener != null) spinnerFocusListener.OnSwiftCodeClick();
    }

    @OnClick(R.id.iBan)
    public void iBanCLick() {
        if (spinnerFocusListener != null) spinnerFocusListener.OnIBanClick();
    }

    /**
     * Copies each non-null, non-empty value of paymentInfo into its field; a null or empty value
     * leaves that field's current text as it is, except currency, which falls back to the default
     * from getCurrency. paymentInfo itself must not be null. The flag is raised around the whole
     * fill so watchers neither report nor filter, and it is lowered at the end.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        isSettingData = true;
        if (paymentInfo.getName() != null && !paymentInfo.getName().equals("")) {
            edtHolderName.setText(paymentInfo.getName());
        }
        if (paymentInfo.getBankName() != null && !paymentInfo.getBankName().equals("")) {
            edtBankName.setText(paymentInfo.getBankName());
        }
        // The postal address wins over the general address; the general one is used only when the
        // postal address is null or empty.
        if (paymentInfo.getPostal_address() != null && !paymentInfo.getPostal_address().equals("")) {
            edtBankAddress.setText(paymentInfo.getPostal_address());
        } else if (paymentInfo.getAddress() != null && !paymentInfo.getAddress().equals("")) {
            edtBankAddress.setText(paymentInfo.getAddress());
        }
        if (paymentInfo.getBranchAddress() != null && !paymentInfo.getBranchAddress().equals("")) {
            edtBranch.setText(paymentInfo.getBranchAddress());
        }
        if (paymentInfo.getCity() != null && !paymentInfo.getCity().equals("")) {
            edtBankCity.setText(paymentInfo.getCity());
        }
        if (paymentInfo.getAccountNumber() != null && !paymentInfo.getAccountNumber().equals("")) {
            edtAccountNumber.setText(paymentInfo.getAccountNumber());
        }
        if (paymentInfo.getCurrency() != null && !paymentInfo.getCurrency().equals("")) {
            // A currency of "AE" is shown as "AED"; any other non-empty value is shown unchanged,
            // e.g. "USD" stays "USD".
            if (paymentInfo.getCurrency().equals("AE")) {
                edtAccountCurrency.setText("AED");
            } else {
                edtAccountCurrency.setText(paymentInfo.getCurrency());
            }
        } else {
            edtAccountCurrency.setText(getCurrency());
        }

        if (paymentInfo.getSwiftCode() != null && !paymentInfo.getSwiftCode().equals("")) {
            edtSwiftCode.setText(paymentInfo.getSwiftCode());
        }

        if (paymentInfo.getIban() != null && !paymentInfo.getIban().equals("")) {
            edtIBan.setText(paymentInfo.getIban());
        }

        if (paymentInfo.getIntermediary_bank_name() != null && !paymentInfo.getIntermediary_bank_name().equals("")) {
            edtBankName2.setText(paymentInfo.getIntermediary_bank_name());
        }

        if (paymentInfo.getIntermediary_swift_code() != null && !paymentInfo.getIntermediary_swift_code().equals("")) {
            edtSwiftCode2.setText(paymentInfo.getIntermediary_swift_code());
        }
        isSettingData = false;
    }

    /**
     * Empties every input except the currency field, which keeps its text, then rebuilds the entry
     * list and attaches text watchers to the fields again; the flag stays raised throughout so the
     * clears do not trigger listener callbacks.
     */
    public void reset() {
        isSettingData = true;
        edtHolderName.setText("");
        edtBankName.setText("");
        edtBankName2.setText("");
        edtBranch.setText("");
        edtBankAddress.setText("");
        edtBankCity.setText("");
        edtAccountNumber.setText("");
        edtSwiftCode.setText("");
        edtSwiftCode2.setText("");
        edtIBan.setText("");
        createNewEditTextList();
        addTextChangedListener();
        isSettingData = false;
    }

    /**
     * Returns the currency of the first CountryCode from Helpers.getCountryCodes(), or an empty
     * string when that list is null or empty.
     */
    private String getCurrency() {
        List<CountryCode> countryCodes = Helpers.getCountryCodes();
        String currency = "";
        if (countryCodes != null && countryCodes.size() > 0) {
            currency = countryCodes.get(0).getCurrency();
        }
        return currency;
    }

    /**
     * Each entry's third argument equals its list index, and its pattern is matched against one
     * character at a time by the watcher: letters and spaces for names, address, city and
     * currency, letters and digits for IBAN and SWIFT codes, digits only for the account number.
     */
    private void createNewEditTextList() {
        mEditTextList = new ArrayList<>();
        mEditTextList.add(0, new AddressFormEditTextVo(edtBankName, tvBankName, 0, "[A-Za-z ]", false));
        mEditTextList.add(1, new AddressFormEditTextVo(edtHolderName, tvAccountHolderName, 1, "[A-Za-z ]", false));
        mEditTextList.add(2, new AddressFormEditTextVo(edtIBan, tvIbanNumber, 2, "[0-9A-Za-z]", true));
        mEditTextList.add(3, new AddressFormEditTextVo(edtAccountCurrency, tvCurrency, 3, "[A-Za-z ]", false));
        mEditTextList.add(4, new AddressFormEditTextVo(edtSwiftCode, tvSwiftCode, 4, "[0-9A-Za-z]", true));
        mEditTextList.add(5, new AddressFormEditTextVo(edtAccountNumber, tvAccountNumber, 5, "[0123456789]", true));
        mEditTextList.add(6, new AddressFormEditTextVo(edtBranch, tvBranch, 6, "[A-Za-z ]", false));
        mEditTextList.add(7, new AddressFormEditTextVo(edtBankAddress, tvBankAddress, 7, "[A-Za-z ]", false));
        mEditTextList.add(8, new AddressFormEditTextVo(edtBankCity, tvCity, 8, "[A-Za-z ]", false));
        mEditTextList.add(9, new AddressFormEditTextVo(edtBankName2, tvBankName2, 9, "[A-Za-z ]", false));
        mEditTextList.add(10, new AddressFormEditTextVo(edtSwiftCode2, tvSwiftCode2, 10, "[0-9A-Za-z]", true));
    }

    /**
     * Adds one TextWatcher per entry; each watcher captures its own entry, so its callbacks style
     * and validate only that field.
     */
    private void addTextChangedListener() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            EditText editText = addressFormEditTextVo.getEditText();
            editText.addTextChangedListener(new TextWatcher() {
                private int changeStart;
                private int changeCount;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Records where the change starts and how many characters were inserted, so
                // afterTextChanged can locate the last inserted character, and clears the field's
                // error look on every change, programmatic ones included.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    changeStart = start;
                    changeCount = count;
                    setStatusDefault(addressFormEditTextVo);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Programmatic fills raise isSettingData, so only user edits reach the
                    // reporting and filtering below.
                    if (!isSettingData) {
                        if (editable.toString().length() > 0) {
                            // Tells the listener whether all starred fields now have text; a field
                            // emptied by the edit goes to the else branch and reports false
                            // without checking the others.
                            if (textChangeListener != null)
                                textChangeListener.onChanged(isDoneType());

                            if (addressFormEditTextVo.getCurrentType() == 2) {
                                error(addressFormEditTextVo, "");
                            }

                            // drop the last typed character if it does not match the field's allowed characters
                            int changeEnd = changeStart + changeCount;
                            // Only the last character of the inserted span is checked: typing "a1"
                            // into the bank name gives start 1 and count 1, so changeEnd is 2 and
                            // the character at index 1, "1", fails "[A-Za-z ]" and is removed. A
                            // deletion has count 0 and skips the check, and so does the nested
                            // callback triggered by the delete itself.
                            if (changeCount > 0 && (lang.equalsIgnoreCase("en") || addressFormEditTextVo.isValidationRequired())) {
                                if (!Pattern.compile(addressFormEditTextVo.getValidationRegex()).matcher(editable.toString().substring(changeEnd - 1, changeEnd)).matches()) {
                                    // Deleting in place keeps the cursor at the edit position.
                                    editable.delete(changeEnd - 1, changeEnd);
                                }
                            }

                        } else {
                            if (textChangeListener != null)
                                textChangeListener.onChanged(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Marks a field as failed: shows msg as a toast only when it is non-empty, swaps in the error
     * background, moves focus to the field, passes msg (even an empty one) to OnInfoError when a
     * listener is set, and sets the entry's type to 2.
     */
    private void error(AddressFormEditTextVo addressFormEditTextVo, String msg) {
        EditText editText = addressFormEditTextVo.getEditText();
        if (!msg.isEmpty())
            Utils.showToast(getContext(), msg);
        editText.setBackground(getResources().getDrawable(R.drawable.text_field_error));
        editText.requestFocus();
        if (spinnerFocusListener != null) spinnerFocusListener.OnInfoError(msg);
        addressFormEditTextVo.setCurrentType(2);
    }

    /**
     * Restores the default background and sets the entry's type to -1, the value that error()
     * replaces with 2.
     */
    private void setStatusDefault(AddressFormEditTextVo addressFormEditTextVo) {
        EditText editText = addressFormEditTextVo.getEditText();
        editText.setBackground(getResources().getDrawable(R.drawable.text_field_default));
        addressFormEditTextVo.setCurrentType(-1);
    }

    public void setTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface OnTextChangeListener {
        void onChanged(boolean isDone);
    }

    /**
     * Sets the text without raising isSettingData, so it runs the full afterTextChanged path like
     * a user edit, including reporting to the text listener.
     */
    public void setCurrency(String currency) {
        edtAccountCurrency.setText(currency);
    }

    /**
     * Reads every field trimmed. Name, bank name, branch, currency, city and SWIFT code are always
     * set, possibly to empty strings; account number, IBAN, address and the intermediary bank name
     * and SWIFT code are set only when non-empty, so empty ones keep whatever a new PaymentInfo
     * holds. The bank address is stored with setAddress, not as the postal address that
     * setPaymentInfo prefers.
     */
    public PaymentInfo getPaymentInfo() {
        PaymentInfo paymentInfo = new PaymentInfo();
        String holderName = edtHolderName.getText().toString().trim();
        String bankName = edtBankName.getText().toString().trim();
        String bankName2 = edtBankName2.getText().toString().trim();
        String city = edtBankCity.getText().toString().trim();
        String accountNumber = edtAccountNumber.getText().toString().trim();
        String currency = edtAccountCurrency.getText().toString().trim();
        String address = edtBankAddress.getText().toString().trim();
        String branch = edtBranch.getText().toString().trim();
        String swiftCode = edtSwiftCode.getText().toString().trim();
        String swiftCode2 = edtSwiftCode2.getText().toString().trim();
        String iban = edtIBan.getText().toString().trim();

        paymentInfo.setName(holderName);
        paymentInfo.setBankName(bankName);
        paymentInfo.setBranchAddress(branch);
        paymentInfo.setCurrency(currency);
        paymentInfo.setCity(city);
        paymentInfo.setSwiftCode(swiftCode);
        if (!accountNumber.equals("")) paymentInfo.setAccountNumber(accountNumber);
        if (!iban.equals("")) paymentInfo.setIban(iban);
        if (!address.equals("")) paymentInfo.setAddress(address);
        if (!swiftCode2.equals("")) paymentInfo.setIntermediary_swift_code(swiftCode2);
        if (!bankName2.equals("")) paymentInfo.setIntermediary_bank_name(bankName2);
        return paymentInfo;
    }

    /**
     * Treats a field as required when its hint, trimmed, contains "*", unlike checkErrorEditText,
     * which reads the label. Returns false at the first required field whose trimmed text is
     * empty, so whitespace-only text counts as empty, and true when every required field has text.
     */
    public boolean isDoneType() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            EditText editText = addressFormEditTextVo.getEditText();
            if (editText.getHint().toString().trim().contains("*") && editText.getText().toString().trim().equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears all highlights first so only the field failing now is marked, then checks starred
     * fields (star in the label) in list order and stops at the first failure, which error()
     * focuses. An empty required field fails with no toast; bank name, holder name, branch and
     * city must pass Helpers.isAcceptsAlphabetsOnly and the two SWIFT codes
     * Helpers.isAcceptsAlphabetsNumbersOnly, each failing with its own message. Returns true only
     * when no starred field fails.
     */
    public boolean checkErrorEditText() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            setStatusDefault(addressFormEditTextVo);
        }

        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {

            EditText editText = addressFormEditTextVo.getEditText();
            TextView textView = addressFormEditTextVo.getTextView();

            if (textView.getText().toString().trim().contains("*")) {
                if (Helpers.getString(editText).equalsIgnoreCase("")) {
                    error(addressFormEditTextVo, "");
                    return false;
                } else if (editText == edtBankName && !Helpers.isAcceptsAlphabetsOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_accepts_characters_only));
                    return false;
                } else if (editText == edtHolderName && !Helpers.isAcceptsAlphabetsOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_accepts_characters_only));
                    return false;
                } else if (editText == edtBranch && !Helpers.isAcceptsAlphabetsOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_accepts_characters_only));
                    return false;
                } else if (editText == edtBankCity && !Helpers.isAcceptsAlphabetsOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_accepts_characters_only));
                    return false;
                } else if ((editText == edtSwiftCode || editText == edtSwiftCode2) && !Helpers.isAcceptsAlphabetsNumbersOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_swift_code_invalid));
                    return false;
                } else {
                    setStatusDefault(addressFormEditTextVo);
                }
            } else {
                setStatusDefault(addressFormEditTextVo);
            }
        }
        return true;
    }

    /**
     * Callbacks for the host: OnInfoError receives the message passed to error(), and the SWIFT
     * and IBAN callbacks fire on taps of those fields.
     */
    public interface OnSpinnerFocusListener {

        void OnInfoError(String data);

        void OnCurrencyClick(String s);

        void OnSwiftCodeClick();

        void OnIBanClick();
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener spinnerFocusListener) {
        this.spinnerFocusListener = spinnerFocusListener;
    }

    /**
     * Not guarded by isSettingData, so the watcher filters and reports this change like a user
     * edit.
     */
    public void setIBan(String iBan) {
        edtIBan.setText(iBan);
    }
}
