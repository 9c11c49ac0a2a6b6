/*
 * Reads two icons and two names from XML attributes and keeps a focus flag that picks between them
 * in showState. A tap flips the flag, redraws and notifies the listener. To reset a tab from code
 * a caller needs unFocus and then setUnFocus, because unFocus alone changes nothing on screen.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomFilterTabBarBinding;

/**
 * One tab of the product list's bar (view by, sort by, filter by). A tap toggles its focus, shows
 * the focused or default icon and name, and tells the listener whether it is now focused. The
 * filter tab also shows how many filters are applied.
 */
public class CustomFilterTabBar extends LinearLayout {

    private final CustomFilterTabBarBinding binding;
    private boolean focus = false;
    private int iconDefault;
    private int iconFocus;
    private String nameDefault;
    private String nameFocus;
    private OnFilterTabBarClickListener onFilterTabBarClickListener;

    public CustomFilterTabBar(Context context) {
        this(context, null);
    }

    public CustomFilterTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomFilterTabBarBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFilterTabBar);
            try {
                // A missing icon reads as 0 and a missing name as null; showState treats both as
                // absent.
                iconDefault = a.getResourceId(R.styleable.CustomFilterTabBar_filter_tab_bar_icon_default, 0);
                iconFocus = a.getResourceId(R.styleable.CustomFilterTabBar_filter_tab_bar_icon_focus, 0);
                nameDefault = a.getString(R.styleable.CustomFilterTabBar_filter_tab_bar_name_default);
                nameFocus = a.getString(R.styleable.CustomFilterTabBar_filter_tab_bar_name_focus);
            } finally {
                a.recycle();
            }
        }
        // Hides the count badge until a caller sets a positive number.
        setFilterCount(0);
        showState();
        binding.filterTabBarClick.setOnClickListener(v -> {
            focus = !focus;
            showState();
            if (onFilterTabBarClickListener != null) onFilterTabBarClickListener.OnFilterTabBarClick(focus);
        });
    }

    private void showState() {
        // Focused with no focus icon falls back to the default icon; if that is 0 too, the current
        // image stays.
        int icon = focus && iconFocus != 0 ? iconFocus : iconDefault;
        if (icon != 0) binding.filterTabBarIcon.setImageResource(icon);
        // Same fallback for the name; a null result leaves the text as it is.
        String name = focus && nameFocus != null ? nameFocus : nameDefault;
        if (name != null) binding.filterTabBarName.setText(name);
    }

    public boolean isFocus() {
        return focus;
    }

    /** Clears the focus flag; setUnFocus then shows the default look. */
    public void unFocus() {
        focus = false;
    }

    public void setUnFocus() {
        // Redraws from whatever the flag holds, so without a prior unFocus it only refreshes the
        // current look.
        showState();
    }

    /** Shows the number of applied filters; 0 hides it. */
    public void setFilterCount(int count) {
        binding.filterCount.setText(String.valueOf(count));
        // Negative counts are hidden like 0, though their text is still set.
        binding.filterCount.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void setOnFilterTabBarClickListener(OnFilterTabBarClickListener listener) {
        this.onFilterTabBarClickListener = listener;
    }

    public interface OnFilterTabBarClickListener {
        void OnFilterTabBarClick(boolean isClicked);
    }
}
