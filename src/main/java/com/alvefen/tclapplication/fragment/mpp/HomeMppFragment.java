/*
 * Hosts the product list inside the home screen and sends the toolbar's back, search and bag taps
 * to the hosting activity. The toolbar title comes from the TARGET_NAME argument. The same
 * arguments bundle goes unchanged to the child MppFragment, so the child shows whatever listing
 * this fragment was given.
 */
package com.alvefen.tclapplication.fragment.mpp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.databinding.FragmentHomeMppBinding;
import com.alvefen.tclapplication.fragment.HomeBaseFragment;

/**
 * The home screen's product-list tab: it holds an MppFragment built from its own arguments (the
 * listing to show) below the common toolbar, whose back, search and bag buttons act as the home
 * toolbar's do.
 */
public class HomeMppFragment extends HomeBaseFragment {
    /** True while the product list should come back on the listing it showed last. */
    public static boolean needToLoadLastScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeMppBinding binding = FragmentHomeMppBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        // Without TARGET_NAME, the layout's own title text stays.
        if (arguments != null && arguments.getString("TARGET_NAME") != null) {
            ((android.widget.TextView) binding.getRoot().findViewById(R.id.tvToolbarTitle)).setText(arguments.getString("TARGET_NAME"));
        }
        binding.topToolbar.btnBack.setOnClickListener(v -> mActivity.onBackPressed());
        binding.topToolbar.btnSearch.setOnClickListener(v -> mActivity.searchClick());
        binding.topToolbar.layoutCart.setOnClickListener(v -> mActivity.onCartClick());
        // On recreation the child fragment manager restores the existing MppFragment, so adding
        // one again would stack a second list.
        if (savedInstanceState == null) {
            MppFragment mppFragment = new MppFragment();
            // The child shares this fragment's Bundle instance, not a copy.
            mppFragment.setArguments(arguments);
            getChildFragmentManager().beginTransaction().replace(R.id.container, mppFragment).commit();
        }
        return binding.getRoot();
    }
}
