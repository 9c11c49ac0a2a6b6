/*
 * Connects IqamaActivity to its layout by finding the custom_toolbar view and storing it in the
 * activity's customToolbar field, then clears that field on unbind.
 */
package com.alvefen.tclapplication.activity.Account.MyProfile.iqama;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class IqamaActivity_ViewBinding implements Unbinder {
  private IqamaActivity target;

  public IqamaActivity_ViewBinding(IqamaActivity target) {
    // For an activity, the lookup starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IqamaActivity_ViewBinding(IqamaActivity target, View source) {
    this.target = target;

    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    IqamaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
  }
}
