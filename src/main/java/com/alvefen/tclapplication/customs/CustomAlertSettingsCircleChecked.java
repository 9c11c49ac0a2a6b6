/*
 * Builds the row in code: an outer vertical layout holding a horizontal row (the circle icon, then
 * the name) with an optional 1-pixel grey line beneath it. The name and whether the line shows
 * come from layout attributes. checked is the only state; showState draws it, and the click
 * handler only reports its opposite to the listener.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;

/**
 * One choice of the alert settings (by e-mail, by phone, once a day, when available): a circle
 * and the choice's name. A tap does not change the circle: the listener hears the state the tap
 * asks for and the screen sets it with setChecked or unChecked. Without a listener a tap does
 * nothing, which is how the screen locks a choice.
 *
 * The recorded layout custom_alert_setting_circle_check holds no views, so the row is built here.
 */
public class CustomAlertSettingsCircleChecked extends LinearLayout {

    private final ImageView iconCircle;
    /**
     * Changed only by setChecked and unChecked, never by a tap.
     */
    private boolean checked = false;
    private OnCircleClickListener onCircleClickListener;

    public CustomAlertSettingsCircleChecked(Context context) {
        this(context, null);
    }

    public CustomAlertSettingsCircleChecked(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp in pixels, used for the row padding and the circle's end margin, and doubled for
        // the circle's 24dp size.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iconCircle = new ImageView(context);
        LayoutParams circleParams = new LayoutParams(padding * 2, padding * 2);
        circleParams.setMarginEnd(padding);
        row.addView(iconCircle, circleParams);
        TextView name = new TextView(context);
        name.setTextColor(Color.BLACK);
        row.addView(name);

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // The height of 1 is in pixels, not dp, so the line stays one pixel thick on every screen.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        boolean showLine = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomAlertSettingsCircleChecked);
            try {
                // The line stays hidden unless the attribute asks for it, and also when the view
                // is built without attributes.
                showLine = a.getBoolean(R.styleable.CustomAlertSettingsCircleChecked_alert_setting_bottomLine, false);
                // A missing name attribute gives null, which leaves the text empty.
                name.setText(a.getString(R.styleable.CustomAlertSettingsCircleChecked_alert_setting_name));
            } finally {
                a.recycle();
            }
        }
        bottomLine.setVisibility(showLine ? VISIBLE : GONE);
        // Draws the unchecked circle at the start, as checked begins false.
        showState();
        setOnClickListener(v -> {
            // Reports the requested state: an unchecked choice asks for true, a checked one for
            // false.
            if (onCircleClickListener != null) onCircleClickListener.onClick(!checked);
        });
    }

    private void showState() {
        iconCircle.setImageResource(checked ? R.drawable.circle_focus : R.drawable.circle_default);
    }

    public void setChecked() {
        checked = true;
        showState();
    }

    public void unChecked() {
        checked = false;
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(boolean isCheck);
    }
}
