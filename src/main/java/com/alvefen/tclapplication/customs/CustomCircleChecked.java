/*
 * Inflates the circle layout, reads optional XML attributes for the help icon, the starting state
 * and the text, then keeps a checked flag that the icon mirrors through showState. Each tap flips
 * the flag, redraws and only then notifies the listener, so isChecked already returns the new
 * value inside the callback.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomCircleCheckedBinding;

/**
 * A round check box with its text (for example "I agree to the terms"). A tap toggles it and
 * tells the listener the new state.
 */
public class CustomCircleChecked extends LinearLayout {

    private final CustomCircleCheckedBinding binding;
    private boolean checked = false;
    private OnCircleClickListener onCircleClickListener;

    public CustomCircleChecked(Context context) {
        this(context, null);
    }

    public CustomCircleChecked(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomCircleCheckedBinding.inflate(LayoutInflater.from(context), this, true);
        // Defaults for a view built from code with no attributes: help hidden and unchecked, with
        // the layout's own text kept.
        boolean showHelp = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleChecked);
            try {
                showHelp = a.getBoolean(R.styleable.CustomCircleChecked_circle_check_help_isShow, false);
                checked = a.getBoolean(R.styleable.CustomCircleChecked_circle_checked, false);
                String content = a.getString(R.styleable.CustomCircleChecked_circle_checked_content);
                if (content != null) binding.circleCheckedContent.setText(content);
            } finally {
                // Recycled in finally so the typed array is released even if reading an attribute
                // throws.
                a.recycle();
            }
        }
        binding.circleHelp.setVisibility(showHelp ? VISIBLE : GONE);
        // Draws the starting state, which may have come from XML rather than from a tap.
        showState();
        binding.circleChecked.setOnClickListener(v -> {
            checked = !checked;
            showState();
            if (onCircleClickListener != null) onCircleClickListener.onClick(checked);
        });
    }

    private void showState() {
        binding.iconCircleChecked.setImageResource(checked ? R.drawable.circle_focus : R.drawable.circle_default);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(boolean isSelected);
    }
}
