/*
 * Bundles an address form's EditText with a TextView, an int type, a validation regex and a flag
 * saying whether validation applies. Everything is fixed at construction except the type, which
 * setCurrentType can change later.
 */
package com.alvefen.tclapplication.object;

import android.widget.EditText;
import android.widget.TextView;

public class AddressFormEditTextVo {
    private boolean validationRequired;
    private int currentType;
    private EditText editText;
    /**
     * Held as a pattern string; this class does not match anything against it.
     */
    private String validationRegex;
    private TextView textView;

    public AddressFormEditTextVo(EditText editText, TextView textView, int currentType, String validationRegex, boolean validationRequired) {
        this.editText = editText;
        this.textView = textView;
        this.currentType = currentType;
        this.validationRegex = validationRegex;
        this.validationRequired = validationRequired;
    }

    public EditText getEditText() {
        return editText;
    }

    public int getCurrentType() {
        return currentType;
    }

    public boolean isValidationRequired() {
        return validationRequired;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public TextView getTextView() {
        return textView;
    }
}
