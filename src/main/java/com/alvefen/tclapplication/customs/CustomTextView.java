/*
 * Passes every constructor straight to AppCompatTextView and adds no behaviour of its own.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view. Layouts use it where a plain TextView would do; it adds nothing the
 * callers need beyond the AppCompat text view.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a style attribute reach the AppCompat text view when a caller supplies one.
     */
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
