/*
 * Builds and shows a bottom sheet from the given layout in one call, and does nothing when the
 * activity is missing or finishing.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;

/**
 * Bottom sheet that shows a fixed detail layout; its menuClose view closes it.
 */
public class DetailDialog {

    public static void show(Activity activity, boolean cancelable, int layoutResource) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogPlus dialog = new DialogPlus(activity, layoutResource, Gravity.BOTTOM, cancelable);
        View menuClose = dialog.findViewById(R.id.menu_close);
        // The close view is optional: a layout without menu_close can be closed only by back or an
        // outside tap, and only when cancelable is true.
        if (menuClose != null) {
            menuClose.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }
}
