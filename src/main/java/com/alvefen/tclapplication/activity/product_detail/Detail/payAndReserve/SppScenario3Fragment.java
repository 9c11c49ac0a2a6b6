/*
 * Scenario 3 tab with a link view that opens PayfortInstallmentActivity. It reads no arguments.
 * The inflated view is cached, so it is inflated and bound only once.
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

public class SppScenario3Fragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls reuse the cached view, which avoids inflating and binding again when the
        // pager asks for it more than once.
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_spp_scenario_3, container, false);
            ButterKnife.bind(this, view);
        }

        return view;
    }

    @OnClick(R.id.clickHereLine2)
    public void onHyperLink2Clicked() {
        Intent intent = new Intent(getActivity(), PayfortInstallmentActivity.class);
        startActivity(intent);
    }
}
