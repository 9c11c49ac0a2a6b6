/*
 * Keeps one field and one button in step. removeMode, derived from the button's label, decides
 * whether a tap applies or removes the code, and any user edit turns the label back to Apply and
 * passes the trimmed text to the listener. settingCode lets the screen fill the field without the
 * edit being reported, and any text change hides a shown error.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomFormAddCartVoucherCodeBinding;

/**
 * The voucher code field of the voucher screen with its Apply / Remove button. The button applies
 * the typed code, or removes the applied one once the screen has shown the Remove label; typing a
 * new code turns it back into Apply. setVoucherError shows why a code was refused.
 */
public class CustomAddCartVoucherCode extends LinearLayout {

    private final CustomFormAddCartVoucherCodeBinding binding;
    private OnCartVoucherCodeListener listener;
    /**
     * True only while the button shows the Remove label; only setVoucherCTA sets it.
     */
    private boolean removeMode = false;
    /**
     * Set only while setVoucherCode's setText runs, during which the watcher is called
     * synchronously.
     */
    private boolean settingCode = false;

    public CustomAddCartVoucherCode(Context context) {
        this(context, null);
    }

    public CustomAddCartVoucherCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomFormAddCartVoucherCodeBinding.inflate(LayoutInflater.from(context), this, true);
        setVoucherCTA(getResources().getString(R.string.btn_voucher_apply));
        hideError();
        binding.edtVoucherCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the settingCode check, so even a filled-in code clears the previous
                // error.
                hideError();
                if (settingCode) return;
                // Setting the Apply label also clears removeMode, so the next tap applies the
                // edited code.
                if (removeMode) setVoucherCTA(getResources().getString(R.string.btn_voucher_apply));
                if (listener != null) listener.onTextChangeChange(s.toString().trim());
            }
        });
        binding.tvVoucherCta.setOnClickListener(v -> {
            if (listener == null) return;
            // Both calls pass the trimmed code, not the raw text in the field.
            if (removeMode) listener.onRemoveVoucher(getVoucherCode());
            else listener.onApplyVoucher(getVoucherCode());
        });
    }

    private void hideError() {
        binding.voucherCodeErrorLayout.setVisibility(GONE);
        binding.edtVoucherCode.setBackgroundResource(R.drawable.text_field_default);
    }

    /** The trimmed code in the field. */
    public String getVoucherCode() {
        // Returns an empty string rather than null when the field holds no text.
        return binding.edtVoucherCode.getText() == null ? "" : binding.edtVoucherCode.getText().toString().trim();
    }

    /** Fills the field without telling the listener. */
    public void setVoucherCode(String code) {
        settingCode = true;
        binding.edtVoucherCode.setText(code);
        settingCode = false;
    }

    /** The button's label; the Remove label makes the button remove the applied code. */
    public void setVoucherCTA(String text) {
        binding.tvVoucherCta.setText(text);
        // The mode follows the exact label text: any string other than the Remove resource means
        // Apply.
        removeMode = text.equals(getResources().getString(R.string.btn_voucher_remove));
    }

    public void setVoucherError(String message) {
        binding.tvVoucherError.setText(message);
        // Stays visible until the next text change calls hideError.
        binding.voucherCodeErrorLayout.setVisibility(VISIBLE);
        binding.edtVoucherCode.setBackgroundResource(R.drawable.voucher_invalid_background);
    }

    public void setListener(OnCartVoucherCodeListener listener) {
        this.listener = listener;
    }

    public interface OnCartVoucherCodeListener {
        void onTextChangeChange(String text);

        void onRemoveVoucher(String voucherCode);

        void onApplyVoucher(String voucher);
    }
}
