/*
 * Inflates the cart-count layout inside a frame and exposes two pass-through setters on it, one
 * for the badge container's visibility and one for the badge text.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.alvefen.tclapplication.databinding.CartCountViewBinding;

/**
 * The cart icon with a badge showing how many items the cart holds. The badge starts hidden;
 * callers show it with setCounterVisibility(VISIBLE) and set its number with setTextView.
 */
public class CustomCartCount extends FrameLayout {

    private final CartCountViewBinding binding;

    public CustomCartCount(Context context) {
        this(context, null);
    }

    public CustomCartCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CartCountViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Both constructors reach this line, because the one-argument form delegates with null
        // attrs, so the badge is hidden whether the view is built from code or from XML.
        binding.layoutCounter.setVisibility(GONE);
    }

    public void setCounterVisibility(int visibility) {
        binding.layoutCounter.setVisibility(visibility);
    }

    public void setTextView(String count) {
        // The string is shown exactly as given; nothing here parses it or limits it, so callers
        // decide how a large count is written.
        binding.count.setText(count);
    }
}
