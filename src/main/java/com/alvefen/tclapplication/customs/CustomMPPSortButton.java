/*
 * Inflates its row layout and attaches it to itself. The binding is not kept, so the row offers no
 * setters, and its content and clicks come from the layout and the caller.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.databinding.CustomMppSortButtonBinding;

/**
 * One sort option row of the product list's sort panel.
 */
public class CustomMPPSortButton extends LinearLayout {

    public CustomMPPSortButton(Context context) {
        this(context, null);
    }

    public CustomMPPSortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomMppSortButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
