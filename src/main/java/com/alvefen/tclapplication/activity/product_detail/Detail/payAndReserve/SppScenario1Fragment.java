/*
 * Scenario 1 tab: shows the price passed in its arguments and opens PayAndReserveDetailActivity
 * when the link view is tapped. The inflated view is cached in a field, so it is inflated, bound
 * and filled only once.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;

public class SppScenario1Fragment extends Fragment {
    /**
     * Defaults to "", so the price label is empty when the fragment has no arguments.
     */
    private String price = "";

    @BindView(R.id.payAndReservePrice)
    TextView payAndReservePrice;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pager can ask for the view more than once; later calls return the cached view
        // without inflating again, binding again or re-reading the price.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_spp_scenario_1, container, false);
            ButterKnife.bind(this, view);

            // Arguments come from PayAndReserveActivity.getFragments, which may pass null when the
            // activity has no intent.
            if (getArguments() != null) {
                price = getArguments().getString(PayAndReserveActivity.PAY_AND_RESERVE_PRICE);
            }
            payAndReservePrice.setText(price);
        }

        return view;
    }

    @OnClick(R.id.clickHereLine1)
    public void onHyperLink1Clicked() {
        Intent intent = new Intent(getActivity(), PayAndReserveDetailActivity.class);
        startActivity(intent);
    }
}
