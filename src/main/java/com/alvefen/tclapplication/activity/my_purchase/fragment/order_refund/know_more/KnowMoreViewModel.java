/*
 * Carries a title and forwards the cancel tap to a listener supplied by whoever builds it, so the
 * model itself never closes anything.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.order_refund.know_more;

/**
 * Model of the refund "know more" dialog (dialog_know_more): its title, and the close button
 * handed back to the dialog that shows it.
 */
public class KnowMoreViewModel {

    private final String title;
    private final OnKnowMoreDialogListener listener;

    public KnowMoreViewModel(String title, OnKnowMoreDialogListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * With a null listener the tap does nothing rather than throw.
     */
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancelClick();
        }
    }

    public interface OnKnowMoreDialogListener {
        void onCancelClick();
    }
}
