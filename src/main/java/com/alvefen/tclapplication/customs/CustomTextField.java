/*
 * Inflates a label, an edit text, a length counter and an error line, and configures them from XML
 * attributes. The attributes cover max lines, input type, allowed characters, hint, password
 * masking, label text, colour and visibility, and whether the error line shows. The counter is
 * always hidden, and getString reads the field's text back trimmed.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomTextFieldBinding;

/**
 * A labelled text field with an error line under it (verification codes, phone numbers). The
 * layout sets its label, hint, input type, allowed digits and whether it hides a password.
 */
public class CustomTextField extends LinearLayout {

    private final CustomTextFieldBinding binding;

    public CustomTextField(Context context) {
        this(context, null);
    }

    public CustomTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomTextFieldBinding.inflate(LayoutInflater.from(context), this, true);
        // Always hidden; nothing here ever shows it.
        binding.numberOfTextLength.setVisibility(GONE);
        // Kept outside the attribute block so the error line is hidden when no attributes are
        // given.
        boolean errorVisible = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextField);
            try {
                if (a.hasValue(R.styleable.CustomTextField_android_maxLines)) {
                    // Set only when the attribute exists, so the layout's own value stays
                    // otherwise.
                    binding.editText.setMaxLines(a.getInt(R.styleable.CustomTextField_android_maxLines, 1));
                }
                if (a.hasValue(R.styleable.CustomTextField_android_inputType)) {
                    binding.editText.setInputType(a.getInt(R.styleable.CustomTextField_android_inputType, InputType.TYPE_CLASS_TEXT));
                }
                String digits = a.getString(R.styleable.CustomTextField_android_digits);
                // Applied after the input type because setInputType installs its own key listener.
                // In this order the character restriction is the one that stays.
                if (digits != null) setDigits(digits);
                errorVisible = a.getBoolean(R.styleable.CustomTextField_text_field_error_message_visible, false);
                // Set even when absent, so a missing hint attribute clears any layout hint.
                binding.editText.setHint(a.getString(R.styleable.CustomTextField_text_field_hint));
                if (a.getBoolean(R.styleable.CustomTextField_text_field_is_password, false)) {
                    // Masks the text without changing the input type.
                    binding.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String label = a.getString(R.styleable.CustomTextField_text_field_label);
                if (label != null) binding.label.setText(label);
                if (a.hasValue(R.styleable.CustomTextField_text_field_label_color)) {
                    // The fallback 0 is never used, because hasValue guards the call.
                    binding.label.setTextColor(a.getColor(R.styleable.CustomTextField_text_field_label_color, 0));
                }
                // The label is visible unless the attribute turns it off.
                binding.label.setVisibility(a.getBoolean(R.styleable.CustomTextField_text_field_label_visible, true) ? VISIBLE : GONE);
            } finally {
                a.recycle();
            }
        }
        binding.errorMessage.setVisibility(errorVisible ? VISIBLE : GONE);
    }

    /** Only these characters can be typed. */
    public void setDigits(String digits) {
        // Replaces the key listener. For example, "0123456789" lets only digits be typed, though
        // text set from code is not filtered by it.
        binding.editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /** The trimmed text. */
    public String getString() {
        // Gives "" instead of failing when the text is null. Leading and trailing spaces are
        // dropped, so "  12 " gives "12".
        return binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
    }
}
