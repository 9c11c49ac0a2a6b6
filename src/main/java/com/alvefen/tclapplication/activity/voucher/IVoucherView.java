/*
 * Callbacks a VoucherPresenter invokes when its network calls complete. Successes carry parsed
 * results, and all three requests share the single failure callback, told apart by requestCode.
 */
package com.alvefen.tclapplication.activity.voucher;

import com.alvefen.tclapplication.HandleError.MessageError;

import java.util.List;

/**
 * A screen that asks for vouchers: the vouchers offered for the cart, a code's discount, the
 * voucher the server applies by itself, or the failure of the request made with requestCode.
 */
public interface IVoucherView {
    void onVoucherSuccess(List<Voucher> voucherList);

    void onVoucherFailure(MessageError error, int requestCode);

    void onValidateVoucherSuccess(double voucherAmount, String voucherCode);

    /**
     * voucher is null when none qualifies.
     */
    void onPreAppliedVoucherSuccess(Voucher voucher);
}
