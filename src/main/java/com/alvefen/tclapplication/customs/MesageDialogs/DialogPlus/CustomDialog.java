/*
 * Collects sheet settings in fields and turns them into a new DialogPlus on each build(). The
 * sheet is created, its dismiss hook is wired, and the create callback runs so the views are
 * filled while the sheet is still hidden; only then is it shown. Setters called after build()
 * shape the next build, except the dismiss listener, which is read when the sheet closes.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus;

import android.content.Context;
import android.view.Gravity;

import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;

/**
 * Reusable sheet: the caller sets the layout, how it may be closed and where it sits, then a
 * create callback that fills in the views; build() makes and shows a fresh sheet each time.
 */
public class CustomDialog {

    private final Context context;
    private int layoutResource;
    private boolean cancelable = true;
    private int gravity = Gravity.BOTTOM;
    private OnCreateDialog createDialog;
    private OnDialogDismissListener onDialogDismissListener;
    /**
     * Holds only the sheet from the latest build(), so dismiss() cannot reach a sheet made by an
     * earlier build().
     */
    private DialogPlus dialog;

    public CustomDialog(Context context) {
        this.context = context;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCreateDialog(OnCreateDialog createDialog) {
        this.createDialog = createDialog;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    /**
     * setLayoutResource must be called first, since the field starts at 0, which names no layout.
     */
    public void build() {
        dialog = new DialogPlus(context, layoutResource, gravity, cancelable);
        // The listener field is read at close time, so a listener set after build() still hears
        // this sheet close.
        dialog.setOnDismissListener(d -> {
            if (onDialogDismissListener != null) {
                onDialogDismissListener.onDismiss(d);
            }
        });
        if (createDialog != null) {
            createDialog.create(dialog);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnCreateDialog {
        void create(DialogPlus dialog);
    }

    public interface OnDialogDismissListener {
        void onDismiss(DialogPlus dialog);
    }
}
