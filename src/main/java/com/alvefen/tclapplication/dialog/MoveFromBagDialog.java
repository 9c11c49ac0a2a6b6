/*
 * Builds a dialog with no title from DialogMoveFromBagBinding and wires its three tap targets in
 * the constructor. The listener must therefore be non-null by the time a choice is tapped.
 */
package com.alvefen.tclapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.alvefen.tclapplication.databinding.DialogMoveFromBagBinding;

/**
 * Asks what to do with an item taken out of the bag: remove it, or move it to the wishlist. Each
 * choice closes the dialog and is reported to the listener; the cancel icon only closes it.
 */
public class MoveFromBagDialog extends Dialog {

    public MoveFromBagDialog(Context context, OnMoveFromBagListener listener) {
        super(context);
        // Must come before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMoveFromBagBinding binding = DialogMoveFromBagBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Spans the screen width while the height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.rlRemove.setOnClickListener(v -> {
            // Dismisses first, so the listener runs with the dialog already closing.
            dismiss();
            listener.onRemove();
        });
        binding.rlMoveToWishlist.setOnClickListener(v -> {
            dismiss();
            listener.onMoveToWishlist();
        });
        binding.ivCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnMoveFromBagListener {
        void onRemove();

        void onMoveToWishlist();
    }
}
