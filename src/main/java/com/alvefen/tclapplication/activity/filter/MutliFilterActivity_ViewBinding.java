/*
 * Finds the toolbar, list and apply button of MutliFilterActivity and wires the button's click to
 * applyFilter. unbind undoes all of it once and clears the target reference.
 */
package com.alvefen.tclapplication.activity.filter;

import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * Binds MutliFilterActivity's views and clicks, as ButterKnife's generated binding does.
 */
public class MutliFilterActivity_ViewBinding implements Unbinder {
  private MutliFilterActivity target;

  private View view_applyFilter;

  public MutliFilterActivity_ViewBinding(MutliFilterActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MutliFilterActivity_ViewBinding(final MutliFilterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.rvMultifilter = Utils.findRequiredViewAsType(source, R.id.rvMultifilter, "field 'rvMultifilter'", RecyclerView.class);
    target.applyFilter = Utils.findRequiredViewAsType(source, R.id.applyFilter, "field 'applyFilter'", Button.class);
    // The button is looked up a second time for its click; keeping it in view_applyFilter lets
    // unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.applyFilter, "method 'applyFilter'");
    view_applyFilter = view;
    // The debouncing listener ignores clicks that come before the previous one has finished
    // posting, so a double tap applies the filter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
  }

  @Override
  public void unbind() {
    MutliFilterActivity target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
    target.rvMultifilter = null;
    target.applyFilter = null;

    // Dropping the listener releases the captured target.
    view_applyFilter.setOnClickListener(null);
    view_applyFilter = null;
  }
}
