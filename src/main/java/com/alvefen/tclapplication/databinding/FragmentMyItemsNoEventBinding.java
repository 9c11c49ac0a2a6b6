/*
 * Holds direct references to the views of the fragment_my_items_no_event layout, whose root is a
 * RelativeLayout. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then delegates to bind. bind checks ten child ids in a fixed order. It returns a
 * fully populated instance only if every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was not found.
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
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentMyItemsNoEventBinding {
  /**
   * Reachable only through getRoot and getRootLayout, and typed as RelativeLayout to match the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnStartSellingItem;

  @NonNull
  public final LinearLayout containSortByLayout;

  @NonNull
  public final ImageView imageEmptyItem;

  @NonNull
  public final RelativeLayout layoutMyItemEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSortBy;

  @NonNull
  public final TextView tvEmptyItem;

  @NonNull
  public final TextView tvEmptyItemMessage;

  @NonNull
  public final TextView tvEmptyItemOnlyBestSeller;

  @NonNull
  public final TextView tvStrip;

  private FragmentMyItemsNoEventBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnStartSellingItem, @NonNull LinearLayout containSortByLayout,
      @NonNull ImageView imageEmptyItem, @NonNull RelativeLayout layoutMyItemEmpty,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSortBy,
      @NonNull TextView tvEmptyItem, @NonNull TextView tvEmptyItemMessage,
      @NonNull TextView tvEmptyItemOnlyBestSeller, @NonNull TextView tvStrip) {
    this.rootView = rootView;
    this.btnStartSellingItem = btnStartSellingItem;
    this.containSortByLayout = containSortByLayout;
    this.imageEmptyItem = imageEmptyItem;
    this.layoutMyItemEmpty = layoutMyItemEmpty;
    this.recyclerView = recyclerView;
    this.recyclerViewSortBy = recyclerViewSortBy;
    this.tvEmptyItem = tvEmptyItem;
    this.tvEmptyItemMessage = tvEmptyItemMessage;
    this.tvEmptyItemOnlyBestSeller = tvEmptyItemOnlyBestSeller;
    this.tvStrip = tvStrip;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentMyItemsNoEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyItemsNoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_items_no_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyItemsNoEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each check breaks out with id set to the failing lookup. For example, if containSortByLayout
    // is absent, id is R.id.containSortByLayout when the block is left, and the eight later
    // lookups never run.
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

      id = R.id.layoutMyItemEmpty;
      RelativeLayout layoutMyItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyItemEmpty == null) {
        break missingId;
      }

      // The id named recyclerView is a different view from recyclerViewSortBy below. Both are
      // searched for beneath the root, not on the root itself.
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

      // The three text views and the image view are all required, even though their names suggest
      // an empty state. If any is absent, binding fails outright.
      id = R.id.tvEmptyItem;
      TextView tvEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyItem == null) {
        break missingId;
      }

      id = R.id.tvEmptyItemMessage;
      TextView tvEmptyItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyItemMessage == null) {
        break missingId;
      }

      id = R.id.tvEmptyItemOnlyBestSeller;
      TextView tvEmptyItemOnlyBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyItemOnlyBestSeller == null) {
        break missingId;
      }

      id = R.id.tvStrip;
      TextView tvStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvStrip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all ten lookups
      // succeed.
      return new FragmentMyItemsNoEventBinding((RelativeLayout) rootView, btnStartSellingItem,
          containSortByLayout, imageEmptyItem, layoutMyItemEmpty, recyclerView, recyclerViewSortBy,
          tvEmptyItem, tvEmptyItemMessage, tvEmptyItemOnlyBestSeller, tvStrip);
    }
    // Resolves the failing id to its resource name for the message. When several views are
    // missing, only the earliest in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
