/*
 * Offers the three kinds of payout method and opens the chosen form through the host's
 * replaceFragment, passing false so the form counts as a screen opened from this one.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alvefen.tclapplication.R;

/**
 * The first screen of a new payout method (fragment_add_payment_method): the kind of method,
 * bank transfer, PayPal or cheque, whose form opens on top of it.
 */
public class AddPaymentMethodFragment extends BasePaymentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_payment_method, container, false);
        view.findViewById(R.id.buttonAddBankTransfer).setOnClickListener(v -> open(new BankTransferMethodFragment()));
        view.findViewById(R.id.buttonAddPaypal).setOnClickListener(v -> open(new PayPalMethodFragment()));
        view.findViewById(R.id.buttonAddCheque).setOnClickListener(v -> open(new ChequeMethodFragment()));
        return view;
    }

    @Override
    public void onResume() {
        // The toolbar is reset on every resume, because coming back from a form resumes this
        // screen after the form may have changed the title and right action.
        super.onResume();
        mActivity.getCustomToolbar().disableActionBarRight();
        mActivity.getCustomToolbar().setTitle(getString(R.string.payment_add_payment_method));
    }

    /**
     * Needs mActivity, which is set only when the host is RequestPaymentMethodActivity.
     */
    private void open(Fragment fragment) {
        mActivity.replaceFragment(fragment, false);
    }
}
