/*
 * Starts one voucher check; the result reaches IApplySellerVoucherView.
 */
package com.alvefen.tclapplication.fragment.SellItem.AddDescription;

public interface IApplySellerVoucherPresenter {
    void applySellerVoucher(int userId, String token, String code, String brandId, String categoryId);
}
