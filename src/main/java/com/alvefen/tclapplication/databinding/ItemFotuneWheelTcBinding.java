/*
 * Binds the item_fotune_wheel_tc layout, a RelativeLayout root with an ImageView ivDot and a
 * TextView tvTcTitle, either by inflating it or by wrapping an existing view, with bind resolving
 * both children by id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class ItemFotuneWheelTcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextView tvTcTitle;

  private ItemFotuneWheelTcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDot,
      @NonNull TextView tvTcTitle) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.tvTcTitle = tvTcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotuneWheelTcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotuneWheelTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view; the addView below
    // attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fotune_wheel_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotuneWheelTcBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivDot, then tvTcTitle; a missing view breaks out of the block with id still
    // holding its id.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvTcTitle;
      TextView tvTcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a view
      // taken from another layout.
      return new ItemFotuneWheelTcBinding((RelativeLayout) rootView, ivDot, tvTcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
