/*
 * Inflates the sell-button layout and configures it from XML attributes. These set a
 * pressed/default background pair, the inner layout's gravity and orientation, the icon's image,
 * size, margin and padding, and the name and its boldness. The count line stays hidden until
 * setSummary is called. Taps on the whole tile reach the IOnClickButton set with setListener.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomSellButtonBinding;

/**
 * A tile button (sell wizard choices, my items sections): an icon, a name and a count under it.
 * A tap calls the listener.
 */
public class CustomSelleItem extends RelativeLayout {

    private final CustomSellButtonBinding binding;
    /**
     * May stay null; taps are then ignored.
     */
    private IOnClickButton listener;

    public CustomSelleItem(Context context) {
        this(context, null);
    }

    public CustomSelleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomSellButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden by default, so a tile that never gets setSummary shows no count line.
        binding.summary.setVisibility(GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSelleItem);
            try {
                int backgroundDefault = a.getResourceId(R.styleable.CustomSelleItem_sell_item_background_default, 0);
                int backgroundFocus = a.getResourceId(R.styleable.CustomSelleItem_sell_item_background_focus, 0);
                if (backgroundDefault != 0) {
                    // The tile takes the focus background while it is pressed.
                    StateListDrawable background = new StateListDrawable();
                    // The pressed state is added first because a StateListDrawable uses the first
                    // entry that matches. The empty state set matches everything, so it must come
                    // last or the pressed drawable would never show.
                    if (backgroundFocus != 0) {
                        background.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(context, backgroundFocus));
                    }
                    background.addState(new int[]{}, ContextCompat.getDrawable(context, backgroundDefault));
                    binding.clickedSellItem.setBackground(background);
                    // The tile, not this inner layout, receives the taps. Copying the parent's
                    // state lets the inner background see the pressed state.
                    binding.clickedSellItem.setDuplicateParentStateEnabled(true);
                }
                if (a.hasValue(R.styleable.CustomSelleItem_sell_item_gravity)) {
                    binding.clickedSellItem.setGravity(a.getInt(R.styleable.CustomSelleItem_sell_item_gravity, 0));
                }
                if (a.hasValue(R.styleable.CustomSelleItem_sell_item_orientation)) {
                    binding.clickedSellItem.setOrientation(a.getInt(R.styleable.CustomSelleItem_sell_item_orientation, LinearLayout.VERTICAL));
                }
                int icon = a.getResourceId(R.styleable.CustomSelleItem_sell_item_icon, 0);
                if (icon != 0) binding.iconSellItem.setImageResource(icon);
                // With no explicit visibility attribute, the icon shows only when an icon resource
                // was given.
                binding.iconSellItem.setVisibility(a.getBoolean(R.styleable.CustomSelleItem_sell_item_icon_visible, icon != 0) ? VISIBLE : GONE);
                int iconSize = a.getDimensionPixelSize(R.styleable.CustomSelleItem_sell_item_icon_size, 0);
                int marginBottom = a.getDimensionPixelSize(R.styleable.CustomSelleItem_sell_item_icon_margin_bottom, 0);
                ViewGroup.LayoutParams lp = binding.iconSellItem.getLayoutParams();
                // A size of 0 or less, the default when unset, keeps the layout's own width and
                // height.
                if (iconSize > 0) {
                    lp.width = iconSize;
                    lp.height = iconSize;
                }
                // The bottom margin is always written, so an unset attribute forces it to 0
                // instead of keeping the layout's margin.
                if (lp instanceof MarginLayoutParams) ((MarginLayoutParams) lp).bottomMargin = marginBottom;
                binding.iconSellItem.setLayoutParams(lp);
                int padding = a.getDimensionPixelSize(R.styleable.CustomSelleItem_sell_item_icon_padding, 0);
                // One padding value applies to all four sides; unset means 0.
                binding.iconSellItem.setPadding(padding, padding, padding, padding);
                String name = a.getString(R.styleable.CustomSelleItem_sell_item_name);
                if (name != null) binding.nameSellItem.setText(name);
                if (a.getBoolean(R.styleable.CustomSelleItem_sell_item_name_bold, false)) {
                    // Keeps the current typeface family and adds bold. A false value leaves the
                    // style untouched.
                    binding.nameSellItem.setTypeface(binding.nameSellItem.getTypeface(), Typeface.BOLD);
                }
            } finally {
                a.recycle();
            }
        }
        // Taps go to the tile itself, so a screen may also set its own click listener on it.
        setOnClickListener(v -> {
            if (listener != null) listener.onClickButton();
        });
    }

    /** Shows the count of items in this section. */
    public void setSummary(int count) {
        // The count is shown even when it is 0; the line becomes visible on the first call and is
        // never hidden again.
        binding.summary.setText(String.valueOf(count));
        binding.summary.setVisibility(VISIBLE);
    }

    public void setListener(IOnClickButton listener) {
        this.listener = listener;
    }

    public interface IOnClickButton {
        void onClickButton();
    }
}
