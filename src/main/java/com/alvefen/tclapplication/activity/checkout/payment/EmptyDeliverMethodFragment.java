/*
 * Builds its whole view in code, with no layout file and no state: one centred, padded TextView
 * that carries the no-delivery-method message.
 */
package com.alvefen.tclapplication.activity.checkout.payment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.R;

/**
 * The checkout step shown instead of the payment step when no delivery method can be used for
 * the order: a message saying so.
 */
public class EmptyDeliverMethodFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created from the inflater's context and is not attached to the container,
        // because the fragment manager adds the returned view itself.
        TextView message = new TextView(inflater.getContext());
        int padding = getResources().getDimensionPixelSize(R.dimen.empty_deliver_method_padding);
        message.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.msg_no_delivery_method);
        return message;
    }
}
