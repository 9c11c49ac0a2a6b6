/*
 * Builds a label, one e-mail field and a hidden error line in code. Every edit resets the field to
 * its normal look and reports the trimmed text to an optional listener, so an error stays visible
 * only until the user types. checkErrorEditText and setMailBoxLayerError both go through error(),
 * which marks the field, focuses it and shows the message. getPaymentInfo wraps the trimmed
 * address in a new PaymentInfo.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.fragment.my_account.my_profile.PersonalPayment.Object.PaymentInfo;

/**
 * The PayPal payout form: the PayPal e-mail. checkErrorEditText wants a well-formed address;
 * setMailBoxLayerError shows the server's e-mail check refusing it.
 *
 * No layout of this form is recorded, so its views are built here.
 */
public class CustomPaypalForm extends LinearLayout {

    private final EditText etPaypalId;
    private final TextView tvError;
    /**
     * Optional; while null, edits are not reported.
     */
    private OnEmailChangeListener emailChangeListener;

    public CustomPaypalForm(Context context) {
        this(context, null);
    }

    public CustomPaypalForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        label.setText(R.string.hint_email);
        addView(label);
        etPaypalId = new EditText(context);
        etPaypalId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etPaypalId.setSingleLine(true);
        etPaypalId.setHint(R.string.enter_paypal_id);
        etPaypalId.setBackgroundResource(R.drawable.text_field_default);
        addView(etPaypalId, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvError = new TextView(context);
        tvError.setVisibility(GONE);
        addView(tvError);
        etPaypalId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears any error on every change, including text put in by setPaymentId.
                setDefault();
                // Sent trimmed, the same as getEmail and getPaymentInfo return.
                if (emailChangeListener != null) emailChangeListener.onChanged(s.toString().trim());
            }
        });
    }

    private String getEmail() {
        return etPaypalId.getText().toString().trim();
    }

    /** Fills the form with a stored PayPal payout method. */
    public void setPaymentId(PaymentInfo paymentInfo) {
        // setText fires the watcher, so filling the form also notifies the listener and clears any
        // shown error.
        etPaypalId.setText(paymentInfo.getPaypalId());
    }

    public PaymentInfo getPaymentInfo() {
        // A new object that holds only the PayPal id; its other fields keep their defaults.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setPaypalId(getEmail());
        return paymentInfo;
    }

    public boolean checkErrorEditText() {
        // Reset first, so a check that passes leaves no error from an earlier one.
        setDefault();
        if (getEmail().isEmpty()) {
            // Empty and malformed addresses get different messages. Input of only spaces trims to
            // empty and gets the empty message.
            return error(R.string.msg_empty_email_address);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
            return error(R.string.enter_paypal_id);
        }
        return true;
    }

    /** The server's e-mail check refused the address (CommonError's MAILBOXLAYER codes). */
    public void setMailBoxLayerError(int errorCode) {
        error(R.string.enter_paypal_id);
    }

    private void setDefault() {
        etPaypalId.setBackgroundResource(R.drawable.text_field_default);
        tvError.setVisibility(GONE);
    }

    /**
     * Always returns false, so the checks can return error(...) directly. requestFocus moves the
     * cursor into the field.
     */
    private boolean error(int message) {
        etPaypalId.setBackgroundResource(R.drawable.text_field_error);
        etPaypalId.requestFocus();
        tvError.setText(message);
        tvError.setVisibility(VISIBLE);
        return false;
    }

    public void setEmailChangeListener(OnEmailChangeListener listener) {
        this.emailChangeListener = listener;
    }

    public interface OnEmailChangeListener {
        void onChanged(String email);
    }
}
