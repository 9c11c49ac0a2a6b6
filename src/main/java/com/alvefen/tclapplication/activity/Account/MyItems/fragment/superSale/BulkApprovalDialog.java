/*
 * Confirmation dialog for a bulk approval. Cancel only closes it, while Approve All closes it and
 * then runs the callback given at construction. The layout is inflated in onCreate, which runs the
 * first time the dialog is shown.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alvefen.tclapplication.databinding.LayoutConfirmBulkApprovalBinding;

/**
 * Asks the seller to confirm joining all the selected items to the super sale.
 */
public class BulkApprovalDialog extends Dialog {
    private final Runnable onApprove;

    public BulkApprovalDialog(Context context, Runnable onApprove) {
        super(context);
        this.onApprove = onApprove;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutConfirmBulkApprovalBinding binding = LayoutConfirmBulkApprovalBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.buttonCancel.setOnClickListener(v -> dismiss());
        binding.buttonApproveAll.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when onApprove starts its work.
            dismiss();
            onApprove.run();
        });
    }
}
