/*
 * Keeps the spinner in one static field shared across screens. show() builds and shows a
 * non-cancelable dialog from the loading layout with a see-through window background. cancel()
 * dismisses it and clears the field, so the next show() builds a new one.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.alvefen.tclapplication.databinding.CustomDialogLoadingBinding;

/**
 * The app-wide loading spinner. One spinner at most is up at a time: show() while it is up does
 * nothing, and cancel() takes it down from anywhere.
 */
public class JsDialogLoading {

    /**
     * Null before the first show() and after cancel(); a non-null dialog that is no longer showing
     * is replaced by the next show().
     */
    private static Dialog dialog;

    public static void show(Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A finishing activity can no longer host a window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(CustomDialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back cannot close it, so it stays up until cancel() is called.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // A dialog that failed to show is dropped, so the next show() tries again.
            dialog = null;
        }
    }

    public static void cancel() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismiss() throws, so a broken dialog is never kept.
        dialog = null;
    }
}
