/*
 * Gives every sell step a typed handle on its host activity, set as soon as the fragment attaches.
 */
package com.alvefen.tclapplication.fragment.SellItem;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.SellItem.SellItemActivity;

/**
 * Base of the sell wizard's steps: mActivity is the SellItemActivity that hosts them, which shows
 * the step name and progress and swaps the steps in its container.
 */
public class BaseSellFragment extends Fragment {
    protected SellItemActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if any activity other than SellItemActivity
        // hosts a sell step.
        mActivity = (SellItemActivity) context;
    }
}
