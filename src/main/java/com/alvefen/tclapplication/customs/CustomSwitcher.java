/*
 * Flips a boolean on each tap of the select layout and mirrors it by showing exactly one of two
 * images. The starting state comes from the switch_on attribute. setChecked turns it on in code
 * without a callback, while a tap reports the new state to OnSwitcherClickListener.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomSwitcherBinding;

/**
 * An on/off switch: the "on" or the "off" image shows. A tap flips it and tells the listener the
 * new state.
 */
public class CustomSwitcher extends RelativeLayout {

    private final CustomSwitcherBinding binding;
    /**
     * The one source of truth; the two images only reflect it through showState.
     */
    private boolean checked = false;
    private OnSwitcherClickListener onSwitcherClickListener;

    public CustomSwitcher(Context context) {
        this(context, null);
    }

    public CustomSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomSwitcherBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitcher);
            try {
                checked = a.getBoolean(R.styleable.CustomSwitcher_switch_on, false);
            } finally {
                a.recycle();
            }
        }
        // Called even without attributes, so the images always match the starting state of off.
        showState();
        binding.selectLayout.setOnClickListener(v -> {
            // The value flips before the callback, so the listener receives the new state. For
            // example, off becomes on and onClick(true) is called.
            checked = !checked;
            showState();
            if (onSwitcherClickListener != null) onSwitcherClickListener.onClick(checked);
        });
    }

    private void showState() {
        binding.switcherPayAndReserveOn.setVisibility(checked ? VISIBLE : GONE);
        binding.switcherPayAndReserveOff.setVisibility(checked ? GONE : VISIBLE);
    }

    /** Turns the switch on without telling the listener. */
    public void setChecked() {
        // There is no matching call to turn it off in code; only a tap turns it off.
        checked = true;
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * May be null, in which case taps still flip the switch but report nothing.
     */
    public void setOnSwitcherClickListener(OnSwitcherClickListener listener) {
        this.onSwitcherClickListener = listener;
    }

    public interface OnSwitcherClickListener {
        void onClick(boolean isChecked);
    }
}
