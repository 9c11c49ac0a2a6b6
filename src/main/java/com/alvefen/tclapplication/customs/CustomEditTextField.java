/*
 * Inflates a label and an edit text, wraps them in simple getters and setters, and attaches one
 * watcher that resets the error background and forwards the text on each change. Focus requests on
 * the container go to the inner edit text.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomEditTextFieldBinding;

/**
 * A labelled text field of the profile and developer forms. setEditTextError marks the field
 * with the error background until setEditTextDefault or the next typing clears it.
 */
public class CustomEditTextField extends LinearLayout {

    private final CustomEditTextFieldBinding binding;
    private OnTextChangedLister onTextChangedLister;

    public CustomEditTextField(Context context) {
        this(context, null);
    }

    public CustomEditTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomEditTextFieldBinding.inflate(LayoutInflater.from(context), this, true);
        setEditTextDefault();
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including one made through setText, clears an earlier error mark
                // before the listener runs, so the listener can mark the field again.
                setEditTextDefault();
                // The listener gets the raw text with spaces, unlike getString.
                if (onTextChangedLister != null) onTextChangedLister.onTextChanged(s.toString());
            }
        });
    }

    /** The trimmed text. */
    public String getString() {
        return binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    /** Puts the cursor at the end of text (the text the field holds). */
    public void setSelection(String text) {
        // Clamped to the field's length, so a text longer than the field holds does not throw;
        // only the argument's length is used.
        binding.editText.setSelection(Math.min(text.length(), binding.editText.length()));
    }

    public void setEditTextLabel(String label) {
        binding.label.setText(label);
    }

    public void setEditTextDefault() {
        binding.editText.setBackgroundResource(R.drawable.text_field_default);
    }

    public void setEditTextError() {
        binding.editText.setBackgroundResource(R.drawable.text_field_error);
    }

    /** A field that is not focusable shows its value but cannot be edited. */
    public void setEditTextFocusable(boolean focusable) {
        binding.editText.setFocusable(focusable);
        binding.editText.setFocusableInTouchMode(focusable);
        // Disabling as well makes the field look and behave inactive, not only refuse focus.
        binding.editText.setEnabled(focusable);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Returns the inner field's result, so false means the edit text could not take focus.
        return binding.editText.requestFocus(direction, previouslyFocusedRect);
    }

    public void setOnTextChangedLister(OnTextChangedLister listener) {
        this.onTextChangedLister = listener;
    }

    public interface OnTextChangedLister {
        void onTextChanged(String str);
    }
}
