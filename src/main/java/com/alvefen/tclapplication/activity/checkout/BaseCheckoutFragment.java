/*
 * Base class that gives each checkout step typed access to the screen hosting it.
 */
package com.alvefen.tclapplication.activity.checkout;

import androidx.fragment.app.Fragment;

/**
 * A step of checkout, shown by CheckoutActivity in its paymentFrame.
 */
public class BaseCheckoutFragment extends Fragment {

    /** The checkout screen hosting this step. */
    public CheckoutActivity getCheckoutActivity() {
        // Null while the fragment is detached; a host other than CheckoutActivity makes the cast
        // throw.
        return (CheckoutActivity) getActivity();
    }
}
