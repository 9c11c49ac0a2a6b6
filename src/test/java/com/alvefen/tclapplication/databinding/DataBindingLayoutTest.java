/*
 * Inflates make_offer_dialog through DataBindingUtil with a themed context, binds a model, then
 * checks the shown text, a later update and a click. executePendingBindings follows each model
 * change because bindings are applied on a later pass; without it the views would still hold the
 * old text. The continue count lives in a one-element array so the anonymous listener can change
 * it.
 */
package com.alvefen.tclapplication.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A data-binding layout inflated through DataBindingUtil, which finds its binding through the
 * mappers: the model's values show on their views, a changed observable field shows on the next
 * binding pass, and a button's tap reaches the model.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    @Test
    public void makeOfferDialogShowsItsModelAndHandsBackTheContinueTap() {
        // The AppTheme wrapper lets theme attributes used by the layout resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MakeOfferDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.make_offer_dialog, null, false);
        int[] continued = {0};
        NypViewModel model = new NypViewModel("Kelly 28 bag", "USD 9,000", new NypViewModel.OnMakeOfferClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onContinueClick() {
                continued[0]++;
            }

            @Override
            public void onKnowMoreClick() {
            }

            @Override
            public void onContactUsClick() {
            }
        });
        binding.setViewModel(model);
        binding.executePendingBindings();
        assertEquals("Kelly 28 bag", binding.tvProductName.getText().toString());
        assertEquals("USD 9,000", binding.tvStartingBid.getText().toString());

        // getProductStartBid is observable, so setting it marks the binding dirty without calling
        // setViewModel again.
        model.getProductStartBid().set("USD 8,500");
        binding.executePendingBindings();
        assertEquals("USD 8,500", binding.tvStartingBid.getText().toString());

        binding.btnSubmit.performClick();
        // One tap gives exactly one onContinueClick; the other listener methods stay empty.
        assertEquals(1, continued[0]);
    }
}
