/*
 * Wraps one OrderRefundMethodVo for data binding in a refund option row. The getters the layout
 * reads turn the value's fields into text and visibility flags. The click methods forward the same
 * value to the listener, adding the row's position for selection. Every getter reads the value at
 * each call, so a changed isSelected shows once the row is bound again.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * One row of the refund options list (order_refund_method_item): the option's name, title,
 * details while it is selected, note, a saved bank account's holder, bank, SWIFT code and IBAN,
 * and the verify and know-more links, whose taps go to the listener with the option.
 */
public class OrderRefundItemViewModel {

    private final OrderRefundMethodVo refundMethod;
    /**
     * The adapter position at bind time, passed back on selection so the listener can tell which
     * row was chosen; it is not updated if rows move.
     */
    private final int position;
    private final OnPaymentOptionClickListener listener;

    public OrderRefundItemViewModel(OrderRefundMethodVo refundMethod, int position, OnPaymentOptionClickListener listener) {
        this.refundMethod = refundMethod;
        this.position = position;
        this.listener = listener;
    }

    public String getPaymentMethod() {
        return refundMethod.getPaymentMethod();
    }

    public String getTitle() {
        return refundMethod.getTitle();
    }

    public boolean isTitleAvailable() {
        return !TextUtils.isEmpty(refundMethod.getTitle());
    }

    public String getDetails() {
        return refundMethod.getDetails();
    }

    public Spanned getNote() {
        // A null note gives an empty Spanned; getShowNote reports false for a null note and an
        // empty one alike.
        return Html.fromHtml(refundMethod.getNote() == null ? "" : refundMethod.getNote());
    }

    public boolean getShowNote() {
        return !TextUtils.isEmpty(refundMethod.getNote());
    }

    public boolean getShowKnowMore() {
        return refundMethod.getShowKnowMore();
    }

    public boolean isSelected() {
        return refundMethod.isSelected();
    }

    public boolean isVerified() {
        return refundMethod.isVerified();
    }

    public boolean isShowVerifyOtion() {
        return refundMethod.getShowVerifyOption();
    }

    /**
     * A saved bank account: the holder and bank details below come from its payment info.
     */
    public boolean isPaymentMethodBt() {
        // Both checks are needed: the bank getters below dereference the payment info, and the
        // name match ignores case, so "bank transfer" also counts.
        return refundMethod.getMPaymentInfo() != null && "Bank Transfer".equalsIgnoreCase(refundMethod.getActualPaymentMethod());
    }

    public String getName() {
        // Null unless isPaymentMethodBt holds, as are the other bank fields below.
        return isPaymentMethodBt() ? refundMethod.getMPaymentInfo().getName() : null;
    }

    public String getBankName() {
        return isPaymentMethodBt() ? refundMethod.getMPaymentInfo().getBankName() : null;
    }

    public String getSwiftCode() {
        return isPaymentMethodBt() ? refundMethod.getMPaymentInfo().getSwiftCode() : null;
    }

    public String getIBanNumber() {
        return isPaymentMethodBt() ? refundMethod.getMPaymentInfo().getIban() : null;
    }

    public void onSelectPaymentClick() {
        listener.onSelectPaymentOptionClick(refundMethod, position);
    }

    public void onPaymentVerifyClick() {
        listener.onPaymentVerifyClick(refundMethod);
    }

    public void onKnowMoreClick() {
        listener.onKnowMoreClick(refundMethod);
    }

    public interface OnPaymentOptionClickListener {
        void onSelectPaymentOptionClick(OrderRefundMethodVo object, int position);

        void onPaymentVerifyClick(OrderRefundMethodVo object);

        void onKnowMoreClick(OrderRefundMethodVo object);
    }
}
