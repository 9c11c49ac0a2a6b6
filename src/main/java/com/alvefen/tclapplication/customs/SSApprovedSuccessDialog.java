/*
 * Builds its window in the constructor from the bound layout: the title bar is removed, the
 * background is see-through, the width is full and the height fits the content. The caller shows
 * it.
 */
package com.alvefen.tclapplication.customs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.alvefen.tclapplication.activity.Account.MyItems.objects.MyItemsSaleProducts;
import com.alvefen.tclapplication.databinding.DialogSsApprovedSuccessBinding;

/**
 * Confirms that a super-sale request for the selected item went through; the close button
 * closes it.
 */
public class SSApprovedSuccessDialog extends Dialog {

    public SSApprovedSuccessDialog(Activity activity, MyItemsSaleProducts product) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSsApprovedSuccessBinding binding = DialogSsApprovedSuccessBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // window frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The close button dismisses it, and back still works because a Dialog is cancelable by
        // default.
        binding.btnClose.setOnClickListener(v -> dismiss());
    }
}
