/*
 * Scenario 2 content. It has no fields to fill; it offers two link views. The first opens
 * PayfortInstallmentActivity, and the second opens AboutUsActivity with a page type extra. The
 * inflated view is cached, so it is inflated and bound only once.
 */
package com.alvefen.tclapplication.activity.product_detail.Detail.payAndReserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.activity.Account.AboutUsActivity;

public class SppScenario2Fragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls to onCreateView return the cached view instead of inflating and binding
        // again.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_spp_scenario_2, container, false);
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @OnClick(R.id.clickHereLine1)
    public void onHyperLink1Clicked() {
        startActivity(new Intent(getActivity(), PayfortInstallmentActivity.class));
    }

    @OnClick(R.id.clickHereLine2)
    public void onHyperLink2Clicked() {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        // AboutUsActivity reads ABOUT_US_PAGE_TYPE to choose which page to show; this link passes
        // 3.
        intent.putExtra("ABOUT_US_PAGE_TYPE", 3);
        startActivity(intent);
    }
}
