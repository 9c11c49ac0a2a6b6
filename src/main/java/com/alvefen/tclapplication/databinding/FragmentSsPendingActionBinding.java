/*
 * Wraps the pending-action screen, whose RelativeLayout root holds two lists, a sort-by strip, an
 * empty-state block with image and text, a start-selling button and an included approve-all
 * layout. inflate builds the tree and always ends in bind. bind resolves ten child ids in a fixed
 * order; the included layout is found as a plain View and wrapped in its own
 * LayoutApproveAllPendingItemsBinding before the remaining ids are checked. A binding exists only
 * if every lookup succeeded. Its final fields all point into the tree returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentSsPendingActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnStartSellingItem;

  @NonNull
  public final LinearLayout containSortByLayout;

  @NonNull
  public final ImageView imageEmptyItem;

  /**
   * Holds a nested binding, not a View, so the included layout's own children are reached through
   * it, for example layoutApproveAll.getRoot() for its root view.
   */
  @NonNull
  public final LayoutApproveAllPendingItemsBinding layoutApproveAll;

  /**
   * layoutMainView and layoutMyItemEmpty are separate RelativeLayouts, letting callers switch
   * between the list content and the empty state.
   */
  @NonNull
  public final RelativeLayout layoutMainView;

  @NonNull
  public final RelativeLayout layoutMyItemEmpty;

  /**
   * Two lists share the screen: recyclerView for the items and recyclerViewSortBy for the options
   * inside containSortByLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSortBy;

  @NonNull
  public final TextView tvEmptyItem;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; only bind calls it, after each of the ten lookups returned non-null.
   */
  private FragmentSsPendingActionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnStartSellingItem, @NonNull LinearLayout containSortByLayout,
      @NonNull ImageView imageEmptyItem, @NonNull LayoutApproveAllPendingItemsBinding layoutApproveAll,
      @NonNull RelativeLayout layoutMainView, @NonNull RelativeLayout layoutMyItemEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSortBy,
      @NonNull TextView tvEmptyItem, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnStartSellingItem = btnStartSellingItem;
    this.containSortByLayout = containSortByLayout;
    this.imageEmptyItem = imageEmptyItem;
    this.layoutApproveAll = layoutApproveAll;
    this.layoutMainView = layoutMainView;
    this.layoutMyItemEmpty = layoutMyItemEmpty;
    this.recyclerView = recyclerView;
    this.recyclerViewSortBy = recyclerViewSortBy;
    this.tvEmptyItem = tvEmptyItem;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSsPendingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but attach false, so it returns the layout's
   * root; adding to the parent happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentSsPendingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ss_pending_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsPendingActionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Ids are checked in field order. The first one missing ends the block and is the only one
    // reported: if both tvEmptyItem and tvSubTitle are absent, the message names tvEmptyItem.
    missingId: {
      id = R.id.btnStartSellingItem;
      CustomButton btnStartSellingItem = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSellingItem == null) {
        break missingId;
      }

      id = R.id.containSortByLayout;
      LinearLayout containSortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (containSortByLayout == null) {
        break missingId;
      }

      id = R.id.imageEmptyItem;
      ImageView imageEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (imageEmptyItem == null) {
        break missingId;
      }

      id = R.id.layoutApproveAll;
      // The include is looked up as a plain View because its concrete type belongs to the included
      // layout; only its presence is checked here.
      View layoutApproveAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutApproveAll == null) {
        break missingId;
      }
      // Wrapping happens before layoutMainView and the later ids are checked, so anything thrown
      // by the nested bind surfaces before a missing later view would be reported.
      LayoutApproveAllPendingItemsBinding binding_layoutApproveAll = LayoutApproveAllPendingItemsBinding.bind(layoutApproveAll);

      id = R.id.layoutMainView;
      RelativeLayout layoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainView == null) {
        break missingId;
      }

      id = R.id.layoutMyItemEmpty;
      RelativeLayout layoutMyItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyItemEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSortBy;
      RecyclerView recyclerViewSortBy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSortBy == null) {
        break missingId;
      }

      id = R.id.tvEmptyItem;
      TextView tvEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyItem == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentSsPendingActionBinding((RelativeLayout) rootView, btnStartSellingItem,
          containSortByLayout, imageEmptyItem, binding_layoutApproveAll, layoutMainView,
          layoutMyItemEmpty, recyclerView, recyclerViewSortBy, tvEmptyItem, tvSubTitle);
    }
    // Converts the last attempted id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
