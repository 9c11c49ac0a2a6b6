/*
 * Shows a list of Setting entries as rows, each with a name and a check icon. Tapping the name of
 * an unchecked row marks it as the only checked entry, redraws the list and passes that setting
 * and its position to the listener. Tapping an already checked row calls onDismiss instead. The
 * adapter changes the check flags of the caller's Setting objects in place.
 */
package com.alvefen.tclapplication.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.object.Setting;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingsViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so check changes made here are visible to the
     * caller.
     */
    private List<Setting> settings;
    private OnSettingClickListener listener;

    public SettingAdapter(Context context, List<Setting> settings, OnSettingClickListener listener) {
        this.context = context;
        this.settings = settings;
        this.listener = listener;
    }


    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With no parent passed, the row's root layout attributes are not applied against the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_settings, null);
        return new SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        holder.bind(settings.get(position), position);
    }


    @Override
    public int getItemCount() {
        return settings.size();
    }

    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.settingsName)
        TextView tvSettingsName;
        @BindView(R.id.iconChecked)
        ImageView iconChecked;

        public SettingsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Setting setting, final int position) {

            // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a
            // row is checked.
            if (setting.isCheck()) {
                iconChecked.setVisibility(View.VISIBLE);
            } else {
                iconChecked.setVisibility(View.INVISIBLE);
            }
            String procesName = setting.getName();
            // Only the "&amp;" entity is decoded, e.g. "Shoes &amp; Bags" shows as "Shoes & Bags";
            // the Setting's stored name is unchanged.
            if (procesName.contains("&amp;")) {
                procesName = setting.getName().replace("&amp;", "&");
            }
            tvSettingsName.setText(procesName);
            // The listener is set again on every bind because holders are recycled, and each
            // closure captures this row's setting and position.
            tvSettingsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!setting.isCheck()) {
                        // Because recheck redraws every row, the captured positions stay current.
                        recheck(position);
                        // The listener runs after the list is updated, and it must not be null.
                        listener.onClick(setting, position);
                    } else {
                        listener.onDismiss();
                    }
                }
            });
        }
    }

    // Marks only the setting at the given position as checked.
    private void recheck(int position) {
        // With three settings and position 1, items 0 and 2 become unchecked and item 1 becomes
        // checked.
        for (int i = 0; i < settings.size(); i++) {
            if (i == position) {
                settings.get(position).setCheck(true);
            } else {
                settings.get(i).setCheck(false);
            }
        }
        // A full refresh is used because the previously checked row may be anywhere in the list.
        notifyDataSetChanged();
    }

    public interface OnSettingClickListener {
        void onClick(Setting setting, int Position);

        void onDismiss();
    }
}
