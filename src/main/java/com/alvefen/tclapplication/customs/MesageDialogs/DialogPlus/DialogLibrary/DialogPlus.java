/*
 * Wraps a platform Dialog around a fixed frame layout whose header and content containers it
 * fills. The constructor builds everything, setTitle fills the header, and show, isShowing and
 * dismiss pass straight to the inner dialog. Callers reach the content views through findViewById,
 * and a close is reported with the wrapper rather than the inner dialog.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alvefen.tclapplication.databinding.DefaultDialogViewBinding;

/**
 * A sheet that holds one content layout in default_dialog_view's view container, pinned to the
 * given gravity (bottom, centre, top) across the screen's width.
 */
public class DialogPlus {

    private final Dialog dialog;
    private final View contentView;
    private final DefaultDialogViewBinding binding;
    private OnDismissListener onDismissListener;

    public DialogPlus(Context context, int layoutResource, int gravity, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DefaultDialogViewBinding.inflate(LayoutInflater.from(context));
        // Inflated against the container so its layout params fit that parent, but not attached,
        // because addView on the next line attaches it.
        contentView = LayoutInflater.from(context).inflate(layoutResource, binding.dialogplusViewContainer, false);
        binding.dialogplusViewContainer.addView(contentView);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // The window frame is made see-through so only the layout's own background shows; the
            // width then spans the screen and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity);
        }
        // One flag governs both back and outside taps, so a non-cancelable sheet closes only
        // through dismiss().
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The field is read when the sheet closes, so a listener set after construction is still
        // called.
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        });
    }

    public <T extends View> T findViewById(int id) {
        // Searches the content layout only, not the header or the frame around it.
        return contentView.findViewById(id);
    }

    /**
     * Puts the title in the header above the content; an empty title leaves the header empty.
     */
    public void setTitle(CharSequence title) {
        binding.dialogplusHeaderContainer.removeAllViews();
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(dialog.getContext());
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            // 16 dp in pixels: at density 2.0 this is 32 px.
            int padding = (int) (16 * dialog.getContext().getResources().getDisplayMetrics().density);
            titleView.setPadding(padding, padding, padding, padding);
            binding.dialogplusHeaderContainer.addView(titleView);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnDismissListener {
        void onDismiss(DialogPlus dialog);
    }
}
