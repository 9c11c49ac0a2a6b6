package com.alvefen.tclapplication.activity.my_purchase.fragment.OrderDetail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A screen of the order details: the order, its cancel/return request and its refund. activity is
 * the host, set once the fragment is attached.
 */
public class OrderDetailsBaseFragment extends Fragment {

    protected OrderDetailsActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (OrderDetailsActivity) context;
    }
}
