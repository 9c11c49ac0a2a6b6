/*
 * Binds a layout_product_tlc_cash_detail tree: a RelativeLayout root and two TextViews found below
 * it. inflate creates the tree and passes its root to bind. bind looks up both views in order and
 * returns an immutable binding, or throws naming the first id it could not find.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/** View binding for the layout_product_tlc_cash_detail layout. */
public final class LayoutProductTlcCashDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProductTlcCashDetail;

  @NonNull
  public final TextView tvProductTlcCashKnowMore;

  private LayoutProductTlcCashDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProductTlcCashDetail, @NonNull TextView tvProductTlcCashKnowMore) {
    this.rootView = rootView;
    this.tvProductTlcCashDetail = tvProductTlcCashDetail;
    this.tvProductTlcCashKnowMore = tvProductTlcCashKnowMore;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductTlcCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductTlcCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent. Attaching,
    // if asked for, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_tlc_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductTlcCashDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // tvProductTlcCashDetail is checked first. If it is missing, tvProductTlcCashKnowMore is
      // never looked up and the error names tvProductTlcCashDetail.
      id = R.id.tvProductTlcCashDetail;
      TextView tvProductTlcCashDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTlcCashDetail == null) {
        break missingId;
      }

      id = R.id.tvProductTlcCashKnowMore;
      TextView tvProductTlcCashKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTlcCashKnowMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutProductTlcCashDetailBinding((RelativeLayout) rootView,
          tvProductTlcCashDetail, tvProductTlcCashKnowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
