/*
 * Binds the fragment_home_wish_list layout, a CoordinatorLayout holding a RecyclerView, a
 * SwipeRefreshLayout, an empty-wishlist panel with a CustomButton and text, and tooltip views.
 * inflate builds the layout from R.layout.fragment_home_wish_list and passes it to bind. bind
 * resolves eight required ids in a fixed order and hands them, with the root, to the private
 * constructor. If any id is absent, binding stops at the first one and throws a
 * NullPointerException naming it, so a caller never receives a partly filled binding.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentHomeWishListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's CustomButton, so the layout must use that class for btnStartShopping or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CustomButton btnStartShopping;

  @NonNull
  public final ImageView ivToolTipClose;

  @NonNull
  public final RelativeLayout layoutWishlistEmpty;

  @NonNull
  public final LinearLayout llToolTip;

  @NonNull
  public final RecyclerView lvWishlist;

  /**
   * Found by the snake_case id swipe_refresh_layout; the field name differs from the id, so search
   * the layout for that id when changing it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyWishList;

  @NonNull
  public final TextView tvProfileTip;

  private FragmentHomeWishListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnStartShopping, @NonNull ImageView ivToolTipClose,
      @NonNull RelativeLayout layoutWishlistEmpty, @NonNull LinearLayout llToolTip,
      @NonNull RecyclerView lvWishlist, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptyWishList, @NonNull TextView tvProfileTip) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.ivToolTipClose = ivToolTipClose;
    this.layoutWishlistEmpty = layoutWishlistEmpty;
    this.llToolTip = llToolTip;
    this.lvWishlist = lvWishlist;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyWishList = tvEmptyWishList;
    this.tvProfileTip = tvProfileTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the view is attached afterwards by
   * addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentHomeWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWishListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in fixed order from btnStartShopping to tvProfileTip; the first absent id
    // is the one reported, so adding back one missing view may reveal the next.
    missingId: {
      id = R.id.btnStartShopping;
      CustomButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.iv_tool_tip_close;
      ImageView ivToolTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivToolTipClose == null) {
        break missingId;
      }

      id = R.id.layoutWishlistEmpty;
      RelativeLayout layoutWishlistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWishlistEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tool_tip;
      LinearLayout llToolTip = ViewBindings.findChildViewById(rootView, id);
      if (llToolTip == null) {
        break missingId;
      }

      id = R.id.lvWishlist;
      RecyclerView lvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (lvWishlist == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyWishList;
      TextView tvEmptyWishList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWishList == null) {
        break missingId;
      }

      id = R.id.tvProfileTip;
      TextView tvProfileTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTip == null) {
        break missingId;
      }

      // Reached only after all eight views were found, so no field is null; the root must be a
      // CoordinatorLayout for the cast to succeed.
      return new FragmentHomeWishListBinding((CoordinatorLayout) rootView, btnStartShopping,
          ivToolTipClose, layoutWishlistEmpty, llToolTip, lvWishlist, swipeRefreshLayout,
          tvEmptyWishList, tvProfileTip);
    }
    // The message uses getResourceName, so a missing lvWishlist reports its full
    // package:id/lvWishlist name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
