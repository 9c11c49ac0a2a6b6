/*
 * Builds the row in code as a vertical layout holding a padded horizontal row with a hairline
 * beneath it, then applies the XML attributes to show, hide and fill its parts. Without
 * attributes, as when built in code, only the name area, the arrow and the line show. After
 * construction only the detail text can change, through setButtonDetail.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;

/**
 * A menu row of the account screens: an optional icon, the row's name with an optional detail
 * under it (for example the store credit balance), an arrow and a line under the row. Taps go to
 * the row's own click listener.
 *
 * No layout of this row is recorded, so its views are built here.
 */
public class CustomMyAccountButton extends LinearLayout {

    private final TextView name;
    private final TextView detail;

    public CustomMyAccountButton(Context context) {
        this(context, null);
    }

    public CustomMyAccountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16dp in pixels, used for the row padding, the icon's end margin and the line's start
        // inset.
        int padding = dp(16);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ImageView iconLeft = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.setMarginEnd(padding);
        row.addView(iconLeft, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the text column fill the space between the icons, pushing
        // the arrow to the end.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        name = new TextView(context);
        name.setTextColor(Color.BLACK);
        texts.addView(name);
        detail = new TextView(context);
        texts.addView(detail);

        ImageView iconRight = new ImageView(context);
        iconRight.setImageResource(R.drawable.ic_right_arrow);
        row.addView(iconRight, new LayoutParams(dp(16), dp(16)));

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // Half a dp, but never below one pixel: at density 1.5, dp(1) rounds to 2, giving 1px; at
        // density 1, 1 / 2 is 0 and max lifts it to 1.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2));
        addView(line, lineParams);

        // Values kept when no attributes are given: arrow and line shown; icon, left-inset line
        // and detail hidden.
        boolean leftShowed = false;
        boolean rightShowed = true;
        boolean lineBottom = true;
        boolean lineBottomLeft = false;
        boolean belowShow = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomMyAccountButton);
            try {
                int icon = a.getResourceId(R.styleable.CustomMyAccountButton_button_my_account_drawable_left, 0);
                if (icon != 0) iconLeft.setImageResource(icon);
                // When this attribute is absent, the icon shows exactly when an icon resource was
                // given.
                leftShowed = a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_drawable_left_showed, icon != 0);
                rightShowed = a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_drawable_right_showed, true);
                lineBottom = a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_line_bottom, true);
                lineBottomLeft = a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_line_bottom_left, false);
                String text = a.getString(R.styleable.CustomMyAccountButton_button_my_account_name);
                if (text != null) name.setText(text);
                if (a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_name_bold, false)) {
                    name.setTypeface(name.getTypeface(), Typeface.BOLD);
                }
                name.setAllCaps(a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_text_all_cap, false));
                belowShow = a.getBoolean(R.styleable.CustomMyAccountButton_button_my_account_text_below_show, false);
            } finally {
                // Recycling in finally returns the array even if reading an attribute throws.
                a.recycle();
            }
        }
        iconLeft.setVisibility(leftShowed ? VISIBLE : GONE);
        iconRight.setVisibility(rightShowed ? VISIBLE : GONE);
        line.setVisibility(lineBottom ? VISIBLE : GONE);
        // A left-aligned line starts under the name rather than at the row's edge.
        if (lineBottomLeft) lineParams.setMarginStart(padding + (leftShowed ? dp(24) + padding : 0));
        // The detail stays hidden unless the attribute asks for it or setButtonDetail is called
        // later.
        detail.setVisibility(belowShow ? VISIBLE : GONE);
    }

    /**
     * Rounds dp to the nearest whole pixel at the current display density.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** Shows text under the row's name. */
    public void setButtonDetail(String text) {
        detail.setText(text);
        detail.setVisibility(VISIBLE);
    }
}
