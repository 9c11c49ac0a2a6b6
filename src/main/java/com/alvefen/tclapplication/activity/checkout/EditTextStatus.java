/*
 * Pairs an EditText with an int status type, either TYPE_DEFAULT (-1) or TYPE_ERROR (2), so
 * callers can record and look up each field's state.
 */
package com.alvefen.tclapplication.activity.checkout;

import android.widget.EditText;

public class EditTextStatus {

    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_ERROR = 2;




    private EditText editText;
    private int currentType; // e.g. TYPE_DEFAULT or TYPE_ERROR

    /**
     * The type is stored as given; no check limits it to the two constants.
     */
    public EditTextStatus(EditText editText,int type) {
        this.editText = editText;
        this.currentType = type;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }
}
