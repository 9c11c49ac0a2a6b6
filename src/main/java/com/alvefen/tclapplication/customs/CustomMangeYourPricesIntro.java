/*
 * Builds a vertical stack in code: five transparent notification rows, then a white card with the
 * title, an always-off switch, a close icon and a description with a link. Each blank row starts
 * GONE, and the owner switches it through the matching setButton...Visibility call, so every real
 * row the screen shows adds an equal gap here. Switch taps always report false and the link
 * reports onReadMore. Close first stores the status, then asks the owner through
 * onUpdateLayouHideStatus to hide the view.
 */
package com.alvefen.tclapplication.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.application.MyApplication;
import com.alvefen.tclapplication.databinding.CustomSwitcherBinding;

/**
 * The introduction to manage your prices laid over the my items screen for a seller who has not
 * opted in: a card with the option's description, its "Read more" link, its switch (off) and a
 * close button. Above the card sit blank rows in step with the screen's notification rows, so the
 * card stays level with the manage your prices card under them.
 *
 * Closing it stores that the introduction was seen, so the screen does not show it again.
 * No layout of this view is recorded, so its views are built here.
 */
public class CustomMangeYourPricesIntro extends LinearLayout {

    /**
     * Blank rows, one for each of the screen's notification rows; only their visibility is ever
     * changed.
     */
    private final View superSale;
    private final View readyQuotationApproval;
    private final View suggestPriceReduction;
    private final View buyerOffersApproval;
    private final View readyForPayment;
    private OnManageYourPricesIntroClickListener onManageYourPricesIntroClickListener;

    public CustomMangeYourPricesIntro(Context context) {
        this(context, null);
    }

    public CustomMangeYourPricesIntro(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Added before the card so they sit above it; the order of these calls fixes their order
        // on screen.
        superSale = addBlankRow(context);
        readyQuotationApproval = addBlankRow(context);
        suggestPriceReduction = addBlankRow(context);
        buyerOffersApproval = addBlankRow(context);
        readyForPayment = addBlankRow(context);

        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(VERTICAL);
        // The card is opaque while the blank rows above it are transparent, so only the card
        // covers what lies beneath.
        card.setBackgroundResource(android.R.color.white);
        card.setPadding(padding, padding, padding, padding);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setText(R.string.mi_manage_your_prices);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        CustomSwitcherBinding switcher = CustomSwitcherBinding.inflate(LayoutInflater.from(context), titleRow, false);
        titleRow.addView(switcher.getRoot(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Hiding the on view leaves the switch drawn in its off state; nothing in this class shows
        // it again.
        switcher.switcherPayAndReserveOn.setVisibility(GONE);
        ImageView close = new ImageView(context);
        close.setId(R.id.close);
        close.setImageResource(R.drawable.icon_close);
        // The icon is 1.5 times the padding on each side, for example 32px padding at density 2
        // gives a 48px square.
        titleRow.addView(close, new LayoutParams(padding * 3 / 2, padding * 3 / 2));

        TextView description = new TextView(context);
        // Reuses the card's link builder, so both views style and place the link the same way.
        description.setText(CustomMangeYourPrices.withReadMore(context, R.string.mi_manage_your_prices_description_with_read_more, () -> {
            if (onManageYourPricesIntroClickListener != null) onManageYourPricesIntroClickListener.onReadMore();
        }));
        description.setMovementMethod(LinkMovementMethod.getInstance());
        card.addView(description);

        // The introduction is shown only while the seller has not opted in, so its switch is off.
        switcher.selectLayout.setOnClickListener(v -> {
            if (onManageYourPricesIntroClickListener != null) onManageYourPricesIntroClickListener.onSwitcherChanged(false);
        });
        close.setOnClickListener(v -> {
            // Stored before the callback, so the status is recorded even when no listener is set
            // or the owner leaves the view shown.
            MyApplication.getUserStorage().setManagePriceInroStatus(1);
            if (onManageYourPricesIntroClickListener != null) onManageYourPricesIntroClickListener.onUpdateLayouHideStatus();
        });
    }

    /** A row as tall as a notification row, drawn blank. */
    private View addBlankRow(Context context) {
        // A real notification row measured by its own layout, so the gap matches a row's height;
        // alpha 0 draws nothing while the row still takes space when VISIBLE.
        CustomMyItemNotification row = new CustomMyItemNotification(context);
        row.setAlpha(0f);
        // GONE at start, so a gap appears only once the owner reports that the matching row is
        // shown.
        row.setVisibility(GONE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, mirroring the screen's super sale
     * row; the four setters below work the same way for their rows.
     */
    public void setButtonSuperSaleVisibility(int visibility) {
        superSale.setVisibility(visibility);
    }

    public void setButtonReadyQuotationApprovalVisibility(int visibility) {
        readyQuotationApproval.setVisibility(visibility);
    }

    public void setButtonSuggestPriceReductionVisibility(int visibility) {
        suggestPriceReduction.setVisibility(visibility);
    }

    public void setButtonBuyerOffersApprovalVisibility(int visibility) {
        buyerOffersApproval.setVisibility(visibility);
    }

    public void setButtonReadyForPaymentVisibility(int visibility) {
        readyForPayment.setVisibility(visibility);
    }

    public void setOnManageYourPricesIntroClickListener(OnManageYourPricesIntroClickListener listener) {
        this.onManageYourPricesIntroClickListener = listener;
    }

    public interface OnManageYourPricesIntroClickListener {
        void onReadMore();

        void onUpdateLayouHideStatus();

        void onSwitcherChanged(boolean isChecked);
    }
}
