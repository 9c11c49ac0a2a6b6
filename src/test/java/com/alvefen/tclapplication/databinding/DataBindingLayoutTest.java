package com.alvefen.tclapplication.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.product_detail.nyp.NypViewModel;
import com.alvefen.tclapplication.viewmodel.ApiChannelViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Data-binding layouts inflated through DataBindingUtil, which finds their bindings through the
 * mappers: the model's values show on their views, a changed observable field or LiveData shows on
 * the next binding pass, and a button's tap reaches the model.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    @Test
    public void makeOfferDialogShowsItsModelAndHandsBackTheContinueTap() {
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

        model.getProductStartBid().set("USD 8,500");
        binding.executePendingBindings();
        assertEquals("USD 8,500", binding.tvStartingBid.getText().toString());

        binding.btnSubmit.performClick();
        assertEquals(1, continued[0]);
    }

    @Test
    public void apiChannelFieldsShowTheChosenChannel() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityApiChannelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_api_channel, null, false);
        binding.setLifecycleOwner(new StartedOwner());
        ApiChannelViewModel model = new ApiChannelViewModel();
        binding.setViewModel(model);
        binding.executePendingBindings();

        model.getApiServer().setValue("api.shop.example");
        model.getApiServerApi().setValue("ios");
        model.getApiServerType().setValue("prod");
        model.getApiServerWebPort().setValue("shop.example");
        binding.executePendingBindings();
        assertEquals("api.shop.example", binding.etServerIP.getString());
        assertEquals("ios", binding.etServerAPI.getString());
        assertEquals("prod", binding.etServerType.getString());
        assertEquals("shop.example", binding.etServerWebPort.getString());
    }

    private static final class StartedOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        StartedOwner() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
