/*
 * Connects ItemsPaymentReadyFragment to its inflated layout. The constructor finds the list, the
 * empty-state views and the sort panel by id and stores them in the fragment. It routes taps on
 * the sort panel to closeSortByLayout and taps on the start-selling button to startSelling. unbind
 * undoes all of it and throws if called again.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.paymentReady;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;

public class ItemsPaymentReadyFragment_ViewBinding implements Unbinder {
  private ItemsPaymentReadyFragment target;

  /**
   * Remembered so unbind can remove the sort panel's click listener.
   */
  private View view7f0901f3;

  /**
   * Remembered so unbind can remove the start-selling button's click listener.
   */
  private View view7f0900d0;

  @UiThread
  public ItemsPaymentReadyFragment_ViewBinding(final ItemsPaymentReadyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description when the id is missing from the layout or the
    // view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
    target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
    // One lookup serves both the field and the close handler for the sort panel.
    view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
    target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSortByLayout();
      }
    });
    target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnStartSellingItem, "method 'startSelling'");
    view7f0900d0 = view;
    // The debouncing listener lets only one of several rapid taps through, so startSelling is not
    // triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startSelling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsPaymentReadyFragment target = this.target;
    // Guards against a second unbind, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutMyItemEmpty = null;
    target.tvEmptyItem = null;
    target.imageEmptyItem = null;
    target.containSortByLayout = null;
    target.recyclerViewSortBy = null;

    // Detaching the listeners ends the views' hold on the fragment after unbinding.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
