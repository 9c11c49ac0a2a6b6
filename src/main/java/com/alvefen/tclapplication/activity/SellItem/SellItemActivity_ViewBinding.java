/*
 * Binds SellItemActivity's annotated fields to views in its layout and wires the skip button's
 * click to skip(); unbind clears them again. The single-argument constructor uses the window's
 * decor view as the root for the lookups. Each lookup fails, naming the field, if the view is
 * missing or has the wrong type.
 */
package com.alvefen.tclapplication.activity.SellItem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

public class SellItemActivity_ViewBinding implements Unbinder {
  private SellItemActivity target;

  /**
   * Holds the skip button view so unbind can detach its click listener.
   */
  private View view7f0906a7;

  public SellItemActivity_ViewBinding(SellItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellItemActivity_ViewBinding(final SellItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.step_sell_name, "field 'tvStepName'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.textView_sell_step, "field 'tvStep'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_sell_step, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skip'");
    target.skipButton = Utils.castView(view, R.id.skipButton, "field 'skipButton'", RelativeLayout.class);
    view7f0906a7 = view;
    // The debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skip();
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.myToolbar, "field 'myToolbar'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    SellItemActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepName = null;
    target.tvStep = null;
    target.recyclerView = null;
    target.skipButton = null;
    target.myToolbar = null;

    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
  }
}
