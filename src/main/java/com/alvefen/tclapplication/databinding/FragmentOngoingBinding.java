/*
 * Binds the fragment_ongoing layout: a list of ongoing orders, a separate empty-state layout, a
 * start-shopping button and a progress bar, all under a FrameLayout root. inflate builds the tree
 * and passes its root to bind, and bind finds each of the five children in order. It constructs
 * the binding only when all five exist; otherwise it throws with the missing view's resource name.
 * The binding holds the list container and the empty-state container side by side, and choosing
 * which one is visible is left to the caller.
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
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.alvefen.tclapplication.customs.CustomButton;

// View binding for the ongoing orders list, its empty state and a start-shopping button.
public final class FragmentOngoingBinding {
  /**
   * Root container, returned typed by getRoot_2 and as a View by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnStartShopping;

  /**
   * RecyclerView for the ongoing orders; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView crOngoing;

  @NonNull
  public final RelativeLayout layoutOngoingOrder;

  @NonNull
  public final RelativeLayout layoutOngoingOrderEmpty;

  @NonNull
  public final ProgressBar progress;

  private FragmentOngoingBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnStartShopping, @NonNull RecyclerView crOngoing,
      @NonNull RelativeLayout layoutOngoingOrder, @NonNull RelativeLayout layoutOngoingOrderEmpty,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnStartShopping = btnStartShopping;
    this.crOngoing = crOngoing;
    this.layoutOngoingOrder = layoutOngoingOrder;
    this.layoutOngoingOrderEmpty = layoutOngoingOrderEmpty;
    this.progress = progress;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public FrameLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; when attachToParent is true
    // it is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a break leaves the first missing view's ID for
    // the error message; for example, if only progress is missing, the first four lookups succeed
    // and the message names progress.
    int id;
    missingId: {
      id = R.id.btnStartShopping;
      CustomButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShopping == null) {
        break missingId;
      }

      id = R.id.crOngoing;
      RecyclerView crOngoing = ViewBindings.findChildViewById(rootView, id);
      if (crOngoing == null) {
        break missingId;
      }

      id = R.id.layoutOngoingOrder;
      RelativeLayout layoutOngoingOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOngoingOrder == null) {
        break missingId;
      }

      id = R.id.layoutOngoingOrderEmpty;
      RelativeLayout layoutOngoingOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutOngoingOrderEmpty == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type raises ClassCastException at this
      // point.
      return new FragmentOngoingBinding((FrameLayout) rootView, btnStartShopping, crOngoing,
          layoutOngoingOrder, layoutOngoingOrderEmpty, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
