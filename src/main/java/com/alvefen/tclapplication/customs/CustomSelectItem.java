/*
 * Inflates the pick-list row layout into this view. Its one option is a background resource read
 * from XML attributes, which it applies to the row's container.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomSelectItemBinding;

/**
 * A row of a pick list (brands): a name and a tick for the selected row.
 */
public class CustomSelectItem extends LinearLayout {

    public CustomSelectItem(Context context) {
        this(context, null);
    }

    public CustomSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attach set to true, so the row layout becomes this LinearLayout's child.
        CustomSelectItemBinding binding = CustomSelectItemBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSelectItem);
            try {
                int background = a.getResourceId(R.styleable.CustomSelectItem_select_item_background_default, 0);
                // A resource id of 0 means the attribute was not set, and the layout's own
                // background is kept.
                if (background != 0) binding.containSelectItem.setBackgroundResource(background);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }
}
