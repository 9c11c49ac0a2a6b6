/*
 * Ties ItemSSRejectedFragment to its layout. The constructor fills thirteen fields, among them
 * imageEmptyItem, and hooks three clicks to fragment methods: the approve price button, the sort
 * panel container and button_start_new_selling. unbind reverses all of this once, and a second
 * call throws. Fields are set in the order listed, so an exception from a missing view leaves
 * every later field null.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Binds ItemSSRejectedFragment fields and click handlers to the views of the given root.
 */
public class ItemSSRejectedFragment_ViewBinding implements Unbinder {
  private ItemSSRejectedFragment target;

  private View viewcontainSortByLayout;

  private View viewbutton_start_new_selling;

  private View viewbuttonApprovePrice;

  @UiThread
  public ItemSSRejectedFragment_ViewBinding(final ItemSSRejectedFragment target, View source) {
    this.target = target;

    View view;
    // buttonApprovePrice is looked up first, so if the layout lacks it, nothing else gets bound.
    view = Utils.findRequiredView(source, R.id.buttonApprovePrice, "field 'buttonApprovePrice' and method 'showConfirmationDialog'");
    target.buttonApprovePrice = Utils.castView(view, R.id.buttonApprovePrice, "field 'buttonApprovePrice'", Button.class);
    viewbuttonApprovePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
    target.rvSaleDiscount = Utils.findRequiredViewAsType(source, R.id.rvSaleDiscount, "field 'rvSaleDiscount'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutApproveAll = Utils.findRequiredViewAsType(source, R.id.layoutApproveAll, "field 'layoutApproveAll'", LinearLayout.class);
    target.rbSelectApprovalAll = Utils.findRequiredViewAsType(source, R.id.rbSelectApprovalAll, "field 'rbSelectApprovalAll'", CheckBox.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tvSelectedNum, "field 'tvSelectedNum'", TextView.class);
    target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
    target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.containSortByLayout, "field 'containSortByLayout' and method 'closeSortByLayout'");
    target.containSortByLayout = Utils.castView(view, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
    viewcontainSortByLayout = view;
    // Tapping the sort panel container calls closeSortByLayout. The debouncing wrapper lets only
    // the first tap of a fast pair through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSortByLayout();
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.imageEmptyItem, "field 'imageEmptyItem'", ImageView.class);
    target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
    target.layoutMainView = Utils.findRequiredViewAsType(source, R.id.layoutMainView, "field 'layoutMainView'", RelativeLayout.class);
    // button_start_new_selling calls startSelling but has no fragment field, so
    // viewbutton_start_new_selling is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.button_start_new_selling, "method 'startSelling'");
    viewbutton_start_new_selling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelling();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSSRejectedFragment target = this.target;
    // target is read before this.target is cleared, so the nulling below still reaches the
    // fragment while a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonApprovePrice = null;
    target.rvSaleDiscount = null;
    target.recyclerView = null;
    target.layoutApproveAll = null;
    target.rbSelectApprovalAll = null;
    target.tvSelectedNum = null;
    target.layoutMyItemEmpty = null;
    target.recyclerViewSortBy = null;
    target.containSortByLayout = null;
    target.tvSubTitle = null;
    target.imageEmptyItem = null;
    target.tvEmptyItem = null;
    target.layoutMainView = null;

    // Without these calls, the views would keep the listeners and, through them, the fragment.
    viewcontainSortByLayout.setOnClickListener(null);
    viewcontainSortByLayout = null;
    viewbutton_start_new_selling.setOnClickListener(null);
    viewbutton_start_new_selling = null;
    viewbuttonApprovePrice.setOnClickListener(null);
    viewbuttonApprovePrice = null;
  }
}
