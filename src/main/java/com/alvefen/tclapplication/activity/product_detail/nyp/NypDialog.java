/*
 * Converts the range's minimum, maximum and starting bid into whole shopper-currency amounts once,
 * in the constructor. The bar's fraction, from 0 to 1, maps linearly onto the span from lowest to
 * highest. Each bar move stores the chosen amount in selectedOffer and redraws it, and
 * onContinueClick checks that stored amount against the bounds. Button taps reach the dialog
 * through NypViewModel, which calls this class's OnMakeOfferClickListener methods.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.MakeOfferDialogBinding;
import com.alvefen.tclapplication.object.AppSettings;
import com.alvefen.tclapplication.object.product.SingleProduct;
import com.alvefen.tclapplication.utility.Helpers;

/**
 * The make-an-offer dialog (make_offer_dialog): the product, its starting bid, and a bar that
 * picks an offer between the lowest and highest offer the product takes (given in US dollars), in
 * whole units of the shopper's currency. An offer outside them shows the error and keeps the
 * dialog; otherwise the offer, in the shopper's currency, goes to the listener and the dialog
 * closes.
 */
public class NypDialog extends Dialog implements NypViewModel.OnMakeOfferClickListener {

    private final NypRangeResponseVo range;
    private final INypListener listener;
    private final MakeOfferDialogBinding binding;
    /**
     * The minimum offer, converted and rounded up, so the lowest pickable whole amount is never
     * below it.
     */
    private final long lowest;
    /**
     * The maximum offer, converted and rounded down, so the highest pickable whole amount never
     * exceeds it.
     */
    private final long highest;
    /**
     * The amount last shown: set first to the starting bid, then again on every bar move.
     */
    private long selectedOffer;

    public NypDialog(NypRangeResponseVo range, SingleProduct product, Context context, INypListener listener) {
        super(context);
        this.range = range;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = MakeOfferDialogBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(new NypViewModel(product.getName(), AppSettings.currencyFormatRoundOff(context, range.getStartingBid()), this));
        // Applies the view model's bindings before the view is shown.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (product.getImages() != null && !product.getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, product.getImages().get(0).getUrl(), binding.ivProductImage, R.drawable.background_none, false);
        }
        // For example, converted bounds of 12.3 and 48.9 give lowest 13 and highest 48, a span of
        // 35.
        lowest = (long) Math.ceil(AppSettings.currencyConvert(range.getMinOffer()));
        highest = (long) Math.floor(AppSettings.currencyConvert(range.getMaxOffer()));
        binding.tvStartBidAmount.setText(format(lowest));
        binding.tvEndBidAmount.setText(format(highest));
        binding.tvCallUs.setText(range.getCallUsNumber());
        binding.tvBidAmountError.setVisibility(View.GONE);

        long start = Math.round(AppSettings.currencyConvert(range.getStartingBid()));
        long span = highest - lowest;
        // The bar starts at the starting bid's share of the span. A starting bid converting to
        // 30.6 rounds to 31, giving (31 - 13) / 35, about 0.514. When the span is 0 or less, the
        // bar starts at 0.
        binding.seekbarBidAmount.setFraction(span > 0 ? (float) (start - lowest) / span : 0f);
        showOffer(start);
        // Maps the fraction back to an amount. With the numbers above, 0.5 gives 13 + round(17.5)
        // = 31, so every bar position yields a whole amount.
        binding.seekbarBidAmount.setOnSeekbarChangeListener(fraction -> showOffer(lowest + Math.round(fraction * span)));
    }

    /** An amount in the shopper's currency, written as the app writes prices. */
    private String format(long amount) {
        // The amount is converted back with currencyConvertToUSDNoRounded before formatting,
        // because currencyFormatRoundOff is given unconverted amounts elsewhere here, such as the
        // starting bid.
        return AppSettings.currencyFormatRoundOff(getContext(), AppSettings.currencyConvertToUSDNoRounded(amount));
    }

    private void showOffer(long offer) {
        selectedOffer = offer;
        binding.tvSelectedBidAmount.setText(format(offer));
        // Moving the bar clears any error left by an earlier Continue.
        binding.tvBidAmountError.setVisibility(View.GONE);
    }

    @Override
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onContinueClick() {
        // The error text is set before it is shown, since one view serves both messages; the
        // dialog stays open.
        if (selectedOffer < lowest) {
            binding.tvBidAmountError.setText(getContext().getString(R.string.your_offer_is_too_low));
            binding.tvBidAmountError.setVisibility(View.VISIBLE);
        } else if (selectedOffer > highest) {
            binding.tvBidAmountError.setText(getContext().getString(R.string.your_offer_should_be_less));
            binding.tvBidAmountError.setVisibility(View.VISIBLE);
        } else {
            // The whole amount as plain digits, e.g. "31", in the shopper's currency.
            listener.onSubmitBuyerOffer(String.valueOf(selectedOffer));
            dismiss();
        }
    }

    @Override
    public void onKnowMoreClick() {
        listener.onMakeOfferKnowMore(true);
    }

    @Override
    public void onContactUsClick() {
        // The number passed is the range's, the same one shown in the dialog.
        listener.onMakeOfferCallUs(range.getCallUsNumber());
    }
}
