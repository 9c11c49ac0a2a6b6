/*
 * A plain LinearLayout, horizontal by default, with no behaviour of its own; the two constructors
 * let it be built in code or inflated from XML.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screen's top bar container (activity_home's myToolbar).
 */
public class CustomHomeToolbar extends LinearLayout {

    public CustomHomeToolbar(Context context) {
        super(context);
    }

    public CustomHomeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
