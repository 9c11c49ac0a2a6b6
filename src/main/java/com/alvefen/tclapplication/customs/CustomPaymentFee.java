/*
 * Builds one fee row as a vertical LinearLayout: the inflated name/value layout first, then a grey
 * divider view appended under it. XML attributes set the name, bold text, the value colour and
 * whether the divider starts visible. After that, callers change only the value text with
 * setFeeValue, read it back with getValue and toggle the divider with visibleBottomLine.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomPaymentFeeBinding;

/**
 * One line of a price summary: the fee's name and its value (subtotal, shipping, duties, VAT,
 * voucher...), with an optional line under it.
 */
public class CustomPaymentFee extends LinearLayout {

    /**
     * Attached to this layout when it is inflated, so the name and value views come before the
     * divider in child order.
     */
    private final CustomPaymentFeeBinding binding;
    private final View bottomLine;

    public CustomPaymentFee(Context context) {
        this(context, null);
    }

    public CustomPaymentFee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = CustomPaymentFeeBinding.inflate(LayoutInflater.from(context), this, true);
        // The layout holds the name and value only; the line under them is added here.
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // The height is one dp rounded to whole pixels and never below 1 px. At density 0.75
        // Math.round gives 1, and at 2.625 it gives 3.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round(getResources().getDisplayMetrics().density))));
        // Starts hidden, so a row made in code, or one without the attribute, has no divider.
        boolean showLine = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPaymentFee);
            try {
                String name = a.getString(R.styleable.CustomPaymentFee_fee_name);
                // Without fee_name, the text from the layout stays.
                if (name != null) binding.feeName.setText(name);
                if (a.getBoolean(R.styleable.CustomPaymentFee_fee_bold, false)) {
                    // Keeps the current typeface family and adds bold to both texts. No attribute
                    // turns bold back off.
                    binding.feeName.setTypeface(binding.feeName.getTypeface(), Typeface.BOLD);
                    binding.feeValue.setTypeface(binding.feeValue.getTypeface(), Typeface.BOLD);
                }
                showLine = a.getBoolean(R.styleable.CustomPaymentFee_fee_bottom_line, false);
                // hasValue guards this, so the 0 fallback (fully transparent) is never applied and
                // the layout's colour stays when the attribute is absent.
                if (a.hasValue(R.styleable.CustomPaymentFee_value_color)) {
                    binding.feeValue.setTextColor(a.getColor(R.styleable.CustomPaymentFee_value_color, 0));
                }
            } finally {
                // Recycling in finally hands the TypedArray back even if a read throws.
                a.recycle();
            }
        }
        // Runs whether or not attrs was null, so the divider always ends up in a defined state.
        visibleBottomLine(showLine);
    }

    public void setFeeValue(String value) {
        binding.feeValue.setText(value);
    }

    public String getValue() {
        return binding.feeValue.getText().toString();
    }

    public void visibleBottomLine(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
    }
}
