/*
 * Inflates the button layout with its three icons hidden, then applies the layout attributes.
 * These are the background, icons (shown only when a resource is given), the left icon size, the
 * name, bold, all caps, the text colour and the enabled state. enableClick does not block clicks;
 * it only records the state that callers check and dims the background. setCustomButton restyles
 * the button at run time.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomButtonBinding;

/**
 * The app's button: a name on a background, with optional icons. Clicks always reach the click
 * listener; callers ask isEnableClick() whether the button is enabled, and setEnable(false)
 * greys it out.
 */
public class CustomButton extends LinearLayout {

    /**
     * Opacity given to the background view while the button is disabled.
     */
    private static final float DISABLED_ALPHA = 0.4f;

    private final CustomButtonBinding binding;
    private boolean enableClick = true;

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // All three icons start hidden, so a button without icon attributes shows only its name.
        binding.buttonDrawableLeft.setVisibility(GONE);
        binding.buttonIconLeft.setVisibility(GONE);
        binding.buttonIconRight.setVisibility(GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);
            try {
                int background = a.getResourceId(R.styleable.CustomButton_button_background, 0);
                // 0 means the attribute is absent, which keeps the layout's own background.
                if (background != 0) binding.buttonBackground.setBackgroundResource(background);
                setIcon(binding.buttonDrawableLeft, a.getResourceId(R.styleable.CustomButton_button_drawable_left, 0));
                setIcon(binding.buttonIconLeft, a.getResourceId(R.styleable.CustomButton_button_icon, 0));
                setIcon(binding.buttonIconRight, a.getResourceId(R.styleable.CustomButton_button_icon_right, 0));
                // Applies to the drawable-left icon only; 0 or less keeps its layout size.
                int iconSize = a.getDimensionPixelSize(R.styleable.CustomButton_button_left_icon_size, 0);
                if (iconSize > 0) {
                    ViewGroup.LayoutParams lp = binding.buttonDrawableLeft.getLayoutParams();
                    lp.width = iconSize;
                    lp.height = iconSize;
                    binding.buttonDrawableLeft.setLayoutParams(lp);
                }
                String name = a.getString(R.styleable.CustomButton_button_name);
                if (name != null) binding.buttonName.setText(name);
                if (a.getBoolean(R.styleable.CustomButton_button_name_bold, false)) {
                    // Keeps the current typeface family and only adds bold.
                    binding.buttonName.setTypeface(binding.buttonName.getTypeface(), Typeface.BOLD);
                }
                binding.buttonName.setAllCaps(a.getBoolean(R.styleable.CustomButton_button_text_all_cap, false));
                // Checked with hasValue because the default colour 0 would otherwise make the text
                // transparent.
                if (a.hasValue(R.styleable.CustomButton_button_text_color)) {
                    binding.buttonName.setTextColor(a.getColor(R.styleable.CustomButton_button_text_color, 0));
                }
                // Defaults to enabled; without any attributes, enableClick also stays true.
                setEnable(a.getBoolean(R.styleable.CustomButton_button_clicked_enable, true));
            } finally {
                a.recycle();
            }
        }
    }

    private void setIcon(View icon, int resId) {
        if (resId != 0) {
            ((android.widget.ImageView) icon).setImageResource(resId);
            icon.setVisibility(VISIBLE);
        }
    }

    public void setButtonName(String name) {
        binding.buttonName.setText(name);
    }

    /**
     * Sets the name, the text colour (-1 keeps the current one), the left icon (0 for none) and
     * the background drawable.
     */
    public void setCustomButton(String name, int textColor, int iconLeft, int background) {
        binding.buttonName.setText(name);
        // -1 is also opaque white as a colour int, so white cannot be set through this call.
        if (textColor != -1) binding.buttonName.setTextColor(textColor);
        if (iconLeft != 0) {
            setIcon(binding.buttonIconLeft, iconLeft);
        } else {
            // With no icon given, the left icon is hidden, even if an attribute had shown one.
            binding.buttonIconLeft.setVisibility(GONE);
        }
        // The background is always replaced, so callers must pass a valid drawable id.
        binding.buttonBackground.setBackgroundResource(background);
    }

    public void setEnable(boolean enable) {
        this.enableClick = enable;
        // Only the look changes; clicks still reach the listener, which must ask isEnableClick.
        binding.buttonBackground.setAlpha(enable ? 1f : DISABLED_ALPHA);
    }

    public boolean isEnableClick() {
        return enableClick;
    }
}
