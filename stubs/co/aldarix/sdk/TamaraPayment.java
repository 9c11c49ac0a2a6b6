// Stand-in for the Tamara checkout SDK's entry point (co.aldarix.sdk): opens Tamara's checkout
// page (TamaraCheckoutActivity) for a result the fragment reads with TamaraPaymentHelper.
package co.aldarix.sdk;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class TamaraPayment {

    public static final int REQUEST_CODE = 0x7A3A;

    public static final Companion Companion = new Companion();

    private TamaraPayment() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void startPayment(Fragment fragment, String checkoutUrl, String successUrl, String failureUrl, String cancelUrl) {
            Intent intent = new Intent(fragment.requireContext(), TamaraCheckoutActivity.class)
                    .putExtra(TamaraCheckoutActivity.EXTRA_CHECKOUT_URL, checkoutUrl)
                    .putExtra(TamaraCheckoutActivity.EXTRA_SUCCESS_URL, successUrl)
                    .putExtra(TamaraCheckoutActivity.EXTRA_FAILURE_URL, failureUrl)
                    .putExtra(TamaraCheckoutActivity.EXTRA_CANCEL_URL, cancelUrl);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
