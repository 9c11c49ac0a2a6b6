/*
 * Attaches ItemSSPendingActionFragment to its layout. The constructor fills thirteen view fields
 * under source and links four clickable views to fragment methods; unbind clears both in one go.
 * The fragment's fields must not be used before construction or after unbind, and unbind may be
 * called only once. Of the clickable views, only buttonApprovePrice is also a fragment field.
 * menuButtonAction, learnMore and btnStartSelling are referenced only by this binding, which lets
 * unbind remove their listeners.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.fragment.superSale;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds ItemSSPendingActionFragment fields and click handlers to the views of the given root.
 */
public class ItemSSPendingActionFragment_ViewBinding implements Unbinder {
  private ItemSSPendingActionFragment target;

  private View viewmenuButtonAction;

  private View viewlearnMore;

  private View viewbtnStartSelling;

  private View viewbuttonApprovePrice;

  @UiThread
  public ItemSSPendingActionFragment_ViewBinding(final ItemSSPendingActionFragment target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view aborts with an exception carrying the field name, and any fields
    // set before it stay set.
    target.tvEmptyItem = Utils.findRequiredViewAsType(source, R.id.tvEmptyItem, "field 'tvEmptyItem'", TextView.class);
    target.layoutMyItemEmpty = Utils.findRequiredViewAsType(source, R.id.layoutMyItemEmpty, "field 'layoutMyItemEmpty'", RelativeLayout.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewSortBy = Utils.findRequiredViewAsType(source, R.id.recyclerViewSortBy, "field 'recyclerViewSortBy'", RecyclerView.class);
    target.containSortByLayout = Utils.findRequiredViewAsType(source, R.id.containSortByLayout, "field 'containSortByLayout'", LinearLayout.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tvSelectedNum, "field 'tvSelectedNum'", TextView.class);
    target.layoutApproveAll = Utils.findRequiredViewAsType(source, R.id.layoutApproveAll, "field 'layoutApproveAll'", LinearLayout.class);
    // The view is found once and used both as the buttonApprovePrice field and as the click
    // source, so the field and the listener always refer to the same button.
    view = Utils.findRequiredView(source, R.id.buttonApprovePrice, "field 'buttonApprovePrice' and method 'showConfirmationDialog'");
    target.buttonApprovePrice = Utils.castView(view, R.id.buttonApprovePrice, "field 'buttonApprovePrice'", Button.class);
    viewbuttonApprovePrice = view;
    // Debouncing passes one tap and drops further ones until the main thread re-enables it, so a
    // double tap calls showConfirmationDialog once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
    target.tvAllItemSelectedNum = Utils.findRequiredViewAsType(source, R.id.tvAllItemSelectedNum, "field 'tvAllItemSelectedNum'", TextView.class);
    target.layoutMainView = Utils.findRequiredViewAsType(source, R.id.layoutMainView, "field 'layoutMainView'", RelativeLayout.class);
    target.rbSelectApprovalAll = Utils.findRequiredViewAsType(source, R.id.rbSelectApprovalAll, "field 'rbSelectApprovalAll'", CheckBox.class);
    target.rvSaleDiscount = Utils.findRequiredViewAsType(source, R.id.rvSaleDiscount, "field 'rvSaleDiscount'", RecyclerView.class);
    // Taps on menuButtonAction call closeSortByLayout. Unlike the no-event binding,
    // containSortByLayout here is only a field and gets no click handler.
    view = Utils.findRequiredView(source, R.id.menuButtonAction, "method 'closeSortByLayout'");
    viewmenuButtonAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSortByLayout();
      }
    });
    // learnMore only calls goToSuperSaleInfo; the view is held in viewlearnMore just so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.learnMore, "method 'goToSuperSaleInfo'");
    viewlearnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSuperSaleInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartSelling, "method 'startSelling'");
    viewbtnStartSelling = view;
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
    ItemSSPendingActionFragment target = this.target;
    // target is read into a local before the field is nulled, so the clearing below still reaches
    // the fragment while a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyItem = null;
    target.layoutMyItemEmpty = null;
    target.tvSubTitle = null;
    target.recyclerView = null;
    target.recyclerViewSortBy = null;
    target.containSortByLayout = null;
    target.tvSelectedNum = null;
    target.layoutApproveAll = null;
    target.buttonApprovePrice = null;
    target.tvAllItemSelectedNum = null;
    target.layoutMainView = null;
    target.rbSelectApprovalAll = null;
    target.rvSaleDiscount = null;

    // Clearing the listeners means the views no longer hold the fragment through the anonymous
    // classes.
    viewmenuButtonAction.setOnClickListener(null);
    viewmenuButtonAction = null;
    viewlearnMore.setOnClickListener(null);
    viewlearnMore = null;
    viewbtnStartSelling.setOnClickListener(null);
    viewbtnStartSelling = null;
    viewbuttonApprovePrice.setOnClickListener(null);
    viewbuttonApprovePrice = null;
  }
}
