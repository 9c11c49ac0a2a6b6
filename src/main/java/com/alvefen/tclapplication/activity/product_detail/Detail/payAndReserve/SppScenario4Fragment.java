/*
 * Inflates a fresh view on each onCreateView and fills it from the fragment's arguments.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.databinding.DialogSppScenario4Binding;

/**
 * The second tab of scenario 3: the pay-and-reserve price passed in by PayAndReserveActivity,
 * and a link to the pay-and-reserve detail page.
 */
public class SppScenario4Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogSppScenario4Binding binding = DialogSppScenario4Binding.inflate(inflater, container, false);
        // No arguments, or no price under PAY_AND_RESERVE_PRICE, leaves the text empty instead of
        // null.
        String price = getArguments() != null ? getArguments().getString(PayAndReserveActivity.PAY_AND_RESERVE_PRICE) : null;
        binding.payAndReservePrice.setText(price != null ? price : "");
        // Opens the detail page with no extras; that page builds its address from the settings
        // alone.
        binding.clickHereLine1.setOnClickListener(v -> startActivity(new Intent(getActivity(), PayAndReserveDetailActivity.class)));
        return binding.getRoot();
    }
}
