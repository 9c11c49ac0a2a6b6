/*
 * Exactly one of these is called for each voucher check.
 */
package com.alvefen.tclapplication.fragment.SellItem.AddDescription;

import com.alvefen.tclapplication.HandleError.MessageError;

public interface IApplySellerVoucherView {
    void onApplySuccess();

    void onApplyFailed(MessageError messageError);
}
