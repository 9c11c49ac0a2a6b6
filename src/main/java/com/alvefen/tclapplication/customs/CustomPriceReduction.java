/*
 * Builds a padded card with one text made by CustomMangeYourPrices.withReadMore from a string
 * resource. The callback given to it forwards the Read more click to a listener set later.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;

/**
 * The my items card that tells the seller their items will be reduced in price soon, with a
 * "Read more" link that the screen answers (it opens how price reduction works).
 *
 * No layout of this card is recorded, so its views are built here.
 */
public class CustomPriceReduction extends LinearLayout {

    private OnPriceReductionClickListener onPriceReductionClickListener;

    public CustomPriceReduction(Context context) {
        this(context, null);
    }

    public CustomPriceReduction(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16 dp in pixels, used as padding on every side.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);

        TextView description = new TextView(context);
        // The lambda reads the field at click time, so a listener set after construction is still
        // used. With no listener the click does nothing.
        description.setText(CustomMangeYourPrices.withReadMore(context, R.string.mi_price_reduction_description_with_read_more, () -> {
            if (onPriceReductionClickListener != null) onPriceReductionClickListener.onPriceResuctionReadMore();
        }));
        // LinkMovementMethod lets clickable spans in the text receive taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        addView(description);
    }

    public void setOnPriceReductionClickListener(OnPriceReductionClickListener listener) {
        this.onPriceReductionClickListener = listener;
    }

    public interface OnPriceReductionClickListener {
        void onPriceResuctionReadMore();
    }
}
