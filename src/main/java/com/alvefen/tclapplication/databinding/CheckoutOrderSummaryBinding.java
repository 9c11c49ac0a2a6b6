/*
 * Binds the checkout_order_summary layout, exposing an icon, a RecyclerView and two text views on
 * a LinearLayout root. inflate builds the tree and delegates to bind. bind looks up the four
 * children in order and either wraps them in a new binding or throws naming the first missing id.
 * The RecyclerView is only handed over: nothing here configures it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

public final class CheckoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconOrderSummary;

  /**
   * Returned exactly as found in the layout. This binding sets no adapter or layout manager on it,
   * and a RecyclerView shows no items until both are set.
   */
  @NonNull
  public final RecyclerView lvOrderSummary;

  @NonNull
  public final TextView tvOrderSummaryTitle;

  @NonNull
  public final TextView tvSummaryTotal;

  private CheckoutOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconOrderSummary, @NonNull RecyclerView lvOrderSummary,
      @NonNull TextView tvOrderSummaryTitle, @NonNull TextView tvSummaryTotal) {
    this.rootView = rootView;
    this.iconOrderSummary = iconOrderSummary;
    this.lvOrderSummary = lvOrderSummary;
    this.tvOrderSummaryTitle = tvOrderSummaryTitle;
    this.tvSummaryTotal = tvSummaryTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root returned here is always the inflated layout itself,
    // never the parent. bind depends on receiving that root.
    View root = inflater.inflate(R.layout.checkout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iconOrderSummary;
      ImageView iconOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (iconOrderSummary == null) {
        break missingId;
      }

      id = R.id.lvOrderSummary;
      RecyclerView lvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tvOrderSummaryTitle;
      TextView tvOrderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryTotal;
      TextView tvSummaryTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type would make
      // this throw ClassCastException rather than the missing-view error.
      return new CheckoutOrderSummaryBinding((LinearLayout) rootView, iconOrderSummary, lvOrderSummary,
          tvOrderSummaryTitle, tvSummaryTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
