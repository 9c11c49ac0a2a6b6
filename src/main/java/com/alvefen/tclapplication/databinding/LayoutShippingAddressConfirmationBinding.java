/*
 * Binds a layout_shipping_address_confirmation tree: a LinearLayout root and three TextViews
 * (address line, address type and user name). Both inflate overloads hand the inflated root to
 * bind. bind resolves the three children in a fixed order and either returns a binding with final
 * references or throws naming the first missing id.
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

/** View binding for the layout_shipping_address_confirmation layout. */
public final class LayoutShippingAddressConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressLine;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Three parameters share the TextView type. bind must pass them in this exact order, since a
   * mix-up would compile and silently swap which text lands where.
   */
  private LayoutShippingAddressConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddressLine, @NonNull TextView tvAddressType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvAddressLine = tvAddressLine;
    this.tvAddressType = tvAddressType;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShippingAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout itself. An attach request then calls
    // parent.addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_shipping_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingAddressConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in order address line, address type, user name. With tvAddressType absent, id is
      // left at R.id.tvAddressType and tvUserName is not searched.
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutShippingAddressConfirmationBinding((LinearLayout) rootView, tvAddressLine,
          tvAddressType, tvUserName);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message so the
    // missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
