/*
 * Binds the item_tracking_event layout: a LinearLayout root containing the TextView tvDate and the
 * RecyclerView rvEnventItem. Inflation ends in bind, which finds both children by id, the
 * RecyclerView first, and throws with the name of the first one missing.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemTrackingEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView; nothing in this holder sets its adapter.
   */
  @NonNull
  public final RecyclerView rvEnventItem;

  @NonNull
  public final TextView tvDate;

  private ItemTrackingEventBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEnventItem, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rvEnventItem = rvEnventItem;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item's root; attaching afterwards calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_tracking_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are absent, only rvEnventItem is reported, because it is checked first.
   */
  @NonNull
  public static ItemTrackingEventBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rvEnventItem;
      RecyclerView rvEnventItem = ViewBindings.findChildViewById(rootView, id);
      if (rvEnventItem == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is another type.
      return new ItemTrackingEventBinding((LinearLayout) rootView, rvEnventItem, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
