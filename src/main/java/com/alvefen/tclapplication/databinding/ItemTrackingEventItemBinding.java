/*
 * Wraps the item_tracking_event_item layout, a ConstraintLayout root with a divider View and three
 * TextViews for location, shipment status and time. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the four children by id in a fixed order and builds the holder
 * only if every one is found.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemTrackingEventItemBinding implements ViewBinding {
  /**
   * getRoot returns this root typed as ConstraintLayout, so callers can use its methods without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any View type with the divider id passes the lookup, since the field is a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShipmentStatus;

  @NonNull
  public final TextView tvTime;

  private ItemTrackingEventItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvLocation, @NonNull TextView tvShipmentStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvLocation = tvLocation;
    this.tvShipmentStatus = tvShipmentStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this item's root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracking_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is divider, tvLocation, tvShipmentStatus, then tvTime. For example, with divider present
   * and tvLocation absent, the message names tvLocation.
   */
  @NonNull
  public static ItemTrackingEventItemBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvShipmentStatus;
      TextView tvShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTrackingEventItemBinding((ConstraintLayout) rootView, divider, tvLocation,
          tvShipmentStatus, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
