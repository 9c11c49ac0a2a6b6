/*
 * Binds the views of the dialog_shipment_tracking layout to typed fields, so callers can use them
 * without doing their own lookups. An instance comes from one of two places: either inflate
 * overload, which inflates the layout and passes its root to bind, or a direct call to bind on a
 * view tree the caller already holds. bind looks up nine required child views in a fixed order. It
 * either builds the immutable holder or throws on the first view it cannot find. The layout root
 * must be a LinearLayout, because bind casts it to that type.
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

public final class DialogShipmentTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvShipmentStatus;

  @NonNull
  public final RecyclerView rvShipmentTracking;

  @NonNull
  public final RelativeLayout trackingIdLayout;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvCourierTitle;

  @NonNull
  public final TextView tvTrackingIdName;

  @NonNull
  public final TextView tvTrackingIdTitle;

  private DialogShipmentTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvShipmentStatus, @NonNull RecyclerView rvShipmentTracking,
      @NonNull RelativeLayout trackingIdLayout, @NonNull TextView tvCourierName,
      @NonNull TextView tvCourierTitle, @NonNull TextView tvTrackingIdName,
      @NonNull TextView tvTrackingIdTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.rvShipmentStatus = rvShipmentStatus;
    this.rvShipmentTracking = rvShipmentTracking;
    this.trackingIdLayout = trackingIdLayout;
    this.tvCourierName = tvCourierName;
    this.tvCourierTitle = tvCourierTitle;
    this.tvTrackingIdName = tvTrackingIdName;
    this.tvTrackingIdTitle = tvTrackingIdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShipmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it. Attaching is always
    // left to the next step, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_shipment_tracking, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShipmentTrackingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        // Breaking out of the labeled block skips all later lookups, so only the first missing
        // view in this order is reported.
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvShipmentStatus;
      RecyclerView rvShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentStatus == null) {
        break missingId;
      }

      id = R.id.rvShipmentTracking;
      RecyclerView rvShipmentTracking = ViewBindings.findChildViewById(rootView, id);
      if (rvShipmentTracking == null) {
        break missingId;
      }

      id = R.id.trackingIdLayout;
      RelativeLayout trackingIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingIdLayout == null) {
        break missingId;
      }

      id = R.id.tvCourierName;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tvCourierTitle;
      TextView tvCourierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackingIdName;
      TextView tvTrackingIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingIdName == null) {
        break missingId;
      }

      id = R.id.tvTrackingIdTitle;
      TextView tvTrackingIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingIdTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded. If the root is not a LinearLayout, this cast throws
      // ClassCastException instead of the NullPointerException below.
      return new DialogShipmentTrackingBinding((LinearLayout) rootView, dialogTitle, ivClose,
          rvShipmentStatus, rvShipmentTracking, trackingIdLayout, tvCourierName, tvCourierTitle,
          tvTrackingIdName, tvTrackingIdTitle);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
