/*
 * Binds a layout_shipping_address_payment tree: a LinearLayout root holding an edit control (an
 * ImageView, a RelativeLayout container and a TextView) and three address TextViews. inflate
 * builds the tree and passes its root to bind. bind finds all six children in a fixed order and
 * builds an immutable binding. A missing child stops the process with a NullPointerException that
 * names the first id not found.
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
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;

/** View binding for the layout_shipping_address_payment layout. */
public final class LayoutShippingAddressPaymentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Four parameters are TextViews, so the order here must match the call in bind exactly. A
   * swapped pair, such as tvEdit and tvUserName, would compile and bind the wrong text.
   */
  private LayoutShippingAddressPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull RelativeLayout layoutEdit, @NonNull TextView tvAddressLine,
      @NonNull TextView tvAddressType, @NonNull TextView tvEdit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.layoutEdit = layoutEdit;
    this.tvAddressLine = tvAddressLine;
    this.tvAddressType = tvAddressType;
    this.tvEdit = tvEdit;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingAddressPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingAddressPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. parent only supplies layout params
    // unless attachToParent asks for an explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_shipping_address_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingAddressPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The edit views are looked up first, then the address fields. With ivEdit missing, the
      // error names ivEdit and nothing else is checked.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The field layoutEdit comes from the snake_case id layout_edit, while the other ids here
      // match their field names.
      id = R.id.layout_edit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.tvAddressLine;
      TextView tvAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutShippingAddressPaymentBinding((LinearLayout) rootView, ivEdit, layoutEdit,
          tvAddressLine, tvAddressType, tvEdit, tvUserName);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
