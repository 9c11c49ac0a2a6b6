/*
 * Fills HomeWishListFragment's view fields from its inflated layout and wires four clicks to its
 * methods; unbind reverses both. The constructor must run on the fragment's root view before any
 * field is read. Unbind runs once when that view goes away, after which the fragment's view fields
 * are null. Each required lookup throws if its id is missing or has another type, and the message
 * names the field or method.
 */
package com.alvefen.tclapplication.fragment.home_fragment.wishlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomCartCount;

/**
 * Binds HomeWishListFragment's views and clicks, as ButterKnife's generated binding does.
 */
public class HomeWishListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on null here to spot a second call.
   */
  private HomeWishListFragment target;

  /**
   * Each clickable view is kept so that unbind can take its listener off.
   */
  private View view_shoppingnow;
  private View view_layoutCart;
  private View view_btnSearch;
  private View view_btnUserProfile;

  public HomeWishListFragment_ViewBinding(final HomeWishListFragment target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.btnUserProfile = Utils.findRequiredViewAsType(source, R.id.btnUserProfile, "field 'btnUserProfile'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The id cartCount differs from the field name; the message string names the field.
    target.customCartCount = Utils.findRequiredViewAsType(source, R.id.cartCount, "field 'customCartCount'", CustomCartCount.class);
    // layoutCart is looked up twice: once here as a typed field, and again as a plain View for its
    // click.
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layoutCart, "field 'layoutCart'", LinearLayout.class);
    target.lvWishlist = Utils.findRequiredViewAsType(source, R.id.lvWishlist, "field 'lvWishlist'", RecyclerView.class);
    target.layoutWishlistEmpty = Utils.findRequiredViewAsType(source, R.id.layoutWishlistEmpty, "field 'layoutWishlistEmpty'", RelativeLayout.class);
    target.tvEmptyWishList = Utils.findRequiredViewAsType(source, R.id.tvEmptyWishList, "field 'tvEmptyWishList'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shoppingnow, "method 'shoppingNow'");
    view_shoppingnow = view;
    // The debouncing listener ignores further clicks until the main thread's queue runs again, so
    // a fast double tap calls shoppingNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoppingNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCart, "method 'cartClick'");
    view_layoutCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'searchClick'");
    view_btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserProfile, "method 'userProfileClick'");
    view_btnUserProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeWishListFragment target = this.target;
    // Callers must unbind exactly once per binding, since a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view tree be freed while the fragment instance lives
    // on.
    target.ivLogo = null;
    target.btnUserProfile = null;
    target.btnSearch = null;
    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.customCartCount = null;
    target.layoutCart = null;
    target.lvWishlist = null;
    target.layoutWishlistEmpty = null;
    target.tvEmptyWishList = null;
    target.swipeRefreshLayout = null;

    // Listeners come off before the references are dropped, so a late click cannot reach a
    // fragment whose fields are already null.
    view_shoppingnow.setOnClickListener(null);
    view_shoppingnow = null;
    view_layoutCart.setOnClickListener(null);
    view_layoutCart = null;
    view_btnSearch.setOnClickListener(null);
    view_btnSearch = null;
    view_btnUserProfile.setOnClickListener(null);
    view_btnUserProfile = null;
  }
}
