/*
 * Inflates the icon-and-name layout, fills it from XML attributes and shows the unchecked
 * background. check changes only through setGenderChecked, which also swaps the background, so
 * isCheck always matches what is drawn. This view does not uncheck other gender buttons.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomProfileGenderBinding;

/**
 * One gender choice of the profile form (icon and name). The screen handles taps on it and marks
 * the chosen one with setGenderChecked.
 */
public class CustomProfileGenderButton extends LinearLayout {

    private final CustomProfileGenderBinding binding;
    private boolean check = false;

    public CustomProfileGenderButton(Context context) {
        this(context, null);
    }

    public CustomProfileGenderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomProfileGenderBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomProfileGenderButton);
            try {
                int icon = a.getResourceId(R.styleable.CustomProfileGenderButton_profile_gender_icon, 0);
                // A resource id of 0 means the attribute is absent, so the layout's own icon
                // stays.
                if (icon != 0) binding.genderIcon.setImageResource(icon);
                String name = a.getString(R.styleable.CustomProfileGenderButton_profile_gender_name);
                // Without a name attribute, the layout's text stays.
                if (name != null) binding.genderName.setText(name);
            } finally {
                a.recycle();
            }
        }
        // Every instance starts unchecked.
        setGenderChecked(false);
    }

    public void setGenderChecked(boolean check) {
        this.check = check;
        // The background goes on genderClick, a view from the inflated layout, not on this
        // container.
        binding.genderClick.setBackgroundResource(check ? R.drawable.gender_enable : R.drawable.gender_disable);
    }

    public boolean isCheck() {
        return check;
    }
}
