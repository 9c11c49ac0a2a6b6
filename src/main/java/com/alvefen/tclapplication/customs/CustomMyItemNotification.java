/*
 * Inflates the notification row layout into this vertical container and exposes setters that each
 * change one view of the binding. The note under the name starts hidden and appears only through
 * setNameBellowVisible.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomNotificationButtonBinding;

/**
 * A notification row of the my items and order detail screens: the row's name, a counter
 * (for example the number of quotations ready), an arrow and a line under the row. Taps go to the
 * row's own click listener.
 */
public class CustomMyItemNotification extends LinearLayout {

    private final CustomNotificationButtonBinding binding;

    public CustomMyItemNotification(Context context) {
        this(context, null);
    }

    public CustomMyItemNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = CustomNotificationButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden at start, so rows without a note take no extra height.
        binding.buttonMyAccountNameBelow.setVisibility(GONE);
    }

    /**
     * Returns the name view itself, so callers can style it beyond what the text setters offer.
     */
    public TextView getName() {
        return binding.buttonMyAccountName;
    }

    public void setButtonName(String name) {
        binding.buttonMyAccountName.setText(name);
    }

    /**
     * Takes a ready string; any number formatting is left to the caller.
     */
    public void setCounter(String counter) {
        binding.buttonMyAccountCounter.setText(counter);
    }

    public void setCounterTextColor(int color) {
        binding.buttonMyAccountCounter.setTextColor(color);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden counter frees its space in the row.
     */
    public void setCounterVisibility(boolean visible) {
        binding.buttonMyAccountCounter.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showLineBottom(boolean show) {
        binding.buttonMyAccountLineBottom.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows or hides the note under the row's name. */
    public void setNameBellowVisible(boolean visible) {
        binding.buttonMyAccountNameBelow.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Names the row after the super luxe sale. */
    public void setSuperLuxeSale() {
        binding.buttonMyAccountName.setText(R.string.super_luxe_sale);
    }
}
