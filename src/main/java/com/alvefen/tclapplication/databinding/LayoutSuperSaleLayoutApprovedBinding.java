/*
 * Binds a layout_super_sale_layout_approved tree whose only bound view is its LinearLayout root.
 * No children are looked up, so bind only checks for a null root and casts it.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvefen.tclapplication.R;

/** View binding for the layout_super_sale_layout_approved layout. */
public final class LayoutSuperSaleLayoutApprovedBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSuperSaleLayoutApprovedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperSaleLayoutApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperSaleLayoutApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_super_sale_layout_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperSaleLayoutApprovedBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, the parameter name rather
    // than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutSuperSaleLayoutApprovedBinding((LinearLayout) rootView);
  }
}
