/*
 * Connects the views of a ReminderItemsAdapter.CartViewHolder to its fields and routes taps on the
 * info icon to showAllInclusiveInfo, then undoes both on unbind. The constructor looks up each
 * view by id inside the row's root view and assigns it to the holder. unbind clears those fields
 * and the listener, and it may run only once, since a second call throws.
 */
package com.alvefen.tclapplication.activity.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomTextView;

public class ReminderItemsAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private ReminderItemsAdapter.CartViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the info icon later.
   */
  private View view7f090357;

  @UiThread
  public ReminderItemsAdapter$CartViewHolder_ViewBinding(
      final ReminderItemsAdapter.CartViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, so a layout mismatch fails here instead of surfacing later as a null field.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", CustomTextView.class);
    target.tvProductPriceTcl = Utils.findRequiredViewAsType(source, R.id.tvProductPriceTcl, "field 'tvProductPriceTcl'", TextView.class);
    target.tvInclusiveVAT = Utils.findRequiredViewAsType(source, R.id.tvInclusiveVAT, "field 'tvInclusiveVAT'", TextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", TextView.class);
    target.containCondition = Utils.findRequiredViewAsType(source, R.id.containCondition, "field 'containCondition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_info, "method 'showAllInclusiveInfo'");
    view7f090357 = view;
    // DebouncingOnClickListener debounces rapid repeated taps, so a quick double tap does not call
    // showAllInclusiveInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllInclusiveInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderItemsAdapter.CartViewHolder target = this.target;
    // target is the marker for a live binding, so calling unbind a second time fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductPriceTcl = null;
    target.tvInclusiveVAT = null;
    target.tvCondition = null;
    target.containCondition = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the icon view
    // no longer keeps the holder reachable.
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
  }
}
