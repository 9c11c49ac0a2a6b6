/*
 * Builds a shorter bank transfer form as a compound LinearLayout with five label/input pairs: bank
 * name, account holder, IBAN, currency and SWIFT code. Each input is registered in a list of
 * AddressFormEditTextVo entries with an empty pattern and a false flag. Its text watcher only
 * reports to an OnTextChangeListener whether every starred field is filled and clears an error
 * look on the next edit, so no characters are filtered while typing. setPaymentInfo and reset
 * raise isSettingData so their text changes are not reported. getPaymentInfo reads the fields into
 * a PaymentInfo, and checkErrorEditText checks starred fields and highlights the first failure.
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
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;
import com.alvefen.tclapplication.object.AddressFormEditTextVo;
import com.alvefen.tclapplication.object.CountryCode;
import com.alvefen.tclapplication.utility.Helpers;
import com.alvefen.tclapplication.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class CustomBankTransferFormForUAE extends LinearLayout {

    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.bankName)
    EditText edtBankName;
    @BindView(R.id.tvIbanNumber)
    TextView tvIbanNumber;
    @BindView(R.id.iBan)
    EditText edtIBan;
    @BindView(R.id.tvAccountHolder)
    TextView tvAccountHolder;
    @BindView(R.id.holderName)
    EditText edtHolderName;
    @BindView(R.id.tvCurrency)
    TextView tvCurrency;
    @BindView(R.id.accountCurrency)
    EditText edtAccountCurrency;
    @BindView(R.id.tvSwiftCode)
    TextView tvSwiftCode;
    @BindView(R.id.swiftCode)
    EditText edtSwiftCode;

    /**
     * Five entries in fixed order; isDoneType and checkErrorEditText stop at the first failing one
     * in this order.
     */
    private List<AddressFormEditTextVo> mEditTextList;
    private OnTextChangeListener textChangeListener;
    /**
     * Raised during programmatic fills so afterTextChanged skips listener reporting and error
     * clearing.
     */
    private boolean isSettingData = false;
    private OnSpinnerFocusListener spinnerFocusListener;

    /**
     * Views must be bound before createNewEditTextList stores them; the default currency is set
     * after the watchers exist, while no text listener is set yet.
     */
    public CustomBankTransferFormForUAE(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_form_bank_transfer_for_uae, this, true);
        ButterKnife.bind(this, view);

        createNewEditTextList();
        addTextChangedListener();
        edtAccountCurrency.setText(getCurrency());
    }

    @OnClick(R.id.swiftCode)
    public void swiftCodeClick() {
        if (spinnerFocusListener != null) spinnerFocusListener.OnSwiftCodeClick();
    }

    @OnClick(R.id.iBan)
    public void iBanCLick() {
        if (spinnerFocusListener != null) spinnerFocusListener.OnIBanClick();
    }

    /**
     * Fills only fields whose value is non-null and non-empty, leaving the others unchanged;
     * currency "AE" becomes "AED", and a missing currency falls back to getCurrency(). paymentInfo
     * must not be null.
     */
    public void setPaymentInfo(PaymentInfo paymentInfo) {
        isSettingData = true;
        if (paymentInfo.getName() != null && !paymentInfo.getName().equals(""))
            edtHolderName.setText(paymentInfo.getName());

        if (paymentInfo.getBankName() != null && !paymentInfo.getBankName().equals(""))
            edtBankName.setText(paymentInfo.getBankName());

        if (paymentInfo.getIban() != null && !paymentInfo.getIban().equals(""))
            edtIBan.setText(paymentInfo.getIban());

        if (paymentInfo.getSwiftCode() != null && !paymentInfo.getSwiftCode().equals(""))
            edtSwiftCode.setText(paymentInfo.getSwiftCode());

        if (paymentInfo.getCurrency() != null && !paymentInfo.getCurrency().equals("")) {
            if (paymentInfo.getCurrency().equals("AE")) {
                edtAccountCurrency.setText("AED");
            } else {
                edtAccountCurrency.setText(paymentInfo.getCurrency());
            }
        } else {
            edtAccountCurrency.setText(getCurrency());
        }
        isSettingData = false;
    }

    /**
     * Clears holder name, bank name and IBAN and puts the default currency back, while the SWIFT
     * code keeps its text. The entry list is rebuilt and watchers are attached again with the flag
     * raised, so none of these changes are reported.
     */
    public void reset(){
         isSettingData = true;
        edtHolderName.setText("");
        edtBankName.setText("");
        edtIBan.setText("");
        edtAccountCurrency.setText(getCurrency());
        createNewEditTextList();
        addTextChangedListener();
        isSettingData = false;
    }

    /**
     * First CountryCode's currency, or an empty string when the list is null or empty.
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
     * Entries carry an empty pattern and a false flag, which this form's watcher does not read;
     * the third argument equals the list index.
     */
    private void createNewEditTextList() {
        mEditTextList = new ArrayList<>();
        mEditTextList.add(0, new AddressFormEditTextVo(edtBankName, tvBankName, 0, "", false));
        mEditTextList.add(1, new AddressFormEditTextVo(edtHolderName, tvAccountHolder, 1, "", false));
        mEditTextList.add(2, new AddressFormEditTextVo(edtIBan, tvIbanNumber, 2, "", false));
        mEditTextList.add(3, new AddressFormEditTextVo(edtAccountCurrency, tvCurrency, 3, "", false));
        mEditTextList.add(4, new AddressFormEditTextVo(edtSwiftCode, tvSwiftCode, 4, "", false));
    }

    private void addTextChangedListener() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            EditText editText = addressFormEditTextVo.getEditText();
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // For a user edit, reports isDoneType() when the field still has text and false
                // when it was emptied. In the non-empty case it also restores the default look of
                // a field that error() marked with type 2, so the highlight goes away once the
                // user types into it.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (!isSettingData) {
                        if (editable.toString().length() > 0) {
                            if (textChangeListener != null)
                                textChangeListener.onChanged(isDoneType());
                            if (addressFormEditTextVo.getCurrentType() == 2) {
                                setStatusDefault(addressFormEditTextVo);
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
     * Sets all five values trimmed, including empty strings, so an empty IBAN is stored as ""
     * rather than left unset.
     */
    public PaymentInfo getPaymentInfo() {
        PaymentInfo paymentInfo = new PaymentInfo();
        String holderName = edtHolderName.getText().toString().trim();
        String bankName = edtBankName.getText().toString().trim();
        String iBan = edtIBan.getText().toString().trim();
        String currency = edtAccountCurrency.getText().toString().trim();
        String swiftCode = edtSwiftCode.getText().toString().trim();

        paymentInfo.setName(holderName);
        paymentInfo.setBankName(bankName);
        paymentInfo.setCurrency(currency);
        paymentInfo.setIban(iBan);
        paymentInfo.setSwiftCode(swiftCode);

        return paymentInfo;
    }

    /**
     * Sets text without raising isSettingData, so the watcher reports the change to the text
     * listener as it would for a user edit.
     */
    public void setCurrency(String currency) {
        edtAccountCurrency.setText(currency);
    }

    /**
     * A field is required when its label text, trimmed, contains "*"; returns false at the first
     * required field whose trimmed text is empty, and true otherwise.
     */
    public boolean isDoneType() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            TextView textView = addressFormEditTextVo.getTextView();
            EditText editText = addressFormEditTextVo.getEditText();
            if (textView.getText().toString().trim().contains("*") && editText.getText().toString().trim().equals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets every field's look, then walks starred fields in list order and stops at the first
     * failure. An empty value fails with no toast; a holder name must pass
     * Helpers.isAcceptsAlphabetsOnly and the SWIFT code Helpers.isAcceptsAlphabetsNumbersOnly,
     * each with its own message. Required fields that pass keep the default look set by the first
     * loop.
     */
    public boolean checkErrorEditText() {
        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {
            setStatusDefault(addressFormEditTextVo);
        }

        for (AddressFormEditTextVo addressFormEditTextVo : mEditTextList) {

            TextView textView = addressFormEditTextVo.getTextView();
            EditText editText = addressFormEditTextVo.getEditText();

            if (textView.getText().toString().trim().contains("*")) {
                if (Helpers.getString(editText).isEmpty()) {
                    error(addressFormEditTextVo, "");
                    return false;
                } else if (editText == edtHolderName && !Helpers.getString(editText).isEmpty() && !Helpers.isAcceptsAlphabetsOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_accepts_characters_only));
                    return false;
                } else if (editText == edtSwiftCode && !Helpers.getString(editText).isEmpty() && !Helpers.isAcceptsAlphabetsNumbersOnly(Helpers.getString(editText))) {
                    error(addressFormEditTextVo, getResources().getString(R.string.msg_swift_code_invalid));
                    return false;
                }
            } else {
                setStatusDefault(addressFormEditTextVo);
            }
        }
        return true;
    }

    /**
     * Shows msg as a toast only when non-empty, applies the error background, focuses the field,
     * forwards msg to OnInfoError if a listener is set, and sets the entry's type to 2, which
     * afterTextChanged checks to clear the highlight.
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
     * Restores the default background and sets the entry's type to -1.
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
     * OnInfoError receives each message from error(); the SWIFT and IBAN callbacks fire on taps of
     * those fields.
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
     * Not guarded by isSettingData, so the watcher reports this change to the text listener.
     */
    public void setIBan(String iBan) {
        edtIBan.setText(iBan);
    }
}
