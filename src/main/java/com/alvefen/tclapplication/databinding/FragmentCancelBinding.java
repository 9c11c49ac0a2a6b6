/*
 * Binds the cancel layout, whose FrameLayout root holds a RecyclerView, two RelativeLayout
 * containers, a progress bar and a button. inflate builds the tree from R.layout.fragment_cancel
 * and hands the root to bind, which searches for the five children in order. It throws a
 * NullPointerException naming the first one it cannot find, or builds the binding through the
 * private constructor.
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

public final class FragmentCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnStartShopping;

  @NonNull
  public final RecyclerView crCancel;

  @NonNull
  public final RelativeLayout layoutCancelOrder;

  @NonNull
  public final RelativeLayout layoutCancelOrderEmpty;

  @NonNull
  public final ProgressBar progress;

  /**
   * Reached only from bind, after all five lookups return non-null.
   */
  private FragmentCancelBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnStartShopping, @NonNull RecyclerView crCancel,
      @NonNull RelativeLayout layoutCancelOrder, @NonNull RelativeLayout layoutCancelOrderEmpty,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.crCancel = crCancel;
    this.layoutCancelOrder = layoutCancelOrder;
    this.layoutCancelOrderEmpty = layoutCancelOrderEmpty;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.btnStartShopping;
      CustomButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.crCancel;
      RecyclerView crCancel = ViewBindings.findChildViewById(rootView, id);
      if (crCancel == null) {
        break missingId;
      }

      id = R.id.layoutCancelOrder;
      RelativeLayout layoutCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelOrder == null) {
        break missingId;
      }

      id = R.id.layoutCancelOrderEmpty;
      RelativeLayout layoutCancelOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelOrderEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a FrameLayout fails with
      // ClassCastException only once every child has been found.
      return new FragmentCancelBinding((FrameLayout) rootView, btnStartShopping, crCancel,
          layoutCancelOrder, layoutCancelOrderEmpty, progress);
    }
    // id names the view whose lookup failed; if crCancel is absent, btnStartShopping was found and
    // the three later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
