/*
 * Inflates the bar and hides the right text, logo and right action until attributes or calls show
 * them. Attributes set the background, icons, title text, colour, weight, case, and whether the
 * logo shows in place of the title. Left-action taps go first to the listener set in code and then
 * to the context; right-action taps go only to the context. Right-text taps go to the listener
 * given to setupRightText. The uppercase flag read here also applies to every later setTitle call.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomToolbarBinding;

/**
 * The screens' top bar: a left action (back), a title, a right action and an optional right
 * text. A tap on the left action goes to the listener set for it or, when none is set, to the
 * screen itself if it implements the interface; a tap on the right action goes to the screen
 * when it implements OnActionRightClickListener.
 */
public class CustomToolbar extends LinearLayout {

    private final CustomToolbarBinding binding;
    /**
     * Read from attributes and applied on every setTitle, including calls made later by screens.
     */
    private boolean titleUppercase = false;
    private OnActionLeftClickListener onActionLeftClickListener;
    private OnToolbarRightTextClickListener onToolbarRightTextClickListener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CustomToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvRight.setVisibility(GONE);
        binding.tlcLogo.setVisibility(GONE);
        // The right action stays hidden unless an icon attribute is given, after which it can only
        // be hidden again by disableActionBarRight.
        binding.toolbarActionRight.setVisibility(GONE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
            try {
                int background = a.getResourceId(R.styleable.CustomToolbar_toolbar_background, 0);
                if (background != 0) binding.myToolbar.setBackgroundResource(background);
                int iconLeft = a.getResourceId(R.styleable.CustomToolbar_toolbar_icon_left, 0);
                if (iconLeft != 0) binding.toolbarIconLeft.setImageResource(iconLeft);
                int iconRight = a.getResourceId(R.styleable.CustomToolbar_toolbar_icon_right, 0);
                if (iconRight != 0) {
                    binding.toolbarIconRight.setImageResource(iconRight);
                    binding.toolbarActionRight.setVisibility(VISIBLE);
                }
                // Without a top title the bar shows the logo in its place.
                boolean showTopTitle = a.getBoolean(R.styleable.CustomToolbar_toolbar_show_top_title, true);
                binding.toolbarTitle.setVisibility(showTopTitle ? VISIBLE : GONE);
                binding.tlcLogo.setVisibility(showTopTitle ? GONE : VISIBLE);
                // Must be read before the setTitle call below, or the attribute title would skip
                // the uppercase step.
                titleUppercase = a.getBoolean(R.styleable.CustomToolbar_toolbar_title_uppercase, false);
                if (a.hasValue(R.styleable.CustomToolbar_toolbar_title_color)) {
                    binding.toolbarTitle.setTextColor(a.getColor(R.styleable.CustomToolbar_toolbar_title_color, 0));
                }
                String title = a.getString(R.styleable.CustomToolbar_toolbar_title);
                // A null title becomes "", so setTitle never calls toUpperCase on null here.
                setTitle(title == null ? "" : title, a.getBoolean(R.styleable.CustomToolbar_toolbar_title_bolder, false));
            } finally {
                a.recycle();
            }
        }

        binding.toolbarActionLeft.setOnClickListener(v -> {
            // The listener set in code wins. The context is used only when none is set and the
            // view's own context implements the interface.
            OnActionLeftClickListener listener = onActionLeftClickListener;
            if (listener == null && getContext() instanceof OnActionLeftClickListener) {
                listener = (OnActionLeftClickListener) getContext();
            }
            if (listener != null) listener.OnToolbarActionLeftClick();
        });
        binding.toolbarActionRight.setOnClickListener(v -> {
            // The right action has no setter for a listener; only a context that implements the
            // interface receives these taps.
            if (getContext() instanceof OnActionRightClickListener) {
                ((OnActionRightClickListener) getContext()).OnToolbarActionRightClick();
            }
        });
        binding.tvRight.setOnClickListener(v -> {
            if (onToolbarRightTextClickListener != null) {
                onToolbarRightTextClickListener.onToolbarRightTextClicked();
            }
        });
    }

    public void setTitle(String title) {
        // Example: with uppercase on, "My Items" shows as "MY ITEMS", using the default locale.
        // getTitle then returns the uppercased text.
        binding.toolbarTitle.setText(titleUppercase ? title.toUpperCase() : title);
    }

    public void setTitle(String title, boolean bold) {
        setTitle(title);
        // Builds the style from the current typeface, so the family is kept. Passing false sets
        // NORMAL, which removes bold set earlier.
        binding.toolbarTitle.setTypeface(Typeface.create(binding.toolbarTitle.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    public String getTitle() {
        return binding.toolbarTitle.getText().toString();
    }

    public Toolbar getToolbar() {
        return binding.myToolbar;
    }

    /** Hides the right action. */
    public void disableActionBarRight() {
        // Hides the right action; nothing in this class shows it again.
        binding.toolbarActionRight.setVisibility(GONE);
    }

    /** Shows text at the right end of the bar; a tap on it goes to listener. */
    public void setupRightText(String text, OnToolbarRightTextClickListener listener) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(VISIBLE);
        // Replaces any earlier listener. If listener is null, the text shows but taps do nothing.
        this.onToolbarRightTextClickListener = listener;
    }

    public void setOnActionLeftClickListener(OnActionLeftClickListener listener) {
        this.onActionLeftClickListener = listener;
    }

    public interface OnActionLeftClickListener {
        void OnToolbarActionLeftClick();
    }

    public interface OnActionRightClickListener {
        void OnToolbarActionRightClick();
    }

    public interface OnToolbarRightTextClickListener {
        void onToolbarRightTextClicked();
    }
}
