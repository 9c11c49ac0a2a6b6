/*
 * Keeps a checked flag and draws it through showState after construction and after each
 * setChecked; nothing else writes the flag.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomCircleDeliveryCheckedBinding;

/**
 * A radio circle for one choice among several (delivery or pick-up, a cheque option). A tap does
 * not change it: the listener hears the state the tap asks for and the screen sets the circles of
 * the group with setChecked.
 */
public class CustomCircleDeliveryChecked extends LinearLayout {

    private final CustomCircleDeliveryCheckedBinding binding;
    private boolean checked = false;
    private OnCircleClickListener onCircleClickListener;

    public CustomCircleDeliveryChecked(Context context) {
        this(context, null);
    }

    public CustomCircleDeliveryChecked(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomCircleDeliveryCheckedBinding.inflate(LayoutInflater.from(context), this, true);
        showState();
        binding.circleChecked.setOnClickListener(v -> {
            // Sends the opposite of the current state without storing it; if the listener never
            // calls setChecked the circle stays as it was, and with no listener a tap does
            // nothing.
            if (onCircleClickListener != null) onCircleClickListener.onClick(!checked);
        });
    }

    public void setChecked(boolean checked) {
        // Always stores and redraws, even when the value is unchanged, so a screen can set every
        // circle of a group after each tap.
        this.checked = checked;
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    private void showState() {
        binding.iconCircleChecked.setImageResource(checked ? R.drawable.circle_focus : R.drawable.circle_default);
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(boolean checked);
    }
}
