// Stand-in for the Tamara checkout SDK's result helper (co.aldarix.sdk).
package co.aldarix.sdk;

import android.content.Intent;

public final class TamaraPaymentHelper {

    public static final Companion Companion = new Companion();

    private TamaraPaymentHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean shouldHandleActivityResult(int requestCode, int resultCode, Intent data) {
            return requestCode == TamaraPayment.REQUEST_CODE && data != null
                    && data.hasExtra(TamaraCheckoutActivity.EXTRA_STATUS);
        }

        public PaymentResult getData(Intent data) {
            return data == null ? null : new PaymentResult(data.getIntExtra(TamaraCheckoutActivity.EXTRA_STATUS, PaymentResult.STATUS_FAILURE));
        }
    }
}
