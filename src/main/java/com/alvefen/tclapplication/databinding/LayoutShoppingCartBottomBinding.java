/*
 * Binds a layout_shopping_cart_bottom tree: a LinearLayout root and seven TextViews, covering a
 * timing label, price and shipping lines, and two contact fields. Both inflate overloads produce
 * the root and call bind. bind resolves the seven children in a fixed order. It returns an
 * immutable binding when all are present and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/** View binding for the layout_shopping_cart_bottom layout. */
public final class LayoutShoppingCartBottomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callCenterTimingLabel;

  @NonNull
  public final TextView tvAllInclusive;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvNormalShipping;

  @NonNull
  public final TextView tvNormalSubTotalNew;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * All seven view parameters are TextViews. The argument order in bind is the only thing keeping
   * each field tied to the right view, because any reordering would still compile.
   */
  private LayoutShoppingCartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callCenterTimingLabel, @NonNull TextView tvAllInclusive,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvNormalShipping,
      @NonNull TextView tvNormalSubTotalNew, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.callCenterTimingLabel = callCenterTimingLabel;
    this.tvAllInclusive = tvAllInclusive;
    this.tvFinalPrice = tvFinalPrice;
    this.tvNormalShipping = tvNormalShipping;
    this.tvNormalSubTotalNew = tvNormalSubTotalNew;
    this.tvPhoneNo = tvPhoneNo;
    this.tvWhatsapp = tvWhatsapp;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. When
    // attachToParent is true, parent is used for addView next and must not be null.
    View root = inflater.inflate(R.layout.layout_shopping_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go from callCenterTimingLabel through tvWhatsapp. If tvFinalPrice is missing, id
      // stays R.id.tvFinalPrice and the four views after it are never searched.
      id = R.id.callCenterTimingLabel;
      TextView callCenterTimingLabel = ViewBindings.findChildViewById(rootView, id);
      if (callCenterTimingLabel == null) {
        break missingId;
      }

      id = R.id.tvAllInclusive;
      TextView tvAllInclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInclusive == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvNormalShipping;
      TextView tvNormalShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalShipping == null) {
        break missingId;
      }

      id = R.id.tvNormalSubTotalNew;
      TextView tvNormalSubTotalNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalSubTotalNew == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // All seven children were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutShoppingCartBottomBinding((LinearLayout) rootView, callCenterTimingLabel,
          tvAllInclusive, tvFinalPrice, tvNormalShipping, tvNormalSubTotalNew, tvPhoneNo,
          tvWhatsapp);
    }
    // Looks up the readable name for the failed id, so the error reports a name like the
    // tvWhatsapp entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
