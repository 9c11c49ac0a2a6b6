/*
 * Binding model for the guide dialog's header: a fixed title and a close action passed on to the
 * listener. NypGuideDialog supplies its own dismiss as that listener.
 */
package com.alvefen.tclapplication.activity.product_detail.nyp_tnc;

import androidx.databinding.BaseObservable;

/**
 * Model of the make-an-offer guide dialog (nyp_guide_dialog): its title, and the close button
 * handed back to the dialog.
 */
public class NypGuideViewModel extends BaseObservable {

    private final String title;
    private final OnNypGuideCancelListener listener;

    public NypGuideViewModel(String title, OnNypGuideCancelListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * NypGuideDialog passes this::dismiss, so a tap closes the dialog.
     */
    public void onCancelClick() {
        listener.onCancelClick();
    }

    public interface OnNypGuideCancelListener {
        void onCancelClick();
    }
}
