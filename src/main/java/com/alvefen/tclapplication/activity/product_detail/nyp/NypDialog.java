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
 * picks an offer between the lowest and highest offer the product takes, in whole units of the
 * shopper's currency. Submitting an offer below the lowest shows the error and keeps the dialog;
 * otherwise the offer goes to the listener and the dialog closes.
 */
public class NypDialog extends Dialog implements NypViewModel.OnMakeOfferClickListener {

    private final NypRangeResponseVo range;
    private final INypListener listener;
    private final MakeOfferDialogBinding binding;
    private long selectedOffer;

    public NypDialog(NypRangeResponseVo range, SingleProduct product, Context context, INypListener listener) {
        super(context);
        this.range = range;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = MakeOfferDialogBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(new NypViewModel(product.getName(), AppSettings.currencyFormatRoundOff(context, range.getStartingBid()), this));
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (product.getImages() != null && !product.getImages().isEmpty()) {
            Helpers.setImageWithGlide(context, product.getImages().get(0).getUrl(), binding.ivProductImage, R.drawable.background_none, false);
        }
        binding.tvStartBidAmount.setText(AppSettings.currencyFormatRoundOff(context, range.getMinOffer()));
        binding.tvEndBidAmount.setText(AppSettings.currencyFormatRoundOff(context, range.getMaxOffer()));
        binding.tvCallUs.setText(range.getCallUsNumber());
        binding.tvBidAmountError.setVisibility(View.GONE);

        double span = range.getMaxOffer() - range.getMinOffer();
        binding.seekbarBidAmount.setFraction(span > 0 ? (float) ((range.getStartingBid() - range.getMinOffer()) / span) : 0f);
        showOffer(Math.round(range.getStartingBid()));
        binding.seekbarBidAmount.setOnSeekbarChangeListener(fraction -> showOffer(Math.round(range.getMinOffer() + fraction * span)));
    }

    private void showOffer(long offer) {
        selectedOffer = offer;
        binding.tvSelectedBidAmount.setText(AppSettings.currencyFormatRoundOff(getContext(), offer));
        binding.tvBidAmountError.setVisibility(View.GONE);
    }

    @Override
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onContinueClick() {
        if (selectedOffer < range.getMinOffer()) {
            binding.tvBidAmountError.setText(getContext().getString(R.string.your_offer_is_too_low));
            binding.tvBidAmountError.setVisibility(View.VISIBLE);
        } else if (selectedOffer > range.getMaxOffer()) {
            binding.tvBidAmountError.setText(getContext().getString(R.string.your_offer_should_be_less));
            binding.tvBidAmountError.setVisibility(View.VISIBLE);
        } else {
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
        listener.onMakeOfferCallUs(range.getCallUsNumber());
    }
}
