/*
 * Data-binding model for the make-an-offer dialog. The constructor fills two observable text
 * fields once, and each click method forwards straight to the listener. The dialog that supplies
 * the listener, not this class, decides what every button does.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Model of the make-an-offer dialog (make_offer_dialog): the product name and starting bid it
 * shows, and its four buttons handed back to the dialog.
 */
public class NypViewModel extends BaseObservable {

    /**
     * An ObservableField makes a layout that watches it redraw whenever set is called. The getters
     * return the field itself, not its current string.
     */
    private final ObservableField<String> productName = new ObservableField<>();
    private final ObservableField<String> productStartBid = new ObservableField<>();
    private final OnMakeOfferClickListener listener;

    public NypViewModel(String productName, String productStartBid, OnMakeOfferClickListener listener) {
        this.productName.set(productName);
        this.productStartBid.set(productStartBid);
        // The listener is stored without a check, and each click method calls it directly.
        this.listener = listener;
    }

    public ObservableField<String> getProductName() {
        return productName;
    }

    public ObservableField<String> getProductStartBid() {
        return productStartBid;
    }

    public void onCancelClick() {
        listener.onCancelClick();
    }

    public void onContinueClick() {
        listener.onContinueClick();
    }

    public void onKnowMoreClick() {
        listener.onKnowMoreClick();
    }

    public void onContactUsClick() {
        listener.onContactUsClick();
    }

    /**
     * Implemented by whoever hosts the model, with one method per button.
     */
    public interface OnMakeOfferClickListener {
        void onCancelClick();

        void onContinueClick();

        void onKnowMoreClick();

        void onContactUsClick();
    }
}
