/*
 * Gives each purchases tab a typed route back to its host activity.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.activity.my_purchase.NewPurchasesActivity;

/**
 * A tab of the purchases screen.
 */
public class BaseNewPurchaseFragment extends Fragment {

    /**
     * Casts getActivity(), giving null while detached and a ClassCastException under any other
     * host.
     */
    public NewPurchasesActivity getPurchaseActivity() {
        return (NewPurchasesActivity) getActivity();
    }
}
