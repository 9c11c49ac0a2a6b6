/*
 * Connects a CancelledFragment to its inflated layout. The constructor looks up four required
 * views by id, stores them in the fragment's fields and attaches a click handler to
 * btnStartShopping that calls startShopping. unbind undoes both steps and can succeed only once.
 */
package com.alvefen.tclapplication.activity.my_purchase.fragment.tabs_fragment.cancelled;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class CancelledFragment_ViewBinding implements Unbinder {
  private CancelledFragment target;

  /**
   * Kept so that unbind can detach the button's listener.
   */
  private View view2131296465;

  @UiThread
  public CancelledFragment_ViewBinding(final CancelledFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when an id is missing or has another view
    // type, so the layout must contain all four views.
    target.crCancel = Utils.findRequiredViewAsType(source, R.id.crCancel, "field 'crCancel'", RecyclerView.class);
    target.layoutCancelOrderEmpty = Utils.findRequiredViewAsType(source, R.id.layoutCancelOrderEmpty, "field 'layoutCancelOrderEmpty'", RelativeLayout.class);
    target.layoutCancelOrder = Utils.findRequiredViewAsType(source, R.id.layoutCancelOrder, "field 'layoutCancelOrder'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnStartShopping, "method 'startShopping'");
    view2131296465 = view;
    // DebouncingOnClickListener filters quick repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startShopping();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelledFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crCancel = null;
    target.layoutCancelOrderEmpty = null;
    target.layoutCancelOrder = null;
    target.progress = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
