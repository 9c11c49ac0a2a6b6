/*
 * Keeps each text and listener in a field until Builder() copies them into an AppCompat
 * AlertDialog.Builder. It then creates and shows the alert and returns it, so the caller can close
 * it later. Each call makes a new alert from the current fields.
 */
package com.alvefen.tclapplication.customs.MesageDialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert with an optional title, a message and up to two buttons. The texts and listeners are set
 * first; Builder() then shows the alert. The positive button closes the alert before its listener
 * runs; the negative listener is handed the alert to close it itself.
 */
public class JsAlertDialog {

    private final Context context;
    private String title;
    private String message;
    /**
     * Starts false, so an alert can be closed only by its buttons unless setHasCancel(true) is
     * called.
     */
    private boolean hasCancel;
    private String positive;
    private String negative;
    private OnSetPositiveListener positiveListener;
    private OnSetNegativeListener negativeListener;

    public JsAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Whether back or an outside tap may close the alert.
     */
    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public void setPositiveListener(OnSetPositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(OnSetNegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public AlertDialog Builder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null title leaves out the title area, while the message is set even when it is null.
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(hasCancel);
        // A button is added only when its text is set, so with neither text set the alert has no
        // buttons.
        if (positive != null) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                dialog.dismiss();
                if (positiveListener != null) {
                    positiveListener.setPositive();
                }
            });
        }
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (negativeListener != null) {
                    // The alert stays open until the negative listener closes it; with no
                    // listener, the button simply closes it.
                    negativeListener.setNegative(dialog);
                } else {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        // Outside taps follow the same flag as back, so either both close the alert or neither
        // does.
        alertDialog.setCanceledOnTouchOutside(hasCancel);
        alertDialog.show();
        return alertDialog;
    }

    public interface OnSetPositiveListener {
        void setPositive();
    }

    public interface OnSetNegativeListener {
        void setNegative(DialogInterface dialog);
    }
}
