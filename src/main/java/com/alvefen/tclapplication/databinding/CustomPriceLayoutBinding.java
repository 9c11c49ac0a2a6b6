/*
 * Binds the custom_price_layout layout to a holder with a FlowLayout child and a second reference
 * to its LinearLayout root. Either inflate overload builds the tree and calls bind. bind requires
 * only the flowLayout id to be found and takes layoutRoot from the root itself, and it throws,
 * naming flowLayout, when that child is absent.
 */
package com.alvefen.tclapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvefen.tclapplication.R;
import com.wefika.flowlayout.FlowLayout;

public final class CustomPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * This field refers to the same object as rootView, so changes made through either field affect
   * the same view.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private CustomPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the root detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a caller passing true must also pass a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPriceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // flowLayout is the only lookup, so a break always reports that id.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The root is cast here after the flowLayout check, and a root that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new CustomPriceLayoutBinding((LinearLayout) rootView, flowLayout, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
