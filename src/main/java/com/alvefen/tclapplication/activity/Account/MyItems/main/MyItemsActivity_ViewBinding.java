/*
 * Connects a MyItemsActivity to its layout. The constructor finds each required view under a root
 * view, casts it to the field's declared type and stores it on the activity. It also attaches
 * debounced click listeners that call the activity's handlers. The four clickable views are also
 * kept in this object's own fields, so unbind() can detach their listeners later. unbind() clears
 * every activity field and listener and nulls the target, so it works once and a second call
 * throws IllegalStateException. Binding must happen after the layout is in place, because
 * ButterKnife's findRequired lookups throw when an id is missing.
 */
package com.alvefen.tclapplication.activity.Account.MyItems.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomMangeYourPrices;
import com.alvefen.tclapplication.customs.CustomMangeYourPricesIntro;
import com.alvefen.tclapplication.customs.CustomMyItemNotification;
import com.alvefen.tclapplication.customs.CustomPriceReduction;
import com.alvefen.tclapplication.customs.CustomSelleItem;
import com.alvefen.tclapplication.customs.CustomToolbar;

/**
 * Binds MyItemsActivity fields and click handlers to the views of the given root.
 */
public class MyItemsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind(), and that null is how a repeated unbind
   * is detected.
   */
  private MyItemsActivity target;

  /**
   * Each view that has a click listener is stored here, so unbind() can remove the listener
   * without looking the view up again.
   */
  private View viewlayoutMyItemEmpty;

  private View viewbtn_start_selling;

  private View viewbuttonSearch;

  private View viewsearch_remove;

  @UiThread
  public MyItemsActivity_ViewBinding(MyItemsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window;
    // the content view must already be set for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyItemsActivity_ViewBinding(final MyItemsActivity target, View source) {
    // Stored before any lookup, so a later unbind() has the activity whose fields it must clear.
    this.target = target;

    View view;
    // Each lookup passes a description string, which ButterKnife puts in the exception message
    // when the id is absent or the view has another type.
    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.buttonItemSubmitted = Utils.findRequiredViewAsType(source, R.id.buttonItemSubmitted, "field 'buttonItemSubmitted'", CustomSelleItem.class);
    target.buttonItemReceived = Utils.findRequiredViewAsType(source, R.id.buttonItemReceived, "field 'buttonItemReceived'", CustomSelleItem.class);
    target.buttonOnSale = Utils.findRequiredViewAsType(source, R.id.buttonItemOnSale, "field 'buttonOnSale'", CustomSelleItem.class);
    target.buttonSold = Utils.findRequiredViewAsType(source, R.id.buttonItemSold, "field 'buttonSold'", CustomSelleItem.class);
    target.buttonReturnedWithdraw = Utils.findRequiredViewAsType(source, R.id.buttonReturnedWithdraw, "field 'buttonReturnedWithdraw'", CustomSelleItem.class);
    target.buttonArchive = Utils.findRequiredViewAsType(source, R.id.buttonArchive, "field 'buttonArchive'", CustomSelleItem.class);
    target.buttonSuggestPriceReduction = Utils.findRequiredViewAsType(source, R.id.buttonSuggestPriceReduction, "field 'buttonSuggestPriceReduction'", CustomMyItemNotification.class);
    target.buttonReadyQuotationApproval = Utils.findRequiredViewAsType(source, R.id.buttonReadyQuotationApproval, "field 'buttonReadyQuotationApproval'", CustomMyItemNotification.class);
    target.buttonBuyerOffersApproval = Utils.findRequiredViewAsType(source, R.id.buttonBuyerOffersApproval, "field 'buttonBuyerOffersApproval'", CustomMyItemNotification.class);
    target.buttonReadyForPayment = Utils.findRequiredViewAsType(source, R.id.buttonReadyForPayment, "field 'buttonReadyForPayment'", CustomMyItemNotification.class);
    target.buttonSuperSale = Utils.findRequiredViewAsType(source, R.id.buttonSuperSale, "field 'buttonSuperSale'", CustomMyItemNotification.class);
    target.tvEmptyWishList = Utils.findRequiredViewAsType(source, R.id.tvEmptyWishList, "field 'tvEmptyWishList'", TextView.class);
    target.containItemMainButton = Utils.findRequiredViewAsType(source, R.id.containItemMainButton, "field 'containItemMainButton'", LinearLayout.class);
    target.lineCenter = Utils.findRequiredView(source, R.id.lineCenter, "field 'lineCenter'");
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_key_product, "field 'searchBar'", EditText.class);
    // search_remove is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.search_remove, "field 'imageSearchRemove' and method 'clearSearchBar'");
    target.imageSearchRemove = Utils.castView(view, R.id.search_remove, "field 'imageSearchRemove'", ImageView.class);
    viewsearch_remove = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap calls clearSearchBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchBar();
      }
    });
    target.manageYourPricesLayout = Utils.findRequiredViewAsType(source, R.id.manageYourPricesLayout, "field 'manageYourPricesLayout'", CustomMangeYourPrices.class);
    target.manageMyPriceIntroLayout = Utils.findRequiredViewAsType(source, R.id.manageMyPriceIntroLayout, "field 'manageMyPriceIntroLayout'", CustomMangeYourPricesIntro.class);
    target.priceReductionLayout = Utils.findRequiredViewAsType(source, R.id.priceReductionLayout, "field 'priceReductionLayout'", CustomPriceReduction.class);
    // This view has no activity field; only its listener is bound, and the view is kept in
    // viewlayoutMyItemEmpty so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.layoutMyItemEmpty, "method 'layoutMyItemEmpty'");
    viewlayoutMyItemEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutMyItemEmpty();
      }
    });
    // Same pattern as above: listener only, with the view kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_start_selling, "method 'startSelling'");
    viewbtn_start_selling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSelling();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSearch, "method 'doSearch'");
    viewbuttonSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so every later
    // call sees null and throws.
    MyItemsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding views that belong to a layout it no
    // longer uses.
    target.customToolbar = null;
    target.buttonItemSubmitted = null;
    target.buttonItemReceived = null;
    target.buttonOnSale = null;
    target.buttonSold = null;
    target.buttonReturnedWithdraw = null;
    target.buttonArchive = null;
    target.buttonSuggestPriceReduction = null;
    target.buttonReadyQuotationApproval = null;
    target.buttonBuyerOffersApproval = null;
    target.buttonReadyForPayment = null;
    target.buttonSuperSale = null;
    target.tvEmptyWishList = null;
    target.containItemMainButton = null;
    target.lineCenter = null;
    target.searchBar = null;
    target.imageSearchRemove = null;
    target.manageYourPricesLayout = null;
    target.manageMyPriceIntroLayout = null;
    target.priceReductionLayout = null;

    // Each listener captures the final target, so it is removed before the saved view is dropped;
    // otherwise the view would keep the activity reachable.
    viewlayoutMyItemEmpty.setOnClickListener(null);
    viewlayoutMyItemEmpty = null;
    viewbtn_start_selling.setOnClickListener(null);
    viewbtn_start_selling = null;
    viewbuttonSearch.setOnClickListener(null);
    viewbuttonSearch = null;
    viewsearch_remove.setOnClickListener(null);
    viewsearch_remove = null;
  }
}
