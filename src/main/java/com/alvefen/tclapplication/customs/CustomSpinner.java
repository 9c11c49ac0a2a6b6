/*
 * Inflates a name label and a value field, and takes the name and hint from XML attributes. It
 * never shows a picker itself. A tap anywhere on the root row calls CustomSpinnerClickListener,
 * and the screen puts the picked value back with setSpinnerSelected.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomSpinnerBinding;

/**
 * A drop-down field: its name above, the selected value (or the hint) beside a down arrow. A tap
 * asks the screen to open its picker; the screen shows the choice with setSpinnerSelected.
 */
public class CustomSpinner extends LinearLayout {

    private final CustomSpinnerBinding binding;
    private CustomSpinnerClickListener customSpinnerClickListener;

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomSpinnerBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSpinner);
            try {
                String name = a.getString(R.styleable.CustomSpinner_spinner_name);
                if (name != null) binding.itemName.setText(name);
                // Set even when the attribute is absent, so a null hint clears any hint from the
                // layout.
                binding.spinner.setHint(a.getString(R.styleable.CustomSpinner_spinner_hint));
            } finally {
                a.recycle();
            }
        }
        // With no listener set, taps do nothing.
        binding.rootItem.setOnClickListener(v -> {
            if (customSpinnerClickListener != null) customSpinnerClickListener.onSpinnerClick();
        });
    }

    public void setSpinnerSelected(String value) {
        // The text replaces the hint. Passing an empty string brings the hint back, since a text
        // view shows its hint only while its text is empty.
        binding.spinner.setText(value);
    }

    public void setCustomSpinnerClickListener(CustomSpinnerClickListener listener) {
        this.customSpinnerClickListener = listener;
    }

    public interface CustomSpinnerClickListener {
        void onSpinnerClick();
    }
}
