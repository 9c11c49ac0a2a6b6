/*
 * Binds the name text and check icon of a settings row to the matching fields of a
 * SettingsViewHolder when constructed, and sets both fields back to null on unbind.
 */
package com.alvefen.tclapplication.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class SettingAdapter$SettingsViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.SettingsViewHolder target;

  public SettingAdapter$SettingsViewHolder_ViewBinding(SettingAdapter.SettingsViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if the view is absent or has another type, and the quoted field name
    // appears in that error.
    target.tvSettingsName = Utils.findRequiredViewAsType(source, R.id.settingsName, "field 'tvSettingsName'", TextView.class);
    target.iconChecked = Utils.findRequiredViewAsType(source, R.id.iconChecked, "field 'iconChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.SettingsViewHolder target = this.target;
    // A second call to unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingsName = null;
    target.iconChecked = null;
  }
}
