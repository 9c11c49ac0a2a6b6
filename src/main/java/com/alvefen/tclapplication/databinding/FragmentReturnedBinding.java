/*
 * Gives typed access to the views of the returned-orders layout: a CustomButton, a RecyclerView,
 * two RelativeLayout sections and a ProgressBar under a FrameLayout root. Inflation and binding
 * are split, so a caller that already has the root view can call bind directly, while the inflate
 * overloads create the root first. bind requires all five children and reports the first absent
 * one by resource name.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

public final class FragmentReturnedBinding implements ViewBinding {
  /**
   * The view bind received, held so getRoot can return it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnStartShopping;

  @NonNull
  public final RecyclerView crReturn;

  @NonNull
  public final RelativeLayout layoutReturnedOrder;

  @NonNull
  public final RelativeLayout layoutReturnedOrderEmpty;

  @NonNull
  public final ProgressBar progress;

  private FragmentReturnedBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnStartShopping, @NonNull RecyclerView crReturn,
      @NonNull RelativeLayout layoutReturnedOrder,
      @NonNull RelativeLayout layoutReturnedOrderEmpty, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.crReturn = crReturn;
    this.layoutReturnedOrder = layoutReturnedOrder;
    this.layoutReturnedOrderEmpty = layoutReturnedOrderEmpty;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_returned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing both btnStartShopping and progress
      // reports only btnStartShopping.
      id = R.id.btnStartShopping;
      CustomButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.crReturn;
      RecyclerView crReturn = ViewBindings.findChildViewById(rootView, id);
      if (crReturn == null) {
        break missingId;
      }

      id = R.id.layoutReturnedOrder;
      RelativeLayout layoutReturnedOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnedOrder == null) {
        break missingId;
      }

      id = R.id.layoutReturnedOrderEmpty;
      RelativeLayout layoutReturnedOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnedOrderEmpty == null) {
        break missingId;
      }

      // R.id.progress is an id name the product shipping layout also uses. The search here covers
      // only the views under this root, so only this layout's progress bar is bound.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all five views were found. The FrameLayout cast assumes the root type of
      // the layout.
      return new FragmentReturnedBinding((FrameLayout) rootView, btnStartShopping, crReturn,
          layoutReturnedOrder, layoutReturnedOrderEmpty, progress);
    }
    // Only the break leads here, so id is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
