/*
 * Builds a title-less dialog from a view binding, fills its four texts from the constructor
 * arguments and wires three buttons. The two answer buttons dismiss the dialog first and then call
 * the listener, so the listener always runs with the dialog already closing.
 */
package com.alvefen.tclapplication.customs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.alvefen.tclapplication.databinding.DialogWithHeaderButtonsBinding;

/**
 * Question with a title, a message and two answer buttons. Each button closes the dialog and
 * reports itself to the listener; the close button only closes it.
 */
public class CustomHeaderButtonDialog extends Dialog {

    public CustomHeaderButtonDialog(Context context, String title, String message, String negative,
                                    String positive, DialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogWithHeaderButtonsBinding binding = DialogWithHeaderButtonsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Guarded because getWindow may return null. The transparent background lets the layout's
        // own shape show, and MATCH_PARENT stretches the dialog across the screen instead of the
        // default dialog width.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvTitle.setText(title);
        binding.tvMsg.setText(message);
        binding.btnNegative.setText(negative);
        binding.btnPositive.setText(positive);
        binding.btnPositive.setOnClickListener(v -> {
            dismiss();
            listener.onPositiveButtonClick();
        });
        binding.btnNegative.setOnClickListener(v -> {
            dismiss();
            listener.onNegativeButtonClick();
        });
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    public interface DialogClickListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();
    }
}
