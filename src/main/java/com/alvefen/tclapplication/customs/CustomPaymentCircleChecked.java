/*
 * Builds the row in code, then configures it from XML attributes: which images show, the texts,
 * and whether the circle, arrow, line and a learn-more link appear. The checked field is the only
 * selection state; only setChecked and unChecked change it, each redrawing the circle, while row
 * taps and circleClick just report a request to the listener. The right text serves two modes, a
 * plain fee text and an underlined link, and rightTextIsLink records which was set last, so taps
 * reach onLearnMoreClicked only in link mode.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;

/**
 * One payment method of the checkout's list (card, PayPal, cash on delivery, instalments...): a
 * radio circle, the method's logo and name, a description under it and a text or logos on the
 * right. A tap does not change the circle: the listener hears the state the tap asks for (a tap on
 * a checked method asks to uncheck it) and the screen checks this method and unchecks the others.
 * circleClick, the screen's own choice of a method, always asks for it checked. A right text shown through
 * setRightTextForInstallmentPayfort is a "learn more" link that calls onLearnMoreClicked.
 *
 * No layout of this row is recorded, so its views are built here.
 */
public class CustomPaymentCircleChecked extends LinearLayout {

    private final ImageView iconCircle;
    private final TextView paymentName;
    private final TextView paymentDescription;
    private final TextView chequeMessage;
    private final TextView rightText;
    /**
     * The selection drawn by the circle; false until the screen calls setChecked.
     */
    private boolean checked = false;
    /**
     * True only after setRightTextForInstallmentPayfort and false again after setRightTextForCOD;
     * it gates taps on the right text.
     */
    private boolean rightTextIsLink = false;
    private OnCircleClickListener onCircleClickListener;

    public CustomPaymentCircleChecked(Context context) {
        this(context, null);
    }

    public CustomPaymentCircleChecked(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp in pixels, used for the row padding and the end margins of the circle and the logo.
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

        ImageView drawableLeft = new ImageView(context);
        // Logos share a fixed 24dp height, while their width comes from the image.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(24));
        leftParams.setMarginEnd(padding);
        row.addView(drawableLeft, leftParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        paymentName = new TextView(context);
        paymentName.setTextColor(Color.BLACK);
        texts.addView(paymentName);
        // An optional logo between the name and the description.
        ImageView drawableDedicated = new ImageView(context);
        texts.addView(drawableDedicated, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        paymentDescription = new TextView(context);
        texts.addView(paymentDescription);
        chequeMessage = new TextView(context);
        // Text is set once here; screens only toggle it through showHideChequeMsg.
        chequeMessage.setText(R.string.cheque_terms_and_conditions);
        chequeMessage.setVisibility(GONE);
        texts.addView(chequeMessage);

        rightText = new TextView(context);
        rightText.setMinHeight(dp(24));
        rightText.setGravity(Gravity.CENTER_VERTICAL);
        rightText.setVisibility(GONE);
        row.addView(rightText);
        // Three fixed slots for right-side logos, filled from the right1 to right3 attributes; a
        // slot without a resource stays hidden.
        ImageView[] drawablesRight = new ImageView[3];
        for (int i = 0; i < drawablesRight.length; i++) {
            drawablesRight[i] = new ImageView(context);
            LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(20));
            rightParams.setMarginStart(dp(4));
            row.addView(drawablesRight[i], rightParams);
        }
        ImageView arrowRight = new ImageView(context);
        arrowRight.setImageResource(R.drawable.ic_right_arrow);
        row.addView(arrowRight, new LayoutParams(dp(16), dp(16)));

        View bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // A hairline of half a dp, never thinner than one pixel.
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        // Values kept when no attributes are given: circle shown, arrow and line hidden.
        boolean showCircle = true;
        boolean showArrow = false;
        boolean showLine = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPaymentCircleChecked);
            try {
                showCircle = a.getBoolean(R.styleable.CustomPaymentCircleChecked_is_show_check_box, true);
                if (a.getBoolean(R.styleable.CustomPaymentCircleChecked_is_show_learn_more, false)) {
                    // Called while the attributes are read, so link mode and its visible text are
                    // in place before construction ends.
                    setRightTextForInstallmentPayfort(getResources().getString(R.string.hyperlink_learn_more));
                }
                showArrow = a.getBoolean(R.styleable.CustomPaymentCircleChecked_is_show_right_arrow, false);
                showLine = a.getBoolean(R.styleable.CustomPaymentCircleChecked_payment_bottomLine, false);
                setPaymentDescription(a.getString(R.styleable.CustomPaymentCircleChecked_payment_description));
                setImage(drawableDedicated, a.getResourceId(R.styleable.CustomPaymentCircleChecked_payment_drawable_dedicated, 0));
                setImage(drawableLeft, a.getResourceId(R.styleable.CustomPaymentCircleChecked_payment_drawable_left, 0));
                setImage(drawablesRight[0], a.getResourceId(R.styleable.CustomPaymentCircleChecked_payment_drawable_right1, 0));
                setImage(drawablesRight[1], a.getResourceId(R.styleable.CustomPaymentCircleChecked_payment_drawable_right2, 0));
                setImage(drawablesRight[2], a.getResourceId(R.styleable.CustomPaymentCircleChecked_payment_drawable_right3, 0));
                String name = a.getString(R.styleable.CustomPaymentCircleChecked_payment_name);
                if (name != null) paymentName.setText(name);
                if (a.getBoolean(R.styleable.CustomPaymentCircleChecked_payment_name_bold, false)) {
                    paymentName.setTypeface(paymentName.getTypeface(), Typeface.BOLD);
                }
            } finally {
                a.recycle();
            }
        } else {
            setPaymentDescription(null);
            for (ImageView image : drawablesRight) image.setVisibility(GONE);
            drawableLeft.setVisibility(GONE);
            drawableDedicated.setVisibility(GONE);
        }
        iconCircle.setVisibility(showCircle ? VISIBLE : GONE);
        arrowRight.setVisibility(showArrow ? VISIBLE : GONE);
        bottomLine.setVisibility(showLine ? VISIBLE : GONE);
        // Draws the unchecked circle, since checked starts false.
        showState();

        setOnClickListener(v -> {
            // Example: with checked false the tap reports onClick(true), and the circle changes
            // only when the screen then calls setChecked.
            if (onCircleClickListener != null) onCircleClickListener.onClick(!checked);
        });
        rightText.setOnClickListener(v -> {
            // A tap on a plain fee text does nothing. The right text handles its own tap, so the
            // row's listener does not also fire.
            if (rightTextIsLink && onCircleClickListener != null) onCircleClickListener.onLearnMoreClicked();
        });
    }

    /**
     * A resource id of 0 means none: the image is left unset and hidden.
     */
    private void setImage(ImageView image, int resId) {
        if (resId != 0) image.setImageResource(resId);
        image.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    /**
     * Rounds dp to the nearest whole pixel at the current display density.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void showState() {
        // Only the circle's drawable reflects the state; nothing else in the row changes with it.
        iconCircle.setImageResource(checked ? R.drawable.circle_focus : R.drawable.circle_default);
    }

    /** Chooses this method: the listener hears that it is asked for checked. */
    public void circleClick() {
        if (onCircleClickListener != null) onCircleClickListener.onClick(true);
    }

    /**
     * Changes only the drawn state and never calls the listener, so the screen can call it while
     * handling onClick without looping.
     */
    public void setChecked() {
        checked = true;
        showState();
    }

    /**
     * Also silent; the screen uses it to clear the other methods when one is chosen.
     */
    public void unChecked() {
        checked = false;
        showState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setPaymentName(String name) {
        paymentName.setText(name);
    }

    /** An empty or null description hides the line. */
    public void setPaymentDescription(String description) {
        paymentDescription.setText(description);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing description
        // attribute hides the line.
        paymentDescription.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void showHideChequeMsg(int visibility) {
        chequeMessage.setVisibility(visibility);
    }

    /** The extra fee of cash on delivery, shown on the right. */
    public void setRightTextForCOD(String text) {
        rightText.setText(text);
        // Clearing the underline flag undoes an earlier link mode, since both modes share one
        // view.
        rightText.setPaintFlags(rightText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        rightTextIsLink = false;
        rightText.setVisibility(VISIBLE);
    }

    /** An underlined link on the right; a tap on it calls onLearnMoreClicked. */
    public void setRightTextForInstallmentPayfort(String text) {
        rightText.setText(text);
        // ORs in the underline flag, keeping the view's other paint flags.
        rightText.setPaintFlags(rightText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rightTextIsLink = true;
        rightText.setVisibility(VISIBLE);
    }

    public void setOnCircleClickListener(OnCircleClickListener listener) {
        this.onCircleClickListener = listener;
    }

    /** Screens override the callbacks they need. */
    public static class OnCircleClickListener {
        /**
         * The requested state: true to choose this method, false when a checked row is tapped
         * again.
         */
        public void onClick(boolean checked) {
        }

        /**
         * Reached only while the right text is in link mode.
         */
        public void onLearnMoreClicked() {
        }
    }
}
