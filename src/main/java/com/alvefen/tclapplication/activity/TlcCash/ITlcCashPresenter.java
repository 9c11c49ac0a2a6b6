/*
 * A single TLC cash request. requestCode comes back with the result, so a caller can tell its
 * requests apart.
 */
package com.alvefen.tclapplication.activity.TlcCash;

import android.content.Context;

public interface ITlcCashPresenter {
    void getUserTlcInfo(Context context, String productIds, String productPrices, String token, String voucherCode, int requestCode, boolean withVoucher);
}
