/*
 * Gives the payout method screens a typed reference to their host activity, set when they attach.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.Payment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the payout method screens: mActivity is the RequestPaymentMethodActivity they are
 * attached to.
 */
public class BasePaymentFragment extends Fragment {
    protected RequestPaymentMethodActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // On any other host mActivity stays null, so subclasses that use it need this host.
        if (context instanceof RequestPaymentMethodActivity) {
            mActivity = (RequestPaymentMethodActivity) context;
        }
    }
}
