/*
 * Combines a row built in code (circle, title, description, optional link) with the inflated
 * amount layout under it and a thin divider at the bottom. The checked flag is the single state.
 * showState derives from it the circle image and whether the amount entry, applied banner and
 * error show. The flag changes only through setChecked, unChecked or the is_checked attribute.
 * Taps go to the listener; the screen decides and then calls setChecked or unChecked,
 * tlcCashApplied and setDetailMsg to show the result. Apply checks the typed amount here before
 * passing the trimmed text on.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomPaymentTlcCashItemBinding;

/**
 * The "use part of my store credit (TLC Cash)" choice of the payment step: a radio circle with
 * its title and description, and, while it is checked, a field for the amount with an Apply
 * button and a "full amount" shortcut. A tap on the row does not change the circle: the listener
 * hears the state the tap asks for. tlcCashApplied shows whether the amount was taken.
 *
 * The recorded layout (custom_payment_tlc_cash_item) holds the amount part; the circle row
 * above it is built here.
 */
public class CustomPaymentTlcCashCircleChecked extends LinearLayout {

    private final CustomPaymentTlcCashItemBinding binding;
    private final ImageView iconCircle;
    /**
     * Row taps read this flag but never write it.
     */
    private boolean checked = false;
    /**
     * Set once from attributes. When false, the amount entry stays hidden even while checked.
     */
    private boolean showAmountField = true;
    /**
     * May be null. Every callback site checks it, so taps before a listener is set do nothing.
     */
    private OnTlcCashCircleClickListener onTlcCashCircleClickListener;

    public CustomPaymentTlcCashCircleChecked(Context context) {
        this(context, null);
    }

    public CustomPaymentTlcCashCircleChecked(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp in pixels, used for the row padding and for the gap after the circle.
        int padding = dp(12);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iconCircle = new ImageView(context);
        LayoutParams circleParams = new LayoutParams(dp(20), dp(20));
        circleParams.setMarginEnd(padding);
        row.addView(iconCircle, circleParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the text column take the space left between the circle
        // and the link.
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        texts.addView(title);
        TextView description = new TextView(context);
        texts.addView(description);
        TextView hyperlink = new TextView(context);
        hyperlink.setPaintFlags(hyperlink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        row.addView(hyperlink);

        // Inflated after the row was added, so the amount part sits under the row.
        binding = CustomPaymentTlcCashItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etTlcCashAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // These fallback labels apply only when the inflated layout leaves the texts empty.
        if (TextUtils.isEmpty(binding.btnApply.getText())) binding.btnApply.setText(R.string.button_apply);
        if (TextUtils.isEmpty(binding.tvFullTlcCashAmount.getText())) binding.tvFullTlcCashAmount.setText(R.string.button_full_amount);
        // The applied banner and the error start hidden. They appear only through tlcCashApplied
        // or a failed Apply.
        binding.tlcCashAppliedLayout.setVisibility(GONE);
        binding.tvErrorMsg.setVisibility(GONE);

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // Half a dp, never below 1 px. At density 3, dp(1) is 3 and integer division gives 1. At
        // density 1 the division gives 0, which is raised to 1.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        boolean showHyperlink = false;
        boolean showCircle = true;
        boolean showLine = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPaymentTlcCashCircleChecked);
            try {
                // An unset attribute gives null here, which leaves the text empty.
                hyperlink.setText(a.getString(R.styleable.CustomPaymentTlcCashCircleChecked_hyperlink_text));
                showHyperlink = a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_is_show_hyperlink, false);
                showAmountField = a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_show_Amount_enter_field, true);
                showCircle = a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_show_tlc_cash_check_box, true);
                if (a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_tlc_cash_bold, false)) {
                    title.setTypeface(title.getTypeface(), Typeface.BOLD);
                }
                showLine = a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_tlc_cash_bottomLine, false);
                description.setText(a.getString(R.styleable.CustomPaymentTlcCashCircleChecked_tlc_cash_description));
                // Initial state from XML; showState below draws it.
                checked = a.getBoolean(R.styleable.CustomPaymentTlcCashCircleChecked_tlc_cash_is_checked, false);
                title.setText(a.getString(R.styleable.CustomPaymentTlcCashCircleChecked_tlc_cash_title));
            } finally {
                a.recycle();
            }
        }
        hyperlink.setVisibility(showHyperlink ? VISIBLE : GONE);
        // Hidden when no description arrived, so it takes no space in the column.
        description.setVisibility(TextUtils.isEmpty(description.getText()) ? GONE : VISIBLE);
        iconCircle.setVisibility(showCircle ? VISIBLE : GONE);
        bottomLine.setVisibility(showLine ? VISIBLE : GONE);
        // Draws the initial checked state before any listener exists.
        showState();

        row.setOnClickListener(v -> {
            // Sends the opposite of the current state as a request, for example onClick(true)
            // while unchecked. The checked flag stays the same until the screen calls setChecked
            // or unChecked.
            if (onTlcCashCircleClickListener != null) onTlcCashCircleClickListener.onClick(!checked);
        });
        hyperlink.setOnClickListener(v -> {
            if (onTlcCashCircleClickListener != null) onTlcCashCircleClickListener.onLearnMoreClicked();
        });
        binding.tvFullTlcCashAmount.setOnClickListener(v -> {
            if (onTlcCashCircleClickListener != null) onTlcCashCircleClickListener.onFullAmountClicked();
        });
        binding.btnApply.setOnClickListener(v -> {
            // Trimmed, so " 12.5 " is checked and sent as "12.5".
            String amount = binding.etTlcCashAmount.getText().toString().trim();
            // Nothing typed, or not a number: the amount is not sent and the field asks again.
            if (!isNumber(amount)) {
                binding.tvErrorMsg.setText(R.string.hint_enter_amount);
                binding.tvErrorMsg.setVisibility(VISIBLE);
                return;
            }
            binding.tvErrorMsg.setVisibility(GONE);
            // The error is cleared before sending. Whether the amount is taken comes back later
            // through tlcCashApplied.
            if (onTlcCashCircleClickListener != null) onTlcCashCircleClickListener.onApplyClick(amount);
        });
    }

    /**
     * Empty text is rejected first. Anything else Double.parseDouble accepts counts, for example
     * "1e3". There is no range or sign check here.
     */
    private static boolean isNumber(String text) {
        if (text.isEmpty()) return false;
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. dp(12) at density 2.625 is 31.5, which rounds to 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Called after every change of checked. Unchecking also hides the applied banner and the
     * error; checking leaves them as they were.
     */
    private void showState() {
        iconCircle.setImageResource(checked ? R.drawable.circle_focus : R.drawable.circle_default);
        binding.enterAmountLayout.setVisibility(checked && showAmountField ? VISIBLE : GONE);
        if (!checked) {
            binding.tlcCashAppliedLayout.setVisibility(GONE);
            binding.tvErrorMsg.setVisibility(GONE);
        }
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

    /** Shows that the amount was taken, or the message why it was not. */
    public void tlcCashApplied(boolean applied, String errorMessage) {
        binding.tlcCashAppliedLayout.setVisibility(applied ? VISIBLE : GONE);
        binding.tvErrorMsg.setText(errorMessage);
        // The error shows only when the amount was not applied and a message exists. On success
        // the text is still set but stays hidden.
        binding.tvErrorMsg.setVisibility(applied || TextUtils.isEmpty(errorMessage) ? GONE : VISIBLE);
    }

    public void setDetailMsg(String message) {
        // Sets text in tvDetail only; this class never changes that view's visibility.
        binding.tvDetail.setText(message);
    }

    public void setCustomEditTextAmount(String amount) {
        // Only fills the field. Nothing is validated or sent until Apply is tapped.
        binding.etTlcCashAmount.setText(amount);
    }

    public void setOnCircleClickListener(OnTlcCashCircleClickListener listener) {
        // Replaces any earlier listener. Null stops all callbacks.
        this.onTlcCashCircleClickListener = listener;
    }

    /** Screens override the callbacks they need. */
    public static class OnTlcCashCircleClickListener {
        /**
         * isCheck is the requested state, the opposite of isChecked() at the moment of the tap.
         */
        public void onClick(boolean isCheck) {
        }

        /**
         * The amount arrives trimmed, non-empty and parseable as a double.
         */
        public void onApplyClick(String amount) {
        }

        public void onLearnMoreClicked() {
        }

        public void onFullAmountClicked() {
        }
    }
}
