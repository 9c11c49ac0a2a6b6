/*
 * Inflates the card layout, sets each field's input rules in code, and attaches watchers that
 * regroup the number into fours and rewrite the expiry as MM/YY while the user types. A shared
 * formatting flag stops a watcher from reacting to its own rewrite. Every edit clears that field's
 * error mark and the message, then reports completeness through OnFinishField; the number watcher
 * also reports each change of the first six digits. Getters return trimmed text, and
 * checkErrorEditText relies on passesLuhn and isValidExpiry.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomFormCreditCardBinding;

import java.util.Calendar;

/**
 * The card form of the payment step: card number, expiry (MM/YY), CVV and the name on the card.
 * checkFinishField says whether every field is filled; checkErrorEditText then checks each field
 * (a card number of 13 to 19 digits passing the Luhn check, a month 01-12 not in the past, a CVV
 * of 3 or 4 digits, a name of letters), marks the first wrong one and shows why. The screen hears
 * about focus on the expiry field, the CVV help icon, and the card's first six digits (BIN) as
 * they are typed, for bank offers.
 */
public class CustomCreditCardForm extends LinearLayout {

    private final CustomFormCreditCardBinding binding;
    private OnSpinnerFocusListener spinnerFocusListener;
    /**
     * The six-digit prefix last reported, or null when fewer than six digits were typed; it lets
     * the listener hear only changes rather than every keystroke.
     */
    private String lastBin = null;
    /**
     * Set while a watcher rewrites its own Editable; replace calls afterTextChanged again, and the
     * early return stops that nested call from reformatting or notifying.
     */
    private boolean formatting = false;

    public CustomCreditCardForm(Context context) {
        this(context, null);
    }

    public CustomCreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomFormCreditCardBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cardNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A number field takes digits only; the spaces and the slash the form adds are let in.
        binding.cardNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        // 19 digits and the spaces between groups of four.
        binding.cardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
        binding.expiryMMYY.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.expiryMMYY.setKeyListener(DigitsKeyListener.getInstance("0123456789/"));
        // Five characters hold MM/YY, slash included.
        binding.expiryMMYY.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        binding.expiryMMYY.setHint(R.string.expiry_cc);
        // The password variation masks the digits as they are typed.
        binding.cvv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        binding.cvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        binding.cvv.setHint(R.string.hint_cvv);
        binding.nameOnCard.setHint(R.string.hint_card_name);
        binding.errorMessage.setVisibility(GONE);
        setCheckErrorEditText(false);

        binding.cardNumber.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before every fourth digit after the first, so 4111111111111111
                    // becomes 4111 1111 1111 1111.
                    if (i > 0 && i % 4 == 0) grouped.append(' ');
                    grouped.append(digits.charAt(i));
                }
                // Rewrites only when the grouping differs, so text that is already grouped causes
                // no replace.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
                // For the text 4111 11 the digits are 411111, giving that BIN; with five digits
                // the BIN is null.
                String bin = digits.length() >= 6 ? digits.substring(0, 6) : null;
                // Fires when the prefix appears, disappears or differs; equal prefixes and null
                // followed by null stay quiet, so deleting below six digits sends null once.
                if (spinnerFocusListener != null && (bin == null ? lastBin != null : !bin.equals(lastBin))) {
                    spinnerFocusListener.OnCardNumberCitiBankCheck(bin);
                }
                lastBin = bin;
                onFieldChanged(binding.cardNumber);
            }
        });
        binding.expiryMMYY.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                String digits = s.toString().replaceAll("[^0-9]", "");
                // Puts the slash after the second digit: typed 1225 becomes 12/25, while 12 stays
                // without a slash.
                String text = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                if (!text.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), text);
                    formatting = false;
                }
                // Fires whenever the digit count is exactly two, also when deleting back from
                // 12/2, which becomes 12 and fires again.
                if (digits.length() == 2 && spinnerFocusListener != null) spinnerFocusListener.OnExpiryYYFocus();
                onFieldChanged(binding.expiryMMYY);
            }
        });
        binding.expiryMMYY.setOnFocusChangeListener((v, hasFocus) -> {
            // Any focus gain counts as month focus, even when a month is already typed.
            if (hasFocus && spinnerFocusListener != null) spinnerFocusListener.OnExpiryMMFocus();
        });
        binding.cvv.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged(binding.cvv);
            }
        });
        binding.nameOnCard.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged(binding.nameOnCard);
            }
        });
        binding.ivCvvInfo.setOnClickListener(v -> {
            if (spinnerFocusListener != null) spinnerFocusListener.OnCvvHelpClicked();
        });
    }

    /**
     * Shared tail of every watcher: the edited field loses its error mark, the message hides, and
     * the listener gets the current checkFinishField result.
     */
    private void onFieldChanged(EditText field) {
        field.setBackgroundResource(R.drawable.text_field_default);
        binding.errorMessage.setVisibility(GONE);
        if (spinnerFocusListener != null) spinnerFocusListener.OnFinishField(checkFinishField());
    }

    private static String text(EditText editText) {
        // Null-safe and trimmed, so every getter and check sees text without leading or trailing
        // spaces.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** The card number's digits, without the spaces shown between groups. */
    public String getCardNumber() {
        return text(binding.cardNumber).replaceAll("[^0-9]", "");
    }

    /** The expiry as typed, MM/YY. */
    public String getExpiryDate() {
        return text(binding.expiryMMYY);
    }

    public String getMonth() {
        String expiry = getExpiryDate();
        // At most two characters; with one digit typed, that digit alone is returned.
        return expiry.length() >= 2 ? expiry.substring(0, 2) : expiry;
    }

    /** The expiry year's two digits. */
    public String getYear() {
        String expiry = getExpiryDate();
        // Everything after the slash at index 2, so 12/25 gives 25 and 12/ gives an empty string.
        return expiry.length() > 3 ? expiry.substring(3) : "";
    }

    public String getCVV() {
        return text(binding.cvv);
    }

    public String getCardName() {
        return text(binding.nameOnCard);
    }

    /** Every field holds something. */
    public boolean checkFinishField() {
        return !getCardNumber().isEmpty() && !getExpiryDate().isEmpty() && !getCVV().isEmpty() && !getCardName().isEmpty();
    }

    /**
     * Checks the fields in order and stops at the first wrong one, which gets the error
     * background while the message under the form says why.
     */
    public boolean checkErrorEditText() {
        // Clears all marks first, so at most one field shows an error afterwards.
        setCheckErrorEditText(false);
        String number = getCardNumber();
        // Length is measured on bare digits, so the 23-character field limit with spaces still
        // allows 19-digit numbers.
        if (number.length() < 13 || number.length() > 19 || !passesLuhn(number)) {
            return error(binding.cardNumber, R.string.error_card_number);
        }
        if (!isValidExpiry(getExpiryDate())) {
            return error(binding.expiryMMYY, R.string.error_expiration_date);
        }
        String cvv = getCVV();
        if (!cvv.matches("[0-9]{3,4}")) {
            return error(binding.cvv, R.string.error_cvv);
        }
        // Any Unicode letter plus space, dot, apostrophe and hyphen, at least one character, so an
        // empty name fails too.
        if (!getCardName().matches("[\\p{L} .'-]+")) {
            return error(binding.nameOnCard, R.string.msg_enter_validate_name);
        }
        return true;
    }

    private boolean error(EditText field, int message) {
        field.setBackgroundResource(R.drawable.text_field_error);
        field.requestFocus();
        // The message goes into the errorMessage view under the form; no toast is shown.
        setErrorMessage(getResources().getString(message));
        return false;
    }

    static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        // Walks from the rightmost digit, doubling every second one and taking 9 off results above
        // 9; for 4111111111111111 the doubled 4 gives 8, seven doubled 1s give 14 and eight plain
        // 1s give 8, so the sum is 30 and it passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    /** MM/YY with a real month, and not before the current month. */
    static boolean isValidExpiry(String expiry) {
        // The pattern rejects months 00 and 13 and a missing slash before parsing, so parseInt
        // only sees digits.
        if (!expiry.matches("(0[1-9]|1[0-2])/[0-9]{2}")) return false;
        int month = Integer.parseInt(expiry.substring(0, 2));
        // Two-digit years are read as 2000 to 2099.
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        // The current month still passes: if now is month 6 of year Y, 06 of Y is accepted and 05
        // of Y is not.
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    /** With false, clears the error marks and the message (the form is no longer in use). */
    public void setCheckErrorEditText(boolean showErrors) {
        if (showErrors) {
            // With true this runs the full check but drops its result.
            checkErrorEditText();
            return;
        }
        for (EditText field : new EditText[]{binding.cardNumber, binding.expiryMMYY, binding.cvv, binding.nameOnCard}) {
            field.setBackgroundResource(R.drawable.text_field_default);
        }
        binding.errorMessage.setVisibility(GONE);
    }

    public void setErrorMessage(String message) {
        binding.errorMessage.setText(message);
        binding.errorMessage.setVisibility(VISIBLE);
    }

    public void setSpinnerFocusListener(OnSpinnerFocusListener listener) {
        this.spinnerFocusListener = listener;
    }

    public interface OnSpinnerFocusListener {
        void OnFinishField(boolean result);

        void OnIcCardNumberClicked();

        void OnCardNumberCitiBankCheck(String cardNo);

        void OnExpiryMMFocus();

        void OnExpiryYYFocus();

        void OnCvvHelpClicked();
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
