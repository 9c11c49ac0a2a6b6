/*
 * Builds a cancelable bottom sheet from the given layout, fills its title and list, and passes the
 * outcome of each row from SettingAdapter back through OnSettingsListener. Nothing is shown when
 * the activity is missing or finishing.
 */
package com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.adapters.SettingAdapter;
import com.alvefen.tclapplication.customs.MesageDialogs.DialogPlus.DialogLibrary.DialogPlus;
import com.alvefen.tclapplication.object.Setting;

import java.util.List;

/**
 * Bottom sheet with a titled single-choice list. Picking another entry closes the sheet and hands
 * the entry and its position to the listener; picking the checked entry only closes it.
 */
public class SettingsDialog {

    public static void show(Activity activity, String title, List<Setting> settings, int layoutResource,
                            OnSettingsListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogPlus dialog = new DialogPlus(activity, layoutResource, Gravity.BOTTOM, true);
        // The layout must hold dialogTitle and recyclerView_settings, because both are used
        // without a null check.
        TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        if (TextUtils.isEmpty(title)) {
            // GONE rather than INVISIBLE, so a null or empty title leaves no blank gap above the
            // list.
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_settings);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new SettingAdapter(activity, settings, new SettingAdapter.OnSettingClickListener() {
            @Override
            public void onClick(Setting setting, int position) {
                // The sheet is closed first, then the listener receives the setting and its row
                // position as the id.
                dialog.dismiss();
                listener.OnClicked(setting, position);
            }

            @Override
            public void onDismiss() {
                // A close request from the adapter shuts the sheet without calling the listener.
                dialog.dismiss();
            }
        }));
        dialog.show();
    }

    public interface OnSettingsListener {
        void OnClicked(Setting setting, int id);
    }
}
