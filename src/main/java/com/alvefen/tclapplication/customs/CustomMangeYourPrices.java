/*
 * Builds a vertical card in code: a title row holding the bold title and an inflated switch, then
 * a description whose trailing link calls back through the listener. The shown state lives in the
 * checked field, and showState mirrors it by showing exactly one of the switch's on and off views.
 * Taps are forwarded with the current state and never flip it, so the state changes only when the
 * owner calls setSwitcher.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.CustomSwitcherBinding;

/**
 * The my items card of the manage your prices option: its title, a description with a "Read more"
 * link and a switch showing whether the seller has opted in.
 *
 * A tap on the switch does not turn it: it tells the listener the state it shows, the screen asks
 * the seller through its dialog, and {@link #setSwitcher(boolean)} shows the state the server
 * then confirms.
 *
 * No layout of this card is recorded, so its views are built here.
 */
public class CustomMangeYourPrices extends LinearLayout {

    private final CustomSwitcherBinding switcher;
    /**
     * Starts false, so the card shows the off view until setSwitcher says otherwise.
     */
    private boolean checked = false;
    private OnManageYourPricesClickListener onManageYourPricesClickListener;

    public CustomMangeYourPrices(Context context) {
        this(context, null);
    }

    public CustomMangeYourPrices(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16dp converted to pixels for the current density and rounded, for example 32px at
        // density 2.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(R.string.mi_manage_your_prices);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        // Zero width with weight 1 lets the title take all the space the switch leaves.
        titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Inflated without attaching (false) so it can be added on the next line with explicit
        // wrap-content params.
        switcher = CustomSwitcherBinding.inflate(LayoutInflater.from(context), titleRow, false);
        titleRow.addView(switcher.getRoot(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView description = new TextView(context);
        description.setText(withReadMore(context, R.string.mi_manage_your_prices_description_with_read_more, () -> {
            if (onManageYourPricesClickListener != null) onManageYourPricesClickListener.onReadMore();
        }));
        // Required for the ClickableSpan to receive taps; without a movement method the link text
        // does not respond.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        addView(description);

        showState();
        // The listener is read at tap time, so it can be set after construction; with none set, a
        // tap does nothing.
        switcher.selectLayout.setOnClickListener(v -> {
            if (onManageYourPricesClickListener != null) onManageYourPricesClickListener.onSwitcherChanged(checked);
        });
    }

    private void showState() {
        switcher.switcherPayAndReserveOn.setVisibility(checked ? VISIBLE : GONE);
        switcher.switcherPayAndReserveOff.setVisibility(checked ? GONE : VISIBLE);
    }

    /** Shows the switch on or off without telling the listener. */
    public void setSwitcher(boolean checked) {
        this.checked = checked;
        showState();
    }

    public void setOnManageYourPricesClickListener(OnManageYourPricesClickListener listener) {
        this.onManageYourPricesClickListener = listener;
    }

    /** The description followed by an underlined "Read more" link that runs onReadMore. */
    static SpannableString withReadMore(Context context, int description, Runnable onReadMore) {
        // A space separates the description from the link, and the length of this text marks where
        // the link span begins.
        String text = context.getString(description).concat(" ");
        String link = context.getString(R.string.hyperlink_read_more);
        SpannableString ss = new SpannableString(text.concat(link));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onReadMore.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Set after super, so this grey replaces the default link colour.
                ds.setColor(ContextCompat.getColor(context, R.color.grey_757474));
            }
        }, text.length(), text.length() + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public interface OnManageYourPricesClickListener {
        void onReadMore();

        /**
         * Receives the state shown at the moment of the tap, not a new one.
         */
        void onSwitcherChanged(boolean isChecked);
    }
}
