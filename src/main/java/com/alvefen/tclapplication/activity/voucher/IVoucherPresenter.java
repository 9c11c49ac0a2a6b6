/*
 * The voucher requests a screen can start. Each takes the cart's product ids and amounts as
 * strings, and requestCode comes back to the view only with a failure.
 */
package com.alvefen.tclapplication.activity.voucher;

import android.content.Context;

public interface IVoucherPresenter {
    void getAvailableVoucherList(Context context, String productIds, String subTotal, String totalAmount, int requestCode);

    void validateVoucherCode(Context context, String voucherCode, String productIds, String subTotal, String totalAmount, int requestCode);

    void getPreAppliedVoucher(Context context, String productIds, String subTotal, String totalAmount, int requestCode);
}
