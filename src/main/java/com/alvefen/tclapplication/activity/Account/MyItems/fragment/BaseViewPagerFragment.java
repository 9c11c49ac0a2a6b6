/*
 * Base for the pager's tabs: onAttach stores the host as MyItemViewPagerActivity so tabs can call
 * it, and each tab implements onShowSortByLayout to open its sort list.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.Account.MyItems.viewPagerManager.MyItemViewPagerActivity;

/**
 * A page of the my-items pager. It reaches its pager screen through activity, and opens or
 * closes its sort list when the screen's sort button is tapped.
 */
public abstract class BaseViewPagerFragment extends Fragment {
    protected MyItemViewPagerActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (MyItemViewPagerActivity) context;
    }

    public abstract void onShowSortByLayout();
}
